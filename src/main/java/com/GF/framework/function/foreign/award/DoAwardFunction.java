/*
 * Bridges award and invite requests from the game to the YCSDK and reports each outcome back to
 * the game. exec registers the shared callback on the YCSDK singleton, reads a JSON command, and
 * starts one SDK request chosen by its mouseEvent value. The SDK answers through one of the
 * callback methods. Each method wraps its arguments as an obj map inside a code/obj/msg envelope
 * and builds an event with GameUtil.createEvent. It then sends that event through
 * GameUtil.onProxyToGame under a second event name, and as a string through GameUtil.callUnity.
 */
package com.GF.framework.function.foreign.award;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKAwardCallBack;

import sdk.roundtable.util.GameUtil;
import sdk.roundtable.util.JsonModel;
import sdk.roundtable.util.LogProxy;

public class DoAwardFunction implements ICommand {
	
	/**
	 * exec passes this same instance to setAwardCallBack before every request, so every award
	 * reply from the SDK comes through these methods.
	 */
	IYCSDKAwardCallBack callBack = new IYCSDKAwardCallBack() {
		/**
		 * 邀请信息收集
		 */
		@Override
		public void onInviteInfoSuccess(String myInviteCode,String activeInviteCode,String desc,String shareDesc) {
			JSONObject dataJson = new JSONObject();
			JSONObject objJson = new JSONObject();
			objJson.put("inviteCode", myInviteCode);
			objJson.put("activeInviteCode", activeInviteCode);
			objJson.put("desc", desc);
			objJson.put("shareDesc", shareDesc);
			
			
			// Code "100" marks success on every success path, onError uses "101" in the same
			// envelope shape, and msg is always left empty.
			dataJson.put("code", "100");
			dataJson.put("obj", objJson);
			dataJson.put("msg", "");
			// Each success path uses a fixed pair of names: a createEvent name such as
			// doAwardInviteInfo and an onProxyToGame name such as event_award_invite_info.
			// onError's switch repeats the same pairs, so failures reach the same listeners as
			// successes.
			JSONObject jsonObject = GameUtil.createEvent("doAwardInviteInfo", dataJson);
			GameUtil.onProxyToGame("event_award_invite_info",jsonObject);
			GameUtil.callUnity(jsonObject.toString());
			LogProxy.i("onInviteInfoSuccess = " + jsonObject.toJSONString());
		}

		/**
		 * 邀请激活
		 */
		@Override
		public void onInviteActiveSuccess(String response) {
			JSONObject dataJson = new JSONObject();
			JSONObject objJson = new JSONObject();
			objJson.put("response", response);
			dataJson.put("code", "100");
			dataJson.put("obj", objJson);
			dataJson.put("msg", "");
			JSONObject jsonObject = GameUtil.createEvent("doAwardInviteActive", dataJson);
			GameUtil.onProxyToGame("event_award_invite_active",jsonObject);
			GameUtil.callUnity(jsonObject.toString());
			LogProxy.i("onInviteActiveSuccess = " + jsonObject.toJSONString());
		}

		/**
		 * 查询排行榜奖品信息返回
		 */
		@Override
		public void onAwardIndoSuccess(String num,String active,String desc,String invite) {
			JSONObject dataJson = new JSONObject();
			JSONObject objJson = new JSONObject();
            objJson.put("num", num);
            objJson.put("active", active);
            objJson.put("desc", desc);
            objJson.put("invite", invite);
            
			dataJson.put("code", "100");
			dataJson.put("obj", objJson);
			dataJson.put("msg", "");
			JSONObject jsonObject = GameUtil.createEvent("doAwardInfo", dataJson);
			GameUtil.onProxyToGame("event_award_info",jsonObject);
			GameUtil.callUnity(jsonObject.toString());
			LogProxy.i("onAwardIndoSuccess = " + jsonObject.toJSONString());
		}

		/**
		 * 查询排行榜领取奖品信息返回
		 */
		@Override
		public void onTakeAwardSuccess(String num,String active,String desc,String invite) {
			JSONObject dataJson = new JSONObject();
			JSONObject objJson = new JSONObject();
            objJson.put("num", num);
            objJson.put("active", active);
            objJson.put("desc", desc);
            objJson.put("invite", invite);
            
			dataJson.put("code", "100");
			dataJson.put("obj", objJson);
			dataJson.put("msg", "");
			JSONObject jsonObject = GameUtil.createEvent("doAwardTake", dataJson);
			GameUtil.onProxyToGame("event_award_take",jsonObject);
			GameUtil.callUnity(jsonObject.toString());
			LogProxy.i("onTakeAwardSuccess = " + jsonObject.toJSONString());
		}

		/**
		 * 可邀请角色列表
		 * @param jsonList
		 */
		@Override
		public void onAwardInvitedRoleInfoList(String jsonList) {
			JSONObject dataJson = new JSONObject();
			JSONObject objJson = new JSONObject();
            // jsonList is stored as a raw string under role_list and is not parsed, so the
            // receiver gets a JSON string nested inside obj.
            objJson.put("role_list", jsonList);
            
			dataJson.put("code", "100");
			dataJson.put("obj", objJson);
			dataJson.put("msg", "");
			JSONObject jsonObject = GameUtil.createEvent("doAwardInviteRole", dataJson);
			GameUtil.onProxyToGame("event_award_offline_role_list",jsonObject);
			GameUtil.callUnity(jsonObject.toString());
			LogProxy.i("onAwardInvitedRoleInfoList = " + jsonObject.toJSONString());
		}

		/**
		 * 错误回调
		 */
		@Override
		public void onError(int eventId, String msg) {
			JSONObject dataJson = new JSONObject();
			JSONObject objJson = new JSONObject();
            // The error text travels as obj.errmsg, while the top-level msg stays empty.
            objJson.put("errmsg", msg);
			dataJson.put("code", "101");
			dataJson.put("obj", objJson);
			dataJson.put("msg", "");
			// If an eventId matches no case, these empty names are kept, and the event is still
			// built and sent with code 101.
			String eventNameU3D = "";
			String eventNameCOCOS = "";
			// Maps the SDK's request id to the same name pair that its success callback uses. For
			// example, eventId 56 yields doAwardTake and event_award_take, which match
			// onTakeAwardSuccess.
			switch (eventId) {
			case 55: //排行榜信息
				eventNameU3D = "doAwardInfo";
				eventNameCOCOS = "event_award_info";
				break;
			case 56: //排行榜领取奖品
				eventNameU3D = "doAwardTake";
				eventNameCOCOS = "event_award_take";
				break;
			case 54: //邀请激活
				eventNameU3D = "doAwardInviteActive";
				eventNameCOCOS = "event_award_invite_active";
				break;
			case 53: //查询自己邀请码和奖品信息
				eventNameU3D = "doAwardInviteInfo";
				eventNameCOCOS = "event_award_invite_info";
				break;
			case 62: //角色列表
				eventNameU3D = "doAwardInviteRole";
				eventNameCOCOS = "event_award_offline_role_list";
				break;
			default:
				break;
			}
			
			JSONObject jsonObject = GameUtil.createEvent(eventNameU3D, dataJson);
			GameUtil.onProxyToGame(eventNameCOCOS,jsonObject);
			GameUtil.callUnity(jsonObject.toString());
			LogProxy.i("onAwardInvitedRoleInfoList = " + jsonObject.toJSONString());
		}
	};
	
	@Override
	public void exec(String data) {
		YCSDK api = YCSDK.getInstance();
		// The callback is registered before any request is dispatched, so it is in place when that
		// request's result arrives.
		api.setAwardCallBack(callBack);
		// Data that is blank or only whitespace registers the callback but starts no request.
		if(data.trim().length() > 0) {
			JsonModel.putJson(data);
			String mouseEvent = JsonModel.getString("mouseEvent");
			// A mouseEvent that matches no case does nothing. The two requests that take a
			// parameter skip the SDK call when that parameter is empty, so in those cases the game
			// receives no event back.
			switch (mouseEvent) {
			case "mouseInviteActive": //按激活码排行榜活动
				String inviteCode = JsonModel.getString("inviteCode");
				LogProxy.i("mouseInviteActive inviteCode=" + inviteCode);
				if (!TextUtils.isEmpty(inviteCode)) {
					api.doActiveInvite(inviteCode,"");
				}
				break;
			case "mouseInviteInfo": //查询邀请码
				LogProxy.i("mouseInviteInfo");
				api.doGetInviteinfo();
				break;
			case "mouseAwardTake": //排行榜领取奖品
				String taskId = JsonModel.getString("taskId");
				LogProxy.i("mouseAwardTake taskId=" + taskId);
				if (!TextUtils.isEmpty(taskId)) {
					api.doGetAward(taskId);
				}
				break;
			case "mouseAwardInfo": //查询排行榜信息
				LogProxy.i("mouseAwardInfo");
				api.doGetAwardInfo();
				break;
			case "mouseOfflineRoleList":
				LogProxy.i("mouseOfflineRoleList");
				api.doGetOfflineRoleInfoList();
				break;
			}
		}
	}


}
