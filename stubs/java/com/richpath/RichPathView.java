// Stand-in for the RichPath library (com.richpath): holds only the members this app calls.
package com.richpath;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * View that reads the paths of a vector drawable resource and draws them fitted into its bounds,
 * each path a {@link RichPath} that can be found by name and animated.
 */
public class RichPathView extends View {

    private static final int[] ATTRS = {
            android.R.attr.name, android.R.attr.width, android.R.attr.height, android.R.attr.pivotX,
            android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation,
            android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor,
            android.R.attr.strokeWidth, android.R.attr.viewportWidth, android.R.attr.viewportHeight,
            android.R.attr.translateX, android.R.attr.translateY, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha};

    static {
        Arrays.sort(ATTRS);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RichPath[] paths = new RichPath[0];
    private float width;
    private float height;
    private float viewportWidth;
    private float viewportHeight;

    public RichPathView(Context context) {
        super(context);
    }

    /**
     * These constructors hand the attributes only to View, so a vector drawable named in layout
     * XML is not loaded here, unlike RichPath, whose view loads the drawable given by its vector
     * attribute.
     */
    public RichPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichPathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static int at(int attr) {
        return Arrays.binarySearch(ATTRS, attr);
    }

    /** Replaces the drawn paths with those of the vector drawable resource {@code resId}. */
    public void setVectorDrawable(int resId) {
        List<RichPath> list = new ArrayList<>();
        Deque<Matrix> matrices = new ArrayDeque<>();
        Deque<String> groups = new ArrayDeque<>();
        matrices.push(new Matrix());
        XmlResourceParser parser = getResources().getXml(resId);
        try {
            for (int ev = parser.next(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                if (ev == XmlPullParser.END_TAG && "group".equals(parser.getName())) {
                    matrices.pop();
                    groups.pop();
                }
                if (ev != XmlPullParser.START_TAG) {
                    continue;
                }
                TypedArray a = getContext().obtainStyledAttributes(parser, ATTRS);
                String tag = parser.getName();
                if ("vector".equals(tag)) {
                    width = a.getDimension(at(android.R.attr.width), 0);
                    height = a.getDimension(at(android.R.attr.height), 0);
                    viewportWidth = a.getFloat(at(android.R.attr.viewportWidth), width);
                    viewportHeight = a.getFloat(at(android.R.attr.viewportHeight), height);
                } else if ("group".equals(tag)) {
                    float px = a.getFloat(at(android.R.attr.pivotX), 0);
                    float py = a.getFloat(at(android.R.attr.pivotY), 0);
                    Matrix m = new Matrix();
                    m.postTranslate(-px, -py);
                    m.postScale(a.getFloat(at(android.R.attr.scaleX), 1), a.getFloat(at(android.R.attr.scaleY), 1));
                    m.postRotate(a.getFloat(at(android.R.attr.rotation), 0));
                    m.postTranslate(a.getFloat(at(android.R.attr.translateX), 0) + px,
                            a.getFloat(at(android.R.attr.translateY), 0) + py);
                    m.postConcat(matrices.peek());
                    matrices.push(m);
                    String name = a.getString(at(android.R.attr.name));
                    groups.push(name != null ? name : groups.isEmpty() ? "" : groups.peek());
                } else if ("path".equals(tag)) {
                    Path path = PathParser.createPathFromPathData(a.getString(at(android.R.attr.pathData)));
                    path.transform(matrices.peek());
                    String group = groups.isEmpty() || groups.peek().isEmpty() ? null : groups.peek();
                    RichPath p = new RichPath(a.getString(at(android.R.attr.name)), group, path,
                            color(a, android.R.attr.fillColor), color(a, android.R.attr.strokeColor),
                            a.getFloat(at(android.R.attr.strokeWidth), 0), a.getFloat(at(android.R.attr.fillAlpha), 1),
                            a.getFloat(at(android.R.attr.strokeAlpha), 1));
                    p.view = this;
                    list.add(p);
                }
                a.recycle();
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad vector drawable " + resId, e);
        } finally {
            parser.close();
        }
        paths = list.toArray(new RichPath[0]);
        applyMatrix();
        requestLayout();
        invalidate();
    }

    private static int color(TypedArray a, int attr) {
        try {
            return a.getColor(at(attr), 0);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** All paths in drawable order. */
    public RichPath[] findAllRichPaths() {
        return paths;
    }

    /** The first path named {@code name}, or null. */
    public RichPath findRichPathByName(String name) {
        for (RichPath p : paths) {
            if (name != null && name.equals(p.getName())) {
                return p;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        boolean exactW = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
        boolean exactH = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        if (viewportWidth > 0 && viewportHeight > 0 && !(exactW && exactH)) {
            if (exactW) {
                h = resolveSize(Math.round(w * viewportHeight / viewportWidth), heightMeasureSpec);
            } else if (exactH) {
                w = resolveSize(Math.round(h * viewportWidth / viewportHeight), widthMeasureSpec);
            } else {
                w = resolveSize(Math.round(width), widthMeasureSpec);
                h = resolveSize(Math.round(height), heightMeasureSpec);
            }
        } else if (!(exactW && exactH)) {
            w = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            h = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    private void applyMatrix() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0 || viewportWidth <= 0 || viewportHeight <= 0) {
            return;
        }
        float scale = Math.min(w / viewportWidth, h / viewportHeight);
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        m.postTranslate(getPaddingLeft() + (w - viewportWidth * scale) / 2,
                getPaddingTop() + (h - viewportHeight * scale) / 2);
        for (RichPath p : paths) {
            p.setViewMatrix(m);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (RichPath p : paths) {
            p.draw(canvas, paint);
        }
    }
}
