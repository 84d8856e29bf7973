/*
 * Keeps local accounts in two SharedPreferences files. One maps each uid to its passport JSON; the
 * other holds the uid order as a single comma-joined string. AccountUtil writes through accounts,
 * order and setOrder, while readers use getAll or getLocalAccountList. Only uids in the order
 * string are listed, and in that order.
 */
package com.obbedex.ft_sdk_tw.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.jalvivel.foundation.bean.PassPort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 本地保存的账号: 以 uid 为键存通行证 JSON, 另记一份 uid 的顺序(最近登录的在前).
 */
public class AccountSharePUtils {

    private static final String SP_ACCOUNTS = "bjmgf_sdk_accounts";
    private static final String SP_ORDER = "bjmgf_sdk_accounts_order";
    private static final String KEY_ORDER = "uids";

    static SharedPreferences accounts(Context context) {
        return context.getSharedPreferences(SP_ACCOUNTS, Context.MODE_PRIVATE);
    }

    static List<String> order(Context context) {
        String uids = context.getSharedPreferences(SP_ORDER, Context.MODE_PRIVATE).getString(KEY_ORDER, "");
        List<String> list = new ArrayList<>();
        // An empty string would split into one empty uid, so it is kept as an empty list instead;
        // "a,b" gives [a, b]. Uids must not contain commas.
        if (uids.length() > 0) {
            list.addAll(Arrays.asList(uids.split(",")));
        }
        return list;
    }

    static void setOrder(Context context, List<String> uids) {
        StringBuilder joined = new StringBuilder();
        for (String uid : uids) {
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(uid);
        }
        // apply writes to disk in the background, but reads in the same process see the new value
        // at once.
        context.getSharedPreferences(SP_ORDER, Context.MODE_PRIVATE).edit().putString(KEY_ORDER, joined.toString()).apply();
    }

    /** 所有本地账号, uid -> 通行证 JSON. */
    public static Map<String, ?> getAll(Context context) {
        return accounts(context).getAll();
    }

    /** 本地账号列表, 最近登录的在前. */
    public static List<PassPort> getLocalAccountList(Context context) {
        SharedPreferences sp = accounts(context);
        List<PassPort> list = new ArrayList<>();
        for (String uid : order(context)) {
            String json = sp.getString(uid, null);
            // A uid with no stored JSON is skipped, so the list can be shorter than the order.
            if (json != null) {
                list.add(JSON.parseObject(json, PassPort.class));
            }
        }
        return list;
    }
}
