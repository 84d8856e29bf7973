package com.dratetor.session

import android.os.Handler
import android.os.Looper

/**
 * 游戏指令队列: runs the queued calls one at a time, in the order they were enqueued, on the main
 * looper. The game calls SDKProxyManager from its own thread, while the commands open screens and
 * dialogs, which belong to the main thread; the looper's queue keeps the order.
 */
class Dispatcher {

    fun enqueue(call: Runnable) {
        Handler(Looper.getMainLooper()).post(call)
    }
}
