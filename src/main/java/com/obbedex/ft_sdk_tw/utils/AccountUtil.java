/*
 * Adds, removes and looks up local accounts, keeping the passport store and the uid order from
 * AccountSharePUtils in step.
 */
package com.obbedex.ft_sdk_tw.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jalvivel.foundation.bean.PassPort;

import java.util.List;

/**
 * 增删本地账号.
 */
public class AccountUtil {

    /** 保存账号并把它排到最前. */
    public static void saveAccount(Context context, String uid, String passportJson) {
        AccountSharePUtils.accounts(context).edit().putString(uid, passportJson).apply();
        List<String> order = AccountSharePUtils.order(context);
        // Removing first keeps each uid only once: with order [b, a], saving a gives [b] and then
        // [a, b].
        order.remove(uid);
        order.add(0, uid);
        AccountSharePUtils.setOrder(context, order);
    }

    public static void remove(Context context, String uid) {
        AccountSharePUtils.accounts(context).edit().remove(uid).apply();
        List<String> order = AccountSharePUtils.order(context);
        // The order is rewritten only when the uid was in it.
        if (order.remove(uid)) {
            AccountSharePUtils.setOrder(context, order);
        }
    }

    public static PassPort getPassportByUid(Context context, String uid) {
        String json = AccountSharePUtils.accounts(context).getString(uid, null);
        // Returns null when no account is saved for the uid.
        return json == null ? null : JSON.parseObject(json, PassPort.class);
    }
}
