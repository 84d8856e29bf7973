/*
 * Gives the game QR scanning in two ways: decoding QR codes from image files, and opening a live
 * scanner. Both report their results back as JSON events through the game proxy tool's callUnity.
 */
package sdk.proxy.component

import android.text.TextUtils

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

import com.jalvivel.foundation.bean.AppInfoData
import com.obbedex.component.scanner.app.ScannerSdk
import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.internal.Debugger
import com.dratetor.router.utils.Params

class QrComponent : ExtendServiceComponent() {


    companion object {
        val TAG = QrComponent::class.java.simpleName
    }

    /**
     * Expects params "imagePath" to hold one or more paths joined by "|"; for example,
     * "a.png||b.png" decodes a.png and b.png and skips the empty middle segment. Each decoded text
     * is appended to arr, and a null result is appended as well.
     */
    fun doPhotoScanQR(params: Params) {
        var arr = JSONArray()
        try {
            val imagePaths: String = params.getString("imagePath")
            for (path in imagePaths.split("\\|".toRegex())) {
                if (!TextUtils.isEmpty(path)) {
                    DecodeImage().doDecodeImage(path, object :
                        DecodeImage.DecodeImageResult {
                        override fun doDecodeImageSuccess(result: String?) {
                            Debugger.info(TAG, "doPhotoScanQR result=$result")
                            arr.add(result)
                        }

                        override fun doDecodeImageError(error: String?) {
                            Debugger.info(TAG, "doPhotoScanQR error=$error")
                        }
                    })
                }
            }
        } catch (ex: Exception) {
            // A failure while reading params or decoding stops the remaining paths, but control
            // still falls through to report whatever arr already holds.
            ex.printStackTrace()
        }
        var gameProxyTool = ToolHelper.gameProxyTool()
        if(gameProxyTool==null){
            return
        }
        // arr is read right after the loop, so only results delivered before this point count. An
        // empty arr produces a doPhotoScanQR failure event; otherwise the texts go out as the
        // scanResult array.
        if(arr.size()==0) {
            var s=gameProxyTool!!.createEventWithFail("doPhotoScanQR", "").toString()
            gameProxyTool.callUnity(s)
        }else{
            val json = JSONObject()
            json["scanResult"] = arr
            var result=gameProxyTool!!.createEventWithSuccess("doPhotoScanQR", json, "").toString()
            gameProxyTool.callUnity(result)
        }
    }

    fun openScanner(params: Params) {
        val isShowImage = params.getString("isShowImage")
        val isShowImageBoo = "1" == isShowImage
        // The scanner uses AppInfoData.language. Each scanned text is sent as scanResult in a
        // doQRScan success event, and it is dropped if no proxy tool is available.
        com.obbedex.component.scanner.app.ScannerSdk.getInstance()
            .openScanner(context, AppInfoData.language) { s ->
                run {
                    val json = JSONObject()
                    json["scanResult"] = s
                    var gameProxyTool = ToolHelper.gameProxyTool()
                    if(gameProxyTool!=null){
                       var result= gameProxyTool.createEventWithSuccess("doQRScan", json, "").toString()
                        gameProxyTool.callUnity(result)
                    }
                }
            }
    }
}
