/*
 * Builds a bottom option picker by hand from a Dialog, a button bar and a NumberPicker. The
 * setters only store the options, wrapping and start position, and show() reads them each time it
 * builds a fresh dialog.
 */
package app.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import c.c.a.c.p.q;

import java.util.ArrayList;
import java.util.List;

/**
 * Option picker for the use-time limit: a bottom dialog with one wheel of the given texts; OK
 * reports the picked position and text to the listener.
 */
public class TimePicker {
    private final Activity activity;
    private List<String> data = new ArrayList<>();
    private boolean cyclic;
    private int selectedIndex;
    private q listener;

    public TimePicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Whether the wheel wraps around; the second value (callers pass -1) is not used.
     */
    public void setCyclic(boolean cyclic, int unused) {
        this.cyclic = cyclic;
    }

    public void setData(List<String> data) {
        // Null becomes an empty list so show() can always test and index the data.
        this.data = data == null ? new ArrayList<String>() : data;
    }

    public void setOnOptionPickListener(q listener) {
        this.listener = listener;
    }

    /**
     * The position shown when the picker opens.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void show() {
        // With no options the wheel would have no valid range, so no dialog opens.
        if (data.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button(bar, android.R.string.cancel);
        TextView ok = button(bar, android.R.string.ok);
        final NumberPicker wheel = new NumberPicker(activity);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus and
        // opening the keyboard.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(0);
        wheel.setMaxValue(data.size() - 1);
        wheel.setDisplayedValues(data.toArray(new String[0]));
        wheel.setWrapSelectorWheel(cyclic);
        // Clamped into the wheel's range: with three options, an index of 7 opens at 2 and -1
        // opens at 0.
        wheel.setValue(Math.max(0, Math.min(selectedIndex, data.size() - 1)));
        root.addView(bar);
        root.addView(wheel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        ok.setOnClickListener(v -> {
            // Kept so the next show() opens at the last picked position.
            selectedIndex = wheel.getValue();
            dialog.dismiss();
            if (listener != null) {
                listener.a(selectedIndex, data.get(selectedIndex));
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView button(LinearLayout row, int text) {
        TextView t = new TextView(activity);
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        // 12dp of padding in pixels, rounded: at density 2.5 that is 30px.
        int pad = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        // Zero width with weight 1 splits the bar into equal halves, with cancel on the left and
        // OK on the right in call order.
        row.addView(t, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return t;
    }
}
