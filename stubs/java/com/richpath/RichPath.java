// Stand-in for the RichPath library (com.richpath): holds only the members this app calls.
package com.richpath;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;

/**
 * One named path of a vector drawable, kept in view coordinates: the drawable's path moved by
 * translation, then scaled and rotated about the pivot (the centre of the path until set).
 */
public class RichPath extends Path {

    private final String name;
    private final String groupName;
    private final Path source;
    private final Matrix viewMatrix = new Matrix();
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;
    private float fillAlpha = 1;
    private float strokeAlpha = 1;
    private float translationX;
    private float translationY;
    private float rotation;
    private float scaleX = 1;
    private float scaleY = 1;
    private float pivotX;
    private float pivotY;
    private boolean pivotSet;
    View view;

    RichPath(String name, String groupName, Path source, int fillColor, int strokeColor, float strokeWidth,
             float fillAlpha, float strokeAlpha) {
        super(source);
        this.name = name;
        this.groupName = groupName;
        this.source = source;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.fillAlpha = fillAlpha;
        this.strokeAlpha = strokeAlpha;
    }

    public String getName() {
        return name;
    }

    /** Name of the innermost named group holding this path, or null. */
    public String getGroupName() {
        return groupName;
    }

    void setViewMatrix(Matrix matrix) {
        viewMatrix.set(matrix);
        if (!pivotSet) {
            Path p = new Path(source);
            p.transform(viewMatrix);
            RectF r = new RectF();
            p.computeBounds(r, true);
            pivotX = r.centerX();
            pivotY = r.centerY();
        }
        update();
    }

    private void update() {
        Matrix m = new Matrix(viewMatrix);
        m.postTranslate(translationX, translationY);
        m.postScale(scaleX, scaleY, pivotX, pivotY);
        m.postRotate(rotation, pivotX, pivotY);
        set(source);
        transform(m);
        if (view != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                view.invalidate();
            } else {
                view.postInvalidate();
            }
        }
    }

    void draw(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        paint.setAlpha(Math.round(Color.alpha(fillColor) * clamp(fillAlpha)));
        canvas.drawPath(this, paint);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(viewMatrix.mapRadius(strokeWidth) * Math.abs(scaleX));
            paint.setColor(strokeColor);
            paint.setAlpha(Math.round(Color.alpha(strokeColor) * clamp(strokeAlpha)));
            canvas.drawPath(this, paint);
        }
    }

    private static float clamp(float v) {
        return Math.max(0, Math.min(1, v));
    }

    /** Width of the path's current bounds. */
    public float getWidth() {
        RectF r = new RectF();
        computeBounds(r, true);
        return r.width();
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        update();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        update();
    }

    public float getFillAlpha() {
        return fillAlpha;
    }

    public void setFillAlpha(float fillAlpha) {
        this.fillAlpha = fillAlpha;
        update();
    }

    public float getStrokeAlpha() {
        return strokeAlpha;
    }

    public void setStrokeAlpha(float strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
        update();
    }

    public float getTranslationX() {
        return translationX;
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
        update();
    }

    public float getTranslationY() {
        return translationY;
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
        update();
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        update();
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
        update();
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
        update();
    }

    public float getPivotX() {
        return pivotX;
    }

    public void setPivotX(float pivotX) {
        this.pivotX = pivotX;
        pivotSet = true;
        update();
    }

    public float getPivotY() {
        return pivotY;
    }

    public void setPivotY(float pivotY) {
        this.pivotY = pivotY;
        pivotSet = true;
        update();
    }
}
