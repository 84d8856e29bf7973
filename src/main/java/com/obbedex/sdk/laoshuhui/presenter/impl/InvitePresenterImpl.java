/*
 * Relays invite and award requests from the caller to an InviteModelImpl, passing itself as the
 * network listener, then turns each reply into one call on the LshCallback given at construction.
 * onSuccess parses the raw response into a BackResultBean. A code of 0 is dispatched by request
 * event to a typed success callback, and any other code sends the server message to showError.
 * Transport failures and exceptions thrown while parsing or dispatching also reach showError,
 * tagged with the same request event.
 */
package com.obbedex.sdk.laoshuhui.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.sdk.laoshuhui.config.LshCallback;
import com.obbedex.sdk.laoshuhui.model.IInviteModel;
import com.obbedex.sdk.laoshuhui.model.entity.AwardInfoData;
import com.obbedex.sdk.laoshuhui.model.entity.InviteInfoData;
import com.obbedex.sdk.laoshuhui.model.impl.InviteModelImpl;
import com.obbedex.sdk.laoshuhui.presenter.IInvitePresenter;

import okhttp3.Call;

/**
 * desc : 邀请管理模块------网络请求接口回调
 */

public class InvitePresenterImpl implements IInvitePresenter, BaseResultCallbackListener {
    private final String TAG = InvitePresenterImpl.class.getSimpleName();

    private Context mContext;
    private LshCallback mLshCallback;
    private IInviteModel iInviteModel;


    /**
     * The stored context is not used by the request methods below, which each take their own
     * Context argument.
     */
    public InvitePresenterImpl(Context context, LshCallback callback) {
        mContext = context;
        mLshCallback = callback;
        iInviteModel = new InviteModelImpl();
    }

    @Override
    public void onSuccess(Object response, int requestEvent, String apiName) {
        try {
            // The response must be a String; any other type throws ClassCastException, which the
            // catch below reports through showError.
            BackResultBean backResultBean = JSON.parseObject((String) response, BackResultBean.class);
            // A non-zero code means the server rejected the request, so no payload is parsed.
            if (backResultBean.getCode() == 0) {
                // requestEvent: 130 invite info, 131 invite active, 132 award info, 133 take award, 134 invited user list
                switch (requestEvent) {
                    // An event code outside 130 to 134 with code 0 matches no case, so the
                    // callback gets no notification at all.
                    case 130:
                        // The obj field holds a nested JSON string, so it is parsed a second time
                        // into the typed entity.
                        InviteInfoData inviteInfo = JSON.parseObject(backResultBean.getObj(), InviteInfoData.class);
                        mLshCallback.getInviteInfoSuccess(inviteInfo.getMyInviteCode(), inviteInfo.getActiveInviteCode(),
                                inviteInfo.getDesc(), inviteInfo.getShareDesc());
                        break;
                    case 131:
                        // Here the obj string is handed over unparsed, leaving interpretation to
                        // the callback.
                        mLshCallback.inviteActiveSuccess(backResultBean.getObj());
                        break;
                    case 132:
                        AwardInfoData awardInfo = JSON.parseObject(backResultBean.getObj(), AwardInfoData.class);
                        mLshCallback.getAwardSuccess(awardInfo.getNum(), awardInfo.getActive(),
                                awardInfo.getDesc(), awardInfo.getInvite());
                        break;
                    case 133:
                        // Taking an award returns the same AwardInfoData shape as event 132,
                        // giving the caller the updated counts.
                        AwardInfoData takeAward = JSON.parseObject(backResultBean.getObj(), AwardInfoData.class);
                        mLshCallback.takeAwardSuccess(takeAward.getNum(), takeAward.getActive(),
                                takeAward.getDesc(), takeAward.getInvite());
                        break;
                    case 134:
                        mLshCallback.getInvitedUserList(backResultBean.getObj());
                        break;
                }
            } else {
                mLshCallback.showError(requestEvent, backResultBean.getMsg());
            }
        } catch (Exception e) {
            // This also catches exceptions thrown inside the callback methods themselves, which
            // are then reported again as errors.
            mLshCallback.showError(requestEvent, e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, String errorCode, Exception e, int requestEvent, String apiName) {
        Log.i(TAG, "onError: error code=" + errorCode + ",msg=" + e.getMessage() + ",requestEvent=" + requestEvent + ",apiName=" + apiName);

        mLshCallback.showError(requestEvent, e.getMessage());
    }

    @Override
    public void getInviteInfo(Context context) {
        // Passing this as the listener routes the reply back into onSuccess or onError with this
        // request's event code.
        iInviteModel.getInviteInfo(context, this);
    }

    @Override
    public void activeInviteEvent(Context context, String invCode) {
        iInviteModel.activeInviteEvent(context, invCode, this);
    }

    @Override
    public void getAwardInfo(Context context) {
        iInviteModel.getAwardInfo(context, this);
    }

    @Override
    public void takeAwardEvent(Context context, String type) {
        iInviteModel.takeAwardEvent(context, type, this);
    }

    @Override
    public void getInvitedUsersInfoList(Context context) {
        iInviteModel.getInvitedUsersInfoList(context, this);
    }
}
