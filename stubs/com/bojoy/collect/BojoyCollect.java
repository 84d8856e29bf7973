// Stand-in for the bojoy data-collection SDK (com.bojoy.collect.BojoyCollect): records are kept in memory and printed, nothing is sent.
package com.bojoy.collect;

import android.content.Context;

import com.bojoy.collect.info.BaseInfo;
import com.bojoy.collect.info.impl.ActivateInfo;
import com.bojoy.collect.info.impl.CreateInfo;
import com.bojoy.collect.info.impl.EventInfo;
import com.bojoy.collect.info.impl.GameDownloadInfo;
import com.bojoy.collect.info.impl.GameLoginInfo;
import com.bojoy.collect.info.impl.GameStartInfo;
import com.bojoy.collect.info.impl.NetWorkConsumeInfo;
import com.bojoy.collect.info.impl.NetWorkErrorInfo;
import com.bojoy.collect.info.impl.SDKLoginInfo;
import com.bojoy.collect.info.impl.StartInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BojoyCollect {

    /** One collected record: its kind, the package it came from and its fields. */
    public static final class Record {
        public final String kind;
        public final String packageName;
        public final Map<String, String> fields;
        public final long time = System.currentTimeMillis();

        Record(String kind, String packageName, Map<String, String> fields) {
            this.kind = kind;
            this.packageName = packageName;
            this.fields = fields;
        }

        @Override
        public String toString() {
            return kind + " " + fields;
        }
    }

    /** Every record collected in this process, in order. */
    public static final List<Record> collected = Collections.synchronizedList(new ArrayList<Record>());

    private static final BojoyCollect INSTANCE = new BojoyCollect();

    public static BojoyCollect getInstance() {
        return INSTANCE;
    }

    public void collectGameLogin(Context context, GameLoginInfo info) {
        record("gameLogin", context, info);
    }

    public void collectSDKLogin(Context context, SDKLoginInfo info) {
        record("sdkLogin", context, info);
    }

    public void collectActivate(Context context, ActivateInfo info) {
        record("activate", context, info);
    }

    public void collectStart(Context context, StartInfo info) {
        record("start", context, info);
    }

    public void collectCreateRole(Context context, CreateInfo info) {
        record("createRole", context, info);
    }

    public void collectNetWorkConsume(Context context, NetWorkConsumeInfo info) {
        record("netWorkConsume", context, info);
    }

    public void collectNetWorkError(Context context, NetWorkErrorInfo info) {
        record("netWorkError", context, info);
    }

    public void collectEvent(Context context, EventInfo info) {
        record("event", context, info);
    }

    public void collectGameDownload(Context context, GameDownloadInfo info) {
        record("gameDownload", context, info);
    }

    public void collectGameStart(Context context, GameStartInfo info) {
        record("gameStart", context, info);
    }

    public void collectGameBehaviour(Context context, Map<String, String> params) {
        record("gameBehaviour", context, new LinkedHashMap<>(params));
    }

    public void onResume(Context context) {
        record("resume", context, new LinkedHashMap<String, String>());
    }

    public void onPause(Context context) {
        record("pause", context, new LinkedHashMap<String, String>());
    }

    private void record(String kind, Context context, BaseInfo info) {
        record(kind, context, info.toMap());
    }

    private void record(String kind, Context context, Map<String, String> fields) {
        Record record = new Record(kind, context == null ? null : context.getPackageName(), fields);
        collected.add(record);
        System.out.println("BojoyCollect " + record);
    }
}
