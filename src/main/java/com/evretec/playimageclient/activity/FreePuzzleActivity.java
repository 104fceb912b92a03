/*
 * Runs a full-screen puzzle screen where the user places word pictures on a background image,
 * moves, rotates, mirrors and scales them, and then saves the result. The static startActivity
 * finds the background drawable and passes it through the intent with the lesson mark and the
 * music path. onCreate reads these values, wires the buttons, creates the WordManager and loads
 * eight word cards on an IO thread. Input comes from on-screen gamepad clicks, or from a
 * ButtonWatchTask started in onResume while a BLE device is connected. Both routes call the same
 * helpers on the shared player. Saving deselects, records the placed words, captures the content
 * view as an image, stores it, fades a preview and finishes.
 */
package com.evretec.playimageclient.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;

import cn.com.heaton.blelibrary.ble.Ble;

import app.config.AppConstants;
import app.audio.AudioController;
import app.control.ToyEventListener;
import app.db.entity.Unit;
import app.db.entity.UnitStudyWord;
import app.db.entity.WordEntity;
import app.animation.path.PathUtils;
import app.animation.path.WordManager;
import app.repository.UnitFreeImageRepository;
import app.repository.Session;
import app.repository.StudyWordRepository;
import app.repository.UnitRepository;
import app.repository.WordRepository;
import app.settings.AppSettings;
import app.sync.SyncManager;
import app.play.ButtonWatchTask;
import app.ui.navigation.PlayTipHelper;
import app.media.BitmapUtils;
import app.media.DateUtils;
import app.media.Logger;
import app.media.ResourceUtils;
import app.media.StringUtils;

import com.bumptech.glide.Glide;
import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.ItemLesson;
import com.evretec.playimageclient.data.ToyDevice;
import com.evretec.playimageclient.databinding.ActivityFreePuzzleBinding;
import com.evretec.playimageclient.databinding.ItemWordCardBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class FreePuzzleActivity extends BaseActivity implements View.OnClickListener {


    private static final String TAG = FreePuzzleActivity.class.getSimpleName();
    /**
     * Intent extra keys. UNIQUE_MARK is also the key for the lesson mark in the saved instance
     * state.
     */
    private static final String UNIQUE_MARK = "UNIQUE_MARK";

    private static final String SELECTED_DEVICE_ADDRESS = "SELECTED_DEVICE_ADDRESS";
    private static final String BACKGROUND_PICTURE_RES_ID = "BACKGROUND_PICTURE_RES_ID";
    private static final String BGM_FILE_PATH = "BGM_FILE_PATH";
    public ActivityFreePuzzleBinding binding;
    private Ble<ToyDevice> ble = Ble.getInstance();

    private ButtonWatchTask actionTask;
    private WordManager player;
    /**
     * Drawable id found in startActivity. It is 0 if the extra is missing.
     */
    private int bgResId;
    private AnimatorSet finishButtonAnimatorSet;
    private ObjectAnimator littleHandAnimator;
    /**
     * Token returned by playEffect in onStart and passed to stopEffect in onStop. It stays null
     * when no music path was given.
     */
    private String bgmPlayToken;
    private String _bgmFilePath;
    /**
     * Scale amount per press: passed as is for scale up and negated for scale down.
     */
    private final float SCALE_STEP = 0.1f;

    private String uniqueMark;
    /**
     * Eight word numbers, one per card slot in _wordCardList order. Free lessons use these
     * defaults unchanged; any other lesson overwrites all eight in loadWordData.
     */
    private int[] _wordNumList = new int[]{4, 60, 206, 49, 5, 204, 68, 0};
    /**
     * Filled in loadWordData: slots 0-3 are the left column and 4-7 the right column.
     */
    private ItemWordCardBinding[] _wordCardList = new ItemWordCardBinding[8];

    /**
     * Maps device button events onto the same helpers the on-screen gamepad uses. The mode button
     * removes a word, the confirm button selects the previous word, and a read card adds the word
     * with that number.
     */
    private ToyEventListener readButtonCallBackAdapter = new ToyEventListener() {
        @Override
        public void onTop() {
            super.onTop();
            moveUp();
        }

        @Override
        public void onRight() {
            super.onRight();
            moveRight();
        }

        @Override
        public void onAngle() {
            super.onAngle();
            angle30degree();
        }

        @Override
        public void onMirror() {
            super.onMirror();
            mirror();
        }

        @Override
        public void onScaleUp() {
            super.onScaleUp();
            scale(SCALE_STEP);
        }

        @Override
        public void onModeChange() {
            super.onModeChange();
            player.removeWord();
        }

        @Override
        public void onLeft() {
            super.onLeft();
            moveLeft();
        }

        @Override
        public void onBottom() {
            super.onBottom();
            moveBottom();
        }

        @Override
        public void onScaleDown() {
            super.onScaleDown();
            scale(-SCALE_STEP);
        }

        @Override
        public void onChangeToAppPlay() {
            super.onChangeToAppPlay();

            // Only switches the layout to its offline state when the offline setting is on;
            // otherwise the binding is left as it was.
            if (AppSettings.isOffLineMode()) {
                // 处理离线模式
                binding.setIsOffLineMode(true);
            }
        }

        @Override
        public void onReadNewCard(int index) {
            selectPicture(index);
        }

        @Override
        public void onConfirm() {
            super.onConfirm();
            player.selectPrevious();
        }
    };

    ///////////////////////////////////////////////////////////////////////////
    // start activity
    ///////////////////////////////////////////////////////////////////////////
    public static void startActivity(Activity pActivity, String pUniqueMark, String pPictureUniqueMark,
                                     String pBgmFilePath, String pSelectedDeviceAddress) {
        // 通过图片的unique_mark找到R资源的id
        int resId = ResourceUtils.getDrawableIdByName(PathUtils.toBackgroundName(pPictureUniqueMark));
        // With no matching drawable the method returns silently and no screen is opened.
        if (resId <= 0) {
            return;
        }

        Intent intent = new Intent(pActivity, FreePuzzleActivity.class);

        // 传递参数
        intent.putExtra(UNIQUE_MARK, pUniqueMark);
        intent.putExtra(BGM_FILE_PATH, pBgmFilePath);
        intent.putExtra(SELECTED_DEVICE_ADDRESS, pSelectedDeviceAddress);
        intent.putExtra(BACKGROUND_PICTURE_RES_ID, resId);


        pActivity.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFreePuzzleBinding.inflate(getLayoutInflater());
        // Keeps the screen awake while the puzzle is open.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(binding.getRoot());
        Intent i = getIntent();
        uniqueMark = i.getStringExtra(UNIQUE_MARK);
        bgResId = i.getIntExtra(BACKGROUND_PICTURE_RES_ID, 0);
        _bgmFilePath = i.getStringExtra(BGM_FILE_PATH);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);
        Logger.logVerbose(TAG, "uniqueMark" + uniqueMark);
        Logger.logVerbose(TAG, "bgResId" + bgResId);
        // After recreation the saved lesson mark replaces the intent value. The log lines above
        // still show the intent value.
        if (savedInstanceState != null) {
            uniqueMark = savedInstanceState.getString(UNIQUE_MARK);
        }


        setListeners();
        initData();
        loadWordData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(UNIQUE_MARK, uniqueMark);
    }


    private void setListeners() {
        binding.btnBack.setOnClickListener(this);
        binding.btnDeleteItem.setOnClickListener(this);
        binding.btnScreenshot.setOnClickListener(this);
        binding.includeGamepad.mirror.setOnClickListener(this);
        binding.includeGamepad.rotate.setOnClickListener(this);
        binding.includeGamepad.scaleUp.setOnClickListener(this);
        binding.includeGamepad.scaleDown.setOnClickListener(this);
        binding.includeGamepad.up.setOnClickListener(this);
        binding.includeGamepad.down.setOnClickListener(this);
        binding.includeGamepad.right.setOnClickListener(this);
        binding.includeGamepad.left.setOnClickListener(this);
    }

    private void initData() {
        player = new WordManager();
        setAnimatorView();
        setPlayerMoveScale();
    }

    private void loadWordData() {
        _wordCardList[0] = binding.wordLeft.iv1;
        _wordCardList[1] = binding.wordLeft.iv2;
        _wordCardList[2] = binding.wordLeft.iv3;
        _wordCardList[3] = binding.wordLeft.iv4;
        _wordCardList[4] = binding.wordRight.iv1;
        _wordCardList[5] = binding.wordRight.iv2;
        _wordCardList[6] = binding.wordRight.iv3;
        _wordCardList[7] = binding.wordRight.iv4;
        // Lesson, unit and word lookups run on the IO scheduler, and the resulting list is
        // delivered on the main thread so setWordList can touch views. The map step writes
        // _wordNumList from the IO thread.
        Observable.just(uniqueMark).map(new Func1<String, List<WordEntity>>() {
            @Override
            public List<WordEntity> call(String uniqueMark) {
                ItemLesson lesson = UnitRepository.getInstance().getItemLesson(Session.getUserId(), uniqueMark);
                Unit unit = UnitRepository.getInstance().getUnitByUniqueMark(uniqueMark);
                List<Integer> wordNums = UnitRepository.getInstance().getDistinctWordNums(unit.getId());
                // Free lessons keep the initial _wordNumList unchanged. Other lessons replace all
                // eight slots with the last four word numbers of this unit and of a neighbouring unit.
                if (!lesson.isFree) {
                    Unit otherUnit;
                    // Picks the neighbouring unit in the same category: index 1 pairs with unit 2,
                    // and any other index pairs with the one before it, e.g. index 5 uses unit 4.
                    if (unit.getIndex() == 1) {
                        otherUnit = UnitRepository.getInstance().getUnitByCategoryAndIndex(unit.getCategoryCode(), 2);
                    } else {
                        otherUnit = UnitRepository.getInstance().getUnitByCategoryAndIndex(unit.getCategoryCode(), unit.getIndex() - 1);
                    }
                    List<Integer> otherWordNums = UnitRepository.getInstance().getDistinctWordNums(otherUnit.getId());
                    // Slots 0, 1, 4, 5 take the last four numbers of this unit in order, and slots
                    // 2, 3, 6, 7 take those of the other unit. For example, with wordNums [10, 11,
                    // 12, 13, 14], slots 0, 1, 4, 5 become 11, 12, 13, 14. Each unit needs at
                    // least four distinct numbers, or the negative index throws.
                    _wordNumList[0] = wordNums.get(wordNums.size() - 4);
                    _wordNumList[1] = wordNums.get(wordNums.size() - 3);
                    _wordNumList[2] = otherWordNums.get(otherWordNums.size() - 4);
                    _wordNumList[3] = otherWordNums.get(otherWordNums.size() - 3);
                    _wordNumList[4] = wordNums.get(wordNums.size() - 2);
                    _wordNumList[5] = wordNums.get(wordNums.size() - 1);
                    _wordNumList[6] = otherWordNums.get(otherWordNums.size() - 2);
                    _wordNumList[7] = otherWordNums.get(otherWordNums.size() - 1);
                }
                List<WordEntity> words = new ArrayList<>();
                for (int i = 0; i < _wordNumList.length; i++) {
                    // The list keeps slot order, so entry i is shown on card i. setWordList
                    // handles a null entry as a placeholder slot.
                    words.add(WordRepository.getInstance().getWordByNum(_wordNumList[i]));
                }
                return words;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<WordEntity>>() {
            @Override
            public void call(List<WordEntity> wordEntities) {
                setWordList(wordEntities);
            }
        });
    }

    /**
     * Card i shows word i, so the list must hold at most eight entries. A null entry shows the
     * image for word 0, hides the label and opens GoToShopActivity when tapped. Any other entry
     * shows its letter image and text, and a tap adds that word number to the puzzle.
     */
    private void setWordList(List<WordEntity> words) {
        for (int i = 0; i < words.size(); i++) {
            WordEntity wordEntity = words.get(i);
            if (wordEntity == null) {
                _wordCardList[i].image.setImageResource(PathUtils.getWordResId(0));
                _wordCardList[i].image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GoToShopActivity.startActivity(FreePuzzleActivity.this);
                    }
                });
                _wordCardList[i].word.setVisibility(View.GONE);
            } else {
                _wordCardList[i].image.setImageResource(PathUtils.getLetterResId(wordEntity.getWordCode()));
                _wordCardList[i].word.setText(wordEntity.getWord());
                _wordCardList[i].image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectPicture(wordEntity.getWordNum());
                    }
                });
            }
        }
    }

    private void setAnimatorView() {
        binding.animatorImage.setVectorDrawable(bgResId);
    }

    private void setPlayerMoveScale() {
        // onPreDraw runs before every frame, so the bounds, player.init and the background colour
        // are applied again on each draw and not just once. Returning true lets the frame draw.
        binding.animatorImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                player.setBounds(binding.animatorImage.getLeft(), binding.animatorImage.getTop(),
                        binding.animatorImage.getRight(), binding.animatorImage.getBottom());
                player.init(binding.animatorImage);

                // Fills the content area behind the image with a colour taken from the image, so
                // the saved capture has no bare background.
                binding.rlContent.setBackgroundColor(PathUtils.getFillColor(binding.animatorImage));
                return true;
            }
        });
    }


    /**
     * The hint only matters while no word is placed. PlayTipHelper decides whether the tip is
     * shown, and the pointing-hand animation starts only when it returns true.
     */
    private void playInsertCardWarn() {
        Logger.logVerbose(TAG, "no picture" + player.isEmpty());
        if (!player.isEmpty()) return;
        if (PlayTipHelper.showFreePuzzleChooseCardTip()) {
            playLittleHandAnimator();
        }

    }


    /**
     * Built once and restarted on later calls. Each pulse scales 1.0 to 1.2 and back in 1500 ms;
     * with a repeat count of 10 that is 11 pulses, about 16.5 seconds.
     */
    private void playFinishButtonAnimator() {
        if (finishButtonAnimatorSet == null) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.btnScreenshot, "scaleX", 1.0f, 1.2f, 1.0f);
            scaleX.setRepeatCount(10);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.btnScreenshot, "scaleY", 1.0f, 1.2f, 1.0f);
            scaleY.setRepeatCount(10);
            finishButtonAnimatorSet = new AnimatorSet();
            finishButtonAnimatorSet.playTogether(scaleX, scaleY);
            finishButtonAnimatorSet.setInterpolator(new OvershootInterpolator());
            finishButtonAnimatorSet.setDuration(1500);
        }

        finishButtonAnimatorSet.start();
    }


    /**
     * The three buttons are made unclickable first, so a second save or a removal cannot start
     * while deselecting. onBackPressed checks btnBack for the same reason. The capture runs only
     * in the deselect callback, after the player reports it is done.
     */
    private void screenShot() {
        try {
            binding.btnScreenshot.setClickable(false);
            binding.btnBack.setClickable(false);
            binding.btnDeleteItem.setClickable(false);
            player.deselectCurrent(new WordManager.DoneListener() {
                @Override
                public void onDone() {
                    // Placed words are recorded before the capture. That insert runs on the IO
                    // thread and does not hold up the image.
                    saveNowWord();
                    binding.rlContent.setDrawingCacheEnabled(true);
                    binding.rlContent.buildDrawingCache();
                    // Copies the drawing cache of the content view into a separate bitmap, which
                    // is then saved.
                    Bitmap newBitmap = Bitmap.createBitmap(binding.rlContent.getDrawingCache());
                    if (newBitmap != null) {

                        // Saved as a timestamped file at quality 80 in the sketch photo folder.
                        final File file = BitmapUtils.saveBitmap(AppConstants.StringKeys.SKETCH_PHOTO_DIR,
                                "screenshot" + DateUtils.currentTimestamp(), 80, newBitmap);

                        // The stored picture path and the play-time upload run on the app
                        // executor, off the main thread.
                        MyApplication.getInstance().getExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                UnitFreeImageRepository.getInstance().updatePicturePath(Session.getUserId(), uniqueMark,
                                        file.getAbsolutePath());
                                SyncManager.uploadUserPlayTime(uniqueMark);
                            }
                        });


                        Glide.with(FreePuzzleActivity.this).load(file).into(binding.ivScreenshot);
                        binding.ivScreenshot.setVisibility(View.VISIBLE);
                        // The preview stays fully visible for a 1000 ms delay, then fades to
                        // transparent over 1000 ms. When the fade ends it is hidden and the
                        // activity finishes, about two seconds after the capture.
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.ivScreenshot, "alpha", 0f);
                        objectAnimator.setDuration(1000);
                        objectAnimator.setStartDelay(1000);
                        objectAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                binding.ivScreenshot.setVisibility(View.GONE);
                                finish();
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                binding.btnScreenshot.setEnabled(false);
                            }
                        });
                        objectAnimator.start();

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Each placed word name becomes a FREE_PUZZLE study record, inserted on the IO scheduler; the
     * unit is looked up again for every word. onCompleted uploads study words once all inserts are
     * done, even if the list is empty. An error stops the remaining inserts and skips the upload.
     */
    private void saveNowWord() {
        Observable.from(player.getWordNames())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String word) {
                        Unit unit = UnitRepository.getInstance().getUnitByUniqueMark(uniqueMark);
                        UnitStudyWord studyWord = new UnitStudyWord();
                        studyWord.setUserId(Session.getUserId());
                        studyWord.setUniqueMark(unit.getUniqueMark());
                        studyWord.setWord(word);
                        studyWord.setStudyCode(StudyWordRepository.getInstance().generateRecordId());
                        studyWord.setStudyTimeStr(DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
                        studyWord.setUpdateTimeStr(DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
                        studyWord.setType("FREE_PUZZLE");
                        StudyWordRepository.getInstance().insertStudyWords(studyWord);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        SyncManager.uploadStudyWord();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String s) {
                    }
                });
    }


    /**
     * Each transform helper first shows the insert-card hint when no word is placed, then forwards
     * the action to the player's currently selected word.
     */
    private void scale(float value) {
        playInsertCardWarn();
        player.scaleBy(value);
    }

    private void mirror() {
        playInsertCardWarn();
        player.flipHorizontal();
    }

    private void angle30degree() {
        playInsertCardWarn();
        player.rotateStep();
    }

    private void moveLeft() {
        playInsertCardWarn();
        player.moveLeft();
    }

    private void moveRight() {
        playInsertCardWarn();
        player.moveRight();
    }

    private void moveUp() {
        playInsertCardWarn();
        player.moveUp();
    }

    private void moveBottom() {
        playInsertCardWarn();
        player.moveDown();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Background music plays only when a non-empty path was passed in.
        if (!StringUtils.isEmpty(_bgmFilePath))
            bgmPlayToken = AudioController.getInstance().playEffect(_bgmFilePath); // 播放音乐

        PlayTipHelper.showFreePuzzleEnterTip(uniqueMark);
        // Shows the pointing hand when the offline setting is on and no BLE device is connected.
        if (AppSettings.isOffLineMode() && Ble.getInstance().getConnectedDevices().size() <= 0) {
            playLittleHandAnimator();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Only the first connected device is watched. A new task is created on every resume and is
        // cancelled in onPause. With no device, the layout's offline state follows the setting.
        if (ble.getConnectedDevices().size() > 0) {
            binding.setIsOffLineMode(false);
            actionTask = new ButtonWatchTask(ble.getConnectedDevices().get(0), readButtonCallBackAdapter);
            actionTask.execute();
        } else if (AppSettings.isOffLineMode()) {
            binding.setIsOffLineMode(true);
        } else {
            binding.setIsOffLineMode(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // cancel(true) lets the running task be interrupted. Setting the field to null makes the
        // same check in onStop skip it.
        if (actionTask != null && !actionTask.isCancelled()) {
            actionTask.cancel(true);
            actionTask = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (actionTask != null && !actionTask.isCancelled()) {
            actionTask.cancel(true);
            actionTask = null;
        }

        // Music is stopped on every stop, so it starts again from onStart when the screen returns.
        AudioController.getInstance().stopEffect(bgmPlayToken); // 停止播放音乐
        AudioController.getInstance().finishPlayback();
    }

    @Override
    public void onBackPressed() {
        // With no words placed, back just closes. Otherwise back saves a capture, but only while
        // btnBack is still clickable, i.e. no save has started.
        if (player.getWordNames().size() <= 0) {
            finish();
        } else if (binding.btnBack.isClickable()) {
            screenShot();
        }
    }

    @Override
    public void onDestroy() {
        // The hand animator repeats forever, so it is cancelled here.
        if (littleHandAnimator != null) {
            littleHandAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The top buttons are matched by id and the gamepad buttons by view reference.
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_delete_item) {
            player.removeWord();
        } else if (view.getId() == R.id.btn_screenshot) {
            // An empty puzzle gives a toast and nothing is saved.
            if (player.isEmpty()) {
                StringUtils.showToast(R.string.draw_nothing);
                return;
            }
            screenShot();
        } else if (view == binding.includeGamepad.mirror) {
            mirror();
        } else if (view == binding.includeGamepad.rotate) {
            angle30degree();
        } else if (view == binding.includeGamepad.scaleUp) {
            scale(SCALE_STEP);
        } else if (view == binding.includeGamepad.scaleDown) {
            scale(-SCALE_STEP);
        } else if (view == binding.includeGamepad.up) {
            moveUp();
        } else if (view == binding.includeGamepad.down) {
            moveBottom();
        } else if (view == binding.includeGamepad.right) {
            moveRight();
        } else if (view == binding.includeGamepad.left) {
            moveLeft();
        }
    }

    /**
     * Created once. It rocks the hand 0 to -30 degrees and back every 1500 ms, repeating until
     * stopLittleHandAnimator or onDestroy cancels it.
     */
    private void playLittleHandAnimator() {
        binding.littleHand.setVisibility(View.VISIBLE);
        if (littleHandAnimator == null) {
            littleHandAnimator = ObjectAnimator.ofFloat(binding.littleHand, "rotation", 0f, -30f, 0f);
            littleHandAnimator.setDuration(1500);
            littleHandAnimator.setInterpolator(new OvershootInterpolator());
            littleHandAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        }
        littleHandAnimator.start();
    }

    private void stopLittleHandAnimator() {
        binding.littleHand.setVisibility(View.GONE);
        if (littleHandAnimator != null) {
            littleHandAnimator.cancel();
        }
    }

    private void selectPicture(int num) {
        stopLittleHandAnimator();
        // isFull is checked before adding, so the finish-button pulse starts when a word arrives
        // while the player already reports full. addWord is still called afterwards.
        if (player.isFull()) {
            playFinishButtonAnimator();
        }
        if (player != null)
            player.addWord(num, FreePuzzleActivity.this, binding.rlContent);
    }


}
