/*
 * Provides the round base pad that the steering and scale views extend: a filled disc with a
 * stroked ring, sized from the wheel_size dimension. initPaints loads wheelSize, margin and the
 * two paints, and the public fields ringColor, highlightColor, wheelSize and margin are read by
 * subclasses while they set up and draw. onMeasure sizes width and height separately from
 * wheelSize, margin and padding, and onDraw shifts the canvas by the padding before drawing, so
 * subclass drawing done after super.onDraw lands on the same shifted canvas.
 */
package com.evretec.playimageclient.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.evretec.playimageclient.R;

public class WheelView extends View {

    private static final String TAG = "WheelView";
    /**
     * Field initializers run before the constructor body, so both colors are ready when initPaints
     * first runs; ringPaint copies ringColor only in initPaints, so a later change to this field
     * reaches only subclass code that reads it while drawing.
     */
    public int ringColor = getResources().getColor(R.color.purple_700);
    public int highlightColor = Color.WHITE;


    /**
     * wheelSize is the disc diameter in px, taken from a dimension resource; margin is both the
     * ring's stroke width and the offset of the disc centre from the padded corner.
     */
    public float wheelSize;
    public float margin;

    private Paint backgroundPaint;
    private Paint ringPaint;

    public WheelView(Context context) {
        super(context);
        initPaints(context);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    @TargetApi(21)
    public WheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints(context);
    }

    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The extra 0.5 makes a later int cast round to the nearest pixel; for example, 10 dp at
        // density 1.5 gives 15.5, which casts to 15.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, displayMetrics) +0.5f;
    }

    private int measureHeight(int minimumHeight, int measureSpec) {
        int result = minimumHeight;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED: {
                // With no constraint the view takes the larger of the suggested minimum and the
                // spec size, without consulting wheelSize.
                result = Math.max(minimumHeight, specSize);
                break;
            }
            case MeasureSpec.EXACTLY: {
                result = specSize;
                break;
            }
            case MeasureSpec.AT_MOST: {
                // AT_MOST uses the wheel's own size, capped at the spec size. For example, wheelSize
                // 200 and margin 6 give 212 plus the vertical padding.
                result = Math.min(specSize, (int) (wheelSize + (margin * 2) + getPaddingTop() + getPaddingBottom()));
                break;
            }
        }
        return result;
    }

    private int measureWidth(int minimumWidth, int measureSpec) {
        int result = minimumWidth;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED: {
                result = Math.max(minimumWidth, specSize);
                break;
            }
            case MeasureSpec.EXACTLY: {
                result = specSize;
                break;
            }
            case MeasureSpec.AT_MOST: {
                // Same rule as measureHeight, using the horizontal padding.
                result = Math.min(specSize, (int) (wheelSize + (margin * 2) + getPaddingLeft() + getPaddingRight()));
                break;
            }
        }
        return result;
    }

    //设置画笔
    public void initPaints(Context context) {
        Resources res = getResources();

        wheelSize = res.getDimension(R.dimen.wheel_size);
        margin = 6f;

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);

        //设置画笔颜色
        int color = R.color.black;
        // The background color is read from the black color resource once, here.
        backgroundPaint.setColor(res.getColor(color));

        ringPaint = new Paint();
        // 设置画笔抗锯齿
        ringPaint.setAntiAlias(true);
        // 设置画笔防抖动
        ringPaint.setDither(true);
        //画笔样式为空心
        ringPaint.setStyle(Paint.Style.STROKE);
        //设置画笔线条宽度
        ringPaint.setStrokeWidth(margin);
        //设置画笔颜色
        ringPaint.setColor(ringColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Padding moves the whole pad: subclasses draw after super.onDraw on this moved canvas.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        //绘制背景
        canvas.drawCircle(wheelSize / 2 + margin, wheelSize / 2 + margin, wheelSize / 2, backgroundPaint);
        // The ring is drawn after the fill, so its stroke lies on top of the disc edge; with a 6
        // px stroke centred on radius wheelSize/2 it reaches 3 px past the disc.
        canvas.drawCircle(wheelSize / 2 + margin, wheelSize / 2 + margin, wheelSize / 2, ringPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets a default size first; setMeasuredDimension below replaces it. Width
        // and height are measured independently, so differing specs can give a view that is not
        // square.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int minimumWidth = getSuggestedMinimumWidth();
        int minimumHeight = getSuggestedMinimumHeight();
        int measuredWidth = measureWidth(minimumWidth, widthMeasureSpec);
        int measuredHeight = measureHeight(minimumHeight, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
