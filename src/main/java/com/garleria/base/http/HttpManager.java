/*
 * Keeps a mutable set of header and parameter key-value pairs, reachable through a lazily created
 * shared instance; adding a key that already exists replaces its value.
 */
package com.garleria.base.http;

import java.util.HashMap;
import java.util.Map;

public class HttpManager {

    private Map<String, String> hearders;
    private Map<String, String> parameters;


    /**
     * Public, so separate instances with their own empty maps can exist alongside the shared one.
     */
    public HttpManager() {
        hearders = new HashMap<>();
        parameters = new HashMap<>();
    }

    public static HttpManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final HttpManager INSTANCE = new HttpManager();
    }

    public void addHeader(String key, String value) {
        hearders.put(key, value);
    }

    public void removeHeader(String key) {
        hearders.remove(key);
    }

    /**
     * Returns the backing map itself, so edits by the caller change the stored headers.
     */
    public Map<String, String> getHeaders() {
        return hearders;
    }

    public void addParameter(String key, String value) {
        parameters.put(key, value);
    }

    public void removeParameter(String key) {
        parameters.remove(key);
    }

    public Map<String, String> getParameters() {
        return parameters;
    }
}
