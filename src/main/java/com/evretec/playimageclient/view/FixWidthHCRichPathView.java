/*
 * Rich path view that keeps its superclass's drawing and measuring and adds verbose logs of the
 * sizes involved. onMeasure logs the spec width and height, their height-to-width ratio and a
 * dimension resource, but sets no size of its own.
 */
package com.evretec.playimageclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.media.Logger;

import com.evretec.playimageclient.R;

public class FixWidthHCRichPathView extends HCRichPathView {


    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);


        Logger.logVerbose("FixWidthHCRichPathView","mwidth" + getMeasuredWidth() + "mheight"
                + getMeasuredHeight());

    }

    public FixWidthHCRichPathView(Context context) {
        super(context);
    }

    public FixWidthHCRichPathView(Context context,  @Nullable AttributeSet attrs){
        super(context,attrs);
    }

    public FixWidthHCRichPathView(Context context,  @Nullable AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int newWidth = getResources().getDimensionPixelSize(R.dimen.activity_play_unit_show_image_size);
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specHeight = MeasureSpec.getSize(heightMeasureSpec);

        // This is float division, so a spec width of 0 gives Infinity, or NaN when the height is
        // also 0, instead of throwing; the value is only logged.
        float ratio = specHeight/(float)specWidth;


        Logger.logVerbose("FixWidthHCRichPathView", "ratio" + ratio + "mwidth" + specWidth + "mheight" +
                specHeight+"newwidth"+newWidth+"new height0");

    }

}
