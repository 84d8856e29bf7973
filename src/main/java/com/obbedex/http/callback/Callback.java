package com.obbedex.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 一次请求的回调. parseNetworkResponse 在网络线程上把响应变成结果, 其余回调在主线程上执行.
 */
public abstract class Callback<T> {

    /** 在网络线程上解析响应; 抛出的异常交给 onError(Call, Response, Exception). */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** 请求没有得到响应(连接失败, 超时, 取消). */
    public abstract void onError(Call call, Exception e);

    /** 得到了响应, 但状态码不是 2xx 或解析失败. */
    public abstract void onError(Call call, Response response, Exception e);

    public abstract void onResponse(T response);
}
