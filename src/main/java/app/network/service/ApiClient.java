/*
 * Builds one Retrofit instance on first use, and every service from createService shares its
 * OkHttp client, Gson conversion and RxJava 1 call adapter. getServerUrl reads the properties
 * resource again on each call. getToken and ResultUnwrapper are the pieces the services use to
 * authorize requests and unwrap replies.
 */
package app.network.service;

import app.db.entity.UserLogin;
import app.repository.Session;

import com.evretec.playimageclient.network.entity.ApiException;
import com.evretec.playimageclient.network.entity.HttpResult;

import okhttp3.OkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.functions.Func1;

/**
 * Retrofit client of the app server, whose root address is server_url of server.properties (beside this class)
 * or, when set, the system property app.server.url.
 */
public class ApiClient {
    /**
     * Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
     */
    private static final int TIMEOUT_SECONDS = 60;
    private final Retrofit retrofit;

    public static ApiClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    private ApiClient() {
        // Built once, during the holder's class initialization, so a bad server address fails on
        // the first getInstance call.
        retrofit = new Retrofit.Builder()
                .client(new OkHttpClient.Builder().connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(getServerUrl())
                .build();
    }

    public static String getServerUrl() {
        Properties settings = new Properties();
        // A relative name, so the resource is looked up in this class's package.
        try (InputStream in = ApiClient.class.getResourceAsStream("server.properties")) {
            settings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The system property wins over the file. Retrofit requires a base URL that ends in a
        // slash, so either source must end in one.
        return System.getProperty("app.server.url", settings.getProperty("server_url"));
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * The stored access token of the user, empty when there is none.
     */
    public String getToken(int userId) {
        UserLogin user = Session.getInstance().getUser(userId);
        // Returns "" rather than null, so callers build "bearer " instead of "bearer null".
        return user == null || user.getAccessToken() == null ? "" : user.getAccessToken();
    }

    /**
     * Unwraps the reply envelope: its data on success (err_code 0), else an ApiException.
     */
    public static class ResultUnwrapper<T> implements Func1<HttpResult<T>, T> {
        @Override
        public T call(HttpResult<T> result) {
            // The exception is thrown inside map, and Rx delivers it to the subscriber's onError.
            if (result.getErrcode() != 0) {
                throw new ApiException(result.getErrcode());
            }
            return result.getData();
        }
    }
}
