/*
 * Shows study statistics for one unit, identified by a unique-mark extra. loadData runs a
 * single-item Rx chain whose map step queries the repositories on the io scheduler and writes the
 * results into public fields. The subscriber then reads those fields on the main thread to fill
 * the name, screenshot, counters, level-one progress bar and up to six word cards. The
 * subscription is kept and cancelled in onStop, and onStart starts a fresh load each time.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.db.entity.Unit;
import app.db.entity.UnitFreeImage;
import app.repository.UnitFreeImageRepository;
import app.repository.Session;
import app.repository.StudyWordRepository;
import app.repository.UnitRepository;
import app.repository.UserPlayRepository;
import app.animation.path.PathUtils;
import app.media.ResourceUtils;
import app.media.DateUtils;
import app.media.StringUtils;
import app.ui.navigation.PlayTipHelper;

import com.bumptech.glide.Glide;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.databinding.ActivityReportBinding;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 学习统计
 */
public class ReportActivity extends BaseActivity implements View.OnClickListener {
  private final static String TAG = ReportActivity.class.getSimpleName();
  public ActivityReportBinding binding;

  private static final String UNIQUE_MARK = "UNIQUE_MARK"; // 单元的唯一标识

  private String _uniqueMark; // 单元的唯一标识

  public int hasLearnedWordsNumber;

  public float levelOneStudyPercentage = 0f;

  public float levelTwoStudyPercentage = 0f;

  public float levelThreeStudyPercentage = 0f;

  public List<String> unitStudyWords;

  public int freePuzzleStudyWordsNumber;

  public int hasLearnedDays;

  public String freeImageFilePath;

  private Subscription _loadSubscription;

  private void loadData() {
    _loadSubscription = Observable.just(_uniqueMark)
        .map(new Func1<String, Unit>() {
          @Override
          public Unit call(String uniqueMark) {
            // Counts the distinct words this user has learned across all units, not just this one.
            hasLearnedWordsNumber = StudyWordRepository.getInstance().countDistinctWords(Session.getUserId());

            // If no unit matches the mark, the getId call below throws; Rx sends that to the error
            // callback, which only logs, so the views stay unfilled.
            Unit unit = UnitRepository.getInstance().getUnitByUniqueMark(_uniqueMark);


            // All units with level code "l1" are fetched only to count how many of them the user
            // has played.
            List<Unit> lessons = UnitRepository.getInstance().getUnitsByLevelCode("l1");
            unitStudyWords = UnitRepository.getInstance().getDistinctWords(unit.getId());

            // Counts only the words this user studied for this unit in the "FREE_PUZZLE" mode.
            List<String> freePuzzleWords = StudyWordRepository.getInstance().getDistinctWords(Session.getUserId(), _uniqueMark, "FREE_PUZZLE");
            freePuzzleStudyWordsNumber = freePuzzleWords.size();

            int levelOneStudyLessonsNumber = 0;
            for (Unit lessonItem : lessons) {
              // A lesson counts as studied when any play record exists for it.
              if (UserPlayRepository.getInstance().getPlayByUniqueMark(Session.getUserId(), lessonItem.getUniqueMark()) != null) {
                levelOneStudyLessonsNumber++;
              }
            }

            hasLearnedDays = DateUtils.daysSince(Session.getInstance().getStartDate());

            // The divisor is a fixed 60, not lessons.size(); for example, 15 played lessons gives
            // 15 / 60 = 0.25.
            levelOneStudyPercentage = levelOneStudyLessonsNumber / 60.0f;

            UnitFreeImage freeImage = UnitFreeImageRepository.getInstance().findFreeImage(Session.getUserId(), unit.getUniqueMark());
            // The path is assigned only when a saved free image exists; on a first load without
            // one it stays null.
            if (freeImage != null) {
              freeImageFilePath = freeImage.getFilePath();
            }

            return unit;
          }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Unit>() {
          @Override
          public void call(Unit unit) {
            binding.tvLessonName.setText(unit.getName());
            setSpanText(getResources().getString(R.string.free_puzzle_learn_word), freePuzzleStudyWordsNumber, binding.tvFreePuzzleStudyWord);
            // A saved free-puzzle image takes priority and is loaded through Glide. Otherwise a
            // drawable is looked up by a name derived from the unit's picture path, and an id of 0
            // or less leaves the view unchanged.
            if (!StringUtils.isEmpty(freeImageFilePath)) {
              Glide.with(ReportActivity.this).load(freeImageFilePath).into(binding.screenshot);
            } else {
              int drawableId = ResourceUtils.getDrawableIdByName(PathUtils.toBackgroundName(unit.getPicturePath()));
              if (drawableId > 0) {
                binding.screenshot.setImageResource(drawableId);
              }
            }

            setSpanText(getResources().getString(R.string.has_learned_words), hasLearnedWordsNumber, binding.tvHasLearnedWords);
            setSpanText(getResources().getString(R.string.has_learned_days), hasLearnedDays, binding.tvHasLearnedDays);
            binding.pbvLevel1.setPercentage(levelOneStudyPercentage);

            // Up to six study words of the unit; the other cards stay empty.
            TextView[] textViews = {binding.word1, binding.word2, binding.word3, binding.word4, binding.word5, binding.word6};
            // Cards beyond the number of words are cleared to an empty string.
            for (int i = 0; i < textViews.length; i++) {
              TextView tv = textViews[i];
              tv.setText(i < unitStudyWords.size() ? unitStudyWords.get(i) : "");
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            Log.e(TAG, "loadData failed", throwable);
          }
        });



  }

  private void setListeners() {
    binding.back.setOnClickListener(this);
  }

  /**
   * Puts the label and the count on separate lines and enlarges everything after the first
   * newline. Labels under 7 characters get an extra blank line. Example: a 3-character label with
   * count 12 gives "label\n\n12" of length 7, so the large span covers indexes 4–6, which is
   * "\n12".
   */
  private void setSpanText(String label, int count, TextView textView) {
    SpannableString spannableString;
    if (label.length() < 7) {
      spannableString = new SpannableString(String.format("%s\n\n%d", label, count));
    } else {
      spannableString = new SpannableString(String.format("%s\n%d", label, count));
    }
    spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.activity_report_lesson_count_text_size_large)), label.length() + 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    textView.setText(spannableString);
  }

  public static void startActivity(Activity activity, String uniqueMark) {
    Intent intent = new Intent(activity, ReportActivity.class);
    intent.putExtra(UNIQUE_MARK, uniqueMark);
    activity.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityReportBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Read once here; the value is null if the extra is absent.
    _uniqueMark = getIntent().getStringExtra(UNIQUE_MARK);
    setListeners();
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  @Override
  public void onStart() {
    super.onStart();
    // The tip is requested on every start, before the data reload.
    PlayTipHelper.showReportEnterTip();
    loadData();
  }

  @Override
  public void onStop() {
    // Unsubscribing stops the main-thread callback from touching views after the activity is
    // stopped. Setting the field to null lets a later stop skip this step.
    if (_loadSubscription != null) {
      _loadSubscription.unsubscribe();
      _loadSubscription = null;
    }
    super.onStop();
  }

  @Override
  public void onClick(View v) {
    if (v == binding.back) {
      finish();
    }
  }
}
