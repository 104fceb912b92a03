// Stand-in for ycuwq DatePicker (com.ycuwq.datepicker): holds only the members this app calls.
package com.ycuwq.datepicker.date;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Dialog with a {@link DatePicker} and cancel/confirm buttons; confirm reports the chosen date
 * (month 1..12) to the {@link c_2} listener.
 */
public class DatePickerDialogFragment extends DialogFragment {

    /** Told the date chosen on confirm. */
    public interface c_2 {
        void a(int year, int month, int day);
    }

    protected DatePicker o;
    protected TextView w;
    protected TextView x;
    private c_2 listener;
    private int year;
    private int month;
    private int day;

    public DatePickerDialogFragment() {
        Calendar c = Calendar.getInstance();
        e(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    /** Sets the date shown when the dialog opens. */
    public void e(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        if (o != null) {
            o.setDate(year, month, day);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        o = new DatePicker(getContext());
        root.addView(o);
        LinearLayout buttons = new LinearLayout(getContext());
        root.addView(buttons);
        w = button(buttons, android.R.string.cancel);
        x = button(buttons, android.R.string.ok);
        w.setOnClickListener(v -> dismiss());
        x.setOnClickListener(v -> {
            e(o.getYear(), o.getMonth(), o.getDay());
            if (listener != null) {
                listener.a(year, month, day);
            }
            dismiss();
        });
        b();
        o.setDate(year, month, day);
        return root;
    }

    private TextView button(LinearLayout row, int text) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        row.addView(t, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return t;
    }

    /** Called once the child views exist, before the date is shown; subclasses style them here. */
    protected void b() {
    }
}
