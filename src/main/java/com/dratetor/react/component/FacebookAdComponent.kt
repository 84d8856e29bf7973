/*
 * Forwards account, purchase and level events to the Facebook AppEventsLogger and mirrors each one
 * into the app's own collection through CollectionHelper, tagged "FB". initApplication must run
 * first to create the logger. Before that, the Facebook calls are skipped by ?. while
 * collectUpdate still runs. The component also supplies FacebookAdPackage to React, with no bundle
 * name.
 */
package com.dratetor.react.component

import android.os.Bundle

import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.alibaba.fastjson.JSONObject
import com.dratetor.router.component.OverseasAdServiceComponent
import com.dratetor.router.helper.CollectionHelper
import com.dratetor.router.internal.Debugger
import com.dratetor.router.model.ChannelInfo
import com.dratetor.router.model.CollectInfo
import com.dratetor.router.model.PurchaseInfo
import com.dratetor.router.protocol.function.react.ReactBundleProtocol
import com.dratetor.router.utils.Params

import java.math.BigDecimal
import java.util.Currency

/**
 * facebook 功能拓展组件
 */
class FacebookAdComponent : OverseasAdServiceComponent(), ReactBundleProtocol {

    private var appEventsLogger: AppEventsLogger? = null


    override fun initApplication(params: Params) {
        AppEventsLogger.activateApp(application)
        appEventsLogger = AppEventsLogger.newLogger(application)
    }

    fun getAppEventsLogger(): AppEventsLogger? {
        return appEventsLogger
    }

    override fun sdkAccountRegister(info: ChannelInfo) {
        Debugger.info("FB 采集注册事件,帐号类型:" + info.accountsType)
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, info.accountsType)
        appEventsLogger?.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);
        collectUpdate("register",info.accountsType)
    }

    override fun zhifuFinish(info: PurchaseInfo) {
        Debugger.info("FB 采集支付完成事件")
        // An empty amount skips both reports. Otherwise money must parse as a double and currency
        // must be an ISO 4217 code for Currency.getInstance. For example, "4.99" and "USD" log
        // 4.99 USD and collect {"money":"4.99","currency":"USD"} under "fb_purchase".
        if (info.money.isNotEmpty()){
            appEventsLogger?.logPurchase(BigDecimal.valueOf(info.money.toDouble()),Currency.getInstance(info.currency))
            Debugger.info("FB 采集支付完成事件-上报自有采集")
            val param = JSONObject().apply {
                this["money"] = info.money
                this["currency"] = info.currency
            }
            collectUpdate("fb_purchase",param.toString())
        }
    }

    fun doFBTrackLevel(params: Params) {
        //自定义事件
        val content = params.getString(
            "facebook_report_content",
            "level",
            "selfEventName"
        )
        Debugger.info("FB 自定义事件:$content")

        val trackLevelParams = Bundle()
        // The content string is sent as the level parameter of the achieved-level event and is
        // also collected under "levelEvent".
        trackLevelParams.putString(AppEventsConstants.EVENT_PARAM_LEVEL, content)
        appEventsLogger?.logEvent(AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL, trackLevelParams)
        collectUpdate("levelEvent",content)
    }

    /**
     * ep names the event kind and eb carries its payload text, for example "register" with the
     * account type.
     */
    private fun collectUpdate(ep:String,eb:String){
        val collectInfo  = CollectInfo()
        collectInfo.em = "FB"
        collectInfo.eb = eb
        collectInfo.ep = ep
        CollectionHelper.collectEvent(collectInfo)
    }

    override fun moduleName(): String {
        return "FacebookAdComponent"
    }

    override fun getReactPackage(): FacebookAdPackage {
        // A new package instance is returned on every call.
        return FacebookAdPackage()
    }

    override fun bundleName(): String? {
        return  null
    }
}
