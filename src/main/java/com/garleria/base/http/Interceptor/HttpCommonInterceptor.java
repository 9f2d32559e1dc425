package com.garleria.base.http.Interceptor;

import com.garleria.base.http.HttpManager;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers and query parameters held by HttpManager to every request, read when the
 * request is sent, so that values set after the client was built (the token) are sent too.
 */
public class HttpCommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> header : HttpManager.getInstance().getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        Map<String, String> parameters = HttpManager.getInstance().getParameters();
        if (!parameters.isEmpty()) {
            HttpUrl.Builder url = request.url().newBuilder();
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                url.setQueryParameter(parameter.getKey(), parameter.getValue());
            }
            builder.url(url.build());
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {
        public HttpCommonInterceptor build() {
            return new HttpCommonInterceptor();
        }
    }
}
