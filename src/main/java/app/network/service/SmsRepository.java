/*
 * Sends a text message through the SMS endpoint and reports the outcome to a caller's callback.
 * buildSmsRequest packs account, password, mobile, content and a json format flag into a multipart
 * form and returns the SmsApi call. sendSms subscribes to that call on the IO scheduler, logs the
 * raw reply, and delivers completion or error on the Android main thread.
 */
package app.network.service;

import app.api.SmsApi;
import core.client.app.sync.callback.Callback;
import app.media.Logger;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SmsRepository {
    private static String TAG = "k";

    public static SmsRepository getInstance(){
        return SmsHolder.getInstance();
    }

    private SmsRepository(){

    }

    public static class SmsHolder{
        private final static SmsRepository instance = new SmsRepository();

        private SmsHolder(){}

        public static SmsRepository getInstance(){
            return instance;
        }
    }


    /**
     * Created when the singleton is first built, from the shared RetrofitClient whose base URL
     * ends in "sms/".
     */
    private SmsApi api = RetrofitClient.getInstance().createService(SmsApi.class);
    private Callback<Boolean> callback;

    private Observable<ResponseBody> buildSmsRequest(String mobile, String content){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("account", "YOUR_SMS_ACCOUNT");
        builder.addFormDataPart("password", "YOUR_SMS_PASSWORD");
        builder.addFormDataPart("mobile", mobile);
        builder.addFormDataPart("content", content);
        builder.addFormDataPart("format", "json");
        builder.setType(MultipartBody.FORM);
        return  api.sendSms(builder.build());
    }

    /**
     * The callback receives only onCompleted or onError; onNext is empty, so the reply text
     * reaches only the log.
     */
    public void sendSms(String mobile, String content, Callback<Boolean> callback){
        buildSmsRequest(mobile, content)
                .flatMap(new Func1<ResponseBody, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(ResponseBody responseBody) {
                        try {
                            // string() reads and consumes the whole body on the IO thread, so the
                            // body can be read only once; a read failure becomes an error that
                            // reaches callback.onError.
                            Logger.logVerbose(TAG, responseBody.string());
                        } catch (IOException e) {
                            return Observable.error(e);
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        callback.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callback.onError(e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }
}
