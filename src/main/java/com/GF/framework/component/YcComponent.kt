/*
 * Component whose attachBaseContext runs the ServiceComponent base setup first and then calls
 * YCBasic.getInstance().init().
 */
package com.GF.framework.component

import android.content.Context

import com.GF.framework.YCBasic
import com.dratetor.router.component.ServiceComponent

class YcComponent: ServiceComponent() {

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        YCBasic.getInstance().init()
    }
}
