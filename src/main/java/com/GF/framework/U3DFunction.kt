/*
 * Each constant of this enum is one operation the game engine can ask for, and exec receives that
 * request's JSON text. doInit, doPay and updateRoleInfo read fields from the JSON. doLogin,
 * doLogout and doExit ignore it and call Proxyer.instance directly. Login and pay are dropped
 * while the project tool reports a fast click. Pay and role updates catch any exception and only
 * log its message, so malformed JSON never reaches the caller.
 */
package com.GF.framework

import com.alibaba.fastjson.JSON
import com.GF.framework.observable.ZhifuObservable
import com.GF.framework.observer.ZhifuObserver
import com.dratetor.event.Observable
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.internal.Debugger
import com.dratetor.router.launcher.Proxyer
import com.dratetor.router.model.ZhifuInfo
import com.dratetor.router.pool.ProxyPool

//U3D调用方法
enum class U3DFunction{
    doInit{
        @Throws(InterruptedException::class)
        override fun exec(json: String) {
            var jsonObject = JSON.parseObject(json)
            // A missing is_preStatus becomes an empty string, and the log shows whether it equals
            // "1".
            var is_preStatus: String = jsonObject.getString("is_preStatus") ?: ""
            Debugger.info("current preStatus: ${"1".equals(is_preStatus)}")
            // The pre-status is stored in ProxyPool before Proxyer.init runs with the same parsed
            // object.
            ProxyPool.instance.preStatus = is_preStatus
            Proxyer.instance.init(jsonObject)
        }

    },
    doLogin{
        @Throws(InterruptedException::class)
        override fun exec(json: String) {
            // Login goes ahead when isFastClick is false or when no project tool exists (null is
            // not true); only a reported fast click blocks it.
            if(ToolHelper.projectTool()?.isFastClick != true){
                Proxyer.instance.login(null)
            }
        }

    },
    doPay{
        override fun exec(json: String) {
            try{
                if(ToolHelper.projectTool()?.isFastClick != true){
                    val jsonObject = JSON.parseObject(json)
                    val zhifuInfo = ZhifuInfo()
                    // Each absent field becomes an empty string rather than null; note that the
                    // JSON key "iap_product_name" fills gameProductName.
                    zhifuInfo.gameCash = jsonObject.getString("cash") ?: ""
                    zhifuInfo.gameCallbackInfo = jsonObject.getString("callbackInfo") ?: ""
                    zhifuInfo.gameCallbackUrl = jsonObject.getString("callbackUrl") ?: ""
                    zhifuInfo.gameCount = jsonObject.getString("count") ?: ""
                    zhifuInfo.gameOrderNo = jsonObject.getString("orderNo") ?: ""
                    zhifuInfo.gameProductId = jsonObject.getString("productId") ?: ""
                    zhifuInfo.gameShopImageName = jsonObject.getString("shopImageName") ?: ""
                    zhifuInfo.roleId = jsonObject.getString("roleId") ?: ""
                    zhifuInfo.roleName = jsonObject.getString("roleName") ?: ""
                    zhifuInfo.roleLevel = jsonObject.getString("roleLevel") ?: ""
                    zhifuInfo.serverId = jsonObject.getString("serverId") ?: ""
                    zhifuInfo.serverName = jsonObject.getString("serverName") ?: ""
                    zhifuInfo.currency = jsonObject.getString("currency") ?: ""
                    zhifuInfo.currencyMoney = jsonObject.getString("currencyMoney") ?: ""
                    zhifuInfo.gameProductName = jsonObject.getString("iap_product_name") ?: ""
                    zhifuInfo.gameOldProductId = jsonObject.getString("oldProductId") ?: ""
                    // The filled ZhifuInfo is wrapped in a ZhifuObservable and subscribed with a
                    // new ZhifuObserver on every pay call.
                    Observable.create<ZhifuInfo>(ZhifuObservable(zhifuInfo)).subscribe(ZhifuObserver())
                }
            }catch (e:Exception){
                Debugger.info(e.message.toString())
            }

        }

    },
    doLogout{
        @Throws(InterruptedException::class)
        override fun exec(json: String) {
            Proxyer.instance.logout()
        }

    },
    //确定角色信息,sdk决定的角色信息需要在这里设置
    updateRoleInfo{
        override fun exec(json: String) {
            try{
                val jsonObject = JSON.parseObject(json)
                // The "Name" field picks the report to send; any other name, or a missing one,
                // matches no branch and does nothing.
                when(jsonObject.getString("Name")){
                    //上传创建角色
                    "CreateRole" -> Proxyer.instance.createRole(null)
                    //上传等级提升
                    "statistic_level_event" -> Proxyer.instance.levelChange(null)
                    //上传进入游戏
                    "EnterGame" -> Proxyer.instance.enterGame(null)
                }
            }catch (e: Exception){
                Debugger.info(e.message.toString())
            }
        }
    },
    doExit{
        @Throws(InterruptedException::class)
        override fun exec(json: String) {
            Proxyer.instance.exitGame()
        }

    };
    @Throws(InterruptedException::class)
    abstract fun exec(json: String)
}
