package com.jalvivel.framework;

import com.alibaba.fastjson.JSONObject;

/**
 * The pair of callbacks a picker request answers once: resolve with the image data, or reject
 * with {"code", "message"}.
 */
public class Promise {

    private final Callback resolve;
    private final Callback reject;

    public Promise(Callback resolve, Callback reject) {
        this.resolve = resolve;
        this.reject = reject;
    }

    public void resolve(JSONObject data) {
        resolve.invoke(data);
    }

    public void reject(String code, String message) {
        JSONObject error = new JSONObject();
        error.put("code", code);
        error.put("message", message);
        reject.invoke(error);
    }
}
