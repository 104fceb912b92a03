/*
 * Pushes a user's locally changed study data to the server and reports each result through a
 * callback. Each upload method starts from Observable.just(userId), so the local query in its
 * flatMap runs at subscribe time on the IO scheduler. It then calls UnitApi with a bearer token
 * from buildToken and unwraps the HttpResult to a Boolean with ApiClient.ResultUnwrapper. onNext,
 * onError and onComplete are delivered on the Android main thread. The free-image upload builds a
 * multipart form through buildUploadRequest first, and one instance is shared through the holder
 * class.
 */
package app.network.service;

import app.repository.AddressRepository;
import app.repository.Session;
import app.repository.StudyWordRepository;
import app.repository.UnitFreeImageRepository;
import app.repository.UserPlayRepository;
import app.db.entity.Address;
import app.db.entity.UnitFreeImage;
import app.db.entity.UnitStudyWord;
import app.db.entity.UnitUserPlay;
import app.api.UnitApi;
import core.client.app.sync.callback.Callback;
import app.sync.callback.Callback2;
import app.media.Logger;

import com.evretec.playimageclient.network.entity.HttpResult;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UnitRepository {
    private static String TAG = "i";
    /**
     * Created once with the singleton from ApiClient, not RetrofitClient, so these calls use
     * ApiClient's Retrofit setup rather than the SMS base URL.
     */
    private UnitApi api = ApiClient.getInstance().createService(UnitApi.class);
    private Callback<Boolean> resultCallback;

    // Reads the file name from a Content-Disposition header, preferring the URL-encoded value after the last quote
    private String parseFilename(String responseHeader){
        // Needs at least one ';' with an '=' after it, else the split indexing throws
        // ArrayIndexOutOfBoundsException; for "attachment; filename=x.png;
        // filename*=UTF-8''x%20y.png" this first pass yields "x.png".
        String filename = responseHeader.split(";")[1].trim().split("=")[1];
        try{
            // The whole header is decoded, then everything after the last single quote wins, so
            // the example becomes "x y.png" and overrides the first pass. URLDecoder also turns
            // '+' into a space, and a malformed '%' escape throws IllegalArgumentException, which
            // this catch doesn't handle.
            String decoded = URLDecoder.decode(responseHeader, "UTF-8");
            int index =  decoded.lastIndexOf("'");
            filename = decoded.substring(index+1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Logger.logVerbose(TAG, "reponseheader filename "+filename);
        return filename;
    }

    public static UnitRepository getInstance(){
        return InstanceHolder.getInstance();
    }

    private UnitRepository(){}

    public static class InstanceHolder{
        private final static UnitRepository instance = new UnitRepository();

        private InstanceHolder(){}

        public static UnitRepository getInstance(){
            return instance;
        }
    }

    /**
     * The token is looked up through ApiClient on every call, so each request carries whatever
     * token is current for that user; a token abc yields the header value "bearer abc".
     */
    private String buildToken(int userId){
        Logger.logVerbose(TAG, "token"+ "");
        return "bearer "+ApiClient.getInstance().getToken(userId);
    }

    /**
     * Any exception while assembling the form, such as one caused by a null image, is returned as
     * Observable.error, so it reaches the subscriber's onError instead of being thrown out of
     * flatMap.
     */
    private Observable<HttpResult<Boolean>> buildUploadRequest(int userId, UnitFreeImage image){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        try {
            builder.addFormDataPart("userId", String.valueOf(userId));
            builder.addFormDataPart("uniqueMark", String.valueOf(image.getUniqueMark()));
            builder.addFormDataPart("updateTimeStr", image.getUpdateTimeStr());
            // Without a file path the form still goes out with only userId, uniqueMark and
            // updateTimeStr, and no filename or file parts.
            if(image.getFilePath() != null && !image.getFilePath().isEmpty()){
                File file = new File(image.getFilePath());
                builder.addFormDataPart("filename", file.getName());
                // OkHttp reads the file only when it writes the request body, so a missing or
                // unreadable file fails the request later rather than landing in this catch.
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart("file", file.getName(), fileBody);
            }
            builder.setType(MultipartBody.FORM);
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
        return api.uploadUnitFreeImage(builder.build(), buildToken(userId));
    }

    /**
     * A null callback is allowed: the upload still runs and its result is dropped.
     */
    public void uploadAddresses(final int userId, String updateTimeStr, final Callback2<Boolean> callback){
        Observable.just(userId)
                .flatMap(new Func1<Integer, Observable<HttpResult<Boolean>>>() {
                    @Override
                    public Observable<HttpResult<Boolean>> call(Integer o) {
                        // Runs on the IO thread because subscribeOn applies to the whole chain,
                        // including this query for the address rows queryUpdated returns for this
                        // user and updateTimeStr.
                        List<Address> addresses = AddressRepository.getInstance()
                                .queryUpdated(userId, updateTimeStr);
                        return api.uploadAddress(addresses, buildToken(userId));
                    }
                })
                .map(new ApiClient.ResultUnwrapper<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        if(callback !=null){
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(callback != null){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(Boolean ret) {
                        if(callback != null){
                            callback.onNext(ret);
                        }
                    }
                });
    }

    /**
     * Looks up the stored free image by user and uniqueMark, then uploads it; if findFreeImage
     * returns null, buildUploadRequest's catch turns the resulting NullPointerException into an
     * error for callback.onError.
     */
    public void uploadFreeImage(final int userId, final String uniqueMark, final Callback2<Boolean> callback){
        Observable.just(userId)
                .flatMap(new Func1<Integer, Observable<UnitFreeImage>>() {
                    @Override
                    public Observable<UnitFreeImage> call(Integer integer) {
                        UnitFreeImage image = UnitFreeImageRepository.getInstance().findFreeImage(userId, uniqueMark);
                        return Observable.just(image);
                    }
                })
                .flatMap(new Func1<UnitFreeImage, Observable<HttpResult<Boolean>>>() {
                    @Override
                    public Observable<HttpResult<Boolean>> call(UnitFreeImage image) {
                        return buildUploadRequest(userId, image);
                    }
                })
                .map(new ApiClient.ResultUnwrapper<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        if(callback != null){
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if(callback != null){
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onNext(Boolean ret) {
                        if(callback != null){
                            callback.onNext(ret);
                        }
                    }
                });
    }

    /**
     * Same shape as uploadAddresses, with the study words getUpdatedStudyWords returns for this
     * user and time string as the body.
     */
    public void uploadStudyWords(final int userId, String updateTimeStr, final Callback2<Boolean> callback){
        Observable.just(userId)
                .flatMap(new Func1<Integer, Observable<HttpResult<Boolean>>>() {
                    @Override
                    public Observable<HttpResult<Boolean>> call(Integer integer) {
                        List<UnitStudyWord> studyWords = StudyWordRepository.getInstance().getUpdatedStudyWords(userId, updateTimeStr);
                        return api.uploadUnitStudyWord(studyWords, buildToken(userId));
                    }
                })
                .map(new ApiClient.ResultUnwrapper<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        if(callback !=null){
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(callback != null){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(Boolean ret) {
                        if(callback != null) {
                            callback.onNext(ret);
                        }
                    }
                });
    }

    /**
     * Same shape again, uploading the plays getUpdatedPlays returns; each call subscribes afresh,
     * so calling it twice sends two requests.
     */
    public void uploadUserPlays(final int userId, String updateTimeStr, final Callback2<Boolean> callback){
        Observable.just(userId)
                .flatMap(new Func1<Integer, Observable<HttpResult<Boolean>>>() {
                    @Override
                    public Observable<HttpResult<Boolean>> call(Integer integer) {
                        List<UnitUserPlay> playList = UserPlayRepository.getInstance().getUpdatedPlays(userId, updateTimeStr);
                        return api.uploadUnitUserPlay(playList, buildToken(userId));
                    }
                })
                .map(new ApiClient.ResultUnwrapper<Boolean>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        if(null != callback){
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if(null != callback){
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onNext(Boolean ret) {
                        if(null != callback){
                            callback.onNext(ret);
                        }
                    }
                });
    }
}
