package com.cydavik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

/**
 * Base of the progress views: holds the size, stroke, progress and paints, draws a flat bar with
 * its percentage, and lets subclasses shape the stroke in f() and the drawing in onDraw.
 */
public class SquareProView extends View {
    /** view width and height, stroke width, inset, default size **/
    protected int r, s, t, N, O;
    /** progress and its maximum **/
    protected float M, L = 100f;
    /** progress, track and background paints **/
    protected final Paint H = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint G = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint J = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SquareProView(Context context) {
        this(context, null);
    }

    public SquareProView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareProView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        O = b(100f);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** dp to px **/
    public int b(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** resets the paint colours **/
    public void m() {
        H.setColor(0xFFFF9800);
        G.setColor(0xFFE6E6E6);
        J.setColor(0xFFF5F5F5);
    }

    /** sets up the stroke once the size is known: a bar as high as the view **/
    public void f() {
        m();
        H.setStrokeWidth(t);
        H.setStyle(Paint.Style.STROKE);
        G.setStrokeWidth(t);
        G.setStyle(Paint.Style.STROKE);
    }

    /** paints the progress with the colours as a gradient along the bar **/
    public void o(boolean isInnerCircle, final @ColorInt int... colors) {
        post(new Runnable() {
            @Override
            public void run() {
                H.setShader(colors.length < 2 ? null : new LinearGradient(0, 0, r, 0, colors, null, Shader.TileMode.CLAMP));
                invalidate();
            }
        });
    }

    /** progress from 0 to the maximum (100) **/
    public void setProgress(float progress) {
        M = Math.max(0f, Math.min(L, progress));
        invalidate();
    }

    /** draws the percentage in the middle when there is room for it **/
    public void q(Canvas canvas) {
        float size = Math.min(r, s) * (r > 2 * s ? 0.6f : 0.25f);
        if (size < b(8f)) {
            return;
        }
        textPaint.setTextSize(size);
        canvas.drawText(Math.round(M * 100 / L) + "%", r / 2f, s / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(O, widthMeasureSpec), resolveSize(O, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        r = w;
        s = h;
        t = s;
        f();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float inset = N + (H.getStrokeCap() == Paint.Cap.ROUND ? t / 2f : 0);
        float end = r - inset;
        canvas.drawLine(inset, s / 2f, end, s / 2f, G);
        if (M > 0) {
            canvas.drawLine(inset, s / 2f, inset + (end - inset) * M / L, s / 2f, H);
        }
        q(canvas);
    }
}
