package com.obbedex.http.callback;

import okhttp3.Call;

/**
 * Model 层把一次请求的结果交给 Presenter: 带上请求事件号和接口名, 一个监听者可以分辨多个请求.
 */
public interface BaseResultCallbackListener<T> {

    void onSuccess(T response, int requestSessionEvent, String requestApiName);

    /**
     * @param errorCode "001" 表示没有响应, 否则是 HTTP 状态码
     */
    void onError(Call call, String errorCode, Exception exception, int requestSessionEvent, String requestApiName);
}
