/*
 * Sends plain text through the single app named by LINE_PACKAGE, using ACTION_SEND.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 经 LINE 应用分享文字.
 */
public class LineShareUtil {

    private static final String LINE_PACKAGE = "jp.naver.line.android";
    private static final LineShareUtil instance = new LineShareUtil();

    public static LineShareUtil getInstance() {
        return instance;
    }

    public void sendTextHandler(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Pinning the package skips the chooser; if that app is absent, startActivity throws
        // ActivityNotFoundException, which reaches the caller.
        intent.setPackage(LINE_PACKAGE);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // NEW_TASK lets any Context, not only an Activity, start the share.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
