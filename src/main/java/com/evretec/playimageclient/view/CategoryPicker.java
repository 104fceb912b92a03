/*
 * Wheel picker of BaseCategoryPickerItem entries that reports each wheel selection to an optional
 * OnCategorySelectedListener. Every constructor chains to the three-argument one, which starts
 * with an empty list at position 0 and installs a wheel listener; that listener records the item
 * in selectedItem and forwards it with its position.
 */
package com.evretec.playimageclient.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evretec.playimageclient.data.linkage.BaseCategoryPickerItem;

import java.util.ArrayList;

public class CategoryPicker extends MyWheelPicker<BaseCategoryPickerItem> {
    private BaseCategoryPickerItem selectedItem;
    private OnCategorySelectedListener onCategorySelectedListener;

    public CategoryPicker(Context context) {
        this(context, null);
    }

    public CategoryPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryPicker(Context context, AttributeSet attrs,  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDataList(new ArrayList<BaseCategoryPickerItem>());
        setSelectedItemPosition(0, true);
        // The category listener is checked for null on each selection, so a selection made before
        // setOnCategorySelectedListener is called is recorded but not forwarded.
        setOnWheelChangeListener(new OnWheelChangeListener<BaseCategoryPickerItem>() {
            @Override
            public void onWheelSelected(BaseCategoryPickerItem data, int position) {
                selectedItem = data;
                if (onCategorySelectedListener != null) {
                    onCategorySelectedListener.onCategorySelected(data, position);
                }
            }
        });
    }


    public void setOnCategorySelectedListener(OnCategorySelectedListener onCategorySelectedListener) {
        this.onCategorySelectedListener = onCategorySelectedListener;
    }

    public interface OnCategorySelectedListener {
        public void onCategorySelected(BaseCategoryPickerItem data, int position);
    }
}
