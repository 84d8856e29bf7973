/*
 * Wraps one OkHttpClient in a singleton, with 15-second connect, read and write timeouts. execute
 * builds a GET or POST request, enqueues it on OkHttp's threads and posts each outcome to the main
 * thread through mainHandler. A network failure calls the two-argument onError, while an HTTP
 * status outside 2xx or an exception during parsing calls the three-argument one. Otherwise
 * parseNetworkResponse runs on the OkHttp thread and its result goes to onResponse.
 */
package com.obbedex.http;

import android.os.Handler;
import android.os.Looper;

import com.obbedex.http.callback.Callback;
import com.obbedex.http.config.HttpMethod;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求入口: 请求在 OkHttp 的线程上执行, 结果回到主线程交给回调.
 */
public class HttpUtility {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile HttpUtility instance;

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpUtility() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    public static HttpUtility getInstance() {
        if (instance == null) {
            synchronized (HttpUtility.class) {
                if (instance == null) {
                    instance = new HttpUtility();
                }
            }
        }
        return instance;
    }

    /**
     * 发出请求. GET 把参数放进查询串, POST 以表单(application/x-www-form-urlencoded)提交.
     * 地址无法解析时抛出 IllegalArgumentException.
     */
    public <T> void execute(HttpMethod method, String url, Map<String, String> params, final Callback<T> callback) {
        Request.Builder builder = new Request.Builder();
        if (method == HttpMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Null values are sent as empty strings, for POST here and for GET below.
                    form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            // Request.Builder.url also throws IllegalArgumentException for a malformed URL.
            builder.url(url).post(form.build());
        } else {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            builder.url(urlBuilder.build()).get();
        }
        client.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // Connection errors, timeouts and cancellations arrive here.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // For example, a 404 reaches onError with "HTTP 404" followed by the
                        // status text.
                        final Exception e = new IOException("HTTP " + response.code() + " " + response.message());
                        deliverError(callback, call, response, e);
                        return;
                    }
                    // Parsing runs on the OkHttp thread while the body is still open; only the
                    // parsed result crosses to the main thread.
                    final T result = callback.parseNetworkResponse(response);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (Exception e) {
                    deliverError(callback, call, response, e);
                } finally {
                    // finally closes the response even after the early return, so the Response
                    // given to onError arrives already closed and its body cannot be read there.
                    response.close();
                }
            }
        });
    }

    private <T> void deliverError(final Callback<T> callback, final Call call, final Response response, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
            }
        });
    }
}
