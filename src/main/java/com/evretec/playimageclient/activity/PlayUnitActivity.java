/*
 * Runs one playable unit: a background task loads the unit named by the intent's mark, downloads
 * its files if the background music file is missing, then starts an ImageMatchController game on
 * the vector image view. The game is steered by the on-screen gamepad or by button events from the
 * first connected BLE toy. Game callbacks drive GIF playback, a microphone reading test and the
 * end screen, whose countdown opens FreePuzzleActivity. One Handler sequences the GIF stages with
 * delayed messages. Binding flags (playing, game end, game close, countdown, testing) hold the UI
 * state that click handling and the callbacks share.
 */
package com.evretec.playimageclient.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import app.animation.path.ImageMatchController;
import app.animation.path.PathUtils;
import app.audio.AudioController;
import app.db.entity.WordEntity;
import app.control.ToyEventListener;
import app.media.FileUtils;
import app.media.Logger;
import app.media.ResourceUtils;
import app.media.StringUtils;
import app.media.ViewAnimations;
import app.network.service.UnitDownloader;
import app.play.ButtonWatchTask;
import app.repository.Session;
import app.repository.WordRepository;
import app.settings.AppSettings;
import app.sync.callback.Callback2;
import lib.pathanim.AnimListener;
import app.ui.navigation.PlayTipHelper;

import cn.com.heaton.blelibrary.ble.Ble;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.ToyDevice;
import com.evretec.playimageclient.data.unit.UnitData;
import com.evretec.playimageclient.databinding.ActivityPlayUnitBinding;
import com.evretec.playimageclient.view.KeepCountdownView;
import com.evretec.playimageclient.viewmodel.PlayUnitViewModel;

import support.timer.countdown.CountDownListener;
import support.timer.countdown.CountDownTimerSupport;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayUnitActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = PlayUnitActivity.class.getSimpleName();

    private static final String DATA_UNIQUE_MARK = "DATA_UNIQUE_MARK";
    private static final String SELECTED_DEVICE_ADDRESS = "SELECTED_DEVICE_ADDRESS";

    /**
     * Holds the unit LiveData, the selected device address and the unique mark, and does the
     * device and database reads.
     */
    PlayUnitViewModel viewModel;
    /**
     * Game engine created in initData; every move, scale, selection and timing call goes through
     * it.
     */
    ImageMatchController player;
    private Ble<ToyDevice> bleDevices = Ble.getInstance();
    /**
     * Background task forwarding toy button presses to readButtonCallBackAdapter; it exists only
     * between onResume and onPause.
     */
    private ButtonWatchTask actionTask;

    public ActivityPlayUnitBinding binding;
    /**
     * Token returned by playEffect, kept so onStop and goToFreePuzzleActivity stop the same
     * background music stream.
     */
    private String bgmPlayToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPlayUnitBinding.inflate(getLayoutInflater());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(binding.getRoot());
        viewModel = ViewModelProviders.of(this).get(PlayUnitViewModel.class);

        // The restored mark below overrides this one, so after recreation LoadUnitTask loads the
        // unit saved by onSaveInstanceState.
        String mark = getIntent().getStringExtra(DATA_UNIQUE_MARK);
        viewModel.selectedDeviceAddress = getIntent().getStringExtra(SELECTED_DEVICE_ADDRESS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        viewModel.uniqueMark = mark;

        if (savedInstanceState != null) {
            mark = savedInstanceState.getString(DATA_UNIQUE_MARK);
        }

        // Listeners and the player must exist before LoadUnitTask posts its result, because
        // onPostExecute calls setPlayerData on the player.
        setListeners();
        initData();

        // The drawable must be an AnimationDrawable or this cast throws; it animates the
        // microphone icon of the reading panel.
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.includeRecord.microphone.getDrawable();
        animationDrawable.start();

        new LoadUnitTask().execute(mark);
    }

    /**
     * Runs as a pre-draw listener, so the player's bounds follow the image view's layout on every
     * frame. Returning true lets drawing go on. It also tints the content background with the
     * image's fill color.
     */
    private boolean updatePlayerBounds() {
        int[] loc = new int[2];
        binding.animatorImage.getLocationInWindow(loc);
        player.setBounds(binding.animatorImage.getLeft(),

                binding.animatorImage.getTop(),

                binding.animatorImage.getRight(),

                binding.animatorImage.getBottom());

        binding.rlContent.setBackgroundColor(PathUtils.getFillColor(binding.animatorImage));

        return true;
    }

    private void setListeners() {
        // Runs 3500 ms with a tick each 1000 ms; the end screen sets the text to 3 before starting
        // it.
        countDownTimerSupport = new CountDownTimerSupport(3500, 1000);

        countDownTimerSupport.setListener(new CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks above 3000 ms leave the preset 3 in place. Integer division then shows the
                // remaining whole seconds: 2500 ms left shows 2, 1500 ms shows 1, 500 ms shows 0.
                if (millisUntilFinished < 3000) {
                    ViewAnimations.scaleIn(binding.tvCountDown, false);
                    binding.tvCountDown.setText(String.valueOf((int) (millisUntilFinished / 1000)));
                }
            }

            @Override
            public void onCancel() {
                binding.setIsGameEnd(false);

                countDownTimerSupport.reset();
            }

            @Override
            public void onFinish() {
                // The countdown reaching zero moves on to the next activity without a tap, like
                // pressing next.
                goToFreePuzzleActivity();
            }
        });

        binding.btnBack.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        binding.ivReplay.setOnClickListener(this);

        binding.includeGamepad.up.setOnClickListener(this);
        binding.includeGamepad.down.setOnClickListener(this);
        binding.includeGamepad.right.setOnClickListener(this);
        binding.includeGamepad.left.setOnClickListener(this);
    }

    /**
     * Needs the unit LiveData to hold a value. Music is stopped first because onStop runs only
     * after this activity is hidden; finish keeps it off the back stack.
     */
    private void goToFreePuzzleActivity() {
        AudioController.getInstance().stopEffect(bgmPlayToken);
        FreePuzzleActivity.startActivity(
                PlayUnitActivity.this,
                viewModel.getUnit().getValue().getUniqueMark(),
                viewModel.getUnit().getValue().getPicturePath(),
                viewModel.getUnit().getValue().getBGMFilePath(),
                "");
        finish();
    }

    private void initData() {
        player = new ImageMatchController();
        setPlayerMoveScale();
    }

    /**
     * Callers pass the unit's mark and the BLE address; onCreate reads both extras under the same
     * keys.
     */
    public static void startActivity(
            Activity activity,
            String mark,
            String selectedDeviceAddress
    ) {
        Intent intent = new Intent(activity, PlayUnitActivity.class);
        intent.putExtra(DATA_UNIQUE_MARK, mark);
        intent.putExtra(SELECTED_DEVICE_ADDRESS, selectedDeviceAddress);
        activity.startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(DATA_UNIQUE_MARK, viewModel.uniqueMark);
    }

    /**
     * Back never leaves directly; it opens the close overlay, where replay quits and next resumes.
     */
    @Override
    public void onBackPressed() {
        showContinueGameView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.logVerbose(TAG, "on start");

        // On the first start the unit is not loaded yet, so LoadUnitTask starts the music; this
        // branch restarts it when the activity returns from the background.
        if (viewModel.getUnit().getValue() != null && !StringUtils.isEmpty(viewModel.getUnit().getValue().getBGMFilePath())) {
            bgmPlayToken = AudioController.getInstance().playEffect(viewModel.getUnit().getValue().getBGMFilePath());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AudioController.getInstance().stopEffect(bgmPlayToken);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending GIF-stage messages so none touches views or the player after destroy;
        // stopping the countdown keeps onFinish from launching the next activity.
        myHandler.removeCallbacksAndMessages(null);
        countDownTimerSupport.stop();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The watch task is cancelled and dropped here and a new one is built in onResume, so toy
        // input is only read while the activity is in the foreground.
        if (actionTask != null && !actionTask.isCancelled()) {
            actionTask.cancel(true);
            actionTask = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // With a device connected, the first one in the list feeds the game. Otherwise the offline
        // flag just mirrors the app setting.
        if (bleDevices.getConnectedDevices().size() > 0) {
            binding.setIsOffLineModeOpen(false);
            actionTask = new ButtonWatchTask(bleDevices.getConnectedDevices().get(0), readButtonCallBackAdapter);
            actionTask.execute();
        } else {
            if (AppSettings.isOffLineMode()) {
                binding.setIsOffLineModeOpen(true);
            } else {
                binding.setIsOffLineModeOpen(false);
            }
        }
    }

    /**
     * Loads the unit off the main thread; strings[0] is the unique mark passed from onCreate.
     */
    public class LoadUnitTask extends AsyncTask<String, Void, UnitData> {

        @Override
        public UnitData doInBackground(String... strings) {
            viewModel.readDevice(viewModel.selectedDeviceAddress);
            return viewModel.readMapItemsToDataRecord(strings[0]);
        }

        @Override
        public void onPostExecute(UnitData data) {
            // A unit that cannot be read ends the activity instead of showing an empty game.
            if (data == null) {
                finish();
                return;
            }
            // Presence of the background music file decides whether the unit's files are local;
            // both branches then run the same start steps: bind data, play music, hide the loading
            // view, start.
            if (FileUtils.fileExists(data.BGMFilePath)) {
                setPlayerData(data);

                bgmPlayToken = AudioController.getInstance().playEffect(viewModel.getUnit().getValue().getBGMFilePath());
                ViewAnimations.slideOut(binding.loadView, true, null);
                startGame();
            } else {
                // The unit's files are missing locally, fetch them before starting
                UnitDownloader.getInstance().downloadUnit(Session.getUserId(),
                        viewModel.getUnit().getValue().getUniqueMark(),
                        new Callback2<Boolean>() {
                            @Override
                            public void onComplete() {
                                setPlayerData(data);
                                bgmPlayToken = AudioController.getInstance().playEffect(viewModel.getUnit().getValue().getBGMFilePath());
                                ViewAnimations.slideOut(binding.loadView, true, null);
                                startGame();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed download shows the error text and closes the activity.
                                StringUtils.showToast(e.getMessage());
                                finish();
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {

                            }
                        });
            }
        }
    }

    /**
     * Used both for the first start and for replay from the end screen; the begin GIF is shown
     * only when the unit has one.
     */
    private void startGame() {
        if (viewModel.getUnit().getValue().getBeginGifFilePath() != null) {
            binding.ivGif.setImageURI(Uri.fromFile(new File(viewModel.getUnit().getValue().getBeginGifFilePath())));
        }

        player.start();
        binding.setIsPlaying(true);
    }

    private void setPlayerData(UnitData data) {
        if (viewModel.getUnit().getValue().getPicturePath() != null) {
            // The picture path is used as a drawable resource name, not a file path.
            binding.animatorImage.setVectorDrawable(ResourceUtils.getDrawableIdByName(viewModel.getUnit().getValue().getPicturePath()));
        }
        // Binds the image view, unit data, game callbacks and pointer view; actionCallback
        // receives all game events from here on.
        player.init(binding.animatorImage, data, actionCallback, binding.pointer);
    }

    /**
     * Hides the letter image shown by onCorrectAnswer before the new card's picture is chosen.
     */
    private void selectPicture(int index) {
        binding.hcShow.setVisibility(View.GONE);
        if (player != null) {
            player.selectPicture(index, false);
        }
    }

    /**
     * Reloads the vector image and rebinds it without reinitialising the game data, restoring the
     * view after the player has animated it.
     */
    private void resetPlayerData() {
        if (viewModel.getUnit().getValue().getPicturePath() != null) {
            binding.animatorImage.setVectorDrawable(ResourceUtils.getDrawableIdByName(viewModel.getUnit().getValue().getPicturePath()));
        }
        player.bindPathView(binding.animatorImage);
    }

    private void setPlayerMoveScale() {
        binding.animatorImage.getViewTreeObserver().addOnPreDrawListener(this::updatePlayerBounds);
    }

    /**
     * The back button is matched by id, the rest by view reference. Next and replay mean different
     * things depending on which overlay is showing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (view == binding.ivNext) {
            // On the close overlay, next resumes play by hiding the overlay and clearing its
            // image.
            if (binding.getIsGameClose()) {
                binding.setIsGameClose(false);
                binding.ivGameEndGif.setImageResource(0);
            } else if (binding.getIsGameEnd()) {
                countDownTimerSupport.stop();
                goToFreePuzzleActivity();
            }
        } else if (view == binding.ivReplay) {
            // On the close overlay, replay quits: the player stops and toy input is cancelled
            // before finish.
            if (binding.getIsGameClose()) {
                if (player != null) {
                    player.stop();
                }

                if (actionTask != null && !actionTask.isCancelled()) {
                    actionTask.cancel(true);
                    actionTask = null;
                }

                finish();
            } else if (binding.getIsGameEnd()) {
                countDownTimerSupport.stop();
                binding.setIsGameEnd(false);
                binding.setIsEndGameCuttingDown(false);
                binding.ivGameEndGif.setImageResource(0);
                startGame();
            }
        } else if (view == binding.includeGamepad.up) {
            player.moveUp();
        } else if (view == binding.includeGamepad.down) {
            player.moveDown();
        } else if (view == binding.includeGamepad.left) {
            player.moveLeft();
        } else if (view == binding.includeGamepad.right) {
            player.moveRight();
        }
    }

    /**
     * Plays the start GIF once, then after its duration posts PLAY_GIF_FINISH carrying the path of
     * the GIF to show afterwards. With a null start path the view's current drawable must already
     * be a GifDrawable, or the cast throws.
     */
    private void playEndGifInImageView(String startGIF, String stayGIF) {
        if (startGIF != null) {
            binding.ivGif.setImageURI(Uri.fromFile(new File(startGIF)));
        }
        GifDrawable gifDrawable = ((GifDrawable) binding.ivGif.getDrawable());
        gifDrawable.setLoopCount(1);
        gifDrawable.start();
        Message msg = myHandler.obtainMessage(PLAY_GIF_FINISH);
        msg.obj = stayGIF;
        Logger.logVerbose(TAG, "stayGifFilePath" + stayGIF);
        myHandler.sendMessageDelayed(msg, gifDrawable.getDuration());
    }

    private CountDownTimerSupport countDownTimerSupport;

    /**
     * Stops any running end countdown and switches from the end state to the close state, so the
     * next and replay taps take their close meanings.
     */
    private void showContinueGameView() {
        countDownTimerSupport.stop();

        binding.setIsEndGameCuttingDown(false);
        binding.setIsGameEnd(false);
        binding.setIsGameClose(true);
        binding.ivGameEndGif.setImageResource(R.drawable.close_game);

        ViewAnimations.scaleIn(binding.ivReplay, false);
        ViewAnimations.scaleIn(binding.ivNext, false);
    }

    /**
     * Shows the end GIF once; one second after it ends PLAY_GAME_END_GIF_FINISH shows the buttons
     * and starts the countdown.
     */
    private void playGameEndGifInImageView() {
        binding.setIsGameEnd(true);
        binding.ivGameEndGif.setImageResource(R.drawable.game_end_gif);

        PlayTipHelper.showFinishUnitTip();

        GifDrawable gifDrawable = ((GifDrawable) binding.ivGameEndGif.getDrawable());
        gifDrawable.setLoopCount(1);
        gifDrawable.start();
        Message msg = myHandler.obtainMessage(PLAY_GAME_END_GIF_FINISH);
        myHandler.sendMessageDelayed(msg, gifDrawable.getDuration() + 1000);
    }

    /**
     * Failed reading attempts for the current word; reset to 0 once the bonus is given.
     */
    private int readAttempts = 0;

    /**
     * The bonus GIF starts only after the reading panel has scaled out; its finish message adds
     * bonus time to the game.
     */
    private void playReadWordBonus() {
        PlayTipHelper.showRecordBonusTip();

        ViewAnimations.scaleOut(binding.includeRecord.content, true, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                binding.ivGameEndGif.setImageResource(R.drawable.gif_bonus);
                GifDrawable gifDrawable = ((GifDrawable) binding.ivGameEndGif.getDrawable());
                gifDrawable.setLoopCount(1);
                gifDrawable.start();
                Message msg = myHandler.obtainMessage(PLAY_READ_WORD_BONUS_GIF_FINISH);
                myHandler.sendMessageDelayed(msg, gifDrawable.getDuration() + 1000);
            }
        });
    }

    private KeepCountdownView.CountdownListener countdownListener = new KeepCountdownView.CountdownListener() {
        @Override
        public void onEnd() {
            // The attempt counts before the volume check. Example: a first attempt averaging 18
            // leaves the count at 1 and plays the retry tip; the next attempt makes it 2, which
            // earns the bonus at any volume.
            readAttempts++;

            AudioController.getInstance().stopRecording();
            binding.includeRecord.voiceCountDown.stop();
            binding.includeRecord.rlRecordCountDown.setVisibility(View.INVISIBLE);

            // Second attempt, or loud enough reading, earns the bonus; otherwise retry
            if (readAttempts > 1 || AudioController.getInstance().getAverageVolume() >= 22.5F) {
                playReadWordBonus();
                readAttempts = 0;
            } else {
                PlayTipHelper.showTryAgainTip(playRetryMusicListener);
            }
        }

        @Override
        public void onStart() {
            binding.includeRecord.rlRecordCountDown.setVisibility(View.VISIBLE);
            // Recording runs only while the voice countdown is visible; onEnd stops it and reads
            // its average volume.
            AudioController.getInstance().startRecording();
        }
    };

    private ImageMatchController.GameListener actionCallback = new ImageMatchController.GameListener() {

        // The finish status is written on a separate thread so the database update stays off the
        // main thread.
        @Override
        public void onEnd() {
            binding.setIsPlaying(false);
            resetPlayerData();
            playGameEndGifInImageView();
            new Thread() {
                @Override
                public void run() {
                    viewModel.updateFinish();
                }
            }.start();
        }

        @Override
        public void onProgress(int progress) {
            // Each progress event starts the voice countdown, which opens a reading attempt
            // through countdownListener.
            binding.includeRecord.voiceCountDown.setCountdownListener(countdownListener);
            binding.includeRecord.voiceCountDown.start();
        }

        @Override
        public void onPlayGif(String gifPath, String stayPath) {
            PlayUnitActivity.this.playEndGifInImageView(gifPath, stayPath);
        }

        @Override
        public void onAnimationDone() {
            resetPlayerData();
        }

        @Override
        public void onCorrectAnswer(WordEntity wordEntity) {
            final int resId = PathUtils.getLetterResId(wordEntity.getWordCode());
            // A resource id of 0 or below means there is no letter image for the word, so nothing
            // is shown.
            if (resId <= 0) return;
            binding.hcShow.setImageResource(resId);
            binding.hcShow.setVisibility(View.VISIBLE);
        }

        @Override
        public void onWordSelected(int wordId) {
            // The word lookup runs on the IO scheduler and the panel is filled on the main thread,
            // where views may be touched.
            Observable.just(wordId).map(id -> WordRepository.getInstance().getWordByNum(wordId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(word -> {
                        binding.setIsTesting(true);
                        ViewAnimations.scaleInWithDuration(binding.includeRecord.content, 500, true);
                        binding.includeRecord.ivShowWord.setImageResource(PathUtils.getLetterResId(word.getWordCode()));
                        binding.includeRecord.tvShowWord.setText(word.getWord());
                    });

        }

        @Override
        public void onShowWord(String word) {
            binding.tvShowWord.setText(word);
        }
    };

    /**
     * Maps toy buttons to the same player actions as the on-screen gamepad, plus rotation, scaling
     * and card reads that only the toy sends.
     */
    private final ToyEventListener readButtonCallBackAdapter = new ToyEventListener() {
        @Override
        public void onTop() {
            super.onTop();
            player.moveUp();
        }

        @Override
        public void onRight() {
            super.onRight();
            player.moveRight();
        }

        @Override
        public void onAngle() {
            super.onAngle();
            player.rotateStep();
        }

        @Override
        public void onScaleUp() {
            super.onScaleUp();
            // Each scale button changes the scale by a fixed step of 0.1 up or down.
            player.scaleBy(0.1f);
        }

        @Override
        public void onLeft() {
            super.onLeft();
            player.moveLeft();
        }

        @Override
        public void onBottom() {
            super.onBottom();
            player.moveDown();
        }

        @Override
        public void onScaleDown() {
            super.onScaleDown();
            player.scaleBy(-0.1f);
        }

        @Override
        public void onChangeToAppPlay() {
            super.onChangeToAppPlay();
            // Switching the toy to app play only shows the offline flag when offline mode is
            // enabled in settings.
            if (AppSettings.isOffLineMode()) {
                binding.setIsOffLineModeOpen(true);
            }
        }

        @Override
        public void onReadNewCard(int index) {
            selectPicture(index);
        }
    };

    /**
     * Message codes for myHandler; each marks the end of one GIF stage or restarts the voice
     * countdown.
     */
    private static final int PLAY_GIF_FINISH = 1;
    private static final int PLAY_GAME_END_GIF_FINISH = 2;
    private static final int PLAY_READ_WORD_BONUS_GIF_FINISH = 3;
    private static final int RETEST = 4;

    /**
     * Created with the activity on the main thread, so its messages run there and may update
     * views.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PLAY_GIF_FINISH:
                    boolean isPlaying = ((GifDrawable) binding.ivGif.getDrawable()).isPlaying();
                    // While the GIF is still playing and a follow-up path exists, the check is
                    // repeated every 200 ms rather than trusting the computed duration.
                    if (isPlaying && msg.obj != null) {
                        // Gif still running, check again shortly
                        Message message = myHandler.obtainMessage(PLAY_GIF_FINISH);
                        message.obj = msg.obj.toString();
                        myHandler.sendMessageDelayed(message, 200);
                        return;
                    }
                    // If the current item is done the player highlights it and the GIF is cleared
                    // when that animation stops; otherwise the follow-up GIF is shown. Either way
                    // the player's task resumes.
                    if (player.isCurrentDone()) {
                        player.highlightThen(playShowAfterEndGifListener);
                    } else {
                        if (msg.obj != null) {
                            String gifFilePath = msg.obj.toString();
                            if (gifFilePath != null) {
                                binding.ivGif.setImageURI(Uri.fromFile(new File(gifFilePath)));
                            }
                        }
                    }
                    player.resumeTask();
                    break;

                case PLAY_GAME_END_GIF_FINISH:
                    // End-screen stage: the buttons and countdown text appear, the looping GIF
                    // replaces the one-shot GIF, and the timer starts from 3.
                    binding.setIsEndGameCuttingDown(true);

                    ViewAnimations.scaleIn(binding.ivReplay, false);
                    ViewAnimations.scaleIn(binding.ivNext, false);
                    ViewAnimations.scaleIn(binding.tvCountDown, false);

                    binding.ivGameEndGif.setImageResource(R.drawable.game_end_loop);

                    binding.tvCountDown.setText("3");
                    countDownTimerSupport.start();

                    break;

                case PLAY_READ_WORD_BONUS_GIF_FINISH:
                    // Closes the reading test and clears the bonus GIF before granting the extra
                    // time.
                    binding.setIsTesting(false);
                    binding.ivGameEndGif.setImageResource(0);
                    player.addBonusTime();
                    break;

                case RETEST:
                    binding.includeRecord.voiceCountDown.start();
                    break;
            }
        }
    };

    /**
     * Used by highlightThen; clearing the GIF when the highlight stops leaves the image view empty
     * for the next item.
     */
    private AnimListener playShowAfterEndGifListener = new AnimListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {
            binding.ivGif.setImageResource(0);
        }
    };

    /**
     * After the try-again tip's audio ends, finished or interrupted, the voice countdown restarts
     * for another reading attempt.
     */
    private AudioController.PlayCallback playRetryMusicListener = new AudioController.PlayCallback() {
        @Override
        public void onInterrupted() {
            binding.includeRecord.voiceCountDown.start();
        }

        @Override
        public void onCompleted() {
            binding.includeRecord.voiceCountDown.start();
        }
    };

}
