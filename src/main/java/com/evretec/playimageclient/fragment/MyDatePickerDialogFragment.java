/*
 * Extends a date picker dialog by overriding b. After super.b(), it sets the text size of w and x
 * to 5 dp in pixels (for example 10 px at density 2). It also turns off o's curtain and passes
 * three label strings to o.j.
 */
package com.evretec.playimageclient.fragment;

import android.util.TypedValue;

import com.ycuwq.datepicker.date.DatePickerDialogFragment;

public class MyDatePickerDialogFragment extends DatePickerDialogFragment {

    @Override
    public void b() {
        super.b();
        w.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,5, getResources().getDisplayMetrics()));
        x.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,5, getResources().getDisplayMetrics()));

        o.setShowCurtain(false);
        o.j("年", "月", "日");
    }
}
