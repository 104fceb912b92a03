/*
 * Talks to the server's auth endpoints through one shared AuthApi proxy and stores the results
 * locally, logins in Session and profiles through UserProfileDao. Each call builds an Rx chain
 * that unwraps the reply with ResultUnwrapper, does network and database work on the io scheduler
 * and delivers on the main thread. login and refreshToken store tokens through saveLogin, and
 * later calls read them back through ApiClient.getToken, so login must have run before the calls
 * that need a token.
 */
package app.network.service;

import app.api.AuthApi;
import app.db.entity.UserLogin;
import app.db.entity.UserProfile;
import app.repository.Session;

import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.network.entity.ApiException;
import com.evretec.playimageclient.network.entity.auth.LoginRequestDto;
import com.evretec.playimageclient.network.entity.auth.LoginResponseDto;
import com.evretec.playimageclient.network.entity.auth.RefreshTokenRequestDto;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sign-in, token refresh and the user's profile on the app server (AuthApi). The SMS code is checked on the
 * device before login is called, so login sends only the phone number.
 */
public class AccountService {
    /**
     * The same client id goes into both the login and refresh requests.
     */
    private static final String CLIENT_ID = "app";
    private final AuthApi api = ApiClient.getInstance().createService(AuthApi.class);

    public static AccountService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class makes the single instance on the first getInstance call, and the JVM's
     * class initialization makes that thread-safe.
     */
    private static class InstanceHolder {
        private static final AccountService INSTANCE = new AccountService();
    }

    /**
     * Signs the phone number in, stores the login (which makes it the session user) and its profile, emits true.
     */
    public void login(String phone, Subscriber<Boolean> subscriber) {
        LoginRequestDto request = new LoginRequestDto();
        request.LoginType = "phone";
        request.ClientId = CLIENT_ID;
        // The phone number is sent in the Email field.
        request.Email = phone;
        api.login(request)
                .map(new ApiClient.ResultUnwrapper<>())
                .map(response -> {
                    // Both saves run on the io thread, because map comes before observeOn; the
                    // login is stored before the profile.
                    saveLogin(response);
                    saveProfile(response);
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Renews the user's tokens with the stored refresh token; errors (no stored login, refused) reach onError.
     */
    public void refreshToken(int userId, Subscriber<UserLogin> subscriber) {
        // defer reads the stored user at subscription, on the io thread, not when refreshToken is
        // called.
        Observable.defer(() -> {
            UserLogin user = Session.getInstance().getUser(userId);
            if (user == null) {
                // With no stored login the chain fails without a network call.
                return Observable.error(new ApiException(ApiException.USER_NOT_EXIST));
            }
            RefreshTokenRequestDto request = new RefreshTokenRequestDto();
            request.ClientId = CLIENT_ID;
            request.RefreshToken = user.getRefreshToken();
            return api.refreshToken(request);
        })
                .map(new ApiClient.ResultUnwrapper<>())
                .map(this::saveLogin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Takes the server's copy of the profile when it is newer than the stored one.
     */
    public void syncProfile(int userId, Subscriber<Boolean> subscriber) {
        // The token is read inside defer, so the latest stored one is used; with no stored login
        // the header is just "bearer ".
        subscribe(Observable.defer(() -> api.getUserProfile(userId, "bearer " + ApiClient.getInstance().getToken(userId)))
                .map(new ApiClient.ResultUnwrapper<>())
                .map(response -> {
                    saveProfile(response);
                    return true;
                }), subscriber);
    }

    /**
     * Sends the stored profile, with its picture when there is one, as a multipart form of UserProfile keys.
     */
    public void uploadProfile(int userId, Subscriber<Boolean> subscriber) {
        subscribe(Observable.defer(() -> {
            UserProfile profile = MyApplication.getInstance().getDatabase().getUserProfileDao().findByUserId(userId);
            if (profile == null) {
                return Observable.error(new ApiException(ApiException.USER_NOT_EXIST));
            }
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", String.valueOf(userId))
                    .addFormDataPart("nickname", text(profile.getNickname()))
                    .addFormDataPart("gender", String.valueOf(profile.getGender()))
                    .addFormDataPart("birthday_str", text(profile.getBirthdayStr()))
                    .addFormDataPart("language", String.valueOf(profile.getLanguage()))
                    .addFormDataPart("update_time_str", text(profile.getUpdateTimeStr()));
            // The picture is added only when the path is set and names an existing regular file;
            // otherwise only the text fields are sent.
            if (profile.getProfileImagePath() != null && new File(profile.getProfileImagePath()).isFile()) {
                File file = new File(profile.getProfileImagePath());
                builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
            return api.uplaodUserProfile(builder.build(), "bearer " + ApiClient.getInstance().getToken(userId));
        }).map(new ApiClient.ResultUnwrapper<>()), subscriber);
    }

    /**
     * With a null subscriber the result is dropped and errors are printed; RxJava 1 would
     * otherwise raise OnErrorNotImplementedException on an error.
     */
    private static <T> void subscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (subscriber != null) {
            observable.subscribe(subscriber);
        } else {
            observable.subscribe(result -> { }, Throwable::printStackTrace);
        }
    }

    /**
     * Null becomes "", so form parts and time comparisons never see null.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    private UserLogin saveLogin(LoginResponseDto response) {
        // An existing login keeps its user id and create time, and only its name and token fields
        // are overwritten.
        UserLogin user = Session.getInstance().getUser(response.getUserId());
        if (user == null) {
            user = new UserLogin();
            user.setUserId(response.getUserId());
            user.setCreateTimeStr(response.getUserCreateTimeStr());
        }
        user.setUserName(response.getUserName());
        user.setAccessToken(response.getAccessToken());
        user.setRefreshToken(response.getRefreshToken());
        user.setTokenType(response.getTokenType());
        user.setExpiresIn(response.getExpiresIn());
        user.setIssued(response.getIssued());
        user.setExpires(response.getExpires());
        Session.getInstance().update(user);
        return user;
    }

    private void saveProfile(LoginResponseDto response) {
        UserProfile profile = MyApplication.getInstance().getDatabase().getUserProfileDao().findByUserId(response.getUserId());
        String time = text(response.getUserProfileUpdateTimeStr());
        if (profile == null) {
            profile = new UserProfile();
            profile.setUserId(response.getUserId());
        } else if (time.compareTo(text(profile.getUpdateTimeStr())) <= 0) {
            return;
        }
        profile.setNickname(response.getNickname());
        profile.setBirthdayStr(response.getBirthdayStr());
        profile.setLanguage(response.getLanguage());
        profile.setUpdateTimeStr(time);
        // An id above zero is taken to mean the row is already stored.
        if (profile.getId() > 0) {
            MyApplication.getInstance().getDatabase().getUserProfileDao().updateProfiles(profile);
        } else {
            MyApplication.getInstance().getDatabase().getUserProfileDao().insertProfiles(profile);
        }
    }
}
