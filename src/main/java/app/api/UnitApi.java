/*
 * Declares the Retrofit calls that move a user's unit data between device and server and handle
 * unit purchases. The ...ByUserId download calls pass userId, an updateTimeStr query value and the
 * caller's Authorization header. uploadAddress, uploadUnitStudyWord and uploadUnitUserPlay send a
 * list as the request body. The getNewer calls, getUnitFile and getUnitApp send no Authorization
 * header. Every call returns an RxJava Observable, so each request is made when it is subscribed;
 * UnitRepository builds the bearer header and subscribes for the upload calls.
 */
package app.api;

import app.db.entity.Address;
import app.db.entity.Category;
import app.db.entity.Music;
import app.db.entity.UnitApp;
import app.db.entity.UnitBuyProduct;
import app.db.entity.UnitPackageActivation;
import app.db.entity.UnitStudyWord;
import app.db.entity.UnitUserPlay;
import app.db.entity.WordEntity;

import com.evretec.playimageclient.network.entity.HttpResult;
import com.evretec.playimageclient.network.entity.unit.GetUnitResponseDto;
import com.evretec.playimageclient.network.entity.unit.RequestWechatPayResponseDto;
import com.evretec.playimageclient.network.entity.unit.UnitProductDto;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import java.util.List;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface UnitApi {
    /**
     * Leading-slash paths like this one resolve from the host root, so any path segment in the
     * base URL is dropped. Paths without the slash, such as the GET calls below, are appended to
     * the base URL's path.
     */
    @POST("/api/Unit/uploadAddress")
    Observable<HttpResult<Boolean>> uploadAddress(@Body List<Address> addresses, @Header("Authorization") String token);

    /**
     * Each download call sends userId and updateTimeStr as query parameters, so userId 7 yields
     * userId=7 followed by the time string. The HttpResult list is decoded by the converter of
     * whichever Retrofit instance created this interface.
     */
    @GET("api/Unit/getAddressDtoByUserId")
    Observable<HttpResult<List<Address>>> getAddresses(@Query("userId") int userId,
                                                             @Query("updateTimeStr") String updateTimeStr,
                                                             @Header("Authorization") String token);

    @GET("api/Unit/getPackageActivationDtoByUserId")
    Observable<HttpResult<List<UnitPackageActivation>>> getPackageActivations(@Query("userId") int userId,
                                                                              @Query("updateTimeStr") String updateTimeStr,
                                                                              @Header("Authorization") String token);

    @GET("api/Unit/getUnitBuyPackageByUserId")
    Observable<HttpResult<List<UnitBuyProduct>>> getUnitBuyPackages(@Query("userId") int userId,
                                                                    @Query("updateTimeStr") String updateTimeStr,
                                                                    @Header("Authorization") String token);

    @GET("api/Unit/getUnitStudyWordDtoByUserId")
    Observable<HttpResult<List<UnitStudyWord>>> getUnitStudyWords(@Query("userId") int userId,
                                                                  @Query("updateTimeStr") String updateTimeStr,
                                                                  @Header("Authorization") String token);

    /**
     * The list goes out as the request body, serialized by the Retrofit instance's converter; the
     * Boolean inside the HttpResult is what UnitRepository hands to its callbacks after
     * unwrapping.
     */
    @POST("/api/Unit/uploadUnitStudyWord")
    Observable<HttpResult<Boolean>> uploadUnitStudyWord(@Body List<UnitStudyWord> studyWords, @Header("Authorization") String token);

    @GET("api/Unit/getUnitUserPlayByUserId")
    Observable<HttpResult<List<UnitUserPlay>>> getUnitUserPlays(@Query("userId") int userId,
                                                                @Query("updateTimeStr") String updateTimeStr,
                                                                @Header("Authorization") String token);

    @POST("/api/Unit/uploadUnitUserPlay")
    Observable<HttpResult<Boolean>> uploadUnitUserPlay(@Body List<UnitUserPlay> userPlays, @Header("Authorization") String token);

    @GET("api/Unit/getUnitByUniqueMark")
    Observable<HttpResult<GetUnitResponseDto>> getUnitByUniqueMark(@Query("uniqueMark") String uniqueMark,
                                                                   @Header("Authorization") String token);

    @GET("api/Unit/getFile")
    @Streaming
    Observable<Response<ResponseBody>> getUnitFile(@Query("fileName") String fileName);

    @GET("api/Unit/getWechatPayResult")
    Observable<HttpResult<UnitBuyProduct>> getWechatPayResult(@Query("userId") int userId,
                                                              @Query("outTradNo") String outTradNo,
                                                              @Header("Authorization") String token);

    /**
     * getSign and requestWechatPay send the same userId, packageCode, addressCode and deviceType
     * query values plus the header; only their paths and response types differ.
     */
    @GET("api/Unit/getSign")
    Observable<HttpResult<String>> getSign(@Query("userId") int userId,
                                            @Query("packageCode") String packageCode,
                                            @Query("addressCode") String addressCode,
                                            @Query("deviceType") int deviceType,
                                            @Header("Authorization") String token);

    @GET("api/Unit/requestWechatPay")
    Observable<HttpResult<RequestWechatPayResponseDto>> requestWechatPay(@Query("userId") int userId,
                                                                         @Query("packageCode") String packageCode,
                                                                         @Query("addressCode") String addressCode,
                                                                         @Query("deviceType") int deviceType,
                                                                         @Header("Authorization") String token);

    /**
     * These catalog calls take only the time string as a query value and carry no Authorization
     * header.
     */
    @GET("api/Unit/getNewerUnits")
    Observable<HttpResult<List<GetUnitResponseDto>>> getNewerUnits(@Query("updateTimeStr") String updateTimeStr);

    @GET("api/Unit/getNewerUnitProducts")
    Observable<HttpResult<List<UnitProductDto>>> getNewerUnitProducts(@Query("updateTimeStr") String updateTimeStr);

    @GET("api/Unit/getNewerCategories")
    Observable<HttpResult<List<Category>>> getNewerCategories(@Query("updateTimeStr") String updateTimeStr);

    @GET("api/Unit/getNewerWords")
    Observable<HttpResult<List<WordEntity>>> getNewerWords(@Query("updateTimeStr") String updateTimeStr);

    @GET("api/Unit/getNewerMusics")
    Observable<HttpResult<List<Music>>> getNewerMusics(@Query("updateTimeStr") String updateTimeStr);

    /**
     * The multipart body is assembled by UnitRepository.buildUploadRequest, which adds the file
     * parts only when the image has a file path.
     */
    @POST("/api/Unit/uploadUnitFreeImage")
    Observable<HttpResult<Boolean>> uploadUnitFreeImage(@Body MultipartBody body, @Header("Authorization") String authorization);

    /**
     * Takes no parameters and sends no header; the leading slash makes it resolve from the host
     * root.
     */
    @GET("/api/Unit/getUnitAppDto")
    Observable<HttpResult<UnitApp>> getUnitApp();

    /**
     * Although a POST, this call has no body: userId and activationCode travel as query
     * parameters.
     */
    @POST("/api/Unit/activateCode")
    Observable<HttpResult<UnitPackageActivation>> activateCode(@Query("userId") int userId,
                                                               @Query("activationCode") String activationCode,
                                                               @Header("Authorization") String authorization);
}
