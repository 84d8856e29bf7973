/*
 * Shows the invite page of an SDK dialog, where the player sees their own invite code, enters
 * someone else's code to activate it, and shares via Facebook or LINE. Once the dialog window is
 * laid out, the page asks the presenter for invite info. The presenter answers through the
 * IInviteView callbacks, which store the codes and description in fields and call updateView to
 * refresh the widgets. The description string carries share text, link and image URL separated by
 * backticks, and the share buttons stay disabled until it yields at least two parts.
 */
package com.obbedex.ft_sdk_tw.ui.view.Invite.impl;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.LineShareUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.utils.Utility;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_sdk_tw.app.BJMGFSdk;
import com.obbedex.ft_sdk_tw.presenter.Invite.IInvitePresenter;
import com.obbedex.ft_sdk_tw.presenter.Invite.impl.InvitePresenterImpl;
import com.obbedex.ft_sdk_tw.ui.base.BJMGFDialog;
import com.obbedex.ft_sdk_tw.ui.base.BaseDialogPage;
import com.obbedex.ft_sdk_tw.ui.view.Invite.IInviteView;
import com.obbedex.ft_sdk_tw.utils.DeviceUtil;
import com.obbedex.ft_sdk_tw.utils.ReflectResourceId;

public class InviteView extends BaseDialogPage implements IInviteView, View.OnClickListener{
    private String TAG = InviteView.class.getSimpleName();

    private Button btn_commit;

    private EditText input_code;

    private TextView str_info, str_minecode;

    private ImageButton btn_facebook, btn_line;

    /**
     * Share text for both Facebook and LINE, filled from onInviteInfoSuccess.
     */
    private String mShareDesc = "";
    private String urlShare="";
    private String urlMore="";
    /**
     * Backtick-separated text of the form "text`url" or "text`url`image", split in updateView.
     */
    private  String mInviteDesc = "";
    private  String mMyInviteCode = "";
    /**
     * An empty value means this player has not activated anyone's code yet, so updateView shows
     * the input and commit button.
     */
    private  String mActiveInviteCode = "";
    private String mShareImgUrl = "";
    private String mShareContent = "";

    private IInvitePresenter iInvitePresenter;

    public InviteView(Context context, PageManager pageManager, BJMGFDialog dialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_invite_page"), context, pageManager, dialog);
    }

    @Override
    public void onCreateView(View rootView) {
        super.onCreateView(rootView);
        //手机回退键进行关闭窗口
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        initView();
    }

    private void initView(){
        btn_commit = (Button) getView("bjmgf_sdk_invite_dialog_commit_btn");
        input_code = (EditText) getView("bjmgf_sdk_invite_dialog_input");
        str_info = (TextView) getView("bjmgf_sdk_invite_dialog_info_str");
        str_minecode = (TextView) getView("bjmgf_sdk_invite_dialog_minecode_str");

        btn_facebook = (ImageButton) getView("bjmgf_sdk_invite_dialog_facebook_btn");
        btn_line = (ImageButton) getView("bjmgf_sdk_invite_dialog_line_btn");

        btn_commit.setOnClickListener(this);
        str_minecode.setOnClickListener(this);
        str_info.setOnClickListener(this);
        btn_facebook.setOnClickListener(OnClickListenerFacebook);
        btn_line.setOnClickListener(this);
        input_code.addTextChangedListener(inputTextWatcher);

        // The share buttons and the info link start disabled, because urlShare and urlMore are
        // still empty until updateView parses the description.
        btn_facebook.setEnabled(false);
        btn_line.setEnabled(false);
        str_info.setEnabled(false);
        //界面显示后再请求邀请信息
        dialog.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                showProgressDialog();
                iInvitePresenter.getInviteInfo(context);
            }
        });


    }

    private View.OnClickListener OnClickListenerFacebook = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The share call only sends urlShare, so the description is copied to the clipboard
            // for the user to paste. The page quits right after starting the share, without
            // waiting for the callback.
            ClipboardManager cm = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
            cm.setText(mShareDesc);
            ToastUtil.showMessage(context, getString("bjmgf_sdk_invite_clipboard"));

            BJMGFSdk.getDefault().share(urlShare, new FacebookCallback() {
                @Override
                public void onSuccess(Object o) {
                }

                @Override
                public void onCancel() {
                    LogProxy.d(TAG, "share cancle");
                }

                @Override
                public void onError(FacebookException e) {
                    LogProxy.d(TAG, "share error,msg: " + e.getMessage());
                }
            });
            quit();
        }
    };

    private void updateView() {
        // For "Join now`U1`U2", info has 3 parts: "Join now" becomes the visible text, U1 becomes
        // both urlShare and urlMore, and U2 becomes the share image. With no backtick, info has 1
        // part, the raw text is shown, and the buttons stay disabled.
        String[] info = mInviteDesc.split("`");
        str_minecode.setText(mMyInviteCode);

        if(info.length >= 2){
            mShareContent = info[0];
            // The second font block appends a localized "know more" label in blue to mark the text
            // as tappable.
            str_info.setText(Html.fromHtml("<font size=\"3\" color=\"#aeaeae\">" + info[0] + "</font>"
                    + "<font size=\"3\" color=\"#006cff\">"
                    + context.getString(ReflectResourceId.getStringId(context,"bjmgf_sdk_invite_dialog_knowmore")) + "</font>"));
            if(info.length == 1){
                str_info.setEnabled(false);
            }else{
                urlMore = info[1];
                str_info.setEnabled(true);
            }
            urlShare = info[1];
            btn_facebook.setEnabled(true);
            btn_line.setEnabled(true);
        }else{
            str_info.setText(mInviteDesc);
        }

        // Compared against "" rather than checked for null, so a null active code from the
        // presenter takes the hide branch.
        if ("".equals(mActiveInviteCode)) {
            showInviteView();
        } else {
            hideInviteView();
        }

        if(info.length == 3){
            mShareImgUrl = info[2];
        }
    }

    private void hideInviteView() {
        btn_commit.setVisibility(View.GONE);
        // Making the field unfocusable stops typing once a code is already active. The hint then
        // shows the "already invited" message instead.
        input_code.setFocusable(false);
        input_code.setText("");
        input_code.setHint(context.getString(ReflectResourceId.getStringId(context,"bjmgf_sdk_invite_addInvite_input_disvisibility")));
        input_code.getPaint().setFakeBoldText(true);//将字符变粗
    }

    private void showInviteView() {
        btn_commit.setVisibility(View.VISIBLE);
        input_code.setFocusable(true);
        input_code.setText("");
        input_code.setHint(context.getString(ReflectResourceId.getStringId(context,"bjmgf_sdk_invite_addInvite_input_code")));
        input_code.getPaint().setFakeBoldText(true);//将字符变粗
    }

    /**
     * Accepts only ASCII letters and digits.
     */
    private TextWatcher inputTextWatcher = new TextWatcher(){

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // Each change checks just the last character. Typing "ab-" deletes the "-" and
                // shows a toast, and that delete triggers this watcher again on "ab". When the
                // text is empty, substring(-1, 0) throws and the catch ignores it, so clearing the
                // field is silent.
                String textstr = editable.toString();
                String str = editable.toString().substring(textstr.length()-1, textstr.length());
                char c = str.toCharArray()[0];
                if (!((c >= '0') && (c <= '9') ||
                        (c >= 'A') && (c <= 'Z') ||
                        (c >= 'a') && (c <= 'z'))) {
                    editable.delete(textstr.length() - 1, textstr.length());
                    showToastCenter(getString("bjmgf_sdk_invite_force"));
                }
            }catch (Exception e){

            }
        }
    };

    @Override
    public void setView() {
        // The presenter receives this view and reports back through the onInvite* and showError
        // callbacks.
        iInvitePresenter = new InvitePresenterImpl(context, this);
    }

    @Override
    public void onResume() {
        LogProxy.i(TAG,"onresume");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void goBack() {
        quit();
    }

    @Override
    public void quit() {
        LogProxy.i(TAG, "quit");
        // Dismissing first keeps a spinner from a pending request from outliving the page.
        dismissProgressDialog();
        super.quit();
    }

    @Override
    public void onClick(View v) {
        if(v.equals(str_minecode))
        {
            // Copies the player's own code, and does nothing before updateView has filled it in.
            if(!TextUtils.isEmpty(str_minecode.getText()) && !str_minecode.getText().equals("")) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(str_minecode.getText());
                ToastUtil.showMessage(context, getString("bjmgf_sdk_invite_clipboard"));
            }

        }else if(v.equals(btn_commit))
        {
            // Ignores rapid repeat taps so the activation request is not sent twice.
            if(Utility.isFastDoubleClick()){
                return;
            }

            if(!TextUtils.isEmpty(input_code.getText()) && !input_code.getText().equals("")) {
                // Compares the trimmed input with the displayed own code to block self-invites.
                if(input_code.getText().toString().trim().equals(str_minecode.getText().toString())){
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_invite_invite_self"));
                }else {
                    showProgressDialog();
                    // Sends the passport uid, game code, role id, trimmed code, role level and
                    // role name. The result arrives in onInviteActiveSuccess or showError, and
                    // both dismiss the progress dialog.
                    iInvitePresenter.activeInviteEvent(context, BaseSdkTools.getInstance().getCurrentPassPort().getUid(),
                            BJMGFSdk.getDefault().getGameCode(),
                            AppGameInfo.getInstance().getRoleId(),
                            input_code.getText().toString().trim(),
                            AppGameInfo.getInstance().getRoleLevel(),
                            AppGameInfo.getInstance().getRoleName());
                }
            }else{
                ToastUtil.showMessage(context,getString("bjmgf_sdk_invite_invitecode_null"));
            }

        }else if(v.equals(btn_line))
        {
            // Checks by package name whether LINE is installed. If it is not, the method returns
            // early and the dialog stays open.
            if(DeviceUtil.isAppInstall(context, "jp.naver.line.android")){
                LineShareUtil.getInstance().sendTextHandler(context, mShareDesc + getString("bjmgf_sdk_invite_more_click") + urlShare);
            }else {
                ToastUtil.showMessage(context, getString("bjmgf_sdk_invite_need_line"));
                return;
            }

            quit();

        }else if(v.equals(str_info))
        {
            // Only opens urlMore when it contains "http". Otherwise, such as when the description
            // had no second part, the tap does nothing.
            if(urlMore.contains("http")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(urlMore));
                context.startActivity(intent);
            }
        }

    }

    @Override
    public void onInviteInfoSuccess(String myInviteCode,String activeInviteCode,String desc ,String shareDesc) {

        // Stores all four values before updateView, which reads them from the fields.
        mMyInviteCode = myInviteCode;
        mActiveInviteCode = activeInviteCode;
        mInviteDesc = desc;
        mShareDesc = shareDesc;
        dismissProgressDialog();
        updateView();
    }

    @Override
    public void onAwardIndoSuccess(String mReward, String mGold, String mDrop, String mActiveTime) {
    }

    @Override
    public void onInviteActiveSuccess(String mActiveInviteCode) {
        dismissProgressDialog();
        // updateView hides the input when the new code is non-empty. The explicit hideInviteView
        // afterwards hides it even if the returned code is empty.
        this.mActiveInviteCode = mActiveInviteCode;
        updateView();
        hideInviteView();
    }

    @Override
    public void onTakeAwardSuccess(String mReward, String mGold, String mDrop, String mActiveTime) {
    }

    @Override
    public void showError(String error) {
        // Both showError overloads dismiss the spinner and show the message as a toast. The int
        // code is not used.
        dismissProgressDialog();
        ToastUtil.showMessage(context,error);
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
    }

    @Override
    public void showError(int code,String error) {
        dismissProgressDialog();
        ToastUtil.showMessage(context,error);
    }

    @Override
    public void getInvitedRoleInfoList(String mRoleInfo) {

    }

}
