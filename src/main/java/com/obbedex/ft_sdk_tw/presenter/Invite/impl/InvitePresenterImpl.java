/*
 * Sends each invite request through an InviteModelImpl with this object as the callback, then
 * turns the reply into a call on the IInviteView given at construction. onSuccess parses the text
 * into a BackResultBean and sends a nonzero code to showError. Otherwise it picks the view method
 * by the request's event number. Transport failures in onError, and any exception raised while
 * handling a reply, also end in showError with the same event number. The view can therefore match
 * each failure to the request that caused it.
 */
package com.obbedex.ft_sdk_tw.presenter.Invite.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_sdk_tw.model.IInviteModel;
import com.obbedex.ft_sdk_tw.model.impl.InviteModelImpl;
import com.obbedex.ft_sdk_tw.presenter.Invite.IInvitePresenter;
import com.obbedex.ft_sdk_tw.ui.view.Invite.IInviteView;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.sdk.laoshuhui.model.entity.AwardInfoData;
import com.obbedex.sdk.laoshuhui.model.entity.InviteInfoData;

import okhttp3.Call;

/**
 * 邀请好友: 把邀请服务的应答交给 IInviteView. 应答 code 不为 0 时交给 showError(事件号, msg).
 * 事件号: 53 邀请信息, 54 激活邀请码, 55 奖励信息, 56 领取奖励, 62 邀请的角色列表(游戏按这些号认错误).
 */
public class InvitePresenterImpl implements IInvitePresenter, BaseResultCallbackListener {

    private static final String TAG = InvitePresenterImpl.class.getSimpleName();

    private final IInviteView inviteView;
    /**
     * Built here, not passed in; every request sent through it comes back to this object's
     * onSuccess or onError.
     */
    private final IInviteModel inviteModel;

    public InvitePresenterImpl(Context context, IInviteView inviteView) {
        this.inviteView = inviteView;
        this.inviteModel = new InviteModelImpl();
    }

    @Override
    public void getInviteInfo(Context context) {
        inviteModel.getInviteInfo(context, this);
    }

    @Override
    public void activeInviteEvent(Context context, String uid, String appId, String roleId, String inviteCode,
                                  String roleLevel, String roleName) {
        inviteModel.activeInviteEvent(context, uid, appId, roleId, inviteCode, roleLevel, roleName, this);
    }

    @Override
    public void getAwardInfo(Context context, String uid, String appId, String roleId) {
        inviteModel.getAwardInfo(context, uid, appId, roleId, this);
    }

    @Override
    public void takeAwardEvent(Context context, String uid, String appId, String roleId, String certificate) {
        inviteModel.takeAwardEvent(context, uid, appId, roleId, certificate, this);
    }

    @Override
    public void getInvitedRoleInfoList(Context context) {
        inviteModel.getInvitedRoleInfoList(context, this);
    }

    @Override
    public void onSuccess(Object response, int requestEvent, String apiName) {
        try {
            // The response is taken to be JSON text. A non-String response, malformed JSON or a
            // null parse result (which then fails at getCode) all fall into the catch below.
            BackResultBean result = JSON.parseObject((String) response, BackResultBean.class);
            // When the code is nonzero, obj is never read, and the server's msg goes to the view
            // under the event that was sent.
            if (result.getCode() != 0) {
                inviteView.showError(requestEvent, result.getMsg());
                return;
            }
            // For 53, 55 and 56, obj is itself JSON text and is parsed into a data bean. For 54
            // and 62 it goes to the view as the raw string.
            switch (requestEvent) {
                case 53:
                    InviteInfoData info = JSON.parseObject(result.getObj(), InviteInfoData.class);
                    inviteView.onInviteInfoSuccess(info.getMyInviteCode(), info.getActiveInviteCode(),
                            info.getDesc(), info.getShareDesc());
                    break;
                case 54:
                    inviteView.onInviteActiveSuccess(result.getObj());
                    break;
                case 55:
                    AwardInfoData award = JSON.parseObject(result.getObj(), AwardInfoData.class);
                    inviteView.onAwardIndoSuccess(award.getNum(), award.getActive(), award.getDesc(), award.getInvite());
                    break;
                case 56:
                    AwardInfoData taken = JSON.parseObject(result.getObj(), AwardInfoData.class);
                    inviteView.onTakeAwardSuccess(taken.getNum(), taken.getActive(), taken.getDesc(), taken.getInvite());
                    break;
                case 62:
                    inviteView.getInvitedRoleInfoList(result.getObj());
                    break;
                // Any event other than these five gets no callback at all.
                default:
                    break;
            }
        } catch (Exception e) {
            LogProxy.e(TAG, e.getMessage());
            // String.valueOf passes "null" rather than null when the exception has no message, for
            // example a NullPointerException from a missing obj.
            inviteView.showError(requestEvent, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onError(Call call, String errorCode, Exception e, int requestEvent, String apiName) {
        LogProxy.i(TAG, "invite request error, code=" + errorCode + ", event=" + requestEvent + ", api=" + apiName);
        // Transport failures reach the view through the same showError(event, msg) as server
        // refusals, so the message is the only difference between them.
        inviteView.showError(requestEvent, e.getMessage());
    }
}
