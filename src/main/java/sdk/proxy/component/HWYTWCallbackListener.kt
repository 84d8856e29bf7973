/*
 * Turns numeric events from an SdkListenter into router calls: login and logout through
 * EventManage, login statistics through CollectionHelper, registration through ChannelHelper, and
 * JSON events sent to Unity through the game proxy tool. Account fields are read again from
 * BaseSdkTools' current passport at each event. Event IDs with no branch are only logged.
 */
package sdk.proxy.component

import android.app.Activity
import android.text.TextUtils

import com.alibaba.fastjson.JSONObject

import com.jalvivel.foundation.event.SdkListenter
import com.jalvivel.foundation.tools.BaseSdkTools
import com.obbedex.ft_sdk_tw.app.tools.BJMGFSDKTools
import com.dratetor.router.helper.ChannelHelper
import com.dratetor.router.helper.CollectionHelper
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.internal.Debugger
import com.dratetor.router.internal.EventManage
import com.dratetor.router.model.ChannelInfo
import com.dratetor.router.utils.Params

class HWYTWCallbackListener(activity: Activity) : SdkListenter {

    /**
     * Kept only so BJMGFSDKTools can look up the current passport type in the login and register
     * branches.
     */
    private val activity: Activity

    init {
        this.activity = activity
    }

    override fun onBJMGFEvent(eventId: Int, eventValue: String) {
        Debugger.info("BJMEngine", "event throw,eventId=" + eventId + ",eventValue=" + eventValue)
        when (eventId) {
            // login success
            3 -> {
                // The same token fills both password and token, and passport is set to an empty
                // string; sp becomes the designated account only when non-empty, so an empty sp
                // leaves that field unset.
                val strToken = BaseSdkTools.getInstance().currentPassPort.token
                val channelInfo = ChannelInfo()
                channelInfo.setPassport("")
                channelInfo.setPassword(strToken)
                channelInfo.setUid(BaseSdkTools.getInstance().currentPassPort.uid)
                channelInfo.setToken(strToken)
                channelInfo.setLoginType(eventValue)
                channelInfo.setPp(BaseSdkTools.getInstance().currentPassPort.pp)
                channelInfo.setAccountsType(BJMGFSDKTools.getInstance().getCurrentPassportType(activity))
                if (!TextUtils.isEmpty(BaseSdkTools.getInstance().currentPassPort.sp)) {
                    channelInfo.setDesignatedAccount(BaseSdkTools.getInstance().currentPassPort.sp)
                }
                EventManage.getInstance().login(channelInfo)
            }
            // Both IDs end the session the same way, with no payload.
            4, 8 -> {
                EventManage.getInstance().logout()
            }
            // Unlike the login branch, this only reports uid, login type and pp to
            // CollectionHelper and does not call EventManage.login.
            42 -> {
                Debugger.info("BJMEngine", "try change succes,$eventValue")
                val channelInfo = ChannelInfo()
                channelInfo.setUid(BaseSdkTools.getInstance().currentPassPort.uid)
                channelInfo.setLoginType(eventValue)
                channelInfo.setPp(BaseSdkTools.getInstance().currentPassPort.pp)
                CollectionHelper.sdkLoginFinish(channelInfo)
            }
            15 -> {
                Debugger.info(TAG, "initSuccess")
                // Init is always reported as successful with empty Params.
                EventManage.getInstance().initFinish(Params(), true)
            }
            7 -> {
                // Login is reported with an empty ChannelInfo, carrying no uid or token.
                EventManage.getInstance().login(ChannelInfo())
            }
            10 -> {
                Debugger.info("BJMEngine", "app register success")
                val channelInfo1 = ChannelInfo()
                // Both login type and account type take the passport type; eventValue is not used
                // here.
                channelInfo1.setLoginType(BJMGFSDKTools.getInstance().getCurrentPassportType(activity))
                channelInfo1.setAccountsType(BJMGFSDKTools.getInstance().getCurrentPassportType(activity))
                ChannelHelper.sdkAccountRegister(channelInfo1)
                // The Unity payload uses code "100" with an empty obj and msg, the same shape as
                // the branch for event 43.
                val msg = JSONObject()
                msg["code"] = "100"
                msg["obj"] = JSONObject()
                msg["msg"] = ""
                // The !! calls throw if the game proxy tool is absent, and nothing here catches
                // them.
                val event: JSONObject = ToolHelper.gameProxyTool()!!.createEvent("doRegister", msg)
                ToolHelper.gameProxyTool()!!.callUnity(event.toString())
            }
            5 -> {
                Debugger.info("BJMEngine", "exit game")
                ToolHelper.projectTool()!!.exitGame()
            }
            51 -> {
                // The game is notified before Unity receives the success event.
                ToolHelper.gameProxyTool()!!.onProxyToGame("reopen_customer_url", "")
                ToolHelper
                    .gameProxyTool()!!
                    .callUnity(ToolHelper.gameProxyTool()!!.createEventWithSuccess("doReOpenSmartService", "", "")
                        .toString())
            }
            43 -> {
                Debugger.info(TAG, "onFbOnlyLogin")
                val msg = JSONObject()
                msg["code"] = "100"
                msg["obj"] = JSONObject()
                msg["msg"] = ""
                val event: JSONObject = ToolHelper.gameProxyTool()!!.createEvent("doForeignFBLoginCallBack", msg)
                ToolHelper.gameProxyTool()!!.callUnity(event.toString())
                ToolHelper.gameProxyTool()!!.onProxyToGame("event_fblogin_success", "event_fblogin_success");
            }
        }
    }

    companion object {
        private const val TAG = "HWYTWCallbackListener"
    }
}
