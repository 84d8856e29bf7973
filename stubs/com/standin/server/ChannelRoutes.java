// Stand-in for the Taiwan channel SDK's account, invite and pay services (routes of StandInServer).
package com.standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the channel's accounts, invite codes and orders in memory and answers the requests of
 * com.obbedex.ft_sdk_tw (AccountModelImpl, InviteModelImpl, PaymentModelImpl) in their shape:
 * {"code":0,"msg":"..","obj":"<JSON text>"}. A request names its account by the "token" the last
 * login issued; every login issues a new one. Mails the service would send (bind-email codes,
 * password-reset keys) are kept in {@link #mailbox} instead.
 */
public class ChannelRoutes {

    static final int OK = 0;
    static final int WRONG_PASSWORD = 1001;
    static final int ACCOUNT_EXISTS = 1002;
    static final int NO_ACCOUNT = 1003;
    static final int BAD_REQUEST = 1004;
    static final int WRONG_CODE = 1005;
    static final int TOKEN_EXPIRED = 10001;
    static final int PENDING_DELETE = 25317;

    /** One account of the channel. */
    static class Account {
        final String uid;
        String pp;
        String password = "";
        String email = "";
        String token = "";
        boolean deleted;
        String resumeKey = "";
        String inviteCode;
        String activeInviteCode = "";
        String roleId = "";
        String roleName = "";
        String roleLevel = "";
        final Set<String> takenAwards = new LinkedHashSet<>();

        Account(String uid, String pp) {
            this.uid = uid;
            this.pp = pp;
        }
    }

    /** One order made by mobileorder.do. */
    static class Order {
        final String orderId;
        final String uid;
        final String productId;
        final String payType;
        boolean paid;

        Order(String orderId, String uid, String productId, String payType) {
            this.orderId = orderId;
            this.uid = uid;
            this.productId = productId;
            this.payType = payType;
        }
    }

    private static final SecureRandom random = new SecureRandom();
    private static final Map<String, Account> byUid = new HashMap<>();
    /** third-party keys: "try:<key>", "fb:<user>", "gg:<token>" */
    private static final Map<String, String> uidByKey = new HashMap<>();
    private static final Map<String, String> bindCodes = new HashMap<>();
    private static final Map<String, String> resetKeys = new HashMap<>();
    private static final List<Order> orders = new ArrayList<>();
    private static int nextUid = 10001;
    private static int nextOrder = 1;

    /** What the service would have mailed: address -> last code or key sent there. */
    public static final Map<String, String> mailbox = new HashMap<>();

    static void register() {
        account("/gf/sdk/passport/auth.do", ChannelRoutes::login);
        account("/gf/sdk/passport/tokenauth.do", ChannelRoutes::tokenLogin);
        account("/gf/sdk/passport/tryplay.do", p -> keyedLogin("try:" + p.get("tryKey"), "@t"));
        account("/gf/sdk/passport/facebook.do", p -> keyedLogin("fb:" + (empty(p.get("userId")) ? p.get("accessToken") : p.get("userId")), "@fb"));
        account("/gf/sdk/passport/google.do", p -> keyedLogin("gg:" + p.get("idToken"), "@gg"));
        account("/gf/sdk/passport/register.do", ChannelRoutes::registerAccount);
        account("/gf/sdk/passport/findpwd.do", ChannelRoutes::findPassword);
        account("/gf/sdk/passport/resetpwd.do", ChannelRoutes::resetPassword);
        account("/gf/sdk/passport/info.do", ChannelRoutes::accountInfo);
        account("/gf/sdk/passport/changepwd.do", ChannelRoutes::changePassword);
        account("/gf/sdk/passport/bindcode.do", ChannelRoutes::sendBindCode);
        account("/gf/sdk/passport/bindemail.do", ChannelRoutes::bindEmail);
        account("/gf/sdk/passport/trychange.do", ChannelRoutes::tryChange);
        account("/gf/sdk/passport/setpwd.do", ChannelRoutes::setPassword);
        account("/gf/sdk/passport/delete.do", ChannelRoutes::deleteAccount);
        account("/gf/sdk/passport/resume.do", ChannelRoutes::resumeAccount);
        account("/gf/sdk/invite/info.do", ChannelRoutes::inviteInfo);
        account("/gf/sdk/invite/active.do", ChannelRoutes::activeInvite);
        account("/gf/sdk/invite/awardinfo.do", p -> awardInfo(p, null));
        account("/gf/sdk/invite/takeaward.do", p -> awardInfo(p, p.get("certificate")));
        account("/gf/sdk/invite/rolelist.do", ChannelRoutes::invitedRoles);
        account("/gf/pay/sdk/mobileorder.do", ChannelRoutes::createOrder);
        account("/gf/pay/googleplay/callback.do", ChannelRoutes::googlePlayCallback);
    }

    /**
     * True when the account service knows this passport (not deleted) and the credential is the
     * token its last login issued, or its password. The YC login stand-in checks logins with it.
     */
    public static synchronized boolean issued(String passport, String password) {
        if (empty(passport) || empty(password)) {
            return false;
        }
        for (Account account : byUid.values()) {
            if (passport.equals(account.pp) && !account.deleted) {
                return password.equals(account.token) || password.equals(account.password);
            }
        }
        return false;
    }

    private interface Handler {
        String handle(Map<String, String> params);
    }

    private static void account(String path, Handler handler) {
        StandInServer.route(path, request -> {
            synchronized (ChannelRoutes.class) {
                return StandInServer.text(handler.handle(request.params));
            }
        });
    }

    // ---------------------------------------------------------------- answers

    private static String answer(int code, String msg, Object obj) {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("msg", msg);
        json.put("obj", obj == null ? "" : obj instanceof String ? obj : JSON.toJSONString(obj));
        return json.toJSONString();
    }

    private static String error(int code, String msg) {
        return answer(code, msg, null);
    }

    /** The passport the SDK stores: uid, pp, token and, for a new account, isFirst. */
    private static String passport(Account account, boolean isFirst) {
        JSONObject obj = new JSONObject();
        obj.put("uid", account.uid);
        obj.put("pp", account.pp);
        obj.put("token", account.token);
        if (isFirst) {
            obj.put("isFirst", "1");
        }
        return answer(OK, "ok", obj);
    }

    private static String pendingDelete(Account account) {
        JSONObject obj = new JSONObject();
        obj.put("resumeKey", account.resumeKey);
        return answer(PENDING_DELETE, "帳號已申請刪除", obj);
    }

    // ---------------------------------------------------------------- accounts

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String randomText(int length, String alphabet) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return text.toString();
    }

    private static String newToken() {
        return randomText(32, "0123456789abcdef");
    }

    private static Account newAccount(String pp) {
        Account account = new Account(String.valueOf(nextUid++), pp);
        byUid.put(account.uid, account);
        return account;
    }

    private static Account byPp(String pp) {
        for (Account account : byUid.values()) {
            if (account.pp.equalsIgnoreCase(pp)) {
                return account;
            }
        }
        return null;
    }

    private static Account byToken(String token) {
        if (empty(token)) {
            return null;
        }
        for (Account account : byUid.values()) {
            if (token.equals(account.token) && !account.deleted) {
                return account;
            }
        }
        return null;
    }

    /** Issues a new token and answers the passport. */
    private static String loggedIn(Account account, boolean isFirst) {
        account.token = newToken();
        return passport(account, isFirst);
    }

    private static String login(Map<String, String> p) {
        Account account = byPp(String.valueOf(p.get("userName")));
        if (account == null) {
            return error(NO_ACCOUNT, "帳號不存在");
        }
        if (account.deleted) {
            return pendingDelete(account);
        }
        if (empty(account.password) || !account.password.equals(p.get("password"))) {
            return error(WRONG_PASSWORD, "帳號或密碼錯誤");
        }
        return loggedIn(account, false);
    }

    private static String tokenLogin(Map<String, String> p) {
        String token = p.get("token");
        for (Account account : byUid.values()) {
            if (!empty(token) && token.equals(account.token)) {
                return account.deleted ? pendingDelete(account) : loggedIn(account, false);
            }
        }
        return error(TOKEN_EXPIRED, "登入已過期，請重新登入");
    }

    /** Guest and third-party logins: one account per key, made on first use. */
    private static String keyedLogin(String key, String suffix) {
        if (key.endsWith(":null") || key.endsWith(":")) {
            return error(BAD_REQUEST, "缺少登入憑據");
        }
        String uid = uidByKey.get(key);
        if (uid == null) {
            Account account = newAccount("");
            account.pp = (suffix.equals("@t") ? "guest" : "player") + account.uid + suffix;
            uidByKey.put(key, account.uid);
            return loggedIn(account, true);
        }
        Account account = byUid.get(uid);
        return account.deleted ? pendingDelete(account) : loggedIn(account, false);
    }

    private static String checkNewName(String userName, String password) {
        if (empty(userName) || !userName.matches("[A-Za-z0-9@._-]{4,40}") || userName.contains("@t")
                || userName.endsWith("@fb") || userName.endsWith("@gg")) {
            return "帳號格式不正確";
        }
        if (empty(password) || password.length() < 6) {
            return "密碼至少 6 個字元";
        }
        return null;
    }

    private static String registerAccount(Map<String, String> p) {
        String userName = p.get("userName");
        String problem = checkNewName(userName, p.get("password"));
        if (problem != null) {
            return error(BAD_REQUEST, problem);
        }
        if (byPp(userName) != null) {
            return error(ACCOUNT_EXISTS, "帳號已存在");
        }
        Account account = newAccount(userName);
        account.password = p.get("password");
        account.email = empty(p.get("email")) ? "" : p.get("email");
        return loggedIn(account, true);
    }

    private static String findPassword(Map<String, String> p) {
        String email = p.get("email");
        for (Account account : byUid.values()) {
            if (!empty(email) && email.equalsIgnoreCase(account.email) && !account.deleted) {
                String emailKey = randomText(16, "0123456789abcdef");
                resetKeys.put(emailKey, account.uid);
                mailbox.put(account.email, emailKey);
                JSONObject obj = new JSONObject();
                obj.put("emailKey", emailKey);
                return answer(OK, "ok", obj);
            }
        }
        return error(NO_ACCOUNT, "此信箱沒有綁定帳號");
    }

    private static String resetPassword(Map<String, String> p) {
        String uid = resetKeys.get(String.valueOf(p.get("emailKey")));
        Account account = uid == null ? null : byUid.get(uid);
        if (account == null || !account.pp.equalsIgnoreCase(String.valueOf(p.get("userName")))) {
            return error(WRONG_CODE, "驗證資料不正確");
        }
        if (empty(p.get("password")) || p.get("password").length() < 6) {
            return error(BAD_REQUEST, "密碼至少 6 個字元");
        }
        resetKeys.remove(p.get("emailKey"));
        account.password = p.get("password");
        account.token = "";
        return answer(OK, "ok", null);
    }

    private static String accountInfo(Map<String, String> p) {
        Account account = byToken(p.get("token"));
        if (account == null) {
            return error(TOKEN_EXPIRED, "登入已過期，請重新登入");
        }
        JSONObject obj = new JSONObject();
        obj.put("bindEmail", account.email);
        obj.put("unSetPwd", empty(account.password) ? "1" : "0");
        return answer(OK, "ok", obj);
    }

    private static String changePassword(Map<String, String> p) {
        Account account = byToken(p.get("token"));
        if (account == null) {
            return error(TOKEN_EXPIRED, "登入已過期，請重新登入");
        }
        if (empty(account.password) || !account.password.equals(p.get("oldPassword"))) {
            return error(WRONG_PASSWORD, "原密碼錯誤");
        }
        if (empty(p.get("password")) || p.get("password").length() < 6) {
            return error(BAD_REQUEST, "密碼至少 6 個字元");
        }
        account.password = p.get("password");
        return passport(account, false);
    }

    private static String sendBindCode(Map<String, String> p) {
        Account account = byToken(p.get("token"));
        if (account == null) {
            return error(TOKEN_EXPIRED, "登入已過期，請重新登入");
        }
        String email = p.get("email");
        if (empty(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return error(BAD_REQUEST, "信箱格式不正確");
        }
        String code = randomText(6, "0123456789");
        bindCodes.put(account.uid, email + " " + code);
        mailbox.put(email, code);
        return answer(OK, "ok", null);
    }

    private static String bindEmail(Map<String, String> p) {
        Account account = byToken(p.get("token"));
        if (account == null) {
            return error(TOKEN_EXPIRED, "登入已過期，請重新登入");
        }
        String expected = bindCodes.get(account.uid);
        if (expected == null || !expected.equals(p.get("email") + " " + p.get("verifyCode"))) {
            return error(WRONG_CODE, "驗證碼不正確");
        }
        if (!empty(account.password) && !account.password.equals(p.get("password"))) {
            return error(WRONG_PASSWORD, "密碼錯誤");
        }
        bindCodes.remove(account.uid);
        account.email = p.get("email");
        return passport(account, false);
    }

    private static String tryChange(Map<String, String> p) {
        Account account = byToken(p.get("token"));
        if (account == null) {
            return error(TOKEN_EXPIRED, "登入已過期，請重新登入");
        }
        if (!account.pp.endsWith("@t")) {
            return error(BAD_REQUEST, "不是遊客帳號");
        }
        String userName = p.get("userName");
        String problem = checkNewName(userName, p.get("password"));
        if (problem != null) {
            return error(BAD_REQUEST, problem);
        }
        if (byPp(userName) != null) {
            return error(ACCOUNT_EXISTS, "帳號已存在");
        }
        uidByKey.values().remove(account.uid);
        account.pp = userName;
        account.password = p.get("password");
        return passport(account, false);
    }

    private static String setPassword(Map<String, String> p) {
        Account account = byToken(p.get("token"));
        if (account == null) {
            return error(TOKEN_EXPIRED, "登入已過期，請重新登入");
        }
        if (!empty(account.password)) {
            return error(BAD_REQUEST, "已設定過密碼");
        }
        if (empty(p.get("password")) || p.get("password").length() < 6) {
            return error(BAD_REQUEST, "密碼至少 6 個字元");
        }
        account.password = p.get("password");
        return answer(OK, "ok", null);
    }

    private static String deleteAccount(Map<String, String> p) {
        Account account = byToken(p.get("token"));
        if (account == null) {
            return error(TOKEN_EXPIRED, "登入已過期，請重新登入");
        }
        if (!account.pp.equalsIgnoreCase(String.valueOf(p.get("userName")))
                || (!empty(account.password) && !account.password.equals(p.get("password")))) {
            return error(WRONG_PASSWORD, "帳號或密碼錯誤");
        }
        account.deleted = true;
        account.resumeKey = randomText(16, "0123456789abcdef");
        return answer(OK, "ok", null);
    }

    private static String resumeAccount(Map<String, String> p) {
        String key = p.get("resumeKey");
        for (Account account : byUid.values()) {
            if (account.deleted && !empty(key) && key.equals(account.resumeKey)) {
                account.deleted = false;
                account.resumeKey = "";
                return answer(OK, "ok", null);
            }
        }
        return error(WRONG_CODE, "恢復資料不正確");
    }

    // ---------------------------------------------------------------- invite

    private static String inviteCode(Account account) {
        if (account.inviteCode == null) {
            do {
                account.inviteCode = randomText(8, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789");
            } while (byInviteCode(account.inviteCode) != account);
        }
        return account.inviteCode;
    }

    private static Account byInviteCode(String code) {
        for (Account account : byUid.values()) {
            if (code != null && code.equalsIgnoreCase(account.inviteCode)) {
                return account;
            }
        }
        return null;
    }

    private static List<Account> invitedBy(Account inviter) {
        List<Account> invited = new ArrayList<>();
        for (Account account : byUid.values()) {
            if (!account.activeInviteCode.isEmpty() && account.activeInviteCode.equalsIgnoreCase(inviteCode(inviter))) {
                invited.add(account);
            }
        }
        return invited;
    }

    private static String inviteInfo(Map<String, String> p) {
        Account account = byToken(p.get("token"));
        if (account == null) {
            return error(TOKEN_EXPIRED, "登入已過期，請重新登入");
        }
        String code = inviteCode(account);
        String link = "http://" + StandInServer.HOST + ":" + StandInServer.PORT + "/gf/sdk/invite/page.do?code=" + code;
        JSONObject obj = new JSONObject();
        obj.put("myInviteCode", code);
        obj.put("activeInviteCode", account.activeInviteCode);
        obj.put("desc", "邀請好友輸入邀請碼 " + code + "，一起領取獎勵`" + link);
        obj.put("shareDesc", "我的邀請碼：" + code);
        return answer(OK, "ok", obj);
    }

    private static String activeInvite(Map<String, String> p) {
        Account account = byToken(p.get("token"));
        if (account == null) {
            return error(TOKEN_EXPIRED, "登入已過期，請重新登入");
        }
        if (!account.activeInviteCode.isEmpty()) {
            return error(BAD_REQUEST, "已填寫過邀請碼");
        }
        Account inviter = byInviteCode(p.get("inviteCode"));
        if (inviter == null) {
            return error(WRONG_CODE, "邀請碼不存在");
        }
        if (inviter == account) {
            return error(BAD_REQUEST, "不能填寫自己的邀請碼");
        }
        account.activeInviteCode = inviteCode(inviter);
        account.roleId = String.valueOf(p.get("roleId"));
        account.roleName = String.valueOf(p.get("roleName"));
        account.roleLevel = String.valueOf(p.get("roleLevel"));
        return answer(OK, "ok", account.activeInviteCode);
    }

    /** Award info; with a certificate, takes that award first. One award per invited account. */
    private static String awardInfo(Map<String, String> p, String take) {
        Account account = byToken(p.get("token"));
        if (account == null) {
            return error(TOKEN_EXPIRED, "登入已過期，請重新登入");
        }
        List<Account> invited = invitedBy(account);
        List<String> open = new ArrayList<>();
        for (Account friend : invited) {
            String certificate = "AWARD-" + friend.uid;
            if (!account.takenAwards.contains(certificate)) {
                open.add(certificate);
            }
        }
        if (take != null) {
            if (!open.remove(take)) {
                return error(WRONG_CODE, "沒有可領取的獎勵");
            }
            account.takenAwards.add(take);
        }
        JSONObject obj = new JSONObject();
        obj.put("num", String.valueOf(invited.size()));
        obj.put("active", String.join(",", open));
        obj.put("desc", "已邀請 " + invited.size() + " 位好友，已領取 " + account.takenAwards.size() + " 份獎勵");
        obj.put("invite", inviteCode(account));
        return answer(OK, "ok", obj);
    }

    private static String invitedRoles(Map<String, String> p) {
        Account account = byToken(p.get("token"));
        if (account == null) {
            return error(TOKEN_EXPIRED, "登入已過期，請重新登入");
        }
        JSONArray roles = new JSONArray();
        for (Account friend : invitedBy(account)) {
            JSONObject role = new JSONObject();
            role.put("uid", friend.uid);
            role.put("roleId", friend.roleId);
            role.put("roleName", friend.roleName);
            role.put("roleLevel", friend.roleLevel);
            roles.add(role);
        }
        return answer(OK, "ok", roles);
    }

    // ---------------------------------------------------------------- pay

    /** The product id in productInfo, e.g. {item:"gold60",paid:"701"}. */
    private static String productId(String productInfo) {
        try {
            return JSON.parseObject(productInfo).getString("item");
        } catch (Exception e) {
            return null;
        }
    }

    private static String createOrder(Map<String, String> p) {
        Account account = byToken(p.get("token"));
        if (account == null) {
            return error(TOKEN_EXPIRED, "登入已過期，請重新登入");
        }
        String productId = productId(p.get("productInfo"));
        double money;
        try {
            money = Double.parseDouble(String.valueOf(p.get("money")));
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (empty(productId) || money <= 0) {
            return error(BAD_REQUEST, "訂單資料不正確");
        }
        String payType = String.valueOf(p.get("payType"));
        Order order = new Order("TW" + System.currentTimeMillis() + (nextOrder++), account.uid, productId, payType);
        JSONObject obj = new JSONObject();
        if ("0".equals(payType)) {
            obj.put("payInfo", order.orderId);
            obj.put("productId", productId);
        } else if ("202".equals(p.get("payChannel"))) {
            obj.put("COID", order.orderId);
            obj.put("TOKEN", newToken());
            obj.put("payId", 202);
        } else if ("211".equals(p.get("payChannel"))) {
            obj.put("data", order.orderId);
            obj.put("payId", 211);
        } else {
            return error(BAD_REQUEST, "不支援的支付方式");
        }
        orders.add(order);
        return answer(OK, "ok", obj);
    }

    /** A Google Play receipt: pays the caller's oldest unpaid Google order for that product. */
    private static String googlePlayCallback(Map<String, String> p) {
        Account account = byToken(p.get("token"));
        if (account == null) {
            return error(TOKEN_EXPIRED, "登入已過期，請重新登入");
        }
        JSONObject receipt;
        try {
            receipt = JSON.parseObject(p.get("receipt"));
        } catch (Exception e) {
            receipt = null;
        }
        if (receipt == null || empty(receipt.getString("purchaseToken")) || empty(receipt.getString("productId"))) {
            return error(BAD_REQUEST, "收據不正確");
        }
        for (Order order : orders) {
            if (!order.paid && "0".equals(order.payType) && order.uid.equals(account.uid)
                    && order.productId.equals(receipt.getString("productId"))) {
                order.paid = true;
                JSONObject obj = new JSONObject();
                obj.put("orderId", order.orderId);
                return answer(OK, "ok", obj);
            }
        }
        return error(NO_ACCOUNT, "找不到待付款的訂單");
    }
}
