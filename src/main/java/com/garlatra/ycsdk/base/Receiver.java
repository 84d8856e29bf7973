/*
 * Routes numeric callback ids to game-side handlers. Ids 100 and 101 pass award results to the
 * award callback held by the YCSDK singleton, and 102 only writes a log line. Ids 1000 to 1004
 * each build a JSON object with code, obj and msg, wrap it with GameUtil.createEvent under an
 * event name, and send its string form to Unity through GameUtil.callUnity. Any other id is logged
 * as an error.
 */
package com.garlatra.ycsdk.base;

import com.alibaba.fastjson.JSONObject;

import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.util.YCLog;

import sdk.roundtable.util.GameUtil;
import sdk.roundtable.util.LogProxy;

public class Receiver {

    private final static String TAG = "Receiver";

    /**
     * Arguments are read by position with no length check, so ids 100, 1000 and 1001 need at least
     * one argument and 101 needs two. A null methodId throws NullPointerException when the switch
     * unboxes it.
     */
    public void acceptCallback(Integer methodId, Object... objects) {
        LogProxy.i(TAG, "methodId = " + methodId);
        switch (methodId) {
            // award: invited role info list
            case 100:
                YCSDK.getInstance().getAwardCallBack().onAwardInvitedRoleInfoList(objects[0].toString());
                break;
            // award: error code and message
            case 101:
                // objects[0] must print as a decimal integer, otherwise Integer.parseInt throws
                // NumberFormatException. objects[1] is used as the message.
                YCSDK.getInstance().getAwardCallBack().onError(Integer.parseInt(objects[0].toString()), objects[1].toString());
                break;
            // FB event registered
            case 102:
                LogProxy.i("FB reg event suc");
                break;
            // Naver bind status query: can bind
            case 1000:
            {
                JSONObject data = new JSONObject();
                JSONObject obj = new JSONObject();
                // canBind is "1" here and "0" in case 1001. Both cases send code "100", so the
                // receiver can tell them apart only by reading canBind.
                obj.put("canBind","1");
                data.put("code", "100");
                data.put("obj", obj);
                // String.valueOf turns a null argument into the text "null" rather than throwing.
                data.put("msg",String.valueOf(objects[0]));
                JSONObject results = GameUtil.createEvent("doQueryNaverBindStatus", data);
                GameUtil.callUnity(results.toString());
                break;
            }
            // Naver bind status query: cannot bind
            case 1001:
            {
                JSONObject data = new JSONObject();
                JSONObject obj = new JSONObject();
                obj.put("canBind","0");
                data.put("code", "100");
                data.put("obj", obj);
                data.put("msg",String.valueOf(objects[0]));
                JSONObject results = GameUtil.createEvent("doQueryNaverBindStatus", data);
                GameUtil.callUnity(results.toString());
                break;
            }
            // Naver bind succeeded
            case 1002:
            {
                JSONObject data = new JSONObject();
                JSONObject obj = new JSONObject();
                data.put("code", "100");
                data.put("obj",obj);
                data.put("msg","");
                JSONObject results = GameUtil.createEvent("doNaverBind", data);
                GameUtil.callUnity(results.toString());
                break;
            }
            // Naver bind failed
            case 1003:
            {
                // This payload matches case 1002 except for code "101". In both cases obj is an
                // empty object and msg is blank.
                JSONObject data = new JSONObject();
                JSONObject obj = new JSONObject();
                data.put("code", "101");
                data.put("obj",obj);
                data.put("msg", "");
                JSONObject results = GameUtil.createEvent("doNaverBind", data);
                GameUtil.callUnity(results.toString());
                break;
            }
            // Naver screenshots
            case 1004:
            {
                JSONObject data = new JSONObject();
                JSONObject obj = new JSONObject();
                data.put("code", "100");
                data.put("obj",obj);
                data.put("msg", "");
                // The event name is the only thing that separates this payload from a successful
                // doNaverBind.
                JSONObject results = GameUtil.createEvent("doNaverScreenshots", data);
                GameUtil.callUnity(results.toString());
                break;
            }
            default:
                YCLog.e("not found method id to exec");
                break;
        }
    }
}
