/*
 * Declares the Retrofit calls for account access. Registration, login, password reset and token
 * refresh send a request object as the body and no Authorization header, while profile fetch,
 * profile image upload and file download take that header as a parameter. Each call returns an
 * RxJava Observable, so the HTTP request is made only when it is subscribed.
 */
package app.api;

import com.evretec.playimageclient.network.entity.HttpResult;
import com.evretec.playimageclient.network.entity.auth.LoginRequestDto;
import com.evretec.playimageclient.network.entity.auth.LoginResponseDto;
import com.evretec.playimageclient.network.entity.auth.RefreshTokenRequestDto;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface AuthApi {
    @POST("/api/Auth/register")
    Observable<HttpResult<LoginResponseDto>> register(@Body LoginRequestDto requestDto);

    @POST("/api/Auth/login")
    Observable<HttpResult<LoginResponseDto>> login(@Body LoginRequestDto requestDto);

    @POST("/api/Auth/resetPassword")
    Observable<HttpResult<LoginResponseDto>> resetPassword(@Body LoginRequestDto requestDto);

    @POST("/api/Auth/refreshToken")
    Observable<HttpResult<LoginResponseDto>> refreshToken(@Body RefreshTokenRequestDto requestDto);

    /**
     * Unlike the POST paths, this path has no leading slash, so Retrofit resolves it against the
     * base URL's path instead of the host root.
     */
    @GET("api/Auth/getUserProfile")
    Observable<HttpResult<LoginResponseDto>> getUserProfile(@Query("userId") int userId,
                                                            @Header("Authorization") String token);

    @POST("/api/Auth/uploadUserProfile")
    Observable<HttpResult<Boolean>> uplaodUserProfile(@Body MultipartBody imageUpload, @Header("Authorization") String token);

    @GET("api/Auth/getFile")
    @Streaming
    Observable<Response<ResponseBody>> getFile(@Query("fileName") String filename,
                                        @Header("Authorization") String token);
}
