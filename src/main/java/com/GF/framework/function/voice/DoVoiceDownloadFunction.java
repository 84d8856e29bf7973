/*
 * Starts a voice download through YCSDK, reading the local path and downloadUrl from the payload.
 * Progress and results go to the shared VoiceUtil.voiceListener.
 */
package com.GF.framework.function.voice;

import com.GF.framework.function.base.ICommand;
import com.GF.framework.util.VoiceUtil;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDK;

import sdk.roundtable.util.JsonModel;

public class DoVoiceDownloadFunction implements ICommand {
    public void exec(String jsonStr) {
        JsonModel.putJson(jsonStr);
        IYCSDK yc = YCSDK.getInstance();
        String path = JsonModel.getString("path");
        String downloadUrl = JsonModel.getString("downloadUrl");

        yc.doVoiceDownload(path,downloadUrl, VoiceUtil.voiceListener);
    }
}
