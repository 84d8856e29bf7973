/*
 * Helps share through Facebook. share and invite open Facebook dialogs whose results arrive
 * through the CallbackManager of FacebookLoginUtil, so they depend on the host forwarding
 * onActivityResult there. requestFriendList runs a Graph API friends request with the current
 * access token and reports the outcome through FriendListCallBack.
 */
package com.obbedex.ft_sdk_tw.utils.facebook;

import android.app.Activity;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;

import org.json.JSONArray;

/**
 * Facebook 分享链接, 邀请好友, 取好友列表.
 */
public class FacebookShareUtil {

    private static final FacebookShareUtil instance = new FacebookShareUtil();

    public static FacebookShareUtil getInstance() {
        return instance;
    }

    /** 分享一个链接. */
    @SuppressWarnings("unchecked")
    public void share(Activity activity, String url, FacebookCallback callback) {
        ShareDialog shareDialog = new ShareDialog(activity);
        // Uses the shared CallbackManager, so the result comes back through
        // FacebookLoginUtil.onActivityResult.
        shareDialog.registerCallback(FacebookLoginUtil.getInstance().getCallbackManager(), callback);
        shareDialog.show(new ShareLinkContent.Builder().setContentUrl(Uri.parse(url)).build());
    }

    /** 向好友发出游戏邀请, 邀请文字由两段组成(文字或链接). */
    @SuppressWarnings("unchecked")
    public void invite(Activity activity, String first, String second, FacebookCallback callback) {
        StringBuilder message = new StringBuilder();
        // Skips null or empty parts and joins the rest with a newline: "Join me" and a link give
        // "Join me", a newline and the link; one empty part leaves the other alone; two empty
        // parts give an empty message.
        for (String part : new String[]{first, second}) {
            if (part != null && part.length() > 0) {
                if (message.length() > 0) {
                    message.append('\n');
                }
                message.append(part);
            }
        }
        GameRequestDialog requestDialog = new GameRequestDialog(activity);
        requestDialog.registerCallback(FacebookLoginUtil.getInstance().getCallbackManager(), callback);
        requestDialog.show(new GameRequestContent.Builder().setMessage(message.toString()).build());
    }

    /** 当前 Facebook 账号的好友列表. */
    public void requestFriendList(final FriendListCallBack callBack) {
        // Uses the access token of the current Facebook login.
        GraphRequest.newMyFriendsRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONArrayCallback() {
            @Override
            public void onCompleted(JSONArray objects, GraphResponse response) {
                // A null array or an error on the response both count as failure; otherwise the
                // array is passed on as JSON text.
                if (objects == null || (response != null && response.getError() != null)) {
                    callBack.onFriendListFailed();
                } else {
                    callBack.onFriendList(objects.toString());
                }
            }
        }).executeAsync();
    }
}
