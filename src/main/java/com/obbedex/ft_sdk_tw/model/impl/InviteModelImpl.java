/*
 * Implements the invite calls through SdkRequest, in the same way as the account model. roleParams
 * starts from the base parameters, then overwrites uid and appId with the caller's values and adds
 * roleId. For role calls, the caller's uid and appId therefore replace the passport's uid and the
 * SDK's appId. The info and role-list calls send only the base parameters.
 */
package com.obbedex.ft_sdk_tw.model.impl;

import android.content.Context;

import com.obbedex.ft_sdk_tw.app.tools.ParamsTools;
import com.obbedex.ft_sdk_tw.model.IInviteModel;
import com.obbedex.http.callback.BaseResultCallbackListener;

import java.util.Map;

/**
 * 邀请服务的请求, 以 POST 表单发到 {serviceSDKDomain}/gf/sdk/invite/*.do.
 */
public class InviteModelImpl implements IInviteModel {

    private static final String API_INFO = "/gf/sdk/invite/info.do";
    private static final String API_ACTIVE = "/gf/sdk/invite/active.do";
    private static final String API_AWARD_INFO = "/gf/sdk/invite/awardinfo.do";
    private static final String API_TAKE_AWARD = "/gf/sdk/invite/takeaward.do";
    private static final String API_ROLE_LIST = "/gf/sdk/invite/rolelist.do";

    private Map<String, String> roleParams(Context context, String uid, String appId, String roleId) {
        Map<String, String> params = ParamsTools.getInstance().getBaseParams(context);
        // Replaces the passport uid from the base map. A null argument leaves a null value here
        // instead of the "" the base map would hold.
        params.put("uid", uid);
        // Replaces the SDK appId with the caller's value.
        params.put("appId", appId);
        params.put("roleId", roleId);
        return params;
    }

    @Override
    public void getInviteInfo(Context context, BaseResultCallbackListener listener) {
        // Sends only the base parameters, reported as event 53.
        SdkRequest.post(context, API_INFO, ParamsTools.getInstance().getBaseParams(context), 53, listener);
    }

    @Override
    public void activeInviteEvent(Context context, String uid, String appId, String roleId, String inviteCode,
                                  String roleLevel, String roleName, BaseResultCallbackListener listener) {
        Map<String, String> params = roleParams(context, uid, appId, roleId);
        params.put("inviteCode", inviteCode);
        params.put("roleLevel", roleLevel);
        params.put("roleName", roleName);
        // Adds the inviter's code and the role's level and name on top of the role parameters,
        // reported as event 54.
        SdkRequest.post(context, API_ACTIVE, params, 54, listener);
    }

    @Override
    public void getAwardInfo(Context context, String uid, String appId, String roleId, BaseResultCallbackListener listener) {
        // Role parameters only, reported as event 55.
        SdkRequest.post(context, API_AWARD_INFO, roleParams(context, uid, appId, roleId), 55, listener);
    }

    @Override
    public void takeAwardEvent(Context context, String uid, String appId, String roleId, String certificate,
                               BaseResultCallbackListener listener) {
        Map<String, String> params = roleParams(context, uid, appId, roleId);
        params.put("certificate", certificate);
        // Adds certificate on top of the role parameters, reported as event 56.
        SdkRequest.post(context, API_TAKE_AWARD, params, 56, listener);
    }

    @Override
    public void getInvitedRoleInfoList(Context context, BaseResultCallbackListener listener) {
        // Sends only the base parameters, reported as event 62.
        SdkRequest.post(context, API_ROLE_LIST, ParamsTools.getInstance().getBaseParams(context), 62, listener);
    }
}
