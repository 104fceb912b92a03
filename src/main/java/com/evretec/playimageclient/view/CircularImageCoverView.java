/*
 * ImageView that clips its image to a rectangle with a separate radius per corner and, when
 * needCover is set, paints a translucent color over the clipped area. The radii come from layout
 * attributes in the constructor or from setCornerRadii. onDraw reads them on every pass, building
 * the clip path before the image is drawn and adding the cover after it. Two helpers build corner
 * bitmaps from the same radii.
 */
package com.evretec.playimageclient.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.evretec.playimageclient.R;

public class CircularImageCoverView extends ImageView {
    //四个不同圆角切割尺寸值
    private int topLeftRadius = 0;
    private int bottomLeftRadius = 0;
    private int topRightRadius = 0;
    private int bottomRightRadius = 0;
    private boolean needCover = false;
    /**
     * Opaque white by default; of the shown methods only createSquareCornerMask paints with it,
     * while the cover in onDraw uses the black_80p color resource.
     */
    private int coverColor = 0xffffffff;

    public CircularImageCoverView(Context context) {
        this(context, null);
    }

    public CircularImageCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularImageCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.CircularImageCoverView);
        // The shared corner attribute is read into all four radii first. Each per-corner attribute
        // then uses that value as its default, so a specific attribute overrides the shared one
        // and a missing one inherits it; with neither set, a radius stays 0.
        topLeftRadius = array.getDimensionPixelSize(R.styleable.CircularImageCoverView_corner,topLeftRadius);
        bottomLeftRadius = array.getDimensionPixelSize(R.styleable.CircularImageCoverView_corner,bottomLeftRadius);
        topRightRadius = array.getDimensionPixelSize(R.styleable.CircularImageCoverView_corner,topRightRadius);
        bottomRightRadius = array.getDimensionPixelSize(R.styleable.CircularImageCoverView_corner,bottomRightRadius);
        topLeftRadius = array.getDimensionPixelSize(R.styleable.CircularImageCoverView_topleft_corner,topLeftRadius);
        bottomLeftRadius = array.getDimensionPixelSize(R.styleable.CircularImageCoverView_bottomleft_corner,bottomLeftRadius);
        topRightRadius = array.getDimensionPixelSize(R.styleable.CircularImageCoverView_topright_corner,topRightRadius);
        bottomRightRadius = array.getDimensionPixelSize(R.styleable.CircularImageCoverView_bottomright_corner,bottomRightRadius);

        coverColor = array.getColor(R.styleable.CircularImageCoverView_cover_color,coverColor);
        needCover = array.getBoolean(R.styleable.CircularImageCoverView_need_cover, false);
        array.recycle();
    }

    /**
     * 设置四个圆角尺寸值
     */
    public void setCornerRadii(int left_top_corner,int right_top_corner
            ,int left_bottom_corner,int right_bottom_corner){
        // Only stores the radii; they show at the next draw, for example after an invalidate.
        topLeftRadius = left_top_corner;
        topRightRadius = right_top_corner;
        bottomLeftRadius = left_bottom_corner;
        bottomRightRadius = right_bottom_corner;
    }


    /**
     * Covers each corner with a square in coverColor whose side equals that corner's radius,
     * placed against the view's current width and height.
     */
    private Bitmap createSquareCornerMask(int width, int height) {
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(coverColor);

        // 左上角
        canvas.drawRect(new RectF(0, 0, this.topLeftRadius, this.topLeftRadius), paint);

        // 左下角
        canvas.drawRect(new RectF(0, getHeight() - this.bottomLeftRadius, this.bottomLeftRadius, getHeight()), paint);

        // 右上角
        canvas.drawRect(new RectF(getWidth() - this.topRightRadius, 0, getWidth(), this.topRightRadius), paint);

        // 右下角
        canvas.drawRect(new RectF(getWidth() - this.bottomRightRadius, getHeight() - this.bottomRightRadius, getWidth(), getHeight()), paint);

        return mask;
    }

    /**
     * Draws each corner as a filled quarter-circle wedge (useCenter true) of radius r inside a 2r
     * square. Canvas sweeps start at +x and run clockwise, so 180 to 270 is top-left, 90 to 180
     * bottom-left, 270 to 360 top-right and 0 to 90 bottom-right.
     */
    private Bitmap createRoundedCornerMask(int width, int height) {
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);

        // 左上角
        canvas.drawArc(new RectF(0, 0, this.topLeftRadius * 2, this.topLeftRadius * 2), 180, 90, true, paint);

        // 左下角
        canvas.drawArc(new RectF(0, getHeight() - this.bottomLeftRadius * 2, this.bottomLeftRadius * 2, getHeight()), 90, 90, true, paint);

        // 右上角
        canvas.drawArc(new RectF(getWidth() - this.topRightRadius * 2, 0, getWidth(), this.topRightRadius * 2), 270, 90, true, paint);

        // 右下角
        canvas.drawArc(new RectF(getWidth() - this.bottomRightRadius * 2, getHeight() - this.bottomRightRadius * 2, getWidth(), getHeight()), 0, 90, true, paint);

        return mask;
    }

    public boolean getNeedCover() {
        return needCover;
    }

    @Override
    public void onDraw(Canvas canvas) {

        int saveCount = canvas.save();
        Path clipPath = new Path();
        // addRoundRect takes x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, which is why the fields are listed in this order.
        clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), new float[]{
                topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius}, Path.Direction.CW);
        canvas.clipPath(clipPath);

        // Because the image is drawn after clipPath, it stays inside the rounded shape; the cover
        // is drawn under the same clip, so it follows the corners too.
        super.onDraw(canvas);

        // 获取画笔
        Paint paint = new Paint();
        paint.setFilterBitmap(false);
        paint.setStyle(Paint.Style.FILL);

        if(needCover){
            canvas.drawColor(ContextCompat.getColor(getContext(), R.color.black_80p));
        }
        canvas.restoreToCount(saveCount);
    }


    public void setCoverColor(@ColorInt int coverColor){
        this.coverColor = coverColor;
    }

    public void setNeedCover(boolean needCover){
        this.needCover = needCover;
        // postInvalidate schedules the redraw that shows or hides the cover, and it can be called
        // from a thread other than the UI thread.
        this.postInvalidate();
    }


}
