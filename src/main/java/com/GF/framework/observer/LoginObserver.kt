/*
 * Handles a login response. onNext forwards the raw response to Proxyer as "login.do", copies
 * account fields from its "obj" string into the channel component's AccountInfo, then calls
 * onComplete. onComplete builds a code "100" doLogin event, saves it on Proxyer and sends it to
 * Unity and the game. Any exception on that path ends in onError, which sends a code "101" event
 * instead.
 */
package com.GF.framework.observer

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

import com.dratetor.event.function.observer.Observer
import com.dratetor.router.core.Util
import com.dratetor.router.internal.Debugger
import com.dratetor.router.launcher.Proxyer
import com.dratetor.router.model.AccountInfo
import com.dratetor.router.pool.ProxyPool
import com.dratetor.router.process.inject

import sdk.proxy.protocol.GameProxyToolProtocol

class LoginObserver: Observer<JSONObject> {

    /**
     * Every use goes through ?., so while this is null the Unity and game callbacks are skipped,
     * though Proxyer still receives the success params.
     */
    private var gameProxyTool: GameProxyToolProtocol? = null

    /**
     * This is lateinit and onComplete reads it, so onComplete may only run after onNext has
     * assigned it.
     */
    private lateinit var response: JSONObject

    init {
        inject(this)
    }

    override fun onNext(response: JSONObject) {
        try {
            this.response = response
            //传递 SDK 事件
            Proxyer.getInstance().eventHandler("login.do",response.toString())

            val obj = JSON.parseObject(response.getString("obj"))
            val accountInfo =  AccountInfo().apply {

                // "obj" holds nested JSON as a string; a missing uid, passport, token, rzType or
                // ext becomes "" instead of null.
                uid = obj.getString("uid")?:""
                passport = obj.getString("passport")?:""
                token = obj.getString("token")?:""
                rzType = obj.getString("rzType")?:""
                ext = obj.getString("ext")?:""
            }

            Util.getChannelComponent()?.run {
                this.setAccountInfo(accountInfo)
            }
            // This call sits inside the try, so a failure while building the success event is also
            // reported through onError.
            onComplete()
        }catch (ex:Exception){
            Debugger.info(ex.message.toString())
            onError(Throwable("response error"))
        }
    }

    override fun onError(throwable: Throwable) {
        // For a parse failure the payload is {code:"101", obj:{}, msg:"response error"}.
        val param = JSONObject().apply {
            this["code"] = "101"
            this["obj"] = JSONObject()
            this["msg"] = throwable.message
        }
        val event = gameProxyTool?.createEvent("doLogin", param)
        gameProxyTool?.callUnity(event.toString())
        gameProxyTool?.onProxyToGame("v2_sdk_login_fail", event ?: "")

    }

    override fun onComplete() {
        val param = JSONObject().apply {
            this["code"] = "100"
            val obj = JSONObject().apply {
                this["appCode"] = ProxyPool.getInstance().projectInfo.appTitle
                this["appKey"] = ProxyPool.getInstance().projectInfo.appKey
                this["channelCode"] = ProxyPool.getInstance().projectInfo.channel
                this["serverVersion"] = ProxyPool.getInstance().projectInfo.serverVersion
                this["adCode"] = Proxyer.getInstance().adCode
                this["userId"] =Util.getChannelComponent()?.getAccountInfo()?.uid
                this["token"] = Util.getChannelComponent()?.getAccountInfo()?.token
                this["rzType"] = Util.getChannelComponent()?.getAccountInfo()?.rzType
                this["channelUid"] = ProxyPool.getInstance().projectInfo.channel
                this["channelPPort"] = Util.getChannelComponent()?.getAccountInfo()?.passport
                this["passport"] = Util.getChannelComponent()?.getAccountInfo()?.passport
                // serverId and designatedAccount are read from the top-level response, not from
                // "obj".
                this["serverId"] = response.getString("serverId")
                this["designatedAccount"] = response.getString("designatedAccount")
            }
            this["obj"] = obj
            this["msg"] = ""
        }
        val event = gameProxyTool?.createEvent("doLogin", param)
        //单例保存给游戏调用
        Proxyer.getInstance().loginSuccessParams(event ?: JSONObject())
        gameProxyTool?.callUnity(event.toString())
        gameProxyTool?.onProxyToGame("v2_sdk_login_finish", event ?: "")


    }
}
