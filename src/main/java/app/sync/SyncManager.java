/*
 * Keeps local data in step with the server through static methods, most of which start one request
 * and act only in the callbacks they pass. Every download except downloadProfile sends a time read
 * through StringUtils.getString under a key, and stores the time taken just before its request
 * only in onComplete, so a failed run keeps the old time and the next run asks again from the same
 * point. Keys prefixed by the user id hold per-user times, while unprefixed keys hold catalog
 * times shared by every account on the device. The address, study-word and play-record uploads
 * send what changed since an upload time and move it to the completion time, and the matching
 * downloads also decide whether to move that upload time. syncAll starts the catalog downloads and
 * then downloadUserData, whose steps run only when logged in and after verifyToken succeeds;
 * uploadUserData gates its uploads the same way.
 */
package app.sync;

import android.app.Activity;

import app.db.entity.UnitApp;
import app.db.entity.UserLogin;
import app.media.DateUtils;
import app.media.Logger;
import app.media.StringUtils;
import app.network.service.AccountService;
import app.network.service.UnitDownloader;
import app.network.service.UnitRepository;
import app.repository.AddressRepository;
import app.repository.Session;
import app.repository.StudyWordRepository;
import app.repository.UserPlayRepository;
import app.sync.callback.Callback2;

import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.R;
import com.evretec.playimageclient.activity.DownloadSoftwareActivity;
import com.evretec.playimageclient.data.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class SyncManager {
    /**
     * Log tag returned by getTag and passed to every verbose log call in this class.
     */
    private static final String TAG = "a";

    public interface MessageCallback {
        void onMessage(String message);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Loads the app config through UnitDownloader and passes each event on to callback when it is
     * non-null. A null callback gives a quiet check: a newer version still opens the download
     * screen and an error still shows a toast, but an up-to-date app shows nothing.
     */
    public static void checkAppUpdate(final Callback2<UnitApp> callback) {
        UnitDownloader.getInstance().loadConfig(new Callback2<UnitApp>() {
            @Override
            public void onComplete() {
                if(null != callback)  {
                    callback.onComplete();
                }
            }

            @Override
            public void onNext(UnitApp unitApp) {
                // The config is passed on before the version check, so a caller sees it even when
                // the download screen is opened next.
                if(null != callback) {
                    callback.onNext(unitApp);
                }
                // Only a higher version code than the installed one opens the download screen;
                // "already latest" is told only to a caller that asked (the update screen).
                // unitApp is used here without a null check.
                if (unitApp.getVersionCode() <= StringUtils.getAppVersionCode(MyApplication.getInstance().getApplicationContext())) {
                    if (null != callback) StringUtils.showToast(R.string.now_is_latest_app_verion);
                } else {
                    // Example: installed code 12 and config code 13 gives 13 <= 12 false, so the
                    // download screen is opened here; with config code 12 the check above is true
                    // and this branch is skipped.
                    openDownloadActivity(unitApp);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if(null != callback) {
                    callback.onError(throwable);
                }
                // This toast is shown whether or not a callback was given, with the error's
                // message as its text.
                StringUtils.showToast(throwable.getMessage());
            }
        });
    }

    /**
     * verifyToken calls exactly one of these for each refresh, because an RxJava Subscriber ends
     * with either onCompleted or onError.
     */
    public interface TokenCallback {
        void onFailure();
        void onSuccess();
    }

    // 在调用各种方法更新数据之前需要验证用户是否登录
    // 需要登录用户才需要同步的数据
    // 1.下单的数据
    // 2.激活的数据
    public static void verifyToken(final TokenCallback callback) {
        // Refreshes the token for the current user id. callback must be non-null, because both
        // paths call it without a check. Success is reported from onCompleted and not from onNext,
        // so the UserLogin that is returned is ignored here, and a stream that ends without
        // emitting a user still counts as success.
        AccountService.getInstance()
                .refreshToken(Session.getUserId(),
                     new Subscriber<UserLogin>() {
                        @Override
                        public void onCompleted() {
                            callback.onSuccess();

                        }

                        @Override
                        public void onError(Throwable e) {
                            callback.onFailure();
                        }

                        @Override
                        public void onNext(UserLogin user) {

                        }
                    });
    }

    /**
     * Starts the six downloads one after another and passes no callback to any of them, so nothing
     * here waits on or reports their results.
     */
    public static void syncAll() {
        // Category, word, unit, music and product times are stored under unprefixed keys, so they
        // are shared across accounts and these calls do not check for a login.
        SyncManager.downloadCategory();

        SyncManager.downloadWord();
        SyncManager.downloadUnit(null);
        SyncManager.downloadMusic();
        SyncManager.downloadProduct();
        // Returns at once when no user is logged in, so in that case syncAll only refreshes the
        // shared catalog data.
        SyncManager.downloadUserData();
    }

    /**
     * Per-user downloads run only after the token check succeeds. When it fails, the only result
     * is a verbose log: no time key changes, so a later call asks again from the same points.
     */
    public static void downloadUserData() {
        if(!Session.isLoggedIn()) {
            return;
        }

        verifyToken(new TokenCallback() {
            @Override
            public void onFailure() {
                Logger.logVerbose(getTag(), "doDownloadForLoginUser check token fail");
            }

            @Override
            public void onSuccess() {
                Logger.logVerbose(getTag(), "doDownloadForLoginUser check token success");
                downloadProfile();
                downloadAddress();

                downloadUnitUserPlayTime();
                downloadStudyWord();

                // 同步已经激活的资源包和已经购买的资源包数据
                downloadPackageActivation();
                downloadBuyPackage();
            }
        });
    }

    /**
     * Mirrors downloadUserData for the outgoing direction: a login check, then a token check, then
     * four uploads. The per-item uploadUserPlayTime is not part of this batch.
     */
    public static void uploadUserData() {
        if(!Session.isLoggedIn()) {
            return;
        }

        verifyToken(new TokenCallback() {
            @Override
            public void onFailure() {
                Logger.logVerbose(getTag(), "doUploadForLoginUser check token fail");
            }

            @Override
            public void onSuccess() {
                Logger.logVerbose(getTag(), "doUploadForLoginUser check token success");
                uploadAddress();

                uploadProfile();
                uploadStudyWord();
                uploadUnitUserPlayTimeRecord();
            }
        });
    }

    public static void downloadAddress() {
        // Captured before the request and kept for onComplete, so the stored download time is the
        // moment the request was started, not the moment it finished.
        final String syncStartTime = DateUtils.currentTime("yyyy-MM-dd HH:mm:ss");
        // Evaluated once, before the download starts, and captured for onComplete, so the decision
        // made there rests on the pending local edits as they stood at that moment.
        final boolean nothingToUpload = AddressRepository.getInstance().queryUpdated(Session.getUserId(),
                StringUtils.getString(MyApplication.getInstance(), Session.getUserId() + "UPLOAD_ADDRESS_TIME_STR", "")).isEmpty();
        UnitDownloader.getInstance().syncAddresses(
                Session.getUserId(),
                StringUtils.getString(MyApplication.getInstance(), Session.getUserId() + "DOWNLOAD_ADDRESS_TIME_STR", ""),
                new Callback2<Boolean>() {
                    @Override
                    public void onComplete() {

                        // The old download time must be read before it is overwritten below. On
                        // the first download, when that time is still empty, the upload time is
                        // not moved, so records that existed only locally are still uploaded
                        // later. After that, the upload time is advanced to now so downloaded rows
                        // are not sent back, unless local edits were waiting to be uploaded when
                        // the download started: then it stays, so they are still sent.
                        if(nothingToUpload && StringUtils.isNotEmpty(StringUtils.getString(MyApplication.getInstance(), Session.getUserId() + "DOWNLOAD_ADDRESS_TIME_STR", ""))) {
                            // Uses a fresh current time at completion rather than syncStartTime,
                            // so the new upload time is at or after the download time stored next.
                            StringUtils.putString(MyApplication.getInstance(), Session.getUserId() + "UPLOAD_ADDRESS_TIME_STR", DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
                        }
                        // Times are saved only in onComplete. After an error the old time is kept,
                        // so the next run asks again from the same point. The saved time is the
                        // moment the request was started, at one-second resolution.
                        StringUtils.putString(MyApplication.getInstance(), Session.getUserId() + "DOWNLOAD_ADDRESS_TIME_STR", syncStartTime);
                    }

                    @Override
                    public void onNext(Boolean result) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * 同步已经购买的资源包
     */
    public static void downloadBuyPackage() {
        // Per-user purchase sync. On completion the start time is saved and only then is
        // BUY_PRODUCT posted, so a subscriber that reacts to the event finds the new time already
        // stored. On error nothing is posted and the key is kept.
        final String syncStartTime = DateUtils.currentTime("yyyy-MM-dd HH:mm:ss");
        UnitDownloader.getInstance().syncBuyProducts(
                Session.getUserId(),
                StringUtils.getString(MyApplication.getInstance(), Session.getUserId() + "DOWNLOAD_UNIT_BUY_PACKAGE_TIME_STR", ""),
                new Callback2<Boolean>() {
                    @Override
                    public void onComplete() {
                        StringUtils.putString(MyApplication.getInstance(), Session.getUserId() + "DOWNLOAD_UNIT_BUY_PACKAGE_TIME_STR", syncStartTime);
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.Message.BUY_PRODUCT));
                    }

                    @Override
                    public void onNext(Boolean result) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /** 同步类型 */
    public static void downloadCategory() {
        // The user id is passed to the request, but the saved time uses an unprefixed key, so
        // after an account switch the next category download starts from the last account's time.
        final String syncStartTime = DateUtils.currentTime("yyyy-MM-dd HH:mm:ss");
        UnitDownloader.getInstance().syncCategories(Session.getUserId(),
                StringUtils.getString(MyApplication.getInstance(), "DOWNLOAD_CATEGORY_TIME_STR", ""),
                new Callback2<Boolean>() {
                    @Override
                    public void onComplete() {
                        StringUtils.putString(MyApplication.getInstance(), "DOWNLOAD_CATEGORY_TIME_STR", syncStartTime);
                    }

                    @Override
                    public void onNext(Boolean result) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * Fetches sound effects through syncSoundEffects and keeps its progress under the shared music
     * time key.
     */
    public static void downloadMusic() {
        final String syncStartTime = DateUtils.currentTime("yyyy-MM-dd HH:mm:ss");
        UnitDownloader.getInstance().syncSoundEffects(
                Session.getUserId(),
                StringUtils.getString(MyApplication.getInstance(), "DOWNLOAD_MUSIC_TIME_STR", ""),
                new Callback2<Boolean>() {
                    @Override
                    public void onComplete() {
                        StringUtils.putString(MyApplication.getInstance(), "DOWNLOAD_MUSIC_TIME_STR", syncStartTime);
                    }

                    @Override
                    public void onNext(Boolean result) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * Per-user activation sync. As with purchases, the start time is saved before ACTIVATE_CODE is
     * posted, and an error posts nothing and keeps the old time.
     */
    public static void downloadPackageActivation() {
        final String syncStartTime = DateUtils.currentTime("yyyy-MM-dd HH:mm:ss");
        UnitDownloader.getInstance().syncPackageActivations(
                Session.getUserId(),
                StringUtils.getString(MyApplication.getInstance(), Session.getUserId() + "DOWNLOAD_PACKAGE_ACTIVATION_TIME_STR", ""),
                new Callback2<Boolean>() {
                    @Override
                    public void onComplete() {
                        StringUtils.putString(MyApplication.getInstance(), Session.getUserId() + "DOWNLOAD_PACKAGE_ACTIVATION_TIME_STR", syncStartTime);
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.Message.ACTIVATE_CODE));
                    }

                    @Override
                    public void onNext(Boolean result) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * Product catalog download, keyed by a shared unprefixed time like the categories.
     */
    public static void downloadProduct() {
        final String syncStartTime = DateUtils.currentTime("yyyy-MM-dd HH:mm:ss");
        UnitDownloader.getInstance().downloadUnitProducts(
                Session.getUserId(),
                StringUtils.getString(MyApplication.getInstance(), "DOWNLOAD_PRODUCT_TIME_STR", ""),
                new Callback2<Boolean>() {
                    @Override
                    public void onComplete() {
                        StringUtils.putString(MyApplication.getInstance(), "DOWNLOAD_PRODUCT_TIME_STR", syncStartTime);
                    }

                    @Override
                    public void onNext(Boolean result) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    public static void downloadStudyWord() {
        final String syncStartTime = DateUtils.currentTime("yyyy-MM-dd HH:mm:ss");
        // The pending-words check reads the same upload key that uploadStudyWord advances, so
        // words edited locally since the last successful upload keep that key in place.
        final boolean nothingToUpload = StudyWordRepository.getInstance().getUpdatedStudyWords(Session.getUserId(),
                StringUtils.getString(MyApplication.getInstance(), Session.getUserId() + "UPLOAD_STUDY_WORD_TIME_STR", "")).isEmpty();
        UnitDownloader.getInstance().syncStudyWords(
                Session.getUserId(),
                StringUtils.getString(MyApplication.getInstance(), Session.getUserId() + "DOWNLOAD_STUDY_WORD_TIME_STR", ""),
                new Callback2<Boolean>() {
                    @Override
                    public void onComplete() {
                        // This follows the same order as the address download: check the old
                        // download time, move the upload time unless words were waiting to be
                        // uploaded, then store the new download time.
                        if(nothingToUpload && StringUtils.isNotEmpty(StringUtils.getString(MyApplication.getInstance(), Session.getUserId() + "DOWNLOAD_STUDY_WORD_TIME_STR", ""))) {
                            StringUtils.putString(MyApplication.getInstance(), Session.getUserId() + "UPLOAD_STUDY_WORD_TIME_STR", DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
                        }
                        StringUtils.putString(MyApplication.getInstance(), Session.getUserId() + "DOWNLOAD_STUDY_WORD_TIME_STR", syncStartTime);
                    }

                    @Override
                    public void onNext(Boolean result) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /*
    * 同步Unit的用户播放记录
    * */
    public static void downloadUnitUserPlayTime() {
        final String syncStartTime = DateUtils.currentTime("yyyy-MM-dd HH:mm:ss");
        // Pending plays are looked up with the same upload key that uploadUnitUserPlayTimeRecord
        // reads and advances.
        final boolean nothingToUpload = UserPlayRepository.getInstance().getUpdatedPlays(Session.getUserId(),
                StringUtils.getString(MyApplication.getInstance(), Session.getUserId() + "UPLOAD_UNIT_USER_PLAY_TIME_STR", "")).isEmpty();
        UnitDownloader.getInstance().syncUserPlays(
                Session.getUserId(),
                StringUtils.getString(MyApplication.getInstance(), Session.getUserId() + "DOWNLOAD_UNIT_USER_PLAY_TIME_STR", ""),
                new Callback2<Boolean>() {
                    @Override
                    public void onComplete() {
                        // This follows the same order again, plays waiting to be uploaded included.
                        // The upload time set here is the one read by both play-time upload methods.
                        if(nothingToUpload && StringUtils.isNotEmpty(StringUtils.getString(MyApplication.getInstance(), Session.getUserId() + "DOWNLOAD_UNIT_USER_PLAY_TIME_STR", ""))) {
                            StringUtils.putString(MyApplication.getInstance(), Session.getUserId() + "UPLOAD_UNIT_USER_PLAY_TIME_STR", DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
                        }
                        StringUtils.putString(MyApplication.getInstance(), Session.getUserId() + "DOWNLOAD_UNIT_USER_PLAY_TIME_STR", syncStartTime);
                    }

                    @Override
                    public void onNext(Boolean result) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * Keeps no time key and passes a null callback, so this class neither sees the result nor
     * saves any progress for the profile.
     */
    public static void downloadProfile() {
        AccountService.getInstance().syncProfile(Session.getUserId(), null);
    }

    /**
     * Fetches through downloadSounds, but its progress is stored under the shared word time key.
     */
    public static void downloadWord() {
        final String syncStartTime = DateUtils.currentTime("yyyy-MM-dd HH:mm:ss");
        UnitDownloader.getInstance().downloadSounds(Session.getUserId(),
                StringUtils.getString(MyApplication.getInstance(), "DOWNLOAD_WORD_TIME_STR", ""),
                new Callback2<Boolean>() {
                    @Override
                    public void onComplete() {
                        StringUtils.putString(MyApplication.getInstance(), "DOWNLOAD_WORD_TIME_STR", syncStartTime);
                    }

                    @Override
                    public void onNext(Boolean result) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * The only download that reports back to a caller. callback may be null, as syncAll passes.
     * The time is saved before callback.onComplete, so a caller reacting there already sees the
     * new time stored.
     */
    public static void downloadUnit(final Callback2<Boolean> callback) {
        final String syncStartTime = DateUtils.currentTime("yyyy-MM-dd HH:mm:ss");
        UnitDownloader.getInstance().downloadUnitPackage(Session.getUserId(),
                StringUtils.getString(MyApplication.getInstance(), "DOWNLOAD_UNIT_TIME_STR", ""),
                new Callback2<Boolean>() {
                    @Override
                    public void onComplete() {
                        StringUtils.putString(MyApplication.getInstance(), "DOWNLOAD_UNIT_TIME_STR", syncStartTime);
                        if(null != callback) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // The log prints "true" when no callback was given and "false" when one
                        // was.
                        Logger.logVerbose(getTag(), "download onnextlistener " + ((null == callback)? "true": "false"));
                        if(null != callback) {
                            callback.onNext(result);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if(null != callback) {
                            callback.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Needs the current activity from the app component to launch from. When there is none, the
     * update screen is not opened, and nothing else reports that the update was skipped.
     */
    public static void openDownloadActivity(UnitApp unitApp) {
        Activity activity = MyApplication.getInstance().getComponent().getCurrentActivity();
        if(activity == null) {
            return;
        }
        DownloadSoftwareActivity.startActivity(activity);
    }

    /*上传本地新增数据到云端*/
    public static void uploadAddress() {
        // Sends addresses changed since the saved upload time. That time moves to the completion
        // moment only on onComplete, so after an error the same rows are offered again on the next
        // upload.
        UnitRepository.getInstance().uploadAddresses(
                Session.getUserId(),
                StringUtils.getString(MyApplication.getInstance(), Session.getUserId() + "UPLOAD_ADDRESS_TIME_STR", ""),
                new Callback2<Boolean>() {
                    @Override
                    public void onComplete() {

                        StringUtils.putString(MyApplication.getInstance(), Session.getUserId() + "UPLOAD_ADDRESS_TIME_STR", DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
                    }

                    @Override
                    public void onNext(Boolean result) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * Uploads a single record named by uniqueMark through uploadFreeImage. All three callbacks are
     * empty, so its success or failure is not recorded anywhere in this class.
     */
    public static void uploadUserPlayTime(String uniqueMark) {
        // Leaves the shared play-time upload key alone; uploadUnitUserPlayTimeRecord and
        // downloadUnitUserPlayTime advance it.
        UnitRepository.getInstance().uploadFreeImage(
                Session.getUserId(),
                uniqueMark,
                new Callback2<Boolean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Boolean result) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * Same pattern as uploadAddress. The upload time is advanced only on success, and
     * downloadStudyWord also reads this key to decide whether words are still waiting.
     */
    public static void uploadStudyWord() {
        UnitRepository.getInstance().uploadStudyWords(
                Session.getUserId(),
                StringUtils.getString(MyApplication.getInstance(), Session.getUserId() + "UPLOAD_STUDY_WORD_TIME_STR", ""),
                new Callback2<Boolean>() {
                    @Override
                    public void onComplete() {

                        StringUtils.putString(MyApplication.getInstance(), Session.getUserId() + "UPLOAD_STUDY_WORD_TIME_STR", DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
                    }

                    @Override
                    public void onNext(Boolean result) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    public static void uploadUnitUserPlayTimeRecord() {
        // The play-time download also sets this key once the first download is done, when no play waits here.
        UnitRepository.getInstance().uploadUserPlays(Session.getUserId(), StringUtils.getString(MyApplication.getInstance(), Session.getUserId() + "UPLOAD_UNIT_USER_PLAY_TIME_STR", ""), new Callback2<Boolean>() {
            @Override
            public void onComplete() {

                // Moved only on success; after an error the key stays, so the same plays are
                // picked up on the next upload.
                StringUtils.putString(MyApplication.getInstance(), Session.getUserId() + "UPLOAD_UNIT_USER_PLAY_TIME_STR", DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
            }

            @Override
            public void onNext(Boolean result) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Unlike the other uploads, this one keeps no upload time, and its subscriber ignores both the
     * result and any error.
     */
    public static void uploadProfile() {
        AccountService.getInstance().uploadProfile(Session.getUserId(),
                new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean result) {

                    }
                });
    }

}
