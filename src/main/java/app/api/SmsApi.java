/*
 * Declares one Retrofit call that posts a multipart form to the SMS submit endpoint.
 */
package app.api;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SmsApi {
    @POST("sms.php?method=Submit")
    Observable<ResponseBody> sendSms(@Body MultipartBody form);
}
