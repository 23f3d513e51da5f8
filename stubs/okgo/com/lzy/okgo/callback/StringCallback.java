/*
 * Stand-in for OkGo's StringCallback (com.lzy.okgo is served by no registry): the body of a
 * successful answer as text, or the failure; both on the main thread.
 */
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public abstract void onSuccess(String s, Call call, Response response);

    /** Network failure or a non-2xx answer; response is null when none arrived. */
    public void onError(Call call, Response response, Exception e) {
    }
}
