// Stand-in for the RichPath library's animator: holds only the members this app calls.
package lib.pathanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.os.Handler;
import android.os.Looper;

import com.richpath.RichPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Animates properties of RichPaths: builders added with andAnimate run together, thenAnimate starts
 * a stage that runs after the previous one.
 */
public class PathAnim {

    private final List<List<AnimBuilder>> stages = new ArrayList<>();
    private AnimatorSet set;
    AnimListener listener;

    private PathAnim() {
    }

    public static AnimBuilder animate(RichPath... paths) {
        return new PathAnim().add(paths, true);
    }

    AnimBuilder add(RichPath[] paths, boolean newStage) {
        if (newStage) {
            stages.add(new ArrayList<>());
        }
        AnimBuilder b = new AnimBuilder(this, paths);
        stages.get(stages.size() - 1).add(b);
        return b;
    }

    PathAnim start() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::start);
            return this;
        }
        List<Animator> sequence = new ArrayList<>();
        for (List<AnimBuilder> stage : stages) {
            AnimatorSet together = new AnimatorSet();
            List<Animator> items = new ArrayList<>();
            for (AnimBuilder b : stage) {
                items.add(b.build());
            }
            together.playTogether(items);
            sequence.add(together);
        }
        set = new AnimatorSet();
        set.playSequentially(sequence);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onStop();
                }
            }
        });
        set.start();
        return this;
    }

    public void cancel() {
        if (set != null) {
            set.cancel();
        }
    }
}
