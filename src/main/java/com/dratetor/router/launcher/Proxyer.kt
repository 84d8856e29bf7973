package com.dratetor.router.launcher

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import com.GF.framework.factory.GetFactory
import com.GF.framework.factory.GetKeyFactory
import com.GF.framework.factory.SetFactory
import com.dratetor.router.internal.Debugger
import com.dratetor.router.utils.Params

/**
 * The game's value events. The value tables of com.GF.framework.factory answer the "controll"
 * events; no handler is registered under a bare key, so a bare key answers "". The lifecycle
 * calls only log: the activity's lifecycle reaches the SDK through YCSDK, not through here.
 */
class Proxyer private constructor() {

    companion object {
        val instance = Proxyer()
    }

    private lateinit var context: Context

    /**
     * Runs the handler of eventName with params and answers its value; an unknown event, an
     * unknown key or a failing handler answers "" (a failure is logged).
     */
    fun eventHandler(eventName: String, params: Any? = null): String = try {
        when (eventName) {
            "controllGetValueBykey" -> GetFactory.valueOf(params as String).exec()
            "controllGetValueByKeyValue" -> (params as Params).let {
                GetKeyFactory.valueOf(it.getString("key")!!).exec(it.getString("value"))
            }
            "controllSetValue" -> (params as Params).let {
                SetFactory.valueOf(it.getString("key")!!).exec(it.getString("value"))
                ""
            }
            else -> ""
        } ?: ""
    } catch (e: Throwable) {
        Debugger.info("Proxyer", "$eventName $params : $e")
        ""
    }

    fun attachBaseContext(application: Application) {
        context = application
    }

    fun setContext(activity: Activity) {
        context = activity
    }

    fun applicationOnCreate() = Debugger.info("applicationOnCreate")

    fun applicationOnConfigurationChanged(newConfig: Configuration) = Debugger.info("applicationOnConfigurationChanged $newConfig")

    fun onLowMemory() = Debugger.info("onLowMemory")

    fun onTrimMemory(level: Int) = Debugger.info("onTrimMemory $level")

    fun onTerminate() = Debugger.info("onTerminate")

    fun onCreate(activity: Activity) = Debugger.info("onCreate $activity")

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) = Debugger.info("onActivityResult $requestCode $resultCode")

    fun onNewIntent(intent: Intent) = Debugger.info("onNewIntent $intent")

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        Debugger.info("onRequestPermissionsResult $requestCode")

    fun onDestroy() = Debugger.info("onDestroy")

    fun onBackPressed() = Debugger.info("onBackPressed")

    fun onPause() = Debugger.info("onPause")

    fun onConfigurationChanged(newConfig: Configuration) = Debugger.info("onConfigurationChanged $newConfig")

    fun onResume() = Debugger.info("onResume")

    fun onStart() = Debugger.info("onStart")

    fun onStop() = Debugger.info("onStop")

    fun onRestart() = Debugger.info("onRestart")

    fun getSystemService(name: String): Any = context.getSystemService(name)!!

    fun getResources(): Resources = context.resources

    fun getTheme(): Resources.Theme = context.theme
}
