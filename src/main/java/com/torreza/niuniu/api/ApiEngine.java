/*
 * Builds one shared Retrofit client when the class loads and exposes it through a singleton.
 * Callers take the generated ApiService, build a call Observable from it, then pass that through
 * getApiObservable to move the work off the main thread and unwrap the response envelope. The
 * static block is the only place the client is configured, so every request carries the
 * interceptor's headers and the 60-second connect timeout. Creating the instance depends on
 * retrofit being set first, because the instance field initializer calls retrofit.create.
 */
package com.torreza.niuniu.api;

import android.util.Log;

import com.torreza.niuniu.api.response.HttpResponse;
import com.torreza.niuniu.utils.JsonHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ApiEngine {
    /**
     * Runs when the constructor runs, which happens only in the static block after retrofit is
     * assigned; constructing ApiEngine before that would find retrofit still null.
     */
    private ApiService mApiService = retrofit.create(ApiService.class);
    private static ApiEngine mApiEngine;
    private static Retrofit retrofit;
    private static final OkHttpClient.Builder mHttpClientBuilder = new OkHttpClient.Builder();

    /**
     * Adds three fixed headers to every request sent by this client, building a new request from
     * the original through newBuilder.
     */
    private static Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            builder.addHeader("Authtion", "YOUR_AUTH_TOKEN");
            builder.addHeader("Handsome", "211");
            builder.addHeader("random", "123456");
            return chain.proceed(builder.build());
        }
    };

    static {
        mHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS).addInterceptor(interceptor);
        OkHttpClient client = mHttpClientBuilder.build();
        // The niuniu.api system property overrides the base URL, otherwise the default is used;
        // responses are parsed with the Gson instance JsonHelper supplies.
        retrofit = new Retrofit.Builder().baseUrl(System.getProperty("niuniu.api", "https://api.example/Api.php/")).addConverterFactory(GsonConverterFactory.create(JsonHelper.getGson())).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(client).build();
        mApiEngine = new ApiEngine();
    }

    public ApiService getApiService() {
        return mApiService;
    }

    public static ApiEngine getInstance() {
        return mApiEngine;
    }

    /**
     * Network work subscribes on the io scheduler, while the flatMap and everything after it run
     * on the main thread. The status is turned into a string before comparing, so a status of 1
     * (number or "1") passes and its data is emitted; any other value, e.g. 0, ends the stream
     * with a Throwable carrying the server message.
     */
    public <R> Observable getApiObservable(Observable<? extends HttpResponse> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<HttpResponse, Observable<?>>() {
            @Override
            public Observable<?> call(HttpResponse httpResult) {
                Log.e("测试", httpResult.getStatus() + "------------");
                if (("" + httpResult.getStatus()).equals("1")) {
                    return Observable.just(httpResult.getData());
                } else {
                    String msg = httpResult.getMessage();
                    return Observable.error(new Throwable(msg));
                }
            }
        });
    }
}
