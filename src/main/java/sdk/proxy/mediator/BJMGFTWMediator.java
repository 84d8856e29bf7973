/*
 * Bridges the game's channel plugin calls to the BJMGF SDK and reports the SDK's results back to
 * the game. init configures and starts the SDK and hands it the eventListener and callBack fields,
 * so login, registration, init and purchase outcomes reach EventManage only after init has run.
 * Lifecycle and activity-result calls are passed straight to the SDK. setExtend dispatches named
 * extra actions (Facebook login, friend list, invite, share), and their results go to the game
 * through GameProxyUtil.onProxyToGame. The invite helpers do nothing until init has built
 * invitePresenter.
 */
package sdk.proxy.mediator;

import android.content.Intent;

import com.bojoy.collect.utils.Utils;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.jalvivel.sdk.firebaselibrary.FireBaseSDK;
import com.obbedex.ft_sdk_tw.app.BJMGFSdk;
import com.obbedex.ft_sdk_tw.app.sdkInterface.BJMSDKEventListener;
import com.obbedex.ft_sdk_tw.app.tools.BJMGFSDKTools;
import com.obbedex.ft_sdk_tw.presenter.Invite.impl.InvitePresenterImpl;
import com.obbedex.ft_sdk_tw.ui.view.Invite.IInviteView;
import com.obbedex.ft_sdk_tw.utils.facebook.FriendListCallBack;
import com.obbedex.ft_sdk_tw.utils.google.GooglePayCallBack;
import com.obbedex.ft_sdk_tw.utils.google.Purchase;
import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.ScreenUtil;
import com.dratetor.proxy.utils.StringUtil;

import gf.roundtable.manage.EventManage;

import sdk.protocol.ICollectProtocol;
import sdk.protocol.base.RTChannelPlugin;
import sdk.protocol.model.AccountInfo;
import sdk.protocol.model.Params;
import sdk.protocol.model.PurchaseInfo;

/**
 * 台湾渠道中介者，使用BJMGF Sdk实现渠道功能
 */
public class BJMGFTWMediator extends RTChannelPlugin {

    /**
     * Overwritten in init from params. It is parsed as an int for the float argument only when
     * mGlobal.isYcProxy() is false, so a non-numeric value there makes init throw
     * NumberFormatException.
     */
    private String gf_sdk_type = "1";

    /**
     * Float argument used instead of gf_sdk_type when mGlobal.isYcProxy() is true. It is read only
     * inside init, so setFloatType must run before init to have any effect.
     */
    private int floatType = 1;

    /**
     * Stays null until init builds it, which is why every invite helper checks for null first.
     */
    private InvitePresenterImpl invitePresenter;


    @Override
    public void initApplication(Params params) {
        // Runs at application start, before init, and only needs a context, not an activity.
        Utils.doGAIDTask(getContext());
    }

    @Override
    public void init(Params params) {
        gf_sdk_type = params.getString("gf_sdk_type");
        BJMGFSdk.setDebugMode(true);

        //使用SDK退出框
        useSdkExit();

        // The Google login icon is shown only when the channel code contains "googleplay". For
        // example, "tw_googleplay" shows it and any other code hides it. This must be set before
        // initSdk.
        if (projectInfo().getChannelCode().contains("googleplay")){
            BJMGFSdk.getDefault().setIsShowGoogleLoginIcon(true);
        } else {
            BJMGFSdk.getDefault().setIsShowGoogleLoginIcon(false);
        }

        // Registers eventListener and callBack with the SDK. Orientation is 0 when
        // ScreenUtil.screenOrientation returns true and 1 otherwise. The float argument is
        // floatType in Yc proxy mode, otherwise the parsed gf_sdk_type.
        BJMGFSdk.getDefault().initSdk(getActivity(),
                params.getString("p1"),
                params.getString("p2"),
                "1",
                true,
                projectInfo().getChannelCode(),
                //横竖屏
                ScreenUtil.screenOrientation(getActivity()) ? 0 : 1,
                eventListener,
                callBack,
                0,
                0,
                mGlobal.isYcProxy() ? floatType : Integer.parseInt(gf_sdk_type),
                0,
                1,
                projectInfo().getAppId());

        // Every view callback only logs, and showSuccess and showError(String) are empty.
        // Presenter results therefore never reach the game or EventManage.
        invitePresenter = new InvitePresenterImpl(getActivity(),
                new IInviteView() {
                    @Override
                    public void onInviteInfoSuccess(String myInviteCode, String activeInviteCode, String desc, String shareDesc) {
                        LogUtil.i("onInviteInfoSuccess");
                    }

                    @Override
                    public void onInviteActiveSuccess(String response) {
                        LogUtil.i("onInviteActiveSuccess");
                    }

                    @Override
                    public void onAwardIndoSuccess(String num, String active, String desc, String invite) {
                        LogUtil.i("onAwardIndoSuccess");
                    }

                    @Override
                    public void onTakeAwardSuccess(String num, String active, String desc, String invite) {
                        LogUtil.i("onTakeAwardSuccess");
                    }

                    @Override
                    public void getInvitedRoleInfoList(String s) {
                        LogUtil.i("getInvitedRoleInfoList");
                    }

                    @Override
                    public void showError(int i, String s) {
                        LogUtil.i("showError");
                    }

                    @Override
                    public void showSuccess() {

                    }

                    @Override
                    public void showError(String s) {

                    }
                }
        );

        // Firebase is started after the BJMGF SDK within the same init call.
        FireBaseSDK.getInstance().initFireBaseSDK(getActivity());

    }

    @Override
    public void login() {
        // The outcome arrives asynchronously through eventListener.loginSuccess or loginFailed,
        // not as a return value.
        BJMGFSdk.getDefault().login(getContext());
    }

    @Override
    public void recharge() {
        //渠道支付
        BJMGFSdk.getDefault().rechargeProduct(getActivity(),
                (int)Double.parseDouble(rechargeInfo().getGameCash()),
                Integer.parseInt(rechargeInfo().getGameCount()),
                rechargeInfo().getGameProductId(),
                rechargeInfo().getGameProductName(),
                rechargeInfo().getGameOrderNo(),
                gameInfo().getSid(),
                gameInfo().getUid(),
                "",
                "",
                projectInfo().getChannelCode(),
                "",
                projectInfo().getChannelCode().contains("googleplay") ? 0 : 2);
    }

    @Override
    public void exitGame() {
        // The SDK exit dialog was selected in init through useSdkExit, so quitting goes through
        // the SDK's own flow.
        BJMGFSdk.getDefault().quit(getContext());
    }

    @Override
    public void logout() {
        BJMGFSdk.getDefault().logout(getContext());
    }

    @Override
    public void setExtend(Params params) {
        // The name selects one of four extra actions. Unknown names match no case and do nothing,
        // while a null name makes the String switch throw NullPointerException.
        String eventName = params.getString("gf_tw_extend_event_name");
        //渠道特殊接口回调
        switch (eventName){

            case "extend_event_fblogin" : {
                this.fbLogin();
                break;
            }

            case "extend_event_friendlist" : {
                this.requestFbFriendList();
                break;
            }
            case ("extend_event_invite") : {
                invite(params.getString("extend_param_invite_linkurl"),
                        params.getString("extend_param_invite_imageurl"));
                break;
            }
            case ("extend_event_share") : {
                fbShare(params.getString("extend_param_share_contenturl"));
                break;
            }
        }
    }

    /**
     * Created as a field initializer so it already exists when init passes it to initSdk. Each
     * callback converts the SDK event into an EventManage call.
     */
    private BJMSDKEventListener eventListener = new BJMSDKEventListener() {
        @Override
        public void initSuccess() {
            // Reports init completion with empty Params and a success flag of true.
            EventManage.getInstance().initFinish(BJMGFTWMediator.this, new Params(),true);
        }

        @Override
        public void onFbOnlyLogin() {
            GameProxyUtil.onProxyToGame(getActivity(),"event_fblogin_success","event_fblogin_success");
        }

        @Override
        public void loginSuccess(String passport, String password) {
            // The uid, token and passport type are read from the SDK's current passport at
            // callback time, not from the callback arguments.
            String pst_type = BJMGFSDKTools.getInstance().getCurrentPassportType(getContext());
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.setPassport(passport);
            accountInfo.setPassword(password);
            accountInfo.setUid(BJMGFSDKTools.getInstance().getCurrentPassPort().getUid());
            accountInfo.setToken(BJMGFSDKTools.getInstance().getCurrentPassPort().getToken());
            accountInfo.setLoginType(pst_type);
            EventManage.getInstance().login(accountInfo);
        }

        @Override
        public void loginFailed(String msg) {
            // Failure is reported as an AccountInfo with no fields set. msg is not forwarded.
            EventManage.getInstance().login(new AccountInfo());
        }

        @Override
        public void logOut() {
            EventManage.getInstance().logout();
        }

        @Override
        public void accountRegisterSuccess() {
            String pst_type = BJMGFSDKTools.getInstance().getCurrentPassportType(getContext());
            String uid = BJMGFSDKTools.getInstance().getCurrentPassPort().getUid();
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.setUid(uid);
            accountInfo.setLoginType(pst_type);
            // Registration time is in whole seconds, so 1700000000123 ms becomes "1700000000".
            accountInfo.setTime(String.valueOf(System.currentTimeMillis() / 1000));
            EventManage.getInstance().sdkRegisterFinish(accountInfo);
        }
    };

    /**
     * Passed to initSdk. Every outcome ends in rechargeFinish, with true only on success.
     */
    private GooglePayCallBack callBack = new GooglePayCallBack() {
        @Override
        public void onPaySuccess(boolean isSub, Purchase purchase, String realBack) {

            String itemType = purchase.getItemType();
            String skuID = purchase.getSku();
            // Purchase time is converted from milliseconds to seconds by integer division before
            // being turned into a string.
            String payTime = String.valueOf(purchase.getPurchaseTime()/1000);
            LogUtil.i("contentType= " + itemType + " contentId= " + skuID);

            PurchaseInfo purchaseInfo = new PurchaseInfo();
            // The amount comes from the realBack string unchanged, and the currency is always
            // recorded as TWD.
            purchaseInfo.setMoney(realBack);
            purchaseInfo.setContentId(purchase.getSku());
            purchaseInfo.setContentType(purchase.getItemType());
            purchaseInfo.setCurrency("TWD");
            purchaseInfo.setTime(payTime);

            EventManage.getInstance().rechargeFinish(purchaseInfo,true);
        }

        @Override
        public void onCancel() {
            PurchaseInfo purchaseInfo = new PurchaseInfo();
            // A cancel sends an empty PurchaseInfo, whereas onError also carries the message.
            EventManage.getInstance().rechargeFinish(purchaseInfo,false);
        }

        @Override
        public void onError(String msg) {
            PurchaseInfo purchaseInfo = new PurchaseInfo();
            purchaseInfo.setMsg(msg);
            EventManage.getInstance().rechargeFinish(purchaseInfo,false);
        }
    };

    @Override
    public String getImei(ICollectProtocol plugin) {
        // The plugin argument is ignored, and the id always comes from Utils.getUniqueId.
        return Utils.getUniqueId(getContext());
    }

    @Override
    public void createRole() {
        BJMGFSdk.getDefault().createRole(gameInfo().getSid(),gameInfo().getRoleId());
    }

    @Override
    public void enterGame() {
        BJMGFSdk.getDefault().enterGame(gameInfo().getSid(),
                gameInfo().getServerName(),
                gameInfo().getRoleId(),
                gameInfo().getRoleName(),
                String.valueOf(gameInfo().getRoleLevel()),
                gameInfo().getRolePartyId(),
                gameInfo().getRoleParty(),
                gameInfo().getRoleProfession());
    }

    @Override
    public void onPause() {
        // onPause, onResume and onDestroy skip the SDK call when there is no activity. onStop and
        // onStart need none.
        if (null != getActivity()) {
            BJMGFSdk.getDefault().onPause(getActivity());
        }
    }

    @Override
    public void onResume() {
        if (null != getActivity()) {
            BJMGFSdk.getDefault().onResume(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        if (null != getActivity()){
            BJMGFSdk.getDefault().onDestroy(getActivity());
        }
    }

    @Override
    public void onStop() {
        BJMGFSdk.getDefault().onStop();
    }

    @Override
    public void onStart() {
        BJMGFSdk.getDefault().onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passed to the SDK unchanged, with no filtering by request code.
        BJMGFSdk.getDefault().onActivityResult(requestCode,resultCode,data);
    }

    public String isFacebookLogin(){
        String pst_type = BJMGFSDKTools.getInstance().getCurrentPassportType(getContext());
        LogUtil.i("passport type fb : " + pst_type);
        // Returns the strings "1" or "0" rather than a boolean, comparing case-insensitively so
        // "facebook" also counts. A null passport type would throw here.
        return pst_type.equalsIgnoreCase("Facebook") ? "1" : "0";
    }

    public  void  setFloatType(String type){
        try {
            LogUtil.i("set float type : " + type);
            // On a parse failure the stack trace is printed and floatType keeps its previous
            // value.
            floatType = Integer.parseInt(type);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    public String isGoogleLogin(){
        String pst_type = BJMGFSDKTools.getInstance().getCurrentPassportType(getContext());
        LogUtil.i("passport type google : " + pst_type);
        return pst_type.equalsIgnoreCase("Google") ? "1" : "0";
    }

    public void fbLogin(){
        // A Facebook-only login success comes back through eventListener.onFbOnlyLogin as
        // event_fblogin_success.
        BJMGFSdk.getDefault().facebookLogin();
    }

    public void requestFbFriendList(){
        BJMGFSdk.getDefault().sendFrindListRequest(new FriendListCallBack() {

            @Override
            public void onFriendListFailed() {
                GameProxyUtil.onProxyToGame(getActivity(),"event_fb_friendlist_fail","event_fb_friendlist_fail");
            }

            @Override
            public void onFriendList(String jsonStr) {
                // The friend-list JSON is forwarded to the game as the event payload without
                // parsing.
                GameProxyUtil.onProxyToGame(getActivity(),"event_fb_friendlist",jsonStr);
            }
        });
    }


    public void invite(String linkUrl,String imagePath){
        BJMGFSdk.getDefault().inviteFriend(linkUrl, imagePath, new FacebookCallback() {
            @Override
            public void onSuccess(Object o) {
                LogUtil.i("fb invite share success");
                GameProxyUtil.onProxyToGame(getActivity(),"event_invite_success","event_invite_success");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException e) {
                LogUtil.i("fb invite share fail:"+e.getMessage());
                GameProxyUtil.onProxyToGame(getActivity(),"event_invite_failed","event_invite_failed");
            }
        });
    }

    public void fbShare(String contentUrl){
        BJMGFSdk.getDefault().share(contentUrl, new FacebookCallback() {
            @Override
            public void onSuccess(Object o) {
                LogUtil.i("fb share success");
                // Success is reported as event_blog_result with payload "PT_UM", while cancel and
                // error both use event_share_failed.
                GameProxyUtil.onProxyToGame(getActivity(),"event_blog_result","PT_UM");
            }

            @Override
            public void onCancel() {
                LogUtil.i("fb share cancel");
                GameProxyUtil.onProxyToGame(getActivity(),"event_share_failed","event_share_failed");
            }

            @Override
            public void onError(FacebookException e) {
                LogUtil.i("fb share fail");
                // An error with a null or empty message sends nothing to the game, only a log
                // line.
                if (!StringUtil.isEmpty(e.getMessage())){
                    GameProxyUtil.onProxyToGame(getActivity(),"event_share_failed",e.getMessage());
                } else {
                    LogUtil.i("share is failed and msg is null or empty");
                }

            }
        });
    }

    public void getInviteinfo(){
        LogUtil.i("getInviteinfo");
        if (invitePresenter != null){
            // The result goes only to the logging view built in init.
            invitePresenter.getInviteInfo(getActivity());
        }
    }
    public void activeInvite(String targetCode,String targetLevel){
        LogUtil.i("aaa activeInvite");
        if (invitePresenter != null) {
            // The invite is activated with the current role's uid, app id, role id, level and
            // name, plus the given target code.
            invitePresenter.activeInviteEvent(
                    getActivity(),
                    gameInfo().getUid(),
                    projectInfo().getAppId(),
                    gameInfo().getRoleId(),
                    targetCode,
                    gameInfo().getRoleLevel(),
                    gameInfo().getRoleName()
            );
        }
    }

    public void getAwardInfo(){
        LogUtil.i("getAwardInfo");
        if (invitePresenter != null) {
            // Award info is requested for the current uid, app id and role id, and the reply only
            // reaches the logging view.
            invitePresenter.getAwardInfo(
                    getActivity(),
                    gameInfo().getUid(),
                    projectInfo().getAppId(),
                    gameInfo().getRoleId()
            );
        }
    }

    public void takeAward(String taskId){
        LogUtil.i("takeAward");
        if (invitePresenter != null){
            // Claims the award for taskId for the current role, and the outcome is only logged by
            // the view.
            invitePresenter.takeAwardEvent(
                    getActivity(),
                    gameInfo().getUid(),
                    projectInfo().getAppId(),
                    gameInfo().getRoleId(),
                    taskId
            );
        }
    }

    public void getAwardOfflineRoleList(){
        LogUtil.i("getAwardOfflineRoleList");
        if (invitePresenter != null){
            // The invited role list arrives in getInvitedRoleInfoList on the view, which only logs
            // it.
            invitePresenter.getInvitedRoleInfoList(getActivity());
        }
    }




}
