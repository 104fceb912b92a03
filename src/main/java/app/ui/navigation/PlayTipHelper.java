/*
 * Plays short audio tips by key. Each public method picks a key constant and a play mode. One of
 * three private helpers then looks up the matching Music record through ItemRepository on an io
 * scheduler thread and hands its file path to the AudioController singleton on the main thread. A
 * lookup that finds nothing plays nothing and reports nothing. Two tips branch on offline mode and
 * BLE connection state, and the free-puzzle entry chains a second clip after the first completes.
 */
package app.ui.navigation;

import app.audio.AudioController;
import app.settings.AppSettings;
import app.db.entity.Music;
import app.repository.ItemRepository;

import rx.Observable;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PlayTipHelper {
    /**
     * Lookup keys passed to ItemRepository.findMusic; a key with no matching record makes its tip
     * silent.
     */
    private static final String KEY_SLOGAN = "SLOGAN";
    private static final String KEY_LOCK = "LOCK";
    private static final String KEY_PARENT_CHECK = "PARENT_CHECK";
    private static final String KEY_REPORT_ENTER = "REPORT_ENTER";
    private static final String KEY_CATEGORY = "CATEGORY";
    private static final String KEY_FREE_PUZZLE_ENTER_ONLINE = "FREE_PUZZLE_ENTER_ONLINE";
    private static final String KEY_FREE_PUZZLE_ENTER_OFFLINE = "FREE_PUZZLE_ENTER_OFFLINE";
    private static final String KEY_FREE_PUZZLE_ENTER = "FREE_PUZZLE_ENTER";
    private static final String KEY_FREE_PUZZLE_LIMIT_WARN = "FREE_PUZZLE_LIMIT_WARN";
    private static final String KEY_FREE_PUZZLE_CHOOSE_CARD_WARN_ONLINE = "FREE_PUZZLE_CHOOSE_CARD_WARN_ONLINE";
    private static final String KEY_FREE_PUZZLE_CHOOSE_CARD_WARN_OFFLINE = "FREE_PUZZLE_CHOOSE_CARD_WARN_OFFLINE";
    private static final String KEY_TRY_AGAIN = "TRY_AGAIN";
    private static final String KEY_FINISH_UNIT = "FINISH_UNIT";
    private static final String KEY_UNIT_NAME = "UNIT_NAME";
    private static final String KEY_RECORD_BONUS = "RECORD_BONUS";

    /**
     * 播放参数音频
     *
     * @param key 文件key
     * @param param 音频命名里的参数
     * @param playMode 播放模式
     */
    public  static void showTipWithArg(String key, String param, AudioController.PlayMode playMode) {
        // Public pass-through to showTipWithParam so callers can supply any key and play mode.
        showTipWithParam(key, param, playMode);
    }

    /**
     * 进入科目分类时播放
     */
    public static void showCategoryTip(String arg) {
        // arg is passed as the second lookup argument alongside the category key.
        showTipWithParam(KEY_CATEGORY, arg, AudioController.PlayMode.STOP_PLAYING_AND_THEN_PLAY);
    }

    /**
     * 在课程单元通关界面播放
     */
    public static void showFinishUnitTip() {
        showTip(KEY_FINISH_UNIT, AudioController.PlayMode.STOP_PLAYING_AND_THEN_PLAY);
    }

    /**
     * 进入免费拼图时播放
     */
    public static void showFreePuzzleEnterTip(String arg) {
        // The OFFLINE intro plays in offline mode when Ble has no connected device.
        // Otherwise the ONLINE intro plays. Either way, KEY_FREE_PUZZLE_ENTER with arg plays only
        // after the first clip completes.
        if(AppSettings.isOffLineMode() && cn.com.heaton.blelibrary.ble.Ble.getInstance().getConnectedDevices().size() <= 0) {
            // Both branches attach an equivalent callback; only the intro clip's key differs.
            showTipWithListener(KEY_FREE_PUZZLE_ENTER_OFFLINE, new AudioController.PlayCallback() {
                @Override
                public void onCompleted() {
                    // Called on completion of the intro; onInterrupted is empty, so an interrupted
                    // intro drops the follow-up clip.
                    showTipWithArg(KEY_FREE_PUZZLE_ENTER, arg, AudioController.PlayMode.STOP_PLAYING_AND_THEN_PLAY);
                }

                @Override
                public void onInterrupted() {

                }
            }, AudioController.PlayMode.STOP_PLAYING_AND_THEN_PLAY);
        } else {
            showTipWithListener(KEY_FREE_PUZZLE_ENTER_ONLINE, new AudioController.PlayCallback() {
                @Override
                public void onCompleted() {
                    showTipWithArg(KEY_FREE_PUZZLE_ENTER, arg, AudioController.PlayMode.STOP_PLAYING_AND_THEN_PLAY);
                }

                @Override
                public void onInterrupted() {
                }
            }, AudioController.PlayMode.STOP_PLAYING_AND_THEN_PLAY);
        }
    }

    /**
     * 免费拼图次数达到上限时播放
     */
    public static void showFreePuzzleLimitTip() {
        showTip(KEY_FREE_PUZZLE_LIMIT_WARN, AudioController.PlayMode.STOP_PLAYING_AND_THEN_PLAY);
    }

    /**
     * 免费拼图在没选择卡牌时播放
     */
    public static boolean showFreePuzzleChooseCardTip() {
        // True only when the offline clip is chosen, meaning offline mode with zero connected BLE
        // devices; with a device connected the online clip plays even in offline mode.
        boolean offlineAll = false;
        if(AppSettings.isOffLineMode() && cn.com.heaton.blelibrary.ble.Ble.getInstance().getConnectedDevices().size() <= 0) {
            // Uses NOT_PLAY_WHEN_PLAYING, unlike every other fixed-mode tip here, which use
            // STOP_PLAYING_AND_THEN_PLAY; the return value reflects the branch taken, not whether
            // audio played.
            showTip(KEY_FREE_PUZZLE_CHOOSE_CARD_WARN_OFFLINE, AudioController.PlayMode.NOT_PLAY_WHEN_PLAYING);
            offlineAll = true;
        } else {
            showTip(KEY_FREE_PUZZLE_CHOOSE_CARD_WARN_ONLINE, AudioController.PlayMode.NOT_PLAY_WHEN_PLAYING);
        }
        return offlineAll;
    }

    /**
     * 点击未开通分类播放
     */
    public static void showLockTip() {
        showTip(KEY_LOCK, AudioController.PlayMode.STOP_PLAYING_AND_THEN_PLAY);
    }

    public static void showParentCheckTip() {
        showTip(KEY_PARENT_CHECK, AudioController.PlayMode.STOP_PLAYING_AND_THEN_PLAY);
    }

    public static void showRecordBonusTip() {
        showTip(KEY_RECORD_BONUS, AudioController.PlayMode.STOP_PLAYING_AND_THEN_PLAY);
    }

    public static void showReportEnterTip() {
        showTip(KEY_REPORT_ENTER, AudioController.PlayMode.STOP_PLAYING_AND_THEN_PLAY);
    }

    public static void showSloganTip() {
        showTip(KEY_SLOGAN, AudioController.PlayMode.STOP_PLAYING_AND_THEN_PLAY);
    }

    public static void showTryAgainTip(AudioController.PlayCallback listener) {
        // The caller's listener is handed to playback only when a clip is found; with no matching
        // record it is never called.
        showTipWithListener(KEY_TRY_AGAIN, listener, AudioController.PlayMode.STOP_PLAYING_AND_THEN_PLAY);
    }

    public static void showUnitNameTip(String arg) {
        showTipWithParam(KEY_UNIT_NAME, arg, AudioController.PlayMode.STOP_PLAYING_AND_THEN_PLAY);
    }

    /**
     * Returns at once; lookup and playback happen later on other threads, so callers cannot tell
     * whether anything played.
     */
    private static void showTip(final String key, final AudioController.PlayMode playMode) {
        // 异步查询音频，查到后播放
        Observable.just(key)
                .map(new Func1<String, Music>() {
                    @Override
                    public Music call(String key) {
                        // Runs on an io scheduler thread because of subscribeOn below, keeping the
                        // repository lookup off the caller's thread.
                        return ItemRepository.getInstance().findMusic(key);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Music>() {
                    @Override
                    public void call(Music music) {
                        // Runs on the main thread because of observeOn; a null lookup result is
                        // dropped without playing.
                        if(music != null) {
                            // A null callback means nothing is notified when this clip ends or is
                            // interrupted.
                            AudioController.getInstance().playMusic(music.getFilePath(), null, playMode);
                        }
                    }
                });
    }

    /**
     * Differs from showTip only in passing param as the second lookup argument; threading and null
     * handling are the same.
     */
    private static void showTipWithParam(final String key, final String param, final AudioController.PlayMode playMode) {
        Observable.just(key)
                .map(new Func1<String, Music>() {
                    @Override
                    public Music call(String key) {
                        // The key from just() and the captured param together form the lookup; a
                        // null param is passed through unchanged.
                        return ItemRepository.getInstance().findMusic(key,param);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Music>() {
                    @Override
                    public void call(Music music) {
                        if(music != null) {
                            AudioController.getInstance().playMusic(music.getFilePath(), null, playMode);
                        }
                    }
                });
    }

    /**
     * The only helper that forwards a callback to playback; showTryAgainTip and the free-puzzle
     * entry depend on it.
     */
    private static void showTipWithListener(final String key, final AudioController.PlayCallback listener, final AudioController.PlayMode playMode) {
        // 异步查询音频，查到后播放并回调 listener
        Observable.just(key)
                .map(new Func1<String, Music>() {
                    @Override
                    public Music call(String key) {
                        // Same one-argument lookup as showTip, run on an io scheduler thread.
                        return ItemRepository.getInstance().findMusic(key);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Music>() {
                    @Override
                    public void call(Music music) {
                        if(music != null) {
                            // The listener reaches AudioController only here, so a missing record
                            // means it is never invoked.
                            AudioController.getInstance().playMusic(music.getFilePath(), listener, playMode);
                        }
                    }
                });
    }
}
