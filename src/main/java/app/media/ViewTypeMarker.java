/*
 * Declares an empty class whose only content is an annotation listing View and six of its widget
 * and layout subclasses.
 */
package app.media;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

@b.a.a.h.a({
        View.class,
        ImageView.class,
        TextView.class,
        RadioButton.class,
        LinearLayout.class,
        FrameLayout.class,
        RelativeLayout.class
})
public class ViewTypeMarker {
}
