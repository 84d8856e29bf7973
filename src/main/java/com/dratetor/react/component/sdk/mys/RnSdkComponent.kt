/*
 * Acts as a service component that supplies RnSdkPackage to React and hooks SDK helpers into the
 * activity lifecycle. onCreate registers the component as the dock's extra-click listener, so
 * onClick later turns dock button taps into controllEvent messages and opens customer service for
 * one of them. Resume and pause go to AcquisitionTools, stop and destroy go to the Google login
 * helpers, and selected permission results go to the SDK's permission handler.
 */
package com.dratetor.react.component.sdk.mys

import android.app.Activity
import android.content.Intent
import com.bojoy.collect.tools.AcquisitionTools
import com.jalvivel.cs.app.CSHelper
import com.jalvivel.cs.model.entity.CSConfig
import com.jalvivel.foundation.bean.AppGameInfo
import com.jalvivel.foundation.bean.AppInfoData
import com.jalvivel.foundation.listener.OnExtraDockClickListener
import com.jalvivel.foundation.tools.BaseSdkTools
import com.jalvivel.foundation.utils.BaseDomainUtility
import com.obbedex.component.googlelogin.app.GoogleHelpSDK
import com.obbedex.component.googlelogin.utils.GoogleLoginPlusUtil
import com.alibaba.fastjson.JSONObject
import com.obbedex.ft_sdk_tw.app.BJMGFSdk
import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.helper.CollectionHelper
import com.dratetor.router.helper.ComponentEventHelper
import com.dratetor.router.protocol.function.react.ReactBundleProtocol
import com.dratetor.router.protocol.function.react.ReactSdkProtocol
import com.dratetor.router.utils.Params

class RnSdkComponent : ExtendServiceComponent(), ReactBundleProtocol, OnExtraDockClickListener {

    override fun getReactPackage(): Any? {
        return RnSdkPackage()
    }

    private var reactSdkProtocol: ReactSdkProtocol? = null

    override fun onCreate(activity: Activity, params: Params) {
        super.onCreate(activity, params)
        // Registers this object so that dock button taps reach onClick below.
        BaseSdkTools.getInstance().setOnExtraDockClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initApplication(params: Params) {
        super.initApplication(params)
        reactSdkProtocol?.bundleName = "sdkHwyView"
        reactSdkProtocol?.moduleName = "sdkHwyView"
        CollectionHelper.doGAIDTask()
    }

    override fun onResume() {
        super.onResume()
        // Paired with AcquisitionTools.onPause in onPause, and both calls use the component's
        // context.
        AcquisitionTools.getInstance().onResume(context)
    }

    override fun onStop() {
        super.onStop()
        GoogleLoginPlusUtil.getInstance().onStop()
    }

    override fun onPause() {
        super.onPause()
        AcquisitionTools.getInstance().onPause(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        GoogleHelpSDK.getInstance().onDestroy()
        GoogleLoginPlusUtil.getInstance().onDestroy()
    }

    fun openCustomer() {
        // Per-activity domains and the FAQ version come from BaseDomainUtility, and app-wide ids
        // come from AppInfoData; passport and userId are left empty.
        val csConfigBuilder = CSConfig.Builder()
                .faqUrl(BaseDomainUtility.getInstance().getFAQDomain(activity))
                .faqVer(BaseDomainUtility.getInstance().getFAQVersion(activity))
                .gameId(AppInfoData.getAppId())
                .passport("")
                .productId(AppInfoData.getProductId())
                .requestGameServerAndRoleUrl(BaseDomainUtility.getInstance().getQueryRoleUrl(activity))
                .sdkId(AppInfoData.getChannel())
                .sdkVersion(AppInfoData.getVersion())
                .userId("")
        // Role and server fields are read at call time from the AppGameInfo singleton.
        val appGameInfo = AppGameInfo.getInstance()
        csConfigBuilder
                .roleId(appGameInfo.roleId)
                .roleName(appGameInfo.roleName)
                .serverId(appGameInfo.serverId)
                .serverName(appGameInfo.serverName)
                .isOversea(true)
                .serviceCustomDomain(BaseDomainUtility.getInstance().getCustomeServiceDomain(activity))
                .build()
        CSHelper.openCustomerService(activity)
    }

    /**
     * Maps dock button types to event names: 0 is the account manager, 1 is customer service
     * (opened before the event is sent) and 3 is the about page. Any other type, such as 2, leaves
     * the JSON empty, so nothing is sent, the drawer stays open and false is returned.
     */
    override fun onClick(type: Int): Boolean {
        val jsonObject = JSONObject()
        if (type == 0) {
            jsonObject["eventName"] = "goToAccountManager"
        } else if (type == 1) {
            openCustomer()
            jsonObject["eventName"] = "openCustomer"
        } else if (type == 3) {
            jsonObject["eventName"] = "goToAboutPage"
        }
        return if (jsonObject.size > 0) {
            // 点击自定义按钮事件回传
            ComponentEventHelper.eventHandler("controllEvent", jsonObject.toString())
            // After the controllEvent is sent, the dock drawer is closed directly and the tap is
            // reported as handled.
            BJMGFSdk.getDefault().dockManager.dock.drawer.closeDirectDrawer()
            return true
        } else false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only these three request codes reach the SDK permission handler; activity!! throws if
        // the component has no activity, and nothing runs when permission is null.
        if (requestCode == 3155 || requestCode == 3156 ||
                requestCode == 3158) {
            BaseSdkTools.getInstance().permission?.handleResult(activity!!, requestCode, permissions, grantResults)
        }
    }

    /**
     * Returns null, as moduleName does below, whatever names initApplication writes to
     * reactSdkProtocol.
     */
    override fun bundleName(): String? {
        return null
    }

    override fun moduleName(): String? {
        return null
    }
}
