/*
 * Builds one shared Retrofit instance for the SMS service and hands out API proxies from it. The
 * instance is rooted at the server URL plus "sms/", uses Gson for bodies and returns RxJava
 * Observables for calls. The holder class creates it the first time getInstance is called, and
 * createService then builds proxies such as SmsApi from it.
 */
package app.network.service;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * The base ends in "sms/", which gives Retrofit the trailing slash it needs; SmsApi's relative
     * path "sms.php?method=Submit" is appended after it.
     */
    public static final String BASE_URL = ApiClient.getServerUrl() + "sms/";
    private static final int TIMEOUT_SECONDS = 60;

    public static RetrofitClient getInstance(){
        return ClientHolder.getInstance();
    }

    public static class ClientHolder{
        private static final RetrofitClient instance = new RetrofitClient();

        private ClientHolder(){}

        public static RetrofitClient getInstance(){
            return instance;
        }
    }

    private Retrofit retrofit;

    private RetrofitClient(){
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                String retrofitBack = "retrofitBack = " + message;
            }
        });
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);

        retrofit = new Retrofit.Builder()
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
    }

    public <T> T createService(Class<T> service){
        return retrofit.create(service);
    }
}
