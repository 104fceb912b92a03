/*
 * Keeps a list of up to ten word views placed in a container, one of which is the current
 * selection, marked by a pulsing outline. addWord loads a word record on an IO thread, then on the
 * main thread builds an HCRichPathView from the word's letter drawable, appends it and makes it
 * current. Move, rotate, scale and flip calls animate only the current view through
 * ObjectAnimator, and all except rotateTo first play the current word's audio; removeWord fades
 * the current view out and selects a neighbour. init must run before addWord or removeWord because
 * it creates the list, and the ready flag blocks the editing methods until a word has loaded and
 * while a removal fades.
 */
package app.animation.path;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.audio.AudioController;
import app.db.entity.WordEntity;
import app.media.StringUtils;
import app.repository.WordRepository;
import app.ui.navigation.PlayTipHelper;
import lib.pathanim.AnimListener;
import lib.pathanim.PathAnim;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.unit.PathColor;
import com.evretec.playimageclient.data.unit.WordData;
import com.evretec.playimageclient.view.HCRichPathView;
import com.richpath.RichPath;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class WordManager {

  private List<WordData> words;
  private ExecutorService executor = Executors.newFixedThreadPool(2);
  /**
   * Parent of the added views, taken from the latest addWord call and used for bringChildToFront
   * and removeView.
   */
  private ViewGroup container;
  private HCRichPathView view;
  /**
   * Translation per move in pixels; maxOffset is the slack beyond the vertical limits checked by
   * moveDown and moveUp.
   */
  public int stepSize = 20;
  public int duration = 50;
  public int maxOffset = 200;
  /**
   * False until the first word loads, and again from the start of removeWord until its fade
   * finishes; after the last word is removed it stays false until another word loads.
   */
  private boolean ready = false;
  private float minX;
  private float minY;
  private float maxX;
  private float maxY;
  private WordData current;
  /**
   * The repeating outline pulse started by select; only the latest one is kept, so deselect and
   * removeWord can cancel at most that one.
   */
  private PathAnim animator;
  /**
   * Loads started but not yet delivered, counted toward the limit of ten: with 9 words and 1
   * pending, a further addWord is refused.
   */
  private int pendingWords = 0;

  public interface DoneListener {
    void onDone();
  }

  public void setBounds(float minX, float minY, float maxX, float maxY) {
    this.minX = minX;
    this.minY = minY;
    this.maxX = maxX;
    this.maxY = maxY;
  }

  /**
   * A second call is ignored, so the list and view from the first call remain.
   */
  public void init(HCRichPathView view) {
    if (this.view != null) {
      return;
    }
    this.words = new ArrayList<>();
    this.view = view;
  }

  public void addWord(int wordId, Context context, ViewGroup parent) {
    if (isFull() || words.size() + pendingWords >= 10) {
      StringUtils.showToast(R.string.has_inserted_ten_picture);
      PlayTipHelper.showFreePuzzleLimitTip();
      return;
    }
    pendingWords++;
    container = parent;
    HCRichPathView pathView = new HCRichPathView(context);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    );
    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    pathView.setLayoutParams(params);

    // The repository lookup runs on the IO scheduler, and the result is handled on the main
    // thread, where the view is attached.
    Observable.just(wordId)
        .map(new Func1<Integer, WordEntity>() {
          @Override
          public WordEntity call(Integer wordId) {
            return WordRepository.getInstance().getWordByNum(wordId);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<WordEntity>() {
          @Override
          public void call(WordEntity item) {
            // Decremented before the null check, so a word that is not found still frees its
            // pending slot.
            pendingWords--;
            if (item == null) {
              return;
            }
            int resId = PathUtils.getLetterResId(item.getWordCode());
            // When resId is not positive, the view is never attached and the word is not listed.
            if (resId > 0) {
              pathView.setVectorDrawable(resId);
              parent.addView(pathView);
              WordData data = new WordData();
              data.view = pathView;
              data.word = item;
              words.add(data);
              // reset old view to deselect mode
              if (current != null) {
                deselect(current.view);
              }
              // set current view to select mode
              current = data;
              select(current.view);
              ready = true;
              playCurrentWord();
              // Tapping any word view makes it current and moves the outline pulse to it.
              pathView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  deselect(current.view);
                  current = data;
                  select(current.view);
                }
              });
            }
          }
        });
  }

  public void rotateTo(int angle) {
    if (!ready) {
      return;
    }
    // Sets an absolute rotation and, unlike the other transforms, plays no audio.
    ObjectAnimator animator = ObjectAnimator.ofFloat(current.view, "rotation", angle);
    animator.setDuration(200);
    animator.start();
  }

  public void rotateStep() {
    if (!ready) {
      return;
    }
    playCurrentWord();
    // rotate every 30 degrees
    float originAngle = current.view.getRotation() % 360;
    current.view.setRotation(originAngle);
    float angle = (originAngle + 30) % 360;
    if (angle == 0) {
      angle = 360;
    }
    ObjectAnimator animator = ObjectAnimator.ofFloat(current.view, "rotation", angle);
    animator.setDuration(200);
    animator.start();
  }

  public void removeWord() {
    if (!ready) {
      return;
    }
    if (words.size() <= 0) {
      return;
    }
    // Cleared for the whole fade, so no edit or second removal can reach a view that is
    // disappearing; the outline pulse is cancelled before the view goes.
    ready = false;
    if (animator != null) {
      animator.cancel();
    }

    // With a single word, the list is emptied and current is nulled at once; ready is not restored
    // here, so edits stay blocked until addWord loads another word.
    if (words.size() <= 1) {
      words.clear();
      HCRichPathView v = current.view;
      current = null;
      fadeOut(v, new AnimListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {
          if (container != null) {
            container.removeView(v);
          }
        }
      });
    } else {
      HCRichPathView v = current.view;
      int currentIndex = words.indexOf(current);
      words.remove(current);
      // After removal, the same index points at the following word; if the removed word was last,
      // the index is past the end and the previous word is chosen. In [A, B, C], removing B
      // selects C and removing C selects B.
      if (currentIndex <= words.size() - 1) {
        // select new after deleted word
        current = words.get(currentIndex);
      } else {
        // select previous word if deleted word is last one
        current = words.get(currentIndex - 1);
      }
      // remove current word
      fadeOut(v, new AnimListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {
          if (container != null) {
            container.removeView(v);
          }
          // current was chosen before the fade, so the new outline starts only after the old view
          // is gone.
          select(current.view);
          ready = true;
        }
      });
    }
  }

  public List<String> getWordNames() {
    List<String> names = new ArrayList<>();
    for (WordData data : words) {
      names.add(data.word.getWord());
    }
    return names;
  }

  /**
   * Counts loaded words only; addWord also counts pending loads against the same limit.
   */
  public boolean isFull() {
    return words.size() >= 10;
  }

  public void flipHorizontal() {
    if (!ready) {
      return;
    }
    playCurrentWord();
    // Negates the current horizontal scale, so a flip keeps any scaling from scaleBy: 1.5 becomes
    // -1.5.
    float scaleX = current.view.getScaleX() * -1;
    ObjectAnimator animator = ObjectAnimator.ofFloat(current.view, "scaleX", scaleX);
    animator.setDuration(200);
    animator.start();
  }

  /**
   * Brings current.view to the front rather than v, which is the same view because every caller
   * passes current.view. It then animates the outline to the default color over 500 ms and stores
   * the endless alpha pulse in animator.
   */
  private void select(HCRichPathView v) {
    if (container != null && current != null) {
      container.bringChildToFront(current.view);
    }

    RichPath select = PathUtils.getSelectPath(v);
    PathColor pathColor = PathUtils.getDefaultColor(select);
    PathAnim.animate(select)
        .strokeColor(pathColor.fillColor)
        .duration(500)
        .start();
    // pulse the selection outline until deselected
    animator = PathAnim.animate(select)
        .strokeAlpha(1f, 0.6f, 1f)
        .duration(1500)
        .repeatCount(-1)
        .start();
  }

  /**
   * Stops the stored pulse and animates the outline stroke color to 0, which as an Android color
   * int is fully transparent.
   */
  private void deselect(HCRichPathView v) {
    if (animator != null) {
      animator.cancel();
    }
    RichPath select = PathUtils.getSelectPath(v);
    PathAnim.animate(select)
        .strokeColor(0)
        .duration(500)
        .start();
  }

  public void moveDown() {
    if (!ready) {
      return;
    }
    playCurrentWord();
    float nextTranslation = current.view.getTranslationY() + stepSize;
    // Refuses a target more than maxOffset past maxY: with maxY 400 and maxOffset 200, 600 is
    // allowed and 620 is not. The audio has already played even when the move is refused.
    if (nextTranslation - maxOffset > maxY) {
      return;
    }
    ObjectAnimator animator = ObjectAnimator.ofFloat(current.view, "translationY", nextTranslation);
    animator.setDuration(duration);
    animator.start();
  }

  public void moveLeft() {
    if (!ready) {
      return;
    }
    playCurrentWord();
    // Horizontal moves have no bounds check in either direction.
    float nextTranslation = current.view.getTranslationX() - stepSize;
    ObjectAnimator animator = ObjectAnimator.ofFloat(current.view, "translationX", nextTranslation);
    animator.setDuration(duration);
    animator.start();
  }

  public void moveRight() {
    if (!ready) {
      return;
    }
    playCurrentWord();
    float nextTranslation = current.view.getTranslationX() + stepSize;
    ObjectAnimator animator = ObjectAnimator.ofFloat(current.view, "translationX", nextTranslation);
    animator.setDuration(duration);
    animator.start();
  }

  public void moveUp() {
    if (!ready) {
      return;
    }
    playCurrentWord();
    float nextTranslation = current.view.getTranslationY() - stepSize;
    // Refuses a target more than maxOffset above 0: with maxOffset 200 and stepSize 20, -200 is
    // allowed and -220 is not.
    if (nextTranslation + maxOffset < 0) {
      return;
    }
    ObjectAnimator animator = ObjectAnimator.ofFloat(current.view, "translationY", nextTranslation);
    animator.setDuration(duration);
    animator.start();
  }

  public boolean isEmpty() {
    return words.size() == 0;
  }

  /**
   * Fades fill and stroke alpha of every path in the given view, not necessarily the current one,
   * to 0 over 500 ms and reports through listener; the view stays attached until the listener
   * removes it.
   */
  public void fadeOut(HCRichPathView view, AnimListener listener) {
    PathAnim.animate(view.getAllPaths())
        .fillAlpha(0)
        .strokeAlpha(0)
        .duration(500)
        .animationListener(listener)
        .start();
  }

  /**
   * Only animates the outline stroke to transparent and calls listener when that ends; current and
   * ready are not changed, and with no current word listener is never called.
   */
  public void deselectCurrent(DoneListener listener) {
    if (current == null) {
      return;
    }
    RichPath select = PathUtils.getSelectPath(current.view);
    PathAnim.animate(select)
        .strokeColor(0)
        .duration(500)
        .animationListener(new AnimListener() {
          @Override
          public void onStart() {
          }

          @Override
          public void onStop() {
            if (listener != null) {
              listener.onDone();
            }
          }
        })
        .start();
  }

  public void scaleBy(float delta) {
    if (!ready) {
      return;
    }
    playCurrentWord();
    float scaleX = current.view.getScaleX();
    boolean isFlip = scaleX < 0;
    // The 0.1 to 3 range applies to the magnitude, and the flip sign is reapplied to X: scaleX
    // -1.0 with delta 0.5 animates X to -1.5 and Y to 1.5 together over 200 ms.
    float scaleFactor = Math.abs(scaleX) + delta;
    float max = 3;
    float min = 0.1f;
    if (scaleFactor > max || scaleFactor < min) {
      return;
    }

    ObjectAnimator animatorX = ObjectAnimator.ofFloat(current.view, "scaleX", isFlip ? scaleFactor * -1 : scaleFactor);
    ObjectAnimator animatorY = ObjectAnimator.ofFloat(current.view, "scaleY", scaleFactor);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(animatorX, animatorY);
    animatorSet.setDuration(200);
    animatorSet.start();
  }

  /**
   * Plays the current word's audio file in NOT_PLAY_WHEN_PLAYING mode, and does nothing when no
   * word is current.
   */
  private void playCurrentWord() {
    if (current == null) {
      return;
    }
    AudioController.getInstance().playMusic(current.word.getFilePath(), null, AudioController.PlayMode.NOT_PLAY_WHEN_PLAYING);
  }

  /**
   * Steps backwards through the list and wraps from the first word to the last: in [A, B, C] with
   * A current, C becomes current. Needs at least two words and runs whether or not ready is set.
   */
  public void selectPrevious() {
    if (words.size() <= 1) {
      return;
    }
    int currentIndex = words.indexOf(current);
    if (container != null && current != null) {
      deselect(current.view);
    }
    if (currentIndex > 0) {
      current = words.get(currentIndex - 1);
    } else {
      current = words.get(words.size() - 1);
    }
    select(current.view);
  }

  public enum Mode {SELECT, MOVE}
}
