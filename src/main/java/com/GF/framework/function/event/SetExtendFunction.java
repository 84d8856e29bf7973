/*
 * Dispatches many extra SDK features from one command, chosen by two names in the JSON payload.
 * The "gf_tw_extend_event_name" value is checked first, for share, invite, patch update, friend
 * list and Facebook login. Any other value falls through to a second switch on "extend_event",
 * which covers lead-code account actions, mail, shares, tracking events and certification state.
 * Share results at both levels come back through callbacks that raise success or failure events to
 * the game.
 */
package com.GF.framework.function.event;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.model.statistics.DownloadModel;
import com.garlatra.ycsdk.model.statistics.LoginModel;
import com.garlatra.ycsdk.model.statistics.RegisterModel;
import com.garlatra.ycsdk.model.statistics.TransactionModel;
import com.garlatra.ycsdk.ycsdkinterface.IShareCallback;

import sdk.roundtable.util.GameUtil;
import sdk.roundtable.util.JsonModel;
import sdk.roundtable.util.LogProxy;

public class SetExtendFunction implements ICommand {
    @Override
    public void exec(String data) {
        // putJson runs before any getString because getString takes only a key and reads from the
        // payload loaded here.
        JsonModel.putJson(data);
        String extendEvent = JsonModel.getString("extend_event");
        // Both names are read up front, but extendEvent is consulted only in the default branch.
        String extendEvent_TW = JsonModel.getString("gf_tw_extend_event_name");
        // The TW name takes precedence: when it matches one of these five cases, extend_event is
        // ignored even if it is also set.
        switch (extendEvent_TW){
            case "extend_event_share":
                String strTitle=JsonModel.getString("extend_param_share_title");
                String strImageUrl=JsonModel.getString("extend_param_share_imageurl");

                String strContentUrl=JsonModel.getString("extend_param_share_contenturl");
                // This share uses an inline callback that only raises "event_share_success" or
                // "event_share_failed", repeating the event name as the second argument. Unlike
                // the shared callback field below, it sends no code or message.
                YCSDK.getInstance().faceBookShare(strTitle,strImageUrl,strContentUrl, new IShareCallback() {
                    @Override
                    public void shareSuccess() {
                        GameUtil.onProxyToGame("event_share_success", "event_share_success");
                    }

                    @Override
                    public void shareError(String s) {
                        GameUtil.onProxyToGame("event_share_failed", "event_share_failed");
                    }
                });
                break;
            case "extend_event_invite":
                String strInviteUrl=JsonModel.getString("extend_param_invite_imageurl");
                String strLinkUrl=JsonModel.getString("extend_param_invite_linkurl");

                // Only the image and link arguments come from the payload; the other six positions
                // are passed as empty strings.
                YCSDK.getInstance().invite("","",strInviteUrl,"","",strLinkUrl,"","");
                break;
            case "mys_update_patch_event":
                // Patch update, friend list and Facebook login read no payload fields.
                YCSDK.getInstance().updatePatch();
                break;

            case "extend_event_friendlist":
                YCSDK.getInstance().requestFbFriendList();
                break;
            case "extend_event_fblogin":
                YCSDK.getInstance().fbLogin();
                break;
            default:
                // events without a TW name fall through to the general extend events
                switch (extendEvent) {
                    case "jp_leadcode_login":
                        String uid = JsonModel.getString("leadcode_id");
                        String pwd = JsonModel.getString("leadcode_pwd");
                        // The lead-code id and password are passed to the SDK login as the user id
                        // and password.
                        YCSDK.getInstance().login(uid, pwd);
                        break;
                    case "jp_leadcode_find":
                        // Finding a lead code needs no payload fields.
                        YCSDK.getInstance().doFindLeadCode();
                        break;
                    case "jp_leadcode_bind":
                        String bindPwd = JsonModel.getString("leadcode_bind_pwd");
                        // Both the password and its confirmation are forwarded; this code does not
                        // compare them first.
                        String pwd_confirm = JsonModel.getString("leadcode_bind_confirm");
                        YCSDK.getInstance().doBindLeadCode(bindPwd, pwd_confirm);
                        break;

                    case "event_send_mail":
                        String strType = JsonModel.getString("mail_type");
                        // mail_type is passed through as text, and its value is not checked here.
                        YCSDK.getInstance().doJpsendMail(strType);
                        break;
                    case "event_share":
                        String _shareType = JsonModel.getString("share_type");
                        String _shareUrl = JsonModel.getString("share_url");
                        String _shareText = JsonModel.getString("share_text");
                        String _shareImage = JsonModel.getString("share_image");
                        // "fb" shares text, image and link, while "tw" shares only the image; any
                        // other share_type makes no call. Both branches use the shared callback
                        // field, so their results arrive as "doJpShare" events.
                        if (_shareType.equals("fb")) {
                            YCSDK.getInstance().faceBookShare(_shareText, _shareImage, _shareUrl, callback);
                        } else if (_shareType.equals("tw")) {
                            YCSDK.getInstance().twitterShare(_shareImage, callback);
                        }


                        break;
                    // The do_af_ cases pass payload values straight to SDK tracking calls; reg,
                    // create_role and login take no arguments.
                    case "do_af_reg":
                        YCSDK.getInstance().appflyerTrackCompleteRegistration();
                        break;
                    case "do_af_create_role":
                        YCSDK.getInstance().appflyerTrackCreateRoleEvent();
                        break;
                    case "do_af_level":
                        String _level = JsonModel.getString("af_level");
                        YCSDK.getInstance().appflyerTrackLevelEvent(_level);
                        break;
                    case "do_af_login":
                        YCSDK.getInstance().appflyerTrackLoginEvent();
                        break;
                    case "do_af_buy":
                        // Amount, content type, content id and currency are forwarded as raw
                        // strings, with no parsing or checking in this method.
                        String _money = JsonModel.getString("af_money");
                        String _contentType = JsonModel.getString("af_contentType");
                        String _contentId = JsonModel.getString("af_contentId");
                        String _currency = JsonModel.getString("af_currency");
                        YCSDK.getInstance().appflyerTrackPurchaseEvent(_money, _contentType, _contentId, _currency);
                        break;
                    case "do_af_self_def":
                        String _eventName = JsonModel.getString("af_eventName");
                        YCSDK.getInstance().appflyerTrackSelfDefine(_eventName);
                        break;
                    case "do_af_update":
                        // do_af_update reads the same af_contentId key as do_af_buy.
                        String contentId = JsonModel.getString("af_contentId");
                        YCSDK.getInstance().appflyerTrackUpdate(contentId);
                        break;
                    // Each do_party_ case reads its own party_ keys, except that custom_event and
                    // custom_param both read party_key and party_value and then call different SDK
                    // methods.
                    case "do_party_login":
                        String _loginId=JsonModel.getString("party_loginId");
                        YCSDK.getInstance().doPartyLogin(_loginId);
                        break;
                    case "do_party_reg":
                        String _signInId=JsonModel.getString("party_signInId");
                        YCSDK.getInstance().doPartyRegister(_signInId);
                        break;
                    case "do_party_level":
                        String _levelId=JsonModel.getString("party_levelId");
                        YCSDK.getInstance().doPartyLevel(_levelId);
                        break;
                    case "do_party_buy":
                        String _itemName=JsonModel.getString("party_itemName");
                        String _itemPrice=JsonModel.getString("party_itemPrice");
                        String currency=JsonModel.getString("party_currency");
                        // Item name, price and currency are passed as strings in that order.
                        YCSDK.getInstance().doPartyBuy(_itemName,_itemPrice,currency);
                        break;
                    case "do_party_custom_event":
                        String _key=JsonModel.getString("party_key");
                        String _value=JsonModel.getString("party_value");
                        YCSDK.getInstance().doPartyCustomEvent(_key,_value);
                        break;
                    case "do_party_custom_param":
                        String key=JsonModel.getString("party_key");
                        String value=JsonModel.getString("party_value");
                        YCSDK.getInstance().doPartyCustomParam(key,value);
                        break;
                    case "do_party_set_google_ad_id":
                        String _adId=JsonModel.getString("party_adId");
                        String _flag=JsonModel.getString("party_flag");
                        // The boolean is true only when party_flag is exactly "0"; "1", an empty
                        // string or a missing key all give false.
                        YCSDK.getInstance().doPartySetGooglePlayAdId(_adId,"0".equals(_flag));
                        break;
                    case "do_party_close_opt":
                        YCSDK.getInstance().doPartyDisableAdOptimize();
                        break;
                    case "do_fb_level":
                        String level=JsonModel.getString("fb_level");
                        // The level is passed as a string, without parsing.
                        YCSDK.getInstance().doFBLevelEvent(level);
                        break;
                    case "do_fb_buy":
                        String _priceStr=JsonModel.getString("fb_priceStr");
                        // Only the price string comes from the payload; the second argument is
                        // always an empty string.
                        YCSDK.getInstance().doFBPurchaseEvent(_priceStr,"");
                        break;
                    case "do_gms_reg":
                        // Each gms_ key is copied into the RegisterModel setter with the matching
                        // name before the model is sent.
                        RegisterModel registerModel = new RegisterModel();
                        String gms_userId=JsonModel.getString("gms_userId");
                        String gms_time= JsonModel.getString("gms_time");
                        String gms_desc=JsonModel.getString("gms_desc");
                        String gms_loginPlatform=JsonModel.getString("gms_loginPlatform");
                        String gms_name=JsonModel.getString("gms_name");

                        registerModel.setUserId(gms_userId);
                        registerModel.setTime(gms_time);
                        registerModel.setDesc(gms_desc);
                        registerModel.setLoginPlatform(gms_loginPlatform);
                        registerModel.setName(gms_name);

                        YCSDK.getInstance().statisticsRegister(registerModel);
                        break;
                    case "do_gms_download":
                        // Sent freshly constructed, with no fields taken from the payload; the
                        // login case below does the same.
                        DownloadModel downloadModel = new DownloadModel();
                        YCSDK.getInstance().statisticsDownload(downloadModel);
                        break;
                    case "do_gms_login":
                        LoginModel loginModel = new LoginModel();
                        YCSDK.getInstance().statisticsLogin(loginModel);
                        break;
                    case "do_gms_buy":
                        TransactionModel transactionModel = new TransactionModel();

                        String _gms_userId=JsonModel.getString("gms_userId");
                        String _gms_cash = JsonModel.getString("gms_cash");
                        // The order id arrives under "gms_order_id" and becomes the transaction
                        // id; the other gms_ keys map to setters with matching names.
                        String _gms_transactionId = JsonModel.getString("gms_order_id");
                        String _gms_time= JsonModel.getString("gms_time");
                        String _gms_desc=JsonModel.getString("gms_desc");
                        String _gms_loginPlatform=JsonModel.getString("gms_loginPlatform");
                        String _gms_currency=JsonModel.getString("gms_currency");
                        String _gms_name=JsonModel.getString("gms_name");

                        transactionModel.setUserId(_gms_userId);
                        transactionModel.setCash(_gms_cash);
                        transactionModel.setTransactionId(_gms_transactionId);
                        transactionModel.setCurrency(_gms_currency);
                        transactionModel.setDesc(_gms_desc);
                        transactionModel.setLoginPlatform(_gms_loginPlatform);
                        transactionModel.setTime(_gms_time);
                        transactionModel.setName(_gms_name);

                        YCSDK.getInstance().statisticsTransaction(transactionModel);
                        break;
                    case "set_certifc_state":
                        String curr_certificate_state=JsonModel.getString("curr_certificate_state");
                        YCSDK.getInstance().doCertificationState(curr_certificate_state);
                        break;
                }
                // This break ends the outer default branch; an extend_event that matches no inner
                // case does nothing.
                break;
        }

    }

    /**
     * Shared result handler for the second-level "event_share" case. Success sends code "100" with
     * an empty message, and failure sends code "101" with the SDK's error text. Both wrap the data
     * in a "doJpShare" event and pass the JSON object, not its string form, to onProxyToGame.
     */
    private IShareCallback callback = new IShareCallback() {
        @Override
        public void shareSuccess() {
            LogProxy.i("extendfunction share success");
            JSONObject dataJson = new JSONObject();
            dataJson.put("code", "100");
            dataJson.put("obj", new JSONObject());
            dataJson.put("msg", "");
            JSONObject jsonObject = GameUtil.createEvent("doJpShare", dataJson);
            GameUtil.onProxyToGame("event_share_success", jsonObject);

        }

        @Override
        public void shareError(String msg) {
            LogProxy.i("extendfunction share error");
            JSONObject dataJson = new JSONObject();
            dataJson.put("code", "101");
            dataJson.put("obj", new JSONObject());
            dataJson.put("msg", msg);
            JSONObject jsonObject = GameUtil.createEvent("doJpShare", dataJson);
            GameUtil.onProxyToGame("event_share_failed", jsonObject);

        }
    };
}
