/*
 * Bridges a game engine's static calls to the SDK layer: every method is a @JvmStatic companion
 * function, so callers use it without creating an instance. Lifecycle, memory, permission and
 * resource calls pass straight to the shared Proxyer.instance. SendToSDKProxy queues a U3DCall on
 * the shared dispatcher, then tells the optional IntelligentProtocol component. The value getters
 * ask Proxyer by key first, and only when that result is empty do they retry through a generic
 * "controll…" event with the same key.
 */
package com.GF.framework

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import com.dratetor.router.helper.ComponentHelper
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.internal.Debugger
import com.dratetor.router.launcher.Proxyer
import com.dratetor.router.process.inject
import com.dratetor.router.protocol.function.IntelligentProtocol
import com.dratetor.router.utils.Params
import com.dratetor.session.Dispatcher

class SDKProxyManager {
    companion object {
        /**
         * One Dispatcher is shared by all calls, created when the companion is first used;
         * SendToSDKProxy queues work on it in call order.
         */
        val dispatcher = Dispatcher()
        //调用U3D事件
        @JvmStatic
        @Throws(InterruptedException::class)
        fun SendToSDKProxy(json: String) {
            dispatcher.enqueue(U3DCall(json))
            // This runs after the call is queued; when no IntelligentProtocol component is
            // registered, the safe call skips this step.
            ComponentHelper.get<IntelligentProtocol>()?.gameEventToSDK(json)
        }

        @JvmStatic
        fun CloseSDKProxy() {

        }

        @JvmStatic
        fun GetSDKValue(key :String, value :String):String{
            Debugger.info("get sdk key : $key value : $value")
            // Looks up the key with the value first; for example, when that returns an empty
            // string, a second lookup goes through "controllGetValueByKeyValue" with both in a
            // Params.
            var result = Proxyer.instance.eventHandler(key, value)
            // The fallback lookup runs only when a string tool is available; without one, the
            // first result is returned as it is, even if empty.
            ToolHelper.stringTool()?.apply {
                if(isEmpty(result)){
                    val params = Params().apply {
                        set("key",key)
                        set("value",value)
                    }
                    result = Proxyer.instance.eventHandler("controllGetValueByKeyValue",params)
                }
            }
            Debugger.info("GetSDKValue result : $result",result)
            return result
        }

        @JvmStatic
        fun GetSDKValue(key :String):String{
            Debugger.info("get sdk key : $key")
            // Asks by key alone first; when that is empty, it retries once through
            // "controllGetValueBykey".
            var result = Proxyer.instance.eventHandler(key)
            Debugger.info("get sdk key result test1|$result")
            ToolHelper.stringTool()?.apply {
                if(isEmpty(result)){
                    result = Proxyer.instance.eventHandler("controllGetValueBykey",key)
                    Debugger.info("get sdk key result test2|$result")
                }
            }
            Debugger.info("GetSDKValue result : $result")
            // The IntelligentProtocol component, if present, is told about the final value after
            // any fallback, not the first attempt.
            ComponentHelper.get<IntelligentProtocol>()?.gameGetValue(key, result)
            return result
        }

        @JvmStatic
        fun SetSDKValue(key :String, value :String?){
            // A null value is sent on as an empty string, so no handler below ever receives null.
            val tempValue = value ?: ""
            Debugger.info("set sdk key : $key value : $tempValue")
            // The value goes out in a fixed order: first to the component, then to the key's own
            // handler, then to the generic "controllSetValue" event carrying a key/value Params.
            ComponentHelper.get<IntelligentProtocol>()?.gameSetValue(key, tempValue)
            Proxyer.instance.eventHandler(key, tempValue)
            val params = Params().apply {
                set("key", key)
                set("value", tempValue)
            }
            Proxyer.instance.eventHandler("controllSetValue", params)
        }

        @JvmStatic
        fun InitSDKProxy():Boolean{
            // Returns true only when a project tool exists and reports the Proxyer class as found;
            // with no tool it returns false.
            return ToolHelper.projectTool()?.isClassFounded("com.dratetor.router.launcher.Proxyer") ?:false
        }

        @JvmStatic
        fun attachBaseContext(application: Application, context: Context){
            Proxyer.instance.attachBaseContext(application)
        }

        @JvmStatic
        fun onCreateApplication() {
            Proxyer.instance.applicationOnCreate()
        }

        @JvmStatic
        fun onConfigurationChangedApplication(newConfig: Configuration) {
            Proxyer.instance.applicationOnConfigurationChanged(newConfig)
        }

        @JvmStatic
        fun onLowMemory() {
            Proxyer.instance.onLowMemory()
        }

        @JvmStatic
        fun onTrimMemory(level: Int) {
            Proxyer.instance.onTrimMemory(level)
        }

        @JvmStatic
        fun onTerminate() {
            Proxyer.instance.onTerminate()
        }

        @JvmStatic
        fun setActivity(activity: Activity) {
            Proxyer.instance.setContext(activity)
        }

        @JvmStatic
        fun onCreate(activity: Activity) {
            Proxyer.instance.onCreate(activity)
        }

        @JvmStatic
        fun onActivityResult(requestCode: Int?, resultCode: Int?, data: Intent?) {
            // Null codes become 0 and a null data becomes an empty Intent, so Proxyer always
            // receives non-null arguments.
            Proxyer.instance.onActivityResult(requestCode ?: 0, resultCode ?: 0, data ?: Intent())
        }

        @JvmStatic
        fun onNewIntent(intent: Intent) {
            Proxyer.instance.onNewIntent(intent)
        }

        @JvmStatic
        fun onRequestPermissionsResult(requestCode: Int?, permissions: Array<out String>, grantResults: IntArray) {
            // requestCode must not be null here; a null value throws NullPointerException before
            // Proxyer is called.
            Proxyer.instance.onRequestPermissionsResult(requestCode!!, permissions, grantResults)
        }

        @JvmStatic
        fun onDestroy() {
            Proxyer.instance.onDestroy()
        }

        @JvmStatic
        fun onBackPressed() {
            Proxyer.instance.onBackPressed()
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun onPause() {
            Proxyer.instance.onPause()
        }

        @JvmStatic
        fun onConfigurationChanged(newConfig: Configuration) {
            Proxyer.instance.onConfigurationChanged(newConfig)
        }

        @JvmStatic
        fun onResume() {
            Proxyer.instance.onResume()
        }

        @JvmStatic
        fun onStart() {
            Proxyer.instance.onStart()
        }

        @JvmStatic
        fun onStop() {
            Proxyer.instance.onStop()
        }

        @JvmStatic
        fun onRestart() {
            Proxyer.instance.onRestart()
        }

        @JvmStatic
        fun getSystemService(name: String): Any {
            return Proxyer.instance.getSystemService(name)
        }

        @JvmStatic
        fun getResources(): Resources {
            return Proxyer.instance.getResources()
        }

        @JvmStatic
        fun getTheme(): Resources.Theme {
            return Proxyer.instance.getTheme()
        }
    }

    init {
        // Runs only when an instance is constructed; the static companion calls above never
        // trigger it.
        inject(this)
    }
}
