// Stand-in for a loading-dialog library (kept under the name the app uses): holds only the members this app calls.
package c.o.a.a.b;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinning indicator with a hint line on a dark rounded panel; it cannot be
 * cancelled by the user.
 */
public class a {

    private final Dialog dialog;
    private final ProgressBar progress;
    private final TextView hint;

    public a(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);
        panel.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.argb(0xCC, 0, 0, 0));
        bg.setCornerRadius(pad / 2f);
        panel.setBackground(bg);
        progress = new ProgressBar(context);
        hint = new TextView(context);
        panel.addView(progress);
        panel.addView(hint);
        dialog.setContentView(panel);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Colour of the indicator. */
    public a h(int color) {
        progress.setIndeterminateTintList(ColorStateList.valueOf(color));
        return this;
    }

    /** Colour of the hint text. */
    public a l(int color) {
        hint.setTextColor(color);
        return this;
    }

    public a m() {
        dialog.show();
        return this;
    }

    public void c() {
        dialog.dismiss();
    }
}
