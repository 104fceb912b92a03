/*
 * Draws a barcode-scanner viewfinder: a mask around the framing rectangle, marks at its corners
 * and a gradient laser bar that sweeps down the frame. Each onDraw pulls the frame and preview
 * size from the camera preview, then draws the mask, the corners and the laser. It then schedules
 * a redraw of the frame area about 10 ms later, so the laser moves one step per drawn frame. The
 * laser position lives in fields across draws and wraps to the top once it passes the bottom
 * limit.
 */
package com.evretec.playimageclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.journeyapps.barcodescanner.Size;

import com.evretec.playimageclient.R;
import com.journeyapps.barcodescanner.ViewfinderView;

// 自定义viewfinder
public class MyViewFinderView extends ViewfinderView {
    private Paint cornerPaint;
    private Paint laserPaint;

    private float cornerLength;
    private float cornerThickness;

    /**
     * Current top of the laser bar; 0 means not yet placed, and onDraw then starts it at the frame
     * top.
     */
    private float laserY;
    /**
     * Lowest top the bar may take so that it stays inside the frame.
     */
    private float laserBottom;
    private float laserSize;
    /**
     * Pixels the bar moves down per drawn frame.
     */
    private float laserStep;

    public MyViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints(context, attrs);
    }

    @Override
    public void refreshSizes() {
        // With no camera preview the fields keep their old values, and onDraw returns while they
        // are null.
        if (cameraPreview == null) {
            return;
        }
        Rect framingRect = cameraPreview.getFramingRect();
        Size previewSize = cameraPreview.getPreviewSize();
        // Both values are updated together only when both are available, so a partial result
        // leaves the previous pair in place.
        if (framingRect != null && previewSize != null) {
            this.framingRect = framingRect;
            this.previewSize = previewSize;
        }
    }

    // replaces the alpha byte of the color with 0x01
    public int toLowAlphaColor(int color){
        // Expects eight hex digits, that is an alpha of at least 0x10, because the first two
        // characters are dropped as the alpha. Example: 0xFFFF8800 gives "ffff8800", then
        // "01ff8800", parsed as 0x01FF8800.
        String argbHex="01";
        String hex=Integer.toHexString(color);
        argbHex+=hex.substring(2);
        return Integer.valueOf(argbHex,16);
    }

    @Override
    public void onDraw(Canvas canvas) {
        refreshSizes();
        if (framingRect == null || previewSize == null) {
            return;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        canvas.drawRect(0, 0, width, framingRect.top, paint);
        // The right and bottom edges add 1 so the mask starts just past the frame's last column
        // and row.
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1, paint);
        canvas.drawRect(framingRect.right + 1, framingRect.top, width, framingRect.bottom + 1, paint);
        canvas.drawRect(0, framingRect.bottom + 1, width, height, paint);

        // Example: a frame with top 100 and bottom 600 and a 10 px laser gives a start of 100 and
        // a limit of 590.
        if(laserY == 0 || laserBottom == 0) {
            laserY = framingRect.top;
            laserBottom = framingRect.bottom - laserSize;
        }

        drawCornerMarks(canvas, framingRect);
        drawLaser(canvas, framingRect);

        // Only the frame area is invalidated, so the mask outside it is not redrawn on each tick.
        postInvalidateDelayed(10, framingRect.left, framingRect.top, framingRect.right, framingRect.bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void drawCornerMarks(Canvas canvas, Rect frame) {
        // TopLeft
        Paint paint = cornerPaint;
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerThickness, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerThickness, frame.top + cornerLength, paint);

        // TopRight
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerThickness, paint);
        canvas.drawRect(frame.right - cornerThickness, frame.top, frame.right, frame.top + cornerLength, paint);

        // BottomLeft
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerThickness, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerThickness, frame.left + cornerLength, frame.bottom, paint);

        // BottomRight
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerThickness, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerThickness, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

    }

    private void drawLaser(Canvas canvas, Rect frame) {
        Paint paint = laserPaint;

        // Rebuilt each frame because laserY moves; the gradient fades from the low-alpha color at
        // the bar's top to the full color at its bottom.
        paint.setShader(new LinearGradient(frame.left, laserY, frame.left, laserY + laserSize, toLowAlphaColor(laserPaint.getColor()), laserPaint.getColor(), Shader.TileMode.MIRROR));
        // With a 4 px step from 100 to a limit of 590, the bar is drawn 123 times, at 100, 104 and
        // on up to 588. Then 592 passes the limit, and one blank frame resets it to the top.
        if(laserY <= laserBottom) {
            // The oval is inset from the frame's sides by twice the bar height.
            canvas.drawOval(new RectF(frame.left + laserSize * 2, laserY, frame.right - laserSize * 2, laserY + laserSize), paint);
            laserY += laserStep;
        } else {
            laserY = frame.top;
        }
    }

    private void initPaints(Context context, AttributeSet attrs) {
        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        cornerPaint.setColor(getResources().getColor(R.color.orange));
        laserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        laserPaint.setColor(getResources().getColor(R.color.orange));

        // The sizes are given in dp and converted to pixels with the display density.
        cornerLength = android.util.TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        cornerThickness = android.util.TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        laserStep = android.util.TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        laserSize = android.util.TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
    }

}
