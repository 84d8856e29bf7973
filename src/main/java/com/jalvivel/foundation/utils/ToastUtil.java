/*
 * Shows short or long toasts, and does nothing for a null context or a null or empty message.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showMessage(Context context, String msg) {
        showMessage(context, msg, false);
    }

    /**
     * @param isLong true 时显示较长时间
     */
    public static void showMessage(Context context, String msg, boolean isLong) {
        // Because empty text is skipped, callers may pass a getString result that came back empty.
        if (context == null || msg == null || msg.length() == 0) {
            return;
        }
        Toast.makeText(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
