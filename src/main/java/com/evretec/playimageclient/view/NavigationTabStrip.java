/*
 * Keeps an array of titles and a selected index in step with a ViewPager. setViewPager builds the
 * titles from the adapter and registers the strip as page change listener, dropping any earlier
 * pager's registration. Taps and the pager's onPageSelected both go through select, which moves
 * the pager only when it is on another page, so a swipe does not loop back into it. Tabs share the
 * width equally and the selected one gets an underline.
 */
package com.evretec.playimageclient.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of tab titles over a ViewPager, the selected one underlined. Titles are the pager's page
 * titles, else the view's android:entries, else the page numbers. A tap switches the pager; every
 * change of tab, by tap or swipe, is reported to the listener.
 */
public class NavigationTabStrip extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Titles from android:entries in the layout, used only where the adapter gives no page title;
     * null when the attribute is absent.
     */
    private CharSequence[] entries;
    private String[] titles = new String[0];
    private ViewPager viewPager;
    private OnTabStripSelectedIndexListener listener;
    private int index;

    public NavigationTabStrip(Context context) {
        this(context, null);
    }

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        entries = a.getTextArray(0);
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter the strip gets no titles, so it draws nothing and ignores touches.
        int count = adapter == null ? 0 : adapter.getCount();
        titles = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // Title order is the adapter's page title, then the entry at the same index, then the
            // one-based page number.
            if (title == null && entries != null && i < entries.length) {
                title = entries[i];
            }
            titles[i] = title == null ? String.valueOf(i + 1) : title.toString();
        }
        // Set directly instead of through select, so no listener call is made for the starting
        // page.
        index = viewPager.getCurrentItem();
        invalidate();
    }

    public void setOnTabStripSelectedIndexListener(OnTabStripSelectedIndexListener listener) {
        this.listener = listener;
    }

    private void select(int newIndex) {
        // Reselecting the current tab or an index out of range is ignored, so listeners hear only
        // of real changes.
        if (newIndex == index || newIndex < 0 || newIndex >= titles.length) {
            return;
        }
        // The index is stored before the pager moves, so the onPageSelected that setCurrentItem
        // can cause finds the same index and returns at once.
        index = newIndex;
        if (listener != null) {
            // Start comes before the pager is moved and the strip redrawn; end comes after both.
            listener.onStartTabSelected(titles[index], index);
        }
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
        invalidate();
        if (listener != null) {
            listener.onEndTabSelected(titles[index], index);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (titles.length == 0) {
            return false;
        }
        // Only the release selects; down and move events are taken with no effect so the release
        // still arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Splits the width evenly: with a 900-pixel strip and three tabs, a tap at x 650 gives
            // 650 × 3 / 900 = 2.
            select((int) (event.getX() * titles.length / Math.max(1, getWidth())));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (48 * getResources().getDisplayMetrics().density);
        // Width takes whatever the parent allows, height defaults to 48 dp.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.length == 0) {
            return;
        }
        float tabWidth = (float) getWidth() / titles.length;
        // Subtracting half of ascent plus descent centers the text vertically in the strip.
        float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < titles.length; i++) {
            paint.setColor(i == index ? 0xFF3F51B5 : Color.GRAY);
            canvas.drawText(titles[i], tabWidth * (i + 0.5f), baseline, paint);
        }
        float line = getResources().getDisplayMetrics().density * 3;
        paint.setColor(0xFF3F51B5);
        // The underline is 3 dp thick at the bottom and spans the middle half of the selected tab,
        // from a quarter to three quarters of its width.
        canvas.drawRect(tabWidth * index + tabWidth / 4, getHeight() - line, tabWidth * (index + 0.75f), getHeight(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Swiping the pager goes through the same select as a tap, so listeners are told of both.
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Told when a tab starts and ends being selected, with its title and index.
     */
    public interface OnTabStripSelectedIndexListener {
        void onStartTabSelected(String title, int index);

        void onEndTabSelected(String title, int index);
    }
}
