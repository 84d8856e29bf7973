/*
 * Checks for and downloads the game's OBB expansion data, then reports progress to the game
 * engine. When `checkObb` runs, it first sets the downloader's language from project info. It then
 * asks the registered permission protocol for write access to external storage. If that is granted
 * and a public key is configured, it starts `ObbUtil.checkObb`. Each progress callback builds a
 * `doCheckObb` JSON event for Unity and also forwards the raw values to an engine helper class. A
 * finished download logs a game-start collect event and opens `EmptyActivity`, and a failed one
 * can report a network error.
 */
package sdk.proxy.mediator;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.StringUtil;
import com.plugin.downloader.ObbUtil;

import gf.roundtable.util.FTMediator;

import sdk.protocol.ICollectProtocol;
import sdk.protocol.IObbProtocol;
import sdk.protocol.IPermissionProtocol;
import sdk.protocol.activity.EmptyActivity;
import sdk.protocol.base.RTPlugin;
import sdk.protocol.listener.PermissionListener;
import sdk.protocol.model.CollectInfo;
import sdk.protocol.model.Params;

public class BJMObbMediator extends RTPlugin implements IObbProtocol {
    public void eventCheckObb(Params msg) {
        checkObb();
    }

    public void eventCheckObb() {
        checkObb();
    }

    @Override
    public void checkObb() {
        ObbUtil.setLanguage(projectInfo().getLanguageName());
        // If no permission protocol is registered, nothing else happens: no download starts and
        // nothing is reported.
        IPermissionProtocol permissionProtocol = FTMediator.getInstance().navigation(IPermissionProtocol.class);
        if (permissionProtocol != null) {
            String[] permissionArray = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            permissionProtocol.checkPermission(permissionArray, new PermissionListener() {

                @Override
                public void requestSuccess(String permission) {
                    LogUtil.i("check obb permission request success");
                    // Without a public key no OBB check starts, and the engine receives no event.
                    if (!StringUtil.isEmpty(projectInfo().getPublicKey())) {
                        ObbUtil.checkObb(getActivity(), projectInfo().getPublicKey(), new ObbUtil.Listener() {
                            @Override
                            public void schedule(String totalSize, String currentSize, String speed, String percent, String msg, boolean status, String code) {
                                // "100" is both the percent that marks completion and the code
                                // value sent in the completed payload.
                                String percentCode = "100";
                                ICollectProtocol collectProtocol = FTMediator.getInstance().navigation(ICollectProtocol.class);
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("code", percentCode);
                                JSONObject jsonDownload = new JSONObject();
                                // `jsonDownload` is filled by exactly one of the two branches
                                // below and is always attached under "obj".
                                jsonObject.put("msg", msg);
                                LogUtil.i(String.format("totalSize %s currentSize : %s speed : %s percent : %s",
                                        totalSize, currentSize, speed, percent));
                                // Only an exact "100" with no dash in speed counts as finished.
                                // For example, percent "100" with speed "1.2MB/s" takes the else
                                // branch, while percent "100" with speed "-", or percent "57",
                                // passes the raw values through.
                                if (!percent.equals(percentCode) || speed.contains("-")) {
                                    jsonDownload.put("totalSize", totalSize);
                                    jsonDownload.put("currentSize", currentSize);
                                    jsonDownload.put("speed", speed);
                                    jsonDownload.put("percent", percent);
                                    jsonDownload.put("status", status ? "1" : "0");
                                    jsonDownload.put("code", code);
                                    jsonObject.put("obj", jsonDownload);
                                } else {
                                    LogUtil.i("start empty activity");
                                    // The game-start event is sent only when a collect protocol is
                                    // registered, but the activity launch below still happens
                                    // without one.
                                    if (collectProtocol != null) {
                                        CollectInfo collectInfo = new CollectInfo();
                                        collectInfo.setEventId("-996");
                                        collectInfo.setStartUpType("1");
                                        collectInfo.setErrorCode("0");
                                        collectProtocol.collectGameStart(collectInfo);
                                    }
                                    // This launch happens on every callback that reaches this
                                    // branch, not just the first one.
                                    getActivity().startActivity(new Intent(getActivity(), EmptyActivity.class));
                                    // The completed payload blanks out the sizes, speed and
                                    // status, so Unity sees only percent and code "100".
                                    jsonDownload.put("totalSize", "");
                                    jsonDownload.put("currentSize", "");
                                    jsonDownload.put("speed", "");
                                    jsonDownload.put("percent", percentCode);
                                    jsonDownload.put("status", "");
                                    jsonDownload.put("code", percentCode);
                                    jsonObject.put("obj", jsonDownload);
                                }
                                // Unity gets the JSON event and the engine helper gets the
                                // unmodified strings including `msg`. Both receive every callback,
                                // whichever branch ran.
                                JSONObject callUnityObject = GameProxyUtil.createEvent("doCheckObb",
                                        jsonObject);
                                GameProxyUtil.callUnity(callUnityObject.toString());
                                GameProxyUtil.onProxyToEngine(
                                        "org.bojoy.publish.BJMPublishOBBHelper",
                                        "onOBBDownloadProgress", new Class[]{String.class, String.class, String.class, String.class,
                                                String.class}, totalSize, currentSize, speed, percent, msg);
                                // A network error is reported only when `status` is false and
                                // percent contains a dash. This check runs after both forwards
                                // have already been sent.
                                if (!status && percent.contains("-")) {
                                    if (collectProtocol != null) {
                                        CollectInfo collectInfo = new CollectInfo();
                                        collectInfo.setErrorCode("10");
                                        collectProtocol.networkError(collectInfo);
                                    }
                                }
                            }
                        });
                    }
                }

                @Override
                public void requestError(String permission) {
                    LogUtil.i("check obb permission request fail : " + permission);
                }
            });

        }
    }
}
