/*
 * Builds a Retrofit instance from a caller-supplied OkHttp builder, so each instance carries the
 * caller's own interceptors and timeouts, along with RxJava2 call adapters and the shared base
 * URL.
 */
package com.garleria.base.http;

import com.google.gson.GsonBuilder;
import com.garleria.base.Constants;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitCustomizeInterceptorManager {
    private Retrofit mRetrofit;

    public RetrofitCustomizeInterceptorManager(OkHttpClient.Builder builder) {
        // Unlike the default Gson in RetrofitManager, null fields are written out and complex map
        // keys are serialized as arrays of entries.
        GsonBuilder gsonBuilder = new GsonBuilder()
                .serializeNulls()
                .enableComplexMapKeySerialization();
        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .baseUrl(Constants.BASE_URL)
                .build();
    }

    /**
     * 返回一个请求代理类
     *
     * @param service 请求
     */
    public <T> T create(final Class<T> service) {
        return mRetrofit.create(service);
    }
}
