/*
 * Stamps every outgoing OkHttp request with one fixed user-agent, built once from the project's
 * title and extra sign followed by the WebView's default agent string.
 */
package sdk.proxy.component

import android.content.Context
import android.webkit.WebView

import com.dratetor.router.model.ProjectInfo

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 通过拦截器为请求统一设置 user-agent 请求头
 */
class PublicParamsInterceptor(context: Context, projectInfo: ProjectInfo) :
    Interceptor {

    private var userAgent = ""

    init {
        userAgent = "${projectInfo.appTitle}${projectInfo.extraSign}/${WebView(context).settings.userAgentString}"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        //插入请求头
        val request = chain
            .request()
            .newBuilder()

        // header() replaces any existing user-agent value instead of adding another.
        request.header("user-agent", userAgent)

        return chain.proceed(request.build())
    }
}
