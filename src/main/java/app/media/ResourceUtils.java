/*
 * Looks up drawables by name after stripping any extension from the last dot, either through
 * Resources.getIdentifier or by reflection on the generated R.drawable class, and loads them as
 * bitmaps or drawables.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.evretec.playimageclient.R;

import java.lang.reflect.Field;

public class ResourceUtils {
    public static final String NAME_SEPARATOR = ".";

    public static Bitmap loadBitmap(Context context, String drawableName) {
        int drawableId = getResourceId(context, drawableName);
        return BitmapFactory.decodeResource(context.getResources(), drawableId);
    }

    public static Drawable loadDrawable(Context context, String drawableName) {
        int drawableId = getResourceId(context, drawableName);
        return ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * Example: icon.png is looked up as icon. getIdentifier returns 0 when no drawable of that
     * name exists.
     */
    public static int getResourceId(Context context, String drawableName) {
        String name = drawableName;
        int dotPos = name.lastIndexOf(NAME_SEPARATOR);
        if (dotPos != -1) {
            name = name.substring(0, dotPos);
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Reads the static field of that name from R.drawable. A missing field or any other error
     * returns -1. For a static field, getInt ignores its argument.
     */
    public static int getDrawableIdByName(String drawableName) {
        String name = drawableName;
        int dotPos = name.lastIndexOf(NAME_SEPARATOR);
        if (dotPos != -1) {
            name = name.substring(0, dotPos);
        }
        int id = -1;
        try {
            Field field = R.drawable.class.getField(name);
            id = field.getInt(field.getName());
        } catch (Exception ignored) {

        }
        return id;
    }

    public static String getResourceName2(Context context, int resId) {
        return context.getResources().getResourceName(resId);
    }
}
