/*
 * Writes info-level log lines, under the tag "Debugger" unless one is given.
 */
package com.dratetor.router.internal

import android.util.Log

/** 日志输出 */
object Debugger {

    fun info(msg: String) {
        info("Debugger", msg)
    }

    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
