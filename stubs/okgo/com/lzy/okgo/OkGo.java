/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: only the members
 * that the app calls, built on OkHttp 3. Callbacks arrive on the main thread.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    /**
     * System property holding a base address (scheme, host and port, e.g. http://127.0.0.1:8080).
     * When set, every request goes there, keeping its own path and query.
     */
    public static final String BASE_URL_PROPERTY = "okgo.baseUrl";

    public static final OkHttpClient client = new OkHttpClient();

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
