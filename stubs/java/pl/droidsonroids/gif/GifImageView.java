// Stand-in for android-gif-drawable (pl.droidsonroids.gif), whose decoder is native code for Android devices only: holds only the members this app calls.
package pl.droidsonroids.gif;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

/**
 * ImageView that shows GIF resources and files as a playing {@link GifDrawable}; anything else is
 * shown as a plain ImageView would.
 */
public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int src = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        if (src != 0) {
            setImageResource(src);
        }
    }

    @Override
    public void setImageResource(int resId) {
        try {
            if (resId != 0) {
                setImageDrawable(new GifDrawable(getResources(), resId));
                return;
            }
        } catch (IOException | RuntimeException e) {
            // not a GIF
        }
        super.setImageResource(resId);
    }

    @Override
    public void setImageURI(Uri uri) {
        try {
            if (uri != null) {
                setImageDrawable(new GifDrawable(GifDrawable.read(getContext().getContentResolver().openInputStream(uri))));
                return;
            }
        } catch (IOException | RuntimeException e) {
            // not a GIF, or not readable
        }
        super.setImageURI(uri);
    }
}
