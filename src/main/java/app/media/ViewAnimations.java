/*
 * Runs short scale and horizontal slide animations on a view with ObjectAnimator. The in
 * animations can first make the view visible. The out animations can set the view GONE when they
 * end, then forward onAnimationEnd to the caller's listener, so the visibility change happens
 * before the callback.
 */
package app.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class ViewAnimations {

    /**
     * Scales both axes from 0 to 1 together; the overshoot interpolator briefly passes full size
     * before settling.
     */
    public static void scaleInWithDuration(View view, int duration, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new OvershootInterpolator());
        set.setDuration(duration);
        set.playTogether(scaleX, scaleY);
        set.start();
    }

    public static void scaleIn(View view, boolean visible) {
        scaleInWithDuration(view, 300, visible);
    }

    /**
     * Animates from the current scale to 0 and leaves the view at scale 0; scaleIn starts from 0,
     * so it can show the view again.
     */
    public static void scaleOut(final View view, final boolean visible, final AnimatorListenerAdapter listener) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(300);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (visible) {
                    view.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        set.start();
    }

    public static void slideIn(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        }

        // Starts one view-width to the left. getWidth is 0 before layout, so an unmeasured view
        // does not move.
        ObjectAnimator rowObject = ObjectAnimator.ofFloat(view, "translationX", view.getWidth() * -1, 0f);
        rowObject.setDuration(500);
        rowObject.start();
    }

    public static void slideOut(final View view, final boolean visible, final AnimatorListenerAdapter listener) {
        ObjectAnimator rowObject = ObjectAnimator.ofFloat(view, "translationX", view.getWidth());
        rowObject.setDuration(500);
        rowObject.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Translation is reset after the slide so the view sits at its normal position
                // when it is shown or reused.
                view.setTranslationX(0f);
                if (visible) {
                    view.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        rowObject.start();
    }
}
