package com.GF.framework

import android.util.Log
import com.GF.framework.factory.FunctionFactory
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.parser.Feature

/**
 * One game command given to SendToSDKProxy: {"eventName": "<command>", "eventData": <its data>}.
 * Runs FunctionFactory's command of that name with the data (a string as it is, any other value
 * as its JSON text). An unknown command, or a command that fails, is logged and the next one runs.
 */
class U3DCall(private val json: String) : Runnable {

    override fun run() {
        try {
            val call = JSON.parseObject(json, Feature.OrderedField)
            FunctionFactory.valueOf(call.getString("eventName")).exec(call.getString("eventData"))
        } catch (e: Throwable) {
            Log.e("U3DCall", "SendToSDKProxy $json failed", e)
        }
    }
}
