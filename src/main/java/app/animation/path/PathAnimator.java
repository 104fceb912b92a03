/*
 * Animates one group of RichPath shapes as a single piece: rotation, horizontal flip, scaling and
 * step-wise moves within configurable bounds, all through PathAnim on the whole array. Every read
 * of the current transform comes from the first path, so the array must be non-empty and its paths
 * are treated as sharing one transform. Each animated operation except reset is gated by the
 * shared idle flag, which the listeners clear on start and set again on stop, so a call made while
 * another animation runs is dropped with no callback. Move methods shift every pivot by the step
 * once they finish, and reset shifts pivots back by minus the translation.
 */
package app.animation.path;

import app.media.Logger;
import lib.pathanim.AnimListener;
import lib.pathanim.PathAnim;

import com.richpath.RichPath;

public class PathAnimator {
  
  private static final String TAG = "m";
  /**
   * Paths animated together; index 0 is the reference whose translation, rotation and scale drive
   * every computation.
   */
  private RichPath[] paths;
  /**
   * Distance of one move step in path units; also the divisor in computeStepX and the two-step
   * margin in the moveDown and moveLeft bound checks.
   */
  private float stepSize = 100;
  public float minX;
  public float minY;
  public float maxX;
  public float maxY;
  /**
   * Cleared in each listener's onStart and set back in onStop only after the caller's listener has
   * run, so a new operation requested from inside onFinish still sees idle as false and is
   * ignored.
   */
  public boolean idle = true;
  /**
   * Milliseconds for the four move animations; rotations use 200, flips 100 and scaling 500.
   */
  public int duration = 50;
  
  public PathAnimator(RichPath[] paths) {
    this.paths = paths;
  }
  
  public PathAnimator(RichPath[] paths, int step) {
    this.paths = paths;
    this.stepSize = step;
  }
  
  public interface FinishListener {
    void onFinish();
  }
  
  /**
   * Targets an absolute angle, unlike rotateStep, which adds 30 degrees to the current rotation.
   */
  public void rotateTo(int angle, final FinishListener listener) {
    if (!idle) {
      return;
    }
    PathAnim.animate(paths)
        .rotation(angle)
        .duration(200)
        .animationListener(new AnimListener() {
          
          @Override
          public void onStart() {
            idle = false;
          }
          
          @Override
          public void onStop() {
            if (listener != null) {
              listener.onFinish();
            }
            idle = true;
          }
        })
        .start();
  }
  
  public void rotateStep(final FinishListener listener) {
    if (!idle) {
      return;
    }
    // rotate every 30 degrees
    float originAngle = paths[0].getRotation();
    // Once a previous step has ended at 360, every path is wound back by a full turn so the target
    // stays within 30..360; a reference rotation of 360 becomes 0 and the target becomes 30.
    if (originAngle >= 360) {
      originAngle -= 360;
      for (RichPath item : paths) {
        item.setRotation(item.getRotation() - 360);
      }
    }
    float angle = (originAngle + 30) % 360;
    // From 330, (330 + 30) % 360 is 0, which would sweep back through 330 degrees, so 360 is used
    // to keep turning forward.
    if (angle == 0) {
      angle = 360;
    }
    PathAnim.animate(paths)
        .rotation(angle)
        .duration(200)
        .animationListener(new AnimListener() {
          
          @Override
          public void onStart() {
            idle = false;
          }
          
          @Override
          public void onStop() {
            if (listener != null) {
              listener.onFinish();
            }
            idle = true;
          }
        })
        .start();
  }
  
  /**
   * Scales realStepSize by the number of move steps the reference path is shifted horizontally,
   * truncating toward zero: 20 * 250 / 100 gives 50, while a translation of 0 or 40 gives 0, which
   * is raised to 1. Negative results are kept as they are.
   */
  public int computeStepX(float realStepSize) {
    int stepX = (int) (realStepSize * paths[0].getTranslationX() / stepSize);
    if (stepX == 0) {
      stepX++;
    }
    return stepX;
  }
  
  /**
   * Returns false when the reference path is more than boundError off horizontally, more than
   * boundError + 10 off vertically, or rotated strictly between rotationError and 360 -
   * rotationError; && binds tighter than ||, so the two rotation tests together form the third
   * condition. With rotationError 10, rotations 5 and 355 pass and 90 fails.
   */
  public boolean isInPlace(float boundError, float scaleError, float rotationError) {
    Logger.logVerbose(TAG, "item translationY" + Math.abs(paths[0].getTranslationY()));
    if (Math.abs(paths[0].getTranslationX()) > boundError ||
        Math.abs(paths[0].getTranslationY()) - 10 > boundError ||
        paths[0].getRotation() < 360 - rotationError &&
            paths[0].getRotation() > rotationError
    ) {
      return false;
    }
    Logger.logVerbose(TAG, paths[0].getRotation() + "and" + paths[0].getScaleX());
    return true;
  }
  
  public void flipHorizontal(final FinishListener listener) {
    if (!idle) {
      return;
    }
    // Negating the reference scale mirrors the paths while keeping the magnitude: 1.5 becomes
    // -1.5, and a second flip restores 1.5.
    float nextScale = paths[0].getScaleX() * -1;
    // Exceptions while building or starting the animation are printed and swallowed, so the
    // listener is not called and idle keeps its value.
    try {
      PathAnim.animate(paths)
          .scaleX(nextScale)
          .duration(100)
          .animationListener(new AnimListener() {
            
            @Override
            public void onStart() {
              idle = false;
            }
            
            @Override
            public void onStop() {
              Logger.logVerbose(TAG, paths[0].getWidth() + "item end scale" + nextScale + "pivotX" + paths[0].getPivotX());
              if (listener != null) {
                listener.onFinish();
              }
              idle = true;
            }
          })
          .start();
    } catch (Exception e) {
      e.printStackTrace();
    }
    
  }
  
  public void moveDown(final FinishListener listener) {
    if (!idle) {
      return;
    }
    float nextTranslation = paths[0].getTranslationY() + stepSize;
    // Rejects the step when the target exceeds maxY by more than two steps: with stepSize 100 and
    // maxY 300, a target of 500 passes (500 - 200 = 300) and 600 is refused.
    if (nextTranslation - stepSize * 2 > maxY) {
      return;
    }
    PathAnim.animate(paths)
        .translationY(nextTranslation)
        .duration(duration)
        .animationListener(new AnimListener() {
          
          @Override
          public void onStart() {
            idle = false;
          }
          
          @Override
          public void onStop() {
            if (listener != null) {
              listener.onFinish();
            }
            idle = true;
            // Each pivot moves by the same step as the translation; reset later shifts pivots back
            // by minus the translation it reads.
            movePivot(paths, 0, stepSize);
          }
        })
        .start();
  }
  
  public void moveLeft(final FinishListener listener) {
    if (!idle) {
      return;
    }
    float nextTranslation = paths[0].getTranslationX() - stepSize;
    // The left limit also allows two steps of slack: with stepSize 100 and minX -300, a target of
    // -500 passes (-500 + 200 = -300) and -600 is refused.
    if (nextTranslation + stepSize * 2 < minX) {
      return;
    }
    PathAnim.animate(paths)
        .translationX(nextTranslation)
        .duration(duration)
        .animationListener(new AnimListener() {
          
          @Override
          public void onStart() {
            idle = false;
          }
          
          @Override
          public void onStop() {
            if (listener != null) {
              listener.onFinish();
            }
            idle = true;
            movePivot(paths, -1 * stepSize, 0);
          }
        })
        .start();
  }
  
  public void moveRight(final FinishListener listener) {
    if (!idle) {
      return;
    }
    float nextTranslation = paths[0].getTranslationX() + stepSize;
    // No slack here: the target itself must not exceed maxX. Bounds are 0 until setBounds runs, so
    // without bounds every positive target is refused.
    if (nextTranslation > maxX) {
      return;
    }
    PathAnim.animate(paths)
        .translationX(nextTranslation)
        .duration(duration)
        .animationListener(new AnimListener() {
          
          @Override
          public void onStart() {
            idle = false;
          }
          
          @Override
          public void onStop() {
            if (listener != null) {
              listener.onFinish();
            }
            idle = true;
            movePivot(paths, stepSize, 0);
          }
        })
        .start();
  }
  
  /**
   * Runs whether or not idle is set and never changes it; translation, rotation and scale return
   * to their neutral values while fill and stroke alpha fade to 0 over duration milliseconds.
   */
  public void reset(long duration, final FinishListener listener) {
    // Read before the animation starts because translations are 0 once it ends; a reference
    // translation of (200, -100) gives pivot shifts of (-200, 100).
    final float pivotDx = 0 - paths[0].getTranslationX();
    final float pivotDy = 0 - paths[0].getTranslationY();
    PathAnim.animate(paths)
        .translationY(0)
        .translationX(0)
        .scale(1)
        .rotation(0)
        .fillAlpha(0)
        .strokeAlpha(0)
        .duration(duration)
        .animationListener(new AnimListener() {
          @Override
          public void onStart() {
          
          }
          
          @Override
          public void onStop() {
            if (listener != null)
              listener.onFinish();
            // Pivots shift by minus the translation read when reset was called, after the
            // listener has been notified.
            movePivot(paths, pivotDx, pivotDy);
          }
        })
        .start();
  }
  
  public void moveUp(final FinishListener listener) {
    if (!idle) {
      return;
    }
    float nextTranslation = paths[0].getTranslationY() - stepSize;
    // As in moveRight, the target itself must stay at or above minY, with no two-step slack.
    if (nextTranslation < minY) {
      return;
    }
    PathAnim.animate(paths)
        .translationY(nextTranslation)
        .duration(duration)
        .animationListener(new AnimListener() {
          
          @Override
          public void onStart() {
            idle = false;
          }
          
          @Override
          public void onStop() {
            if (listener != null) {
              listener.onFinish();
            }
            idle = true;
            movePivot(paths, 0, stepSize * -1);
          }
        })
        .start();
  }
  
  /**
   * Checks the new magnitude against [min, max] and keeps the flip sign. For example, scaleX -1.2
   * with delta 0.3 gives 1.5, passed to scaleY as 1.5 and to scaleX as -1.5. An out-of-range request returns
   * without any callback.
   */
  public void scaleBy(float delta, float min, float max, final FinishListener listener) {
    if (!idle) {
      return;
    }
    float scaleX = paths[0].getScaleX();
    boolean isFlip = scaleX < 0;
    float scaleFactor = Math.abs(scaleX) + delta;
    if (scaleFactor > max || scaleFactor < min) {
      return;
    }
    PathAnim.animate(paths)
        .scaleY(scaleFactor)
        .scaleX(isFlip ? scaleFactor * -1 : scaleFactor)
        .duration(500)
        .animationListener(new AnimListener() {
          @Override
          public void onStart() {
            idle = false;
          }
          
          @Override
          public void onStop() {
            if (listener != null) {
              listener.onFinish();
            }
            idle = true;
          }
        })
        .start();
  }
  
  /**
   * Later calls read paths[0] of the new array; idle and the bounds keep their values.
   */
  public void setPaths(RichPath[] paths) {
    this.paths = paths;
  }
  
  public void setBounds(float minX, float minY, float maxX, float maxY) {
    this.minX = minX;
    this.minY = minY;
    this.maxX = maxX;
    this.maxY = maxY;
  }
  
  /**
   * Adds dx and dy to each path's pivot, accumulating across calls; the parameter shadows the
   * field, and every caller passes the field itself.
   */
  private void movePivot(RichPath[] paths, float dx, float dy) {
    for (RichPath item : paths) {
      item.setPivotX(item.getPivotX() + dx);
      item.setPivotY(item.getPivotY() + dy);
    }
  }
}
