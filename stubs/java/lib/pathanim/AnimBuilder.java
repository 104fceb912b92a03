// Stand-in for the RichPath library's animation builder: holds only the members this app calls.
package lib.pathanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;

import com.richpath.RichPath;

import java.util.ArrayList;
import java.util.List;

/**
 * One set of RichPaths and the properties to animate on them. A property given one value runs
 * from the path's current value to it; given several values it passes through each in turn.
 */
public class AnimBuilder {

    private interface Prop {
        float get(RichPath p);

        void set(RichPath p, float v);
    }

    private final PathAnim anim;
    private final RichPath[] paths;
    private final List<ValueAnimator> animators = new ArrayList<>();
    private long duration = 300;
    private long startDelay;
    private int repeatCount;

    AnimBuilder(PathAnim anim, RichPath[] paths) {
        this.anim = anim;
        this.paths = paths;
    }

    public AnimBuilder andAnimate(RichPath... paths) {
        return anim.add(paths, false);
    }

    public AnimBuilder thenAnimate(RichPath... paths) {
        return anim.add(paths, true);
    }

    public AnimBuilder animationListener(AnimListener listener) {
        anim.listener = listener;
        return this;
    }

    public AnimBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimBuilder startDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public AnimBuilder repeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public PathAnim start() {
        return anim.start();
    }

    public AnimBuilder fillAlpha(float... values) {
        return property(values, new Prop() {
            public float get(RichPath p) { return p.getFillAlpha(); }
            public void set(RichPath p, float v) { p.setFillAlpha(v); }
        });
    }

    public AnimBuilder strokeAlpha(float... values) {
        return property(values, new Prop() {
            public float get(RichPath p) { return p.getStrokeAlpha(); }
            public void set(RichPath p, float v) { p.setStrokeAlpha(v); }
        });
    }

    public AnimBuilder translationX(float... values) {
        return property(values, new Prop() {
            public float get(RichPath p) { return p.getTranslationX(); }
            public void set(RichPath p, float v) { p.setTranslationX(v); }
        });
    }

    public AnimBuilder translationY(float... values) {
        return property(values, new Prop() {
            public float get(RichPath p) { return p.getTranslationY(); }
            public void set(RichPath p, float v) { p.setTranslationY(v); }
        });
    }

    public AnimBuilder rotation(float... values) {
        return property(values, new Prop() {
            public float get(RichPath p) { return p.getRotation(); }
            public void set(RichPath p, float v) { p.setRotation(v); }
        });
    }

    public AnimBuilder scaleX(float... values) {
        return property(values, new Prop() {
            public float get(RichPath p) { return p.getScaleX(); }
            public void set(RichPath p, float v) { p.setScaleX(v); }
        });
    }

    public AnimBuilder scaleY(float... values) {
        return property(values, new Prop() {
            public float get(RichPath p) { return p.getScaleY(); }
            public void set(RichPath p, float v) { p.setScaleY(v); }
        });
    }

    public AnimBuilder scale(float... values) {
        return scaleX(values).scaleY(values);
    }

    public AnimBuilder fillColor(int... colors) {
        return color(colors, true);
    }

    public AnimBuilder strokeColor(int... colors) {
        return color(colors, false);
    }

    private AnimBuilder property(float[] values, Prop prop) {
        for (RichPath p : paths) {
            float[] frames = new float[values.length == 1 ? 2 : values.length];
            System.arraycopy(values, 0, frames, frames.length - values.length, values.length);
            ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (values.length == 1) {
                        frames[0] = prop.get(p);
                    }
                }
            });
            va.addUpdateListener(a -> {
                float f = a.getAnimatedFraction() * (frames.length - 1);
                int i = Math.min((int) f, frames.length - 2);
                prop.set(p, frames[i] + (frames[i + 1] - frames[i]) * (f - i));
            });
            animators.add(va);
        }
        return this;
    }

    private AnimBuilder color(int[] colors, boolean fill) {
        ArgbEvaluator argb = new ArgbEvaluator();
        for (RichPath p : paths) {
            int[] frames = new int[colors.length == 1 ? 2 : colors.length];
            System.arraycopy(colors, 0, frames, frames.length - colors.length, colors.length);
            ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (colors.length == 1) {
                        frames[0] = fill ? p.getFillColor() : p.getStrokeColor();
                    }
                }
            });
            va.addUpdateListener(a -> {
                float f = a.getAnimatedFraction() * (frames.length - 1);
                int i = Math.min((int) f, frames.length - 2);
                int c = (Integer) argb.evaluate(f - i, frames[i], frames[i + 1]);
                if (fill) {
                    p.setFillColor(c);
                } else {
                    p.setStrokeColor(c);
                }
            });
            animators.add(va);
        }
        return this;
    }

    Animator build() {
        AnimatorSet set = new AnimatorSet();
        List<Animator> items = new ArrayList<>(animators);
        if (items.isEmpty()) {
            items.add(ValueAnimator.ofFloat(0f, 1f));
        }
        for (Animator a : items) {
            a.setDuration(duration);
            ((ValueAnimator) a).setRepeatCount(repeatCount);
        }
        set.playTogether(items);
        set.setStartDelay(startDelay);
        return set;
    }
}
