/*
 * Everything is driven by one scroll offset in pixels, where item i sits centered when the offset
 * equals i times the item height, with five items fitting the view's height. Drags change the
 * offset directly, an OverScroller animates it for flings and snaps, and computeScroll copies the
 * scroller's value in on each frame. When the scroller stops while settling, snap rounds the
 * offset to the nearest item and either scrolls there or, once it rests there, reports that item.
 * onDraw places item i at the view's center plus i item heights minus the offset.
 */
package com.evretec.playimageclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.core.content.ContextCompat;

import com.evretec.playimageclient.data.linkage.BaseCategoryPickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of items, the selected one in the middle. Category items are drawn as icon and
 * name, others by their text. Dragging, flinging or tapping an item moves the wheel; when it
 * settles on an item, or when a position is set, the listener is told.
 */
public class MyWheelPicker<T> extends View {
    /**
     * Number of item rows that fit the view's height; itemHeight divides the height by this.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private VelocityTracker velocityTracker;
    private List<T> dataList = new ArrayList<>();
    private OnWheelChangeListener<T> onWheelChangeListener;
    /**
     * Scroll distance in pixels from item 0 to the centered item; drags keep it between 0 and
     * maxOffset.
     */
    private int offset;
    /**
     * Last chosen or reported position, used to rebuild the offset when the size or the data
     * changes.
     */
    private int selected;
    private float downY;
    private float lastY;
    private boolean dragging;
    /**
     * Set while a scroll or fling should end in a snap; computeScroll calls snap once the scroller
     * finishes with this set.
     */
    private boolean settling;

    public MyWheelPicker(Context context) {
        this(context, null);
    }

    public MyWheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDataList(List<T> dataList) {
        // A null list becomes an empty one, and the selection is clamped into the new list; on an
        // empty list the min gives -1 and the max lifts it to 0. No report is made here.
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
        scroller.forceFinished(true);
        selected = Math.max(0, Math.min(selected, this.dataList.size() - 1));
        offset = selected * itemHeight();
        invalidate();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener<T> onWheelChangeListener) {
        this.onWheelChangeListener = onWheelChangeListener;
    }

    private int current() {
        int h = itemHeight();
        // Before layout the height is 0, so the stored selection stands in; otherwise the offset
        // is rounded to the nearest item, e.g. offset 130 with 60-pixel items gives 2.
        return h == 0 ? selected : Math.round((float) offset / h);
    }

    /**
     * Moves to the position, scrolling there if smoothScroll, and reports it once there. Does
     * nothing on an empty list or a position outside it.
     */
    public void setSelectedItemPosition(int position, boolean smoothScroll) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        int target = position * itemHeight();
        scroller.forceFinished(true);
        selected = position;
        // Without a measured height there is nothing to animate, so it jumps and reports at once;
        // a smooth scroll reports only when snap later finds the offset on the target.
        if (smoothScroll && itemHeight() > 0 && target != offset) {
            scrollTo(target);
        } else {
            offset = target;
            invalidate();
            report(position);
        }
    }

    private int itemHeight() {
        // Integer division, so a 302-pixel view gives 60-pixel items with two pixels to spare.
        return getHeight() / VISIBLE_ITEMS;
    }

    private int maxOffset() {
        // Offset of the last item; 0 for an empty or one-item list.
        return Math.max(0, (dataList.size() - 1) * itemHeight());
    }

    private void scrollTo(int target) {
        settling = true;
        // Animates over 250 ms from the current offset; settling makes computeScroll snap and
        // report once it ends.
        scroller.startScroll(0, offset, 0, target - offset, 250);
        postInvalidateOnAnimation();
    }

    private void snap() {
        int h = itemHeight();
        if (h == 0 || dataList.isEmpty()) {
            return;
        }
        // Rounds to the nearest item and clamps into the list, e.g. offset 95 with 60-pixel items
        // rounds 1.58 to 2 for a target of 120.
        int target = Math.max(0, Math.min(Math.round((float) offset / h), dataList.size() - 1)) * h;
        if (target == offset) {
            settling = false;
            // Reached only once the offset already rests on an item, which ends the settle with a
            // report.
            report(target / h);
        } else {
            scrollTo(target);
        }
    }

    private void report(int position) {
        selected = position;
        // Position is still recorded when out of range, but the listener only hears of items in
        // the list.
        if (onWheelChangeListener != null && position >= 0 && position < dataList.size()) {
            onWheelChangeListener.onWheelSelected(dataList.get(position), position);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scroller.forceFinished(true);
        // Item height follows the view height, so after a resize the offset is rebuilt from the
        // selection.
        offset = selected * itemHeight();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (settling && !dragging) {
            snap();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on an empty list lets the touch go on to other views.
        if (dataList.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                downY = lastY = event.getY();
                dragging = false;
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement within the touch slop still counts as a possible tap rather than a
                // drag.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger down lowers the offset and shows earlier items; the result
                    // is clamped to 0 through maxOffset.
                    offset = Math.max(0, Math.min(maxOffset(), offset - (int) (event.getY() - lastY)));
                    invalidate();
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Maps the tap's y to an item: with offset 120, a 300-pixel view of 60-pixel
                    // items and a tap at y 210, (120 + 210 − 150) / 60 gives 3.
                    int tapped = Math.round((offset + event.getY() - getHeight() / 2f) / Math.max(1, itemHeight()));
                    performClick();
                    setSelectedItemPosition(Math.max(0, Math.min(tapped, dataList.size() - 1)), true);
                } else {
                    // Velocity in pixels per second; it is negated for the fling because an upward
                    // finger motion, negative in y, must raise the offset.
                    velocityTracker.computeCurrentVelocity(1000);
                    int velocity = (int) velocityTracker.getYVelocity();
                    dragging = false;
                    settling = true;
                    if (Math.abs(velocity) > minFling) {
                        // The fling stays within 0 and maxOffset; when it stops, computeScroll
                        // snaps to the nearest item.
                        scroller.fling(0, offset, 0, -velocity, 0, 0, 0, maxOffset());
                        postInvalidateOnAnimation();
                    } else {
                        snap();
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = itemHeight();
        if (h == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        int current = current();
        for (int i = 0; i < dataList.size(); i++) {
            float y = centerY + i * h - offset;
            // Skips rows lying more than one item height outside the view.
            if (y < -h || y > getHeight() + h) {
                continue;
            }
            // The highlight follows the item nearest the offset during a drag, not the last
            // reported one.
            boolean isSelected = i == current;
            paint.setColor(isSelected ? 0xFF673AB7 : 0xFF9E9E9E);
            paint.setAlpha(isSelected ? 255 : 140);
            T item = dataList.get(i);
            String name = String.valueOf(item);
            float textY = y - (paint.descent() + paint.ascent()) / 2;
            if (item instanceof BaseCategoryPickerItem) {
                BaseCategoryPickerItem category = (BaseCategoryPickerItem) item;
                name = category.name;
                // A resource id of 0 means no icon, and the name is then drawn centered on the
                // row.
                Drawable icon = category.imageResId == 0 ? null : ContextCompat.getDrawable(getContext(), category.imageResId);
                if (icon != null) {
                    // The icon side is the smaller of 55% of the item height and 60% of the width,
                    // placed near the row's top.
                    int size = (int) Math.min(h * 0.55f, getWidth() * 0.6f);
                    int top = (int) (y - h / 2f + h * 0.05f);
                    icon.setBounds((getWidth() - size) / 2, top, (getWidth() + size) / 2, top + size);
                    icon.setAlpha(isSelected ? 255 : 140);
                    icon.draw(canvas);
                    // The name's baseline is moved to just below the icon instead of the row's
                    // middle.
                    textY = top + size - paint.ascent();
                }
            }
            canvas.drawText(name == null ? "" : name, getWidth() / 2f, textY, paint);
        }
    }

    /**
     * Told of the item the wheel settled on.
     */
    public interface OnWheelChangeListener<T> {
        void onWheelSelected(T item, int position);
    }
}
