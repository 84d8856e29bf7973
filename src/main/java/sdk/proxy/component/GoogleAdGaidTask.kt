/*
 * Fetches the Google advertising ID when run, logs it, and records it in AppInfoData and under a
 * fixed SpUtil key; any exception is printed and swallowed, so a failed lookup leaves both
 * unchanged.
 */
package sdk.proxy.component

import android.content.Context

import com.jalvivel.foundation.bean.AppInfoData
import com.jalvivel.foundation.utils.SpUtil
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.dratetor.router.internal.Debugger

internal class GoogleAdGaidTask(val context: Context) : Runnable {
    override fun run() {
        try {
            val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val adId: String? = adInfo.getId()
            Debugger.info("GoogleAd|Executors adid:  $adId")
            AppInfoData.setGoogleAdvertisingId(adId)
            SpUtil.setStringValue(context, "GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES", adId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
