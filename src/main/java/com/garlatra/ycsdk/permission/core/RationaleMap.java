/*
 * Builds a lookup from Android permission name to the rationale text shown to users, using the
 * same texts that PermissionRationale holds as constants. A new HashMap is built on every call,
 * and a few entries are added only on devices whose API level is high enough.
 */
package com.garlatra.ycsdk.permission.core;

import android.annotation.SuppressLint;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

@SuppressLint({"InlinedApi", "ObsoleteSdkInt"})
public class RationaleMap {

	// Each caller gets its own mutable map, so changes to one result do not affect later calls.
	public static Map<String, String> getRationleMap() {
		Map<String, String> map = new HashMap<>();
		map.put("android.permission.ACCESS_COARSE_LOCATION", "获取粗略位置 - 允许程序通过WiFi或移动基站的方式获取用户经纬度信息");
		map.put("android.permission.ACCESS_FINE_LOCATION", "获取精确位置 - 允许程序通过GPS芯片接收卫星的定位信息");

		// This key is in the com.android.voicemail namespace, unlike the android.permission keys
		// around it.
		map.put("com.android.voicemail.permission.ADD_VOICEMAIL", "语音邮件 - 允许程序添加语音邮件系统");

		// KITKAT_WATCH is API level 20. Below it there is no BODY_SENSORS entry, and a lookup
		// returns null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
			map.put("android.permission.BODY_SENSORS", "人体传感器 - 允许程序存取监测传感器所收集的数据");
		}

		map.put("android.permission.CALL_PHONE", "拨打电话 - 允许程序从非系统拨号器里输入电话号码");
		map.put("android.permission.CAMERA", "拍照权限 - 允许访问摄像头进行拍照");
		map.put("android.permission.GET_ACCOUNTS", "访问账户Gmail列表 - 允许程序访问GMail账户列表");
		map.put("android.permission.PROCESS_OUTGOING_CALLS", "处理拨出电话 - 允许程序监视,修改或放弃播出电话");

		map.put("android.permission.READ_CALENDAR", "读取日程提醒 - 允许程序读取用户的日程信息");

		// JELLY_BEAN is API level 16. Below it the call-log and read-storage entries are missing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			map.put("android.permission.READ_CALL_LOG", "获取通话记录 - 允许程序获取通话记录");
			map.put("android.permission.WRITE_CALL_LOG", "写入通话记录 - 允许程勋写入通话记录");
			map.put("android.permission.READ_EXTERNAL_STORAGE", "读取外部存储 - 允许程序读取外部存储");
		}

		map.put("android.permission.READ_CONTACTS", "读取联系人 - 允许应用访问联系人通讯录信息");
		map.put("android.permission.READ_PHONE_STATE", "读取电话状态 - 允许程序访问电话状态");
		map.put("android.permission.READ_SMS", "读取短信内容 - 允许程序读取短信内容");
		map.put("android.permission.RECEIVE_MMS", "接收彩信 - 允许程序接收彩信");
		map.put("android.permission.RECEIVE_SMS", "接收短信 - 允许程序接收短信");
		map.put("android.permission.RECEIVE_WAP_PUSH", "接收Wap Push - 允许程序接收WAP PUSH信息");
		map.put("android.permission.RECORD_AUDIO", "录音 - 允许程序通过手机或耳机的麦克录制声音");
		map.put("android.permission.SEND_SMS", "发送短信 - 允许程序发送短信");
		map.put("android.permission.USE_SIP", "使用SIP视频 - 允许程序使用SIP视频服务");
		map.put("android.permission.WRITE_CALENDAR", "写入日程提醒 - 允许程序写入日程");
		map.put("android.permission.WRITE_CONTACTS", "写入联系人 - 允许程序写入联系人");
		map.put("android.permission.WRITE_EXTERNAL_STORAGE", "写入外部存储 - 允许程序写入外部存储");
		return map;
	}
}
