/*
 * Exposes AppsFlyer helpers to React Native: event-name constants, the AppsFlyer UID, generic
 * event logging and two SharedPreferences-backed checks. settingGameFirstLoginTime stores the
 * current millis. isUploadGameFirstLogin resolves true when no time is stored or
 * DateUtil.isIn24Hour reports the stored time outside 24 hours of now. isSdkInstall reports the
 * first launch for each app version code.
 */
package com.dratetor.react.component

import android.content.Context
import android.text.TextUtils

import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.jalvivel.foundation.utils.DateUtil
import com.jalvivel.foundation.utils.SpUtil
import com.dratetor.router.helper.ToolHelper

import java.util.Date
import java.util.LinkedHashMap

class AppflyerModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "AppflyerModule"
    }


    val KEY_FIRST_GAME_LOGIN_TIME = "KEY_FIRST_GAME_LOGIN_TIME"


    override fun getConstants(): MutableMap<String, Any> {
        val constants: MutableMap<String, Any> = LinkedHashMap()
        for (field in AFInAppEventParameterName::class.java.fields) {
            // field[null] reads each public static field's value, so JS sees keys such as
            // "AFInAppEventType_" followed by the field name.
            constants["AFInAppEventParameterName_" + field.name] = field[null]
        }
        for (field in AFInAppEventType::class.java.fields) {
            constants["AFInAppEventType_" + field.name] = field[null]
        }
        return constants
    }

    /**
     * The call is blocking and synchronous, so JS gets the string directly; a failure or a null
     * UID yields "".
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getUnigueId():String{
        var uid = ""
        try {
            uid = AppsFlyerLib.getInstance().getAppsFlyerUID(reactApplicationContext)?:""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return uid
    }



    @ReactMethod
    fun isUploadGameFirstLogin(promise:Promise){
        val value = SpUtil.getStringValue(reactApplicationContext, KEY_FIRST_GAME_LOGIN_TIME,"")

        if (TextUtils.isEmpty(value)) {
            promise.resolve(true)
        }else{
            // The stored value is the epoch-millis string written by settingGameFirstLoginTime.
            val last = Date(value.toLong())
            val cur = Date(System.currentTimeMillis())
            //第一次过24过判断
            if (!DateUtil.isIn24Hour(last, cur)) {
                promise.resolve(true)
            } else {
                promise.resolve(false)
            }
        }
    }

    @ReactMethod
    fun settingGameFirstLoginTime(){
        SpUtil.setStringValue(reactApplicationContext, KEY_FIRST_GAME_LOGIN_TIME, System.currentTimeMillis().toString())
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun isSdkInstall(): Boolean{
        return  isSdkInstall(reactApplicationContext)
    }

    companion object {
        private val TAG = AppflyerModule::class.java.simpleName
        private const val SP_FILE = "af_sdk_install_sp"
        private const val SP_KEY = "af_install"

        /**
         * Compares the saved version code with the current one. With "12" saved and current "13",
         * it saves "13" and returns true, and later calls return false until the version changes
         * again.
         */
        fun isSdkInstall(context: Context):Boolean{
            val sharedPreferences = context.getSharedPreferences(SP_FILE,Context.MODE_PRIVATE);
            val versionCode = ToolHelper.appTool()?.appVersionCode ?: ""
            val currentSaveVersion = sharedPreferences.getString(SP_KEY,"")
            if (currentSaveVersion.isNullOrEmpty() || versionCode != currentSaveVersion){
                //说明是第一次安装
                val editor = sharedPreferences.edit()
                editor.putString(SP_KEY,versionCode)
                editor.apply()

                return true
            }
            return false
        }
    }

    @ReactMethod
    fun logEvent(eventName: String,readableMap:ReadableMap) {
        // The ReadableMap is converted to a HashMap, which AppsFlyer takes as the event value map.
        AppsFlyerLib.getInstance().logEvent(reactApplicationContext,eventName,readableMap.toHashMap())
    }

}
