/*
 * Handles share events: each ShareInfo that reaches onNext is matched by its event name to
 * Twitter, Facebook or the tiktok platform and routed directly, and any other name opens a
 * ShareDialog so the user picks a platform. Every route first records a click through
 * collectShareClick. It then sets the constructor's language on the chosen ShareRouter and passes
 * it the context, the ShareInfo, the ServiceComponent for that platform from shareMap and a new
 * ShareCallback. onError does no routing and reports the failure back to the game.
 */
package com.dratetor.react.component.kt.observer

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.dratetor.event.function.observer.Observer
import com.dratetor.react.component.kt.callback.ShareCallback
import com.dratetor.react.component.kt.consts.ShareEventName
import com.dratetor.react.component.kt.core.ShareRouter
import com.dratetor.react.component.kt.ui.ShareDialog
import com.dratetor.react.component.kt.utils.ShareLog
import com.dratetor.router.component.ServiceComponent
import com.dratetor.router.helper.CollectionHelper
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.model.CollectInfo
import com.dratetor.router.model.ShareInfo
import com.dratetor.router.protocol.function.share.SharePlatformType
import com.dratetor.router.utils.Params

class ShareEventObserver(private val context: Context, private val language: String?, private val shareMap: Map<SharePlatformType, ServiceComponent>) : Observer<ShareInfo> {

    override fun onNext(shareInfo: ShareInfo) {
        ShareLog.log("ShareEventObserver|onNext|ShareInfo|$shareInfo")
        // 确定点击分享
        val params = Params()
        params["isOnClickEvent"] = true
        var platform: SharePlatformType
        // Twitter and Facebook each accept two event names, the plain one and its extend_event
        // variant, while douyin accepts only one.
        if (ShareEventName.twitterShare.value == shareInfo.eventName || ShareEventName.extend_event_twitter_share.value == shareInfo.eventName) {
            ShareLog.log("ShareEventObserver|ShareEventObserver|twitterShare")
            platform = SharePlatformType.twitter
            collectShareClick(params, platform)
            ShareRouter.Twitter.setLanguage(language)
            // When shareMap has no component for the platform, the click is still collected and
            // the language set, but nothing is routed.
            shareMap[platform]?.let {
                ShareRouter.Twitter.router(context, shareInfo, it, ShareCallback())
            }
        } else if (ShareEventName.faceBookShare.value == shareInfo.eventName || ShareEventName.extend_event_facebook_share.value == shareInfo.eventName) {
            ShareLog.log("ShareEventObserver|onNext|faceBookShare")
            platform = SharePlatformType.facebook
            collectShareClick(params, platform)
            ShareRouter.Facebook.setLanguage(language)
            shareMap[platform]?.let {
                ShareRouter.Facebook.router(context, shareInfo, it, ShareCallback())
            }
        } else if (ShareEventName.doDouyinShare.value == shareInfo.eventName) {
            ShareLog.log("ShareEventObserver|onNext|doDouyinShare")
            // The douyin event is recorded under the tiktok platform type, while routing goes
            // through ShareRouter.Douyin.
            platform = SharePlatformType.tiktok
            collectShareClick(params, platform)
            ShareRouter.Douyin.setLanguage(language)
            shareMap[platform]?.let {
                ShareRouter.Douyin.router(context, shareInfo, it, ShareCallback())
            }
        } else {
            ShareLog.log("ShareEventObserver|onNext|other|显示选择分享按钮弹窗")
            // The dialog is built from the whole shareMap, and the listener is attached right
            // after show(), so each choice arrives with its matching ServiceComponent.
            val shareDialog = ShareDialog(context, shareMap)
            shareDialog.show()
            ShareLog.log("ShareEventObserver|onNext|other|点击按钮分享")
            shareDialog.setItemClickListener(object : ShareDialog.ItemClickListener {
                override fun onItemClick(type: SharePlatformType, serviceComponent: ServiceComponent) {
                    ShareLog.log("ShareEventObserver|onNext|other|platform|${type.value}")
                    collectShareClick(params, type)
                    // The router is looked up by name from type.value, so every platform value the
                    // dialog offers must equal a ShareRouter entry name; the dialog is dismissed
                    // only after routing returns.
                    ShareRouter.valueOf(type.value).setLanguage(language)
                    ShareRouter.valueOf(type.value).router(context, shareInfo, serviceComponent, ShareCallback())
                    shareDialog.dismiss()
                }
            })
        }
    }

    override fun onComplete() {}

    /**
     * Sends Unity a failure event with code "101", an empty obj and the exception message, which
     * may be null, then signals event_share_failed to the game; each step fetches gameProxyTool()
     * again and is skipped when that returns null.
     */
    override fun onError(e: Throwable) {
        val errorMap: MutableMap<String, Any?> = mutableMapOf()
        errorMap["code"] = "101"
        errorMap["obj"] = JSONObject()
        errorMap["msg"] = e.message
        val jsonObject = JSONObject().also { it.putAll(errorMap) }
        val event = ToolHelper.gameProxyTool()?.createEvent("", jsonObject)
        ToolHelper.gameProxyTool()?.callUnity(event.toString())
        ToolHelper.gameProxyTool()?.onProxyToGameSafe("event_share_failed", "")
    }

    // 分享点击采集
    private fun collectShareClick(params: Params, platform: SharePlatformType) {
        ShareLog.log("ShareEventObserver|shareCbToGameWithCollect|点击分享采集|params| $params")
        // Records one click: eb holds the platform's value and em is always "1", while params only
        // appears in the log line above.
        val collectInfo = CollectInfo()
        collectInfo.eb = platform.value
        collectInfo.em = "1"
        ShareLog.log("ShareEventObserver|shareCbToGameWithCollect|点击分享采集|collectInfo| $collectInfo")
        CollectionHelper.collectEvent(collectInfo)
    }

}
