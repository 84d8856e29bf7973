/*
 * Reads the whole body as text on the network thread; a response without a body yields an empty
 * string.
 */
package com.obbedex.http.callback;

import okhttp3.Response;

/**
 * 以字符串形式交付响应体.
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body() == null ? "" : response.body().string();
    }
}
