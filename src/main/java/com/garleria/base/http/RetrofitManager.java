/*
 * Provides one lazily built, process-wide Retrofit client with five-second timeouts, the common
 * and content-type interceptors, RxJava2 call adapters, default Gson conversion and the base URL
 * from Constants; create returns service proxies backed by it.
 */
package com.garleria.base.http;

import com.garleria.base.Constants;
import com.garleria.base.http.Interceptor.ContentTypeInterceptor;
import com.garleria.base.http.Interceptor.HttpCommonInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    private Retrofit mRetrofit;
    private static final int DEFAULT_TIME_OUT = 5;//超时时间 5s
    private static final int DEFAULT_READ_TIME_OUT = 5;//超时时间 5s

    private RetrofitManager() {

        // The same five-second limit applies to connect, write and read, so a slow response fails
        // with a timeout that HttpObserver reports as state -100.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);//设置超时
        builder.writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        // Application interceptors run in the order added, so HttpCommonInterceptor sees each
        // request before ContentTypeInterceptor.
        builder.addInterceptor(new HttpCommonInterceptor.Builder().build());
        builder.addInterceptor(new ContentTypeInterceptor());
        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(Constants.BASE_URL)
                .build();
    }

    public static RetrofitManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class delays construction to the first getInstance call, and JVM class
     * initialization makes it happen once.
     */
    private static class SingletonHolder {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

}
