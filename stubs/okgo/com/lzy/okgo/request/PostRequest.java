/*
 * Stand-in for OkGo's PostRequest (com.lzy.okgo is served by no registry): a form POST, or a JSON
 * body with upJson, sent asynchronously by OkHttp 3.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a form POST, or a JSON body once upJson is set, asynchronously through the shared OkHttp
 * client and hands the text body or the failure to the callback on the main thread.
 */
public class PostRequest {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private String json;
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** A null value is left out of the form. */
    public PostRequest params(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public void execute(final StringCallback callback) {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        }
        Request request = new Request.Builder().url(target()).tag(tag).post(body).build();
        OkGo.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                String text = null;
                IOException error = null;
                try {
                    text = response.body().string();
                    if (!response.isSuccessful()) {
                        error = new IOException("HTTP " + response.code());
                    }
                } catch (IOException e) {
                    error = e;
                }
                final String s = text;
                final IOException e = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (e == null) {
                            callback.onSuccess(s, call, response);
                        } else {
                            callback.onError(call, response, e);
                        }
                    }
                });
            }
        });
    }

    /** The URL as given, or its path and query at the address of OkGo.BASE_URL_PROPERTY. */
    private String target() {
        // Unlike OkGo, this stub can redirect requests: a non-empty okgo.baseUrl property replaces
        // scheme, host and port, so path /a with query x=1 goes to base + "/a?x=1".
        String base = System.getProperty(OkGo.BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            return url;
        }
        HttpUrl given = HttpUrl.get(url);
        String query = given.encodedQuery();
        return base + given.encodedPath() + (query == null ? "" : "?" + query);
    }
}
