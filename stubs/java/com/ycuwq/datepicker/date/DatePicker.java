// Stand-in for ycuwq DatePicker (com.ycuwq.datepicker): holds only the members this app calls.
package com.ycuwq.datepicker.date;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Year, month and day wheels side by side, each followed by its indicator text; the day wheel
 * follows the length of the chosen month.
 */
public class DatePicker extends LinearLayout {

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final TextView[] indicators = new TextView[3];

    public DatePicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        year = wheel(1900, Calendar.getInstance().get(Calendar.YEAR), 0);
        month = wheel(1, 12, 1);
        day = wheel(1, 31, 2);
        NumberPicker.OnValueChangeListener fit = (picker, oldVal, newVal) -> fitDays();
        year.setOnValueChangedListener(fit);
        month.setOnValueChangedListener(fit);
        setShowCurtain(true);
    }

    private NumberPicker wheel(int min, int max, int index) {
        NumberPicker p = new NumberPicker(getContext());
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(p);
        indicators[index] = new TextView(getContext());
        addView(indicators[index]);
        return p;
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Shows or hides the band behind the selected row. */
    public void setShowCurtain(boolean show) {
        for (NumberPicker p : new NumberPicker[]{year, month, day}) {
            p.setBackgroundColor(show ? Color.argb(0x22, 0, 0, 0) : Color.TRANSPARENT);
        }
    }

    /** Sets the indicator texts after the year, month and day wheels. */
    public void j(String yearText, String monthText, String dayText) {
        indicators[0].setText(yearText);
        indicators[1].setText(monthText);
        indicators[2].setText(dayText);
    }

    void setDate(int y, int m, int d) {
        year.setMaxValue(Math.max(year.getMaxValue(), y));
        year.setValue(y);
        month.setValue(m);
        fitDays();
        day.setValue(d);
    }

    int getYear() {
        return year.getValue();
    }

    int getMonth() {
        return month.getValue();
    }

    int getDay() {
        return day.getValue();
    }
}
