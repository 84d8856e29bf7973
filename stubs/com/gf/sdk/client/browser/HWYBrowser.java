// Stand-in for the in-app browser component (com.gf.sdk.client.browser.HWYBrowser): a plain WebView dialog.
package com.gf.sdk.client.browser;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the page in a dialog: a title, a WebView loading the url, and two buttons. The left one
 * closes the dialog; the right one runs jsFun in the page when one is given, else closes.
 * fullMode fills the screen, otherwise the dialog takes 90% of it.
 */
public class HWYBrowser {

    private static final HWYBrowser INSTANCE = new HWYBrowser();

    private Dialog dialog;

    public static HWYBrowser getInstance() {
        return INSTANCE;
    }

    public void openUrl(final Activity activity, String url, String title, String leftBtnStr,
                        String rightBtnStr, final String jsFun, boolean fullMode) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        final Dialog d = fullMode
                ? new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                : new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView titleView = new TextView(activity);
        titleView.setText(title == null ? "" : title);
        titleView.setTextSize(18);
        titleView.setPadding(24, 16, 24, 16);
        root.addView(titleView);

        final WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button left = new Button(activity);
        left.setText(TextUtils.isEmpty(leftBtnStr) ? "Close" : leftBtnStr);
        left.setOnClickListener(v -> d.dismiss());
        Button right = new Button(activity);
        right.setText(TextUtils.isEmpty(rightBtnStr) ? "OK" : rightBtnStr);
        right.setOnClickListener(v -> {
            if (TextUtils.isEmpty(jsFun)) {
                d.dismiss();
            } else {
                webView.evaluateJavascript(jsFun, null);
            }
        });
        buttons.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);

        d.setContentView(root);
        d.setOnDismissListener(x -> webView.destroy());
        d.show();
        if (!fullMode && d.getWindow() != null) {
            android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            d.getWindow().setLayout((int) (dm.widthPixels * 0.9f), (int) (dm.heightPixels * 0.9f));
        }
        webView.loadUrl(url);
        dialog = d;
    }
}
