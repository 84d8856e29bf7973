/*
 * Sits between the account screens and the account model: each public action passes its arguments
 * to the model with this object as the callback, and the reply comes back through onSuccess or
 * onError tagged with a numeric request code. onSuccess parses the reply as a result bean, handles
 * non-zero result codes (expired token, resumable account, or a plain error message) and otherwise
 * dispatches on the request code. For sign-in style results it installs the returned passport as
 * current, marks the user online, rewrites the stored account for that uid, posts collection
 * events on the default EventBus and notifies the view. Passwords typed by the user are kept in
 * fields before the request is sent, because the reply's passport has no password and is given one
 * from those fields. The single view is cast to a narrower interface per request code, so it must
 * implement the interface for every call made on it.
 */
package com.obbedex.ft_sdk_tw.presenter.account.impl;

import android.content.Context;
import android.text.TextUtils;

import com.bojoy.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.IAuthView;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.INetExceptionView;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_sdk_tw.app.BJMGFSdk;
import com.obbedex.ft_sdk_tw.app.tools.BJMGFSDKTools;
import com.obbedex.ft_sdk_tw.model.IAccountModel;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.ft_sdk_tw.model.impl.AccountModelImpl;
import com.obbedex.ft_sdk_tw.presenter.account.IAccountPresenter;
import com.obbedex.ft_sdk_tw.ui.view.account.findpwd.ISendEmailView;
import com.obbedex.ft_sdk_tw.ui.view.account_center.IGetAccountInfo;
import com.obbedex.ft_sdk_tw.ui.view.account_center.IGetVerifyCodeView;
import com.obbedex.ft_sdk_tw.ui.view.login.IAccountLoginListView;
import com.obbedex.ft_sdk_tw.ui.view.login.IResumeVIew;
import com.obbedex.ft_sdk_tw.utils.AccountSDUtil;
import com.obbedex.ft_sdk_tw.utils.AccountSharePUtils;
import com.obbedex.ft_sdk_tw.utils.AccountUtil;
import com.jalvivel.foundation.utils.SpUtil;
import com.obbedex.ft_sdk_tw.utils.WarnUtil;
import com.obbedex.http.callback.BaseResultCallbackListener;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class AccountPresenterImpl implements IAccountPresenter, BaseResultCallbackListener {

    /**
     * Default bus shared with the rest of the SDK; the login, register and try-change events
     * posted in onSuccess go to its subscribers.
     */
    EventBus eventBus = EventBus.getDefault();
    private final String TAG = AccountPresenterImpl.class.getSimpleName();
    Context context;

    /**
     * 自动登陆 提示界面标志
     */
    private int viewFlag = 0 ;

    /**
     * Set by login before the request so the request-8 reply can store this password with the
     * passport; it holds only the latest call's value.
     */
    private String tempPwd = "";

    /**修改密码记录临时数据**/
    private String updatetempPwd = "";

    /**
     * Set by registerAccount and copied into the passport returned for request code 3.
     */
    private String registerPwd = "";

    private String mBindEmail= "";


    /**
     * Created in the constructor; every request is sent through it with this presenter as the
     * result listener.
     */
    private IAccountModel iAccountModel;

    /**
     * Cast in onSuccess and onError to IAuthView, IResumeVIew, ISendEmailView, IGetVerifyCodeView,
     * IGetAccountInfo or INetExceptionView depending on the case, so a view lacking the needed
     * interface causes a ClassCastException that the surrounding catch only logs.
     */
    private IBaseView iBaseView;

    /**
     * The model is built here rather than injected, so each presenter owns its own
     * AccountModelImpl.
     */
    public AccountPresenterImpl(Context context, IBaseView iBaseView) {
        this.iAccountModel = new AccountModelImpl();
        this.iBaseView = iBaseView;
        this.context = context;
    }


    @Override
    public void onSuccess(Object response, int requestCode, String tag) {
        try {
            LogProxy.d(TAG, "response:" + response.toString());
            // The response is assumed to be a JSON string; any parse failure or null field throws
            // into the catch at the end, leaving the view without a callback.
            BackResultBean resultBean = JSON.parseObject((String)response, BackResultBean.class);
            if (resultBean.getCode() != 0) {
                // Code 10001 marks the stored passport expired and blanks the saved token before
                // telling the view; code 25317 opens the resume screen with the resumeKey from
                // obj, except for request 64, which falls through to the plain error message.
                if (resultBean.getCode() == 10001){
                    //token expired
                    BJMGFSDKTools.getInstance().isShowUserName = true;
                    SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "1");
                    SpUtil.setStringValue(context, "CURRENT_USERA_TOKEN", "");
                    ((IAuthView) iBaseView).tokenExpired(resultBean.getMsg());
                }else if (resultBean.getCode() == 25317 && requestCode != 64) {
                    JSONObject jsonObject = new JSONObject(resultBean.getObj());
                    String resumeKey = jsonObject.getString("resumeKey");
                    ((IResumeVIew)iBaseView).resumeView(resumeKey);
                }else {
                    iBaseView.showError(resultBean.getMsg());
                }

                // Every non-zero result, whichever branch handled it, is also reported as a
                // network error with the request tag and the server code and message.
                AcquisitionTools.getInstance().collectNetWorkError(context, tag,
                        "3",
                        String.valueOf(resultBean.getCode()), resultBean.getMsg());
                return;
            }

            // Only reached when the result code is 0; request codes not listed below are accepted
            // silently with no view callback.
            switch (requestCode) {
                // login
                case 8:
                    PassPort passport = JSON.parseObject(resultBean.getObj(), PassPort.class);
                    // The password comes from tempPwd, stored by login, not from the server reply.
                    passport.setPassWord(tempPwd);
                    SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
                    BaseSdkTools.getInstance().setCurrentPassPort(passport);
                    BJMGFSDKTools.getInstance().setCurrUserStatusOnLine(true);
                    AccountUtil.remove(context, passport.getUid());
                    AccountUtil.saveAccount(context, passport.getUid(), JSON.toJSONString(passport));
                    eventBus.post(new BJMGFSdkEvent(BJMGFSdkEvent.COLLECT_SDK_LOGIN, "5"));
                    iBaseView.showSuccess();
                    break;
                // try play
                case 43:
                    PassPort mPassport = JSON.parseObject(resultBean.getObj(), PassPort.class);
                    BaseSdkTools.getInstance().setCurrentPassPort(mPassport);
                    BJMGFSDKTools.getInstance().setCurrUserStatusOnLine(true);
                    AccountUtil.remove(context, mPassport.getUid());
                    AccountUtil.saveAccount(context, mPassport.getUid(), JSON.toJSONString(mPassport));
                    // An empty isFirst counts as a returning user and is logged as "17"; otherwise
                    // a register event is posted first, then the login event "6".
                    if (TextUtils.isEmpty(mPassport.getIsFirst())) {
                        eventBus.post(new BJMGFSdkEvent(BJMGFSdkEvent.COLLECT_SDK_LOGIN, "17"));
                    }else {
                        eventBus.post(new BJMGFSdkEvent(BJMGFSdkEvent.ACCOUNT_REGISTER));
                        eventBus.post(new BJMGFSdkEvent(BJMGFSdkEvent.COLLECT_SDK_LOGIN, "6"));
                    }
                    iBaseView.showSuccess();
                    break;
                // register
                case 3:
                    PassPort newPassport = JSON.parseObject(resultBean.getObj(), PassPort.class);
                    newPassport.setPassWord(registerPwd);
                    SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
                    BaseSdkTools.getInstance().setCurrentPassPort(newPassport);
                    BJMGFSDKTools.getInstance().setCurrUserStatusOnLine(true);
                    AccountUtil.remove(context, newPassport.getUid());
                    AccountUtil.saveAccount(context, newPassport.getUid(), JSON.toJSONString(newPassport));
                    eventBus.post(new BJMGFSdkEvent(BJMGFSdkEvent.ACCOUNT_REGISTER));
                    eventBus.post(new BJMGFSdkEvent(BJMGFSdkEvent.COLLECT_SDK_LOGIN, "1"));
                    iBaseView.showSuccess();
                    break;
                case 46:
                    JSONObject jsonObject = new JSONObject(resultBean.getObj());
                    ((ISendEmailView)iBaseView).showSendEmailSuccess(jsonObject.getString("emailKey"));
                    break;

                case 59:
                    ((IGetVerifyCodeView)iBaseView).sendVerifyCodeSuccess();
                    break;
                // These requests need no data from the reply, only a success callback.
                case 10:
                case 45:
                case 63:
                case 64:
                    iBaseView.showSuccess();
                    break;
                // bind email, keeps the locally saved password
                case 9:
                case 65:
                    // Unlike login, the passport is not given a new password; if an account with
                    // this uid is already stored, its saved password is copied across before the
                    // entry is rewritten.
                    PassPort bindpassport = JSON.parseObject(resultBean.getObj(), PassPort.class);
                    BaseSdkTools.getInstance().setCurrentPassPort(bindpassport);
                    BJMGFSDKTools.getInstance().setCurrUserStatusOnLine(true);
                    if (null != AccountUtil.getPassportByUid(context, bindpassport.getUid())){
                        bindpassport.setPassWord(AccountUtil.getPassportByUid(context,bindpassport.getUid()).getPassWord());
                    }
                    AccountUtil.remove(context, bindpassport.getUid());
                    AccountUtil.saveAccount(context, bindpassport.getUid(), JSON.toJSONString(bindpassport));
                    eventBus.post(new BJMGFSdkEvent(BJMGFSdkEvent.COLLECT_SDK_LOGIN, "2"));
                    iBaseView.showSuccess();
                    break;
                case 16:
                    JSONObject jo = new JSONObject(resultBean.getObj());
                    String bindemail = jo.getString("bindEmail");
                    // unSetPwd of "1" means no password is set, giving isSetPwd false; any other
                    // value, for example "0", gives true.
                    boolean isSetPwd = jo.getString("unSetPwd").equals("1")? false:true;
                    ((IGetAccountInfo) iBaseView).showAccountInfo(bindemail, isSetPwd);
                    break;
                // change password
                case 15:
                    // Stores the new password from changeAccountPwd; this case does not change
                    // online status or clear the expired flag.
                    PassPort cpassport = JSON.parseObject(resultBean.getObj(), PassPort.class);
                    cpassport.setPassWord(updatetempPwd);
                    BaseSdkTools.getInstance().setCurrentPassPort(cpassport);
                    AccountUtil.remove(context, cpassport.getUid());
                    AccountUtil.saveAccount(context, cpassport.getUid(), JSON.toJSONString(cpassport));
                    iBaseView.showSuccess();
                    break;
                case 44:
                    PassPort tpassport = JSON.parseObject(resultBean.getObj(), PassPort.class);
                    BaseSdkTools.getInstance().setCurrentPassPort(tpassport);
                    AccountUtil.remove(context, tpassport.getUid());
                    // The raw obj string is saved, not the re-serialized passport, so no password
                    // is attached here.
                    AccountUtil.saveAccount(context, tpassport.getUid(), resultBean.getObj().toString());
                    AccountSDUtil.getInstance().updateAccountList(context);
                    BJMGFSDKTools.getInstance().setCurrUserStatusOnLine(true);
                    // After the try account is converted, the account list is refreshed, try
                    // warnings are cleared and TRY_CHANGE "7" is posted before success is shown.
                    WarnUtil.clearTryWarn(context);
                    eventBus.post(new BJMGFSdkEvent(BJMGFSdkEvent.TRY_CHANGE, "7"));
                    iBaseView.showSuccess();
                    break;
                case 51:
                    LogProxy.i(TAG, "facebook login success");
                    PassPort facebookPassport = JSON.parseObject(resultBean.getObj(), PassPort.class);
                    SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
                    BaseSdkTools.getInstance().setCurrentPassPort(facebookPassport);
                    BJMGFSDKTools.getInstance().setCurrUserStatusOnLine(true);
                    AccountUtil.remove(context, facebookPassport.getUid());
                    AccountUtil.saveAccount(context, facebookPassport.getUid(), resultBean.getObj().toString());
                    // The Facebook flag is set and both Google flags cleared; the Google case
                    // below does the opposite, so only the latest social login's flags stay set.
                    BJMGFSDKTools.getInstance().ISFACEBOOKLOGIN = true;
                    BJMGFSdk.getDefault().ISGOOGLEPLUSLOGIN = false;
                    BJMGFSdk.getDefault().ISGOOGLENEEDINIT = false;
                    if (TextUtils.isEmpty(facebookPassport.getIsFirst())) {
                        eventBus.post(new BJMGFSdkEvent(BJMGFSdkEvent.COLLECT_SDK_LOGIN, "18"));
                    }else {
                        eventBus.post(new BJMGFSdkEvent(BJMGFSdkEvent.ACCOUNT_REGISTER));
                        eventBus.post(new BJMGFSdkEvent(BJMGFSdkEvent.COLLECT_SDK_LOGIN, "11"));
                    }
                    iBaseView.showSuccess();
                    break;
                case 52:
                    LogProxy.i(TAG, "GOOGLE login success");
                    PassPort googlePassport = JSON.parseObject(resultBean.getObj(), PassPort.class);
                    SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
                    BaseSdkTools.getInstance().setCurrentPassPort(googlePassport);
                    BJMGFSDKTools.getInstance().setCurrUserStatusOnLine(true);
                    AccountUtil.remove(context, googlePassport.getUid());
                    AccountUtil.saveAccount(context, googlePassport.getUid(), resultBean.getObj().toString());
                    BJMGFSDKTools.getInstance().ISFACEBOOKLOGIN = false;
                    BJMGFSdk.getDefault().ISGOOGLEPLUSLOGIN = true;
                    BJMGFSdk.getDefault().ISGOOGLENEEDINIT = true;
                    // Same first-login rule as Facebook: empty isFirst logs "19", otherwise
                    // register plus "12".
                    if (TextUtils.isEmpty(googlePassport.getIsFirst())) {
                        eventBus.post(new BJMGFSdkEvent(BJMGFSdkEvent.COLLECT_SDK_LOGIN, "19"));
                    }else {
                        eventBus.post(new BJMGFSdkEvent(BJMGFSdkEvent.ACCOUNT_REGISTER));
                        eventBus.post(new BJMGFSdkEvent(BJMGFSdkEvent.COLLECT_SDK_LOGIN, "12"));
                    }
                    iBaseView.showSuccess();
                    break;
                default:
                    break;

            }


        } catch (Exception e) {
           // Any failure in parsing or in a view cast ends here and is only logged.
           LogProxy.e(TAG,e.getMessage());
        }
    }


    /**
     * Every transport failure shows the network exception view, whatever the request code, and is
     * reported with the error code from the HTTP layer.
     */
    @Override
    public void onError(Call call, String errorCode, Exception e, int requestCode, String tag) {
        try {
            LogProxy.d(TAG, "current network error,msg:"+e.getMessage());
            ((INetExceptionView) iBaseView).showNetExceptionView();
            AcquisitionTools.getInstance().collectNetWorkError(context, tag,
                    "3",
                    errorCode, e.getMessage());
        } catch (Exception ee) {
            // Catches a view that does not implement INetExceptionView, as well as failures while
            // reporting.
            ee.printStackTrace();
        }


    }

    @Override
    public void login(Context context, String username, String password) {
        // Must be stored before the call, because the request-8 reply reads tempPwd to complete
        // the passport.
        tempPwd = password;
        iAccountModel.login(context, username, password, this);
    }

    @Override
    public void tryPlay(Context context) {
        // Each try-play request asks BaseSdkTools for a new try key rather than reusing one.
        iAccountModel.tryLogin(context,BaseSdkTools.getInstance().getNewTryKey(context),this);
    }

    @Override
    public void autoLogin(Context context, int viewFlag ,String account) {
        // Kept in the field; the model call itself receives only the account.
        this.viewFlag = viewFlag;
        iAccountModel.autoLogin(context,account,this);
    }

    @Override
    public void loadAccountList(Context context) {
        // The first stored account is passed as the preselected one, so the list must hold at
        // least one account.
        List<PassPort> localAccountList = AccountSharePUtils.getLocalAccountList(context);
        ((IAccountLoginListView)iBaseView).loadingAccountList(localAccountList,localAccountList.get(0));
    }


    @Override
    public void requestFacebookLogin(Context context, String mToken, boolean isResume) {
        iAccountModel.requestFacebookLogin(context, mToken, isResume,this);
    }

    @Override
    public void requestGooglePlayLogin(Context context, String mToken, boolean isResume) {
        // The model method takes the listener before isResume, unlike the Facebook variant.
        iAccountModel.requestGoogleLogin(context, mToken, this,isResume);
    }

    @Override
    public void registerAccount(Context context, String userName, String userPwd, String email) {
        // Kept so the request-3 reply can store this password with the new passport.
        registerPwd = userPwd;
        iAccountModel.registerAccount(context,userName,userPwd,email,this);
    }


    @Override
    public void emailFindPsw(Context context, String email) {
        this.iAccountModel.emailFindPsw(context, email, this);
    }

    @Override
    public void emailResetPsw(Context context, String emailKey, String userPwd, String userName) {
        this.iAccountModel.emailResetPsw(context, emailKey, userPwd, userName, this);
    }



    @Override
    public void getAccountInfo(Context context){
        iAccountModel.getAccountInfo(context, this);
    }

    @Override
    public void changeAccountPwd(Context context, String oldpwd, String newpwd){
        // Only the new password is kept; the request-15 reply stores it with the refreshed
        // passport.
        updatetempPwd = newpwd;
        iAccountModel.changeAccountPwd(context, oldpwd, newpwd, this);
    }

    @Override
    public void confirmAccountBindEmailVerifyCode(Context context, String code){
        iAccountModel.confirmAccountBindEmailVerifyCode(context, code, this);
    }

    @Override
    public void accountBindEmail(Context context, String username, String pwd, String verifyCodeKey){
        iAccountModel.accountBindEmail(context, username, pwd, verifyCodeKey, this);
    }

    @Override
    public void tryChange(Context context, String username, String pwd){
        iAccountModel.tryChange(context, username, pwd, this);
    }

    @Override
    public void settingPwdForOtherPlatform(Context context, String pwd){
        iAccountModel.settingPwdForOtherPlatform(context, pwd, this);
    }

    @Override
    public void deleteAccount(Context context, String username, String pwd){
        iAccountModel.deleteAccount(context, username, pwd, this);
    }

    @Override
    public void resumeAccount(Context context, String resumeKey){
        iAccountModel.resumeAccount(context, resumeKey, this);
    }

}
