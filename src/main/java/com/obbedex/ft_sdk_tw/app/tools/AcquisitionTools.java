/*
 * Forwards analytics events (SDK and game login, activation, start, role creation, network cost
 * and errors, lifecycle pauses/resumes, and generic events) to BojoyCollect through one lazily
 * created instance. Each collector first checks BJMGFSDKTools' isOpenDataAcquisition flag, then
 * builds an info object from the caller's arguments, the current PassPort, AppInfoData and the
 * cached SDK version, and passes it with BJMGFSdk's default activity. The SDK version is read once
 * in getInstance, so BJMGFSdk's default activity must be set before the first getInstance call.
 * Every collector catches any Exception and only logs or prints it, so a failed collection never
 * reaches the caller.
 */
package com.obbedex.ft_sdk_tw.app.tools;

import com.bojoy.collect.BojoyCollect;
import com.bojoy.collect.info.impl.ActivateInfo;
import com.bojoy.collect.info.impl.CreateInfo;
import com.bojoy.collect.info.impl.EventInfo;
import com.bojoy.collect.info.impl.GameLoginInfo;
import com.bojoy.collect.info.impl.NetWorkConsumeInfo;
import com.bojoy.collect.info.impl.NetWorkErrorInfo;
import com.bojoy.collect.info.impl.SDKLoginInfo;
import com.bojoy.collect.info.impl.StartInfo;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.PassPort;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_sdk_tw.app.BJMGFSdk;

/**
 * 
 * @说明:用于管理所有收集类的函数
 */
public class AcquisitionTools {

	private final static String TAG = "AcquisitionTools_TAG";
	/**
	 * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
	 * constructed instance.
	 */
	private static volatile AcquisitionTools acquisitionTools;
	/**
	 * Static and written only inside getInstance, then reused by most collectors as the version
	 * they report.
	 */
	private static String currSdkVersion;
	
	/**
	 * 双重检查加锁获得对象的唯一实例
	 * 
	 * @return
	 */
	public static AcquisitionTools getInstance() {
		if (acquisitionTools == null) {
			synchronized (AcquisitionTools.class) {
				if (acquisitionTools == null) {
					// The version is read under the lock before the instance is published, so any
					// caller that gets the instance also sees the cached version.
					currSdkVersion = BJMGFSDKTools.getInstance().getCurrSDKVersion(
							BJMGFSdk.getDefault().activity);
					acquisitionTools = new AcquisitionTools();
				}
			}
		}
		return acquisitionTools;
	}

	/**
	 * 收集游戏登录信息
	 * 
	 * @param gameLoginInfo
	 */
	public void collectGameLogin(GameLoginInfo gameLoginInfo) {
		
		try {
			LogProxy.i(TAG,"collect game login");
			LogProxy.i(TAG,currSdkVersion);
			// When the flag is off, nothing is sent; only the two log lines above still run.
			if (BJMGFSDKTools.getInstance().isOpenDataAcquisition) {
				LogProxy
						.i(TAG, "game loginserverId = "
								+ gameLoginInfo.getServerId() + "roleid="
								+ gameLoginInfo.getRoleId() + "rolelevel="
								+ gameLoginInfo.getRoleLevel() + "roleName ="
								+ gameLoginInfo.getRoleName() + " profession ="
								+ gameLoginInfo.getRoleProfession() + "sdkVersion ="
								+ gameLoginInfo.getSdkVersion() + "unionName ="
								+ gameLoginInfo.getUnionName() + "unionId = "
								+ gameLoginInfo.getUnionId() + "userId = "
								+ gameLoginInfo.getUserId());
				BojoyCollect.getInstance().collectGameLogin(
						BJMGFSdk.getDefault().activity, gameLoginInfo);
			}
		} catch (Exception e) {
			
			if(e!=null)
			{
				LogProxy.e(TAG, e.getMessage());
			}
			e.printStackTrace();
		}

	}

	/**
	 * 收集SDK登录数据
	 * 
	 * @param type
	 */
	public void collectSDKLogin(String type) {
		try {
			if (BJMGFSDKTools.getInstance().isOpenDataAcquisition) {
				// The passport may be null; user id and account name then fall back to an empty
				// string instead of failing.
				PassPort passPort = BJMGFSDKTools.getInstance().getCurrentPassPort();
				LogProxy.i(TAG, "collect SDK Login");
				LogProxy.i(TAG, "type=" + type + "currentVersion="
						+ currSdkVersion + ",userId=" + (passPort != null ? passPort
						.getUid() : ""));
				SDKLoginInfo sdkLoginInfo = new SDKLoginInfo();
				// Unlike the other collectors, this one asks BJMGFSDKTools for the version again
				// instead of using the cached field.
				sdkLoginInfo.setSdkVersion(BJMGFSDKTools.getInstance().getCurrSDKVersion(BJMGFSdk.getDefault().activity));
				sdkLoginInfo.setLoginType(type);
				sdkLoginInfo.setUserId(passPort != null ? passPort.getUid() : "");
				sdkLoginInfo.setAccountName(passPort != null ? passPort.getPp() : "");
				BojoyCollect.getInstance().collectSDKLogin(
						BJMGFSdk.getDefault().activity, sdkLoginInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 收集激活信息
	 */
	public void collectActivate() {
		try {
			if (BJMGFSDKTools.getInstance().isOpenDataAcquisition) {
				LogProxy.i(TAG, "collect activate");
				LogProxy.i(TAG, "collectActivate,version=" + currSdkVersion
						+ ",gameCode="+BJMGFSdk.getDefault().getGameCode()+",channel=" + AppInfoData.getChannel()
						+ ",adcode=" + AppInfoData.getAdCode());
				// The cached version fills both of the last two ActivateInfo constructor
				// arguments.
				BojoyCollect.getInstance().collectActivate(
						BJMGFSdk.getDefault().activity,
						new ActivateInfo(BJMGFSdk.getDefault().getGameCode(),
								AppInfoData.getChannel(), AppInfoData.getAdCode(),
								currSdkVersion, currSdkVersion));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 收集Start信息
	 */
	public void colStart() {
		try {
			if (BJMGFSDKTools.getInstance().isOpenDataAcquisition) {
				PassPort passPort = BJMGFSDKTools.getInstance().getCurrentPassPort();
				LogProxy.i(TAG, "collect start");
				LogProxy.i(TAG, "collectstart,version=" + currSdkVersion
						+ ",gameCode="+BJMGFSdk.getDefault().getGameCode()+",channel=" + AppInfoData.getChannel()
						+ ",adcode=" + AppInfoData.getAdCode() + "uid = "
						+ (passPort != null ? passPort.getUid() : ""));
				BojoyCollect.getInstance().collectStart(
						BJMGFSdk.getDefault().activity,
						new StartInfo(passPort != null ? passPort.getUid() : "",
								currSdkVersion));
			}
		} catch (Exception e) {
			LogProxy.i(TAG, e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 收集CreateRole信息
	 */
	public void createRole(String serverId, String roleId) {
		try {
			if (BJMGFSDKTools.getInstance().isOpenDataAcquisition) {
				// Role creation is reported only when a passport exists; otherwise the call
				// silently does nothing.
				if (BJMGFSDKTools.getInstance().getCurrentPassPort() != null) {
					LogProxy.i(TAG, "Create Role");
					LogProxy.i(TAG, "create role ,serverId=" + serverId
							+ "roleId=" + roleId + ",userId="
							+ BJMGFSDKTools.getInstance().getCurrentPassPort().getUid());

					BojoyCollect.getInstance().collectCreateRole(
							BJMGFSdk.getDefault().activity,
							new CreateInfo(BJMGFSDKTools.getInstance().getCurrentPassPort()
									.getUid(), serverId, roleId,
									currSdkVersion));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 网络消耗
	 * 
	 * @param connName
	 *            接口名
	 * @param type
	 *            login登录/pay支付/register注册/server列表server_list
	 * @param time
	 *            毫秒
	 */
	public void collectNetWorkConsume(String connName, String type, long time) {
		try {
			if (BJMGFSDKTools.getInstance().isOpenDataAcquisition) {
				BojoyCollect.getInstance().collectNetWorkConsume(
						BJMGFSdk.getDefault().activity,
						new NetWorkConsumeInfo(type, connName, String
								.valueOf(time)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * onPause()时触发的收集功能
	 */
	public void onPause() {
		try {
			if (BJMGFSDKTools.getInstance().isOpenDataAcquisition) {
				// Lifecycle forwarding is gated by the same flag, so pause and resume are reported
				// only while collection is on.
				BojoyCollect.getInstance().onPause(BJMGFSdk.getDefault().activity);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * onResume()时触发的收集功能
	 */
	public void onResume() {
		try {
			if (BJMGFSDKTools.getInstance().isOpenDataAcquisition) {
				BojoyCollect.getInstance().onResume(BJMGFSdk.getDefault().activity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 网络错误
	 * 
	 * @param name
	 *            接口连接
	 * @param type
	 *            login登录/pay支付/register注册/server列表server_list
	 * @param error
	 *            错误编号
	 * @param msg
	 *            错误描述
	 */
	public void collectNetWorkError(String name, String type, String error,
			String msg) {
		try {
			if (BJMGFSDKTools.getInstance().isOpenDataAcquisition) {
				PassPort passPort = BJMGFSDKTools.getInstance().getCurrentPassPort();
				BojoyCollect.getInstance().collectNetWorkError(
						BJMGFSdk.getDefault().activity,
						new NetWorkErrorInfo(type, name, error,
								this.currSdkVersion, passPort != null ? passPort
										.getUid() : "", msg));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 常规事件
	 * @param moduleId
	 * @param pageId
	 * @param buttonId
	 */
	public void collectAdGift(String moduleId,String pageId,String buttonId){
		// This line is logged before the flag check, so it shows even when collection is off.
		LogProxy.i(TAG, "collect adgift ");
		try
		{
			if(BJMGFSDKTools.getInstance().isOpenDataAcquisition)
			{
				LogProxy.i(TAG, "collect adgift ing ");
				LogProxy.i(TAG, "moduleId=" + moduleId + ",pageId=" + pageId + ",buttonId="
						+ buttonId +",userId="+BJMGFSDKTools.getInstance().getCurrentPassPort().getUid());
				EventInfo eventInfo = new EventInfo();
				// moduleId goes to Ed, buttonId to Eb and pageId to Ep; keep this mapping when
				// changing the argument order.
				eventInfo.setEd(moduleId);
				eventInfo.setEb(buttonId);
				eventInfo.setEp(pageId);
				eventInfo.setUserId(BJMGFSDKTools.getInstance().getCurrentPassPort().getUid());
				eventInfo.setSdkVersion(currSdkVersion);
				// The product id comes from AppInfoData rather than from the caller.
				eventInfo.setPd(AppInfoData.getProductId());
				BojoyCollect.getInstance().collectEvent(BJMGFSdk.getDefault().activity, eventInfo);
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
}
