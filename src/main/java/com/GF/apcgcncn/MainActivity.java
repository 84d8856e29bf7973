/*
 * Unity host activity that wires YCSDK into the activity lifecycle and exposes helpers the game
 * calls. onCreate rejects a second instance, registers the activity with the SDK, enables cutout
 * layout, shows the splash, then runs initApp to set up the player, SDK, crash reporting and
 * keyboard tracking. Each lifecycle override forwards to the SDK instance. Messages back to the
 * game go through UnitySendMessage to the static gameObjectName, which the game sets; while it is
 * empty, nothing is sent.
 */
package com.GF.apcgcncn;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.gf.sdk.client.browser.HWYBrowser;
import com.unity3d.player.UnityPlayer;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.gameinfo.GameSplashInfo;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends UnityActivity {

    private static final String TAG = "APCG";

    /**
     * Created in initApp and started only once the player view runs its posted task.
     */
    private KeyboardHeightProvider keyboardHeightProvider;

    // BD PLUG: Add YCSDK instance
    private YCSDK api = YCSDK.getInstance();
    /**
     * Built by initSplashDataHandler and read by ycSDkSplashInitHandler, so onCreate must call
     * them in that order.
     */
    private GameSplashInfo splashInfo;

    /**
     * app.jar 版本号，由 getAppJarVersion 返回
     */
    private static final String APP_JAR_VERSION = "1.0.3";

    /**
     * mUnityPlayer is used below, so onCreateUnityPlayer must run first.
     */
    private void initApp() {
        Log.i(TAG, "initApp");
        // Unity custom
        onCreateUnityPlayer();
        // BD PLUG: init
        Log.i(TAG, "api.onCreate");
        api.onCreate(this);
        api.doSetDebug(true);

        new BuglyTool(getApplicationContext()).start();

        // Setting the observer after the post is still in time: onCreate runs on the UI thread, so
        // the posted start cannot run before this method returns.
        keyboardHeightProvider = new KeyboardHeightProvider(this);
        // start the keyboard listener on the UI thread once the player view is ready
        mUnityPlayer.post(new Runnable() {
            @Override
            public void run() {
                keyboardHeightProvider.start();
            }
        });
        keyboardHeightProvider.setKeyboardHeightObserver(mKeyboardHeightObserver);
    }

    private void initSplashDataHandler() {
        Log.i(TAG, "initSplashDataHandler");
        int seconds = 2;
        ArrayList<String> picurls = new ArrayList<>();      // 空列表：使用默认Splash图
        splashInfo = new GameSplashInfo(seconds, picurls);
    }

    /**
     * Static so it can outlive the activity instance; it sends the height as a decimal string,
     * e.g. 812 becomes "812", to OnAndroidKeyboard.
     */
    static KeyboardHeightObserver mKeyboardHeightObserver = new KeyboardHeightObserver() {
        @Override
        public void onKeyboardHeightChanged(int height, int orientation) {
            Log.e("text", "onKeyboardHeightChanged : " + "height = " + height + ", orientation = " + orientation);
            if (gameObjectName != null && gameObjectName.length() > 0) {
                UnityPlayer.UnitySendMessage(gameObjectName, "OnAndroidKeyboard", height + "");
            }
        }

    };

    public static void proxyToGame(String eventName, String eventData) {
        Log.e(TAG, "eventName : " + eventName + ", eventData : " + eventData);
        // Built by concatenation, so eventData must already be a JSON value and eventName must
        // hold no quote or backslash; ("login", "{\"ok\":1}") gives {"eventName":"login",
        // "eventData" : {"ok":1}}.
        String strPara = "{\"eventName\":\"" + eventName + "\", \"eventData\" : " + eventData + "}";
        if (gameObjectName != null && gameObjectName.length() > 0) {
            UnityPlayer.UnitySendMessage(gameObjectName, "proxyToGame", strPara);
        }
    }

    /**
     * Static so the static callbacks can reach it; it starts empty, so no game messages go out
     * until the game registers a name.
     */
    public static String gameObjectName = "";
    public void proxySetCallbackGameObjectName(String gameObjectName) {
        Log.e(TAG, "proxySetCallbackGameObjectName = " + gameObjectName);
        MainActivity.gameObjectName = gameObjectName;
    }

    /////////////////// 访问
    public void setLocalStorage(String key, String value) {
        Context applicationContext = getApplicationContext();
        // Preferences file named after the package in private mode, shared with getLocalStorage.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(
                applicationContext.getPackageName(),
                Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, value);
            // commit writes synchronously on the calling thread, and its success flag is ignored.
            editor.commit();
            Log.i(TAG, "setLocalStorage key : " + key + ", value : " + value);
        }
    }

    public String getLocalStorage(String key) {
        Context applicationContext = getApplicationContext();
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(
                applicationContext.getPackageName(),
                Context.MODE_PRIVATE);
        String strResult = "";
        if (sharedPreferences != null) {
            // A missing key yields "".
            strResult = sharedPreferences.getString(key, "");
        }
        Log.i(TAG, "getLocalStorageBy strResult : " + strResult);

        return strResult;
    }

    public String GetSdcardPath() {
        Log.i(TAG, "GetSdcardPath");
        String strPath = "";
        try {
            // Any exception is swallowed, leaving "" as the result.
            strPath = Environment.getExternalStorageDirectory().getPath();
        } catch (Exception e) {
        }

        return strPath;
    }

    public void ReportToBugly(String strAppVer) {
        Log.i(TAG, "ReportToBugly strAppVer : " + strAppVer);
    }

    //////////////////// GooglePlay
    public void initGCloud() {
        Log.i(TAG, new StringBuilder().append("bd.jar initGCloud. APP_JAR_VERSION : ").append(APP_JAR_VERSION).toString());
    }

    //////////////////// JarTool
    public String getAppJarVersion() {
        Log.i(TAG, new StringBuilder().append("getAppJarVersion : ").append(APP_JAR_VERSION).toString());
        return APP_JAR_VERSION;
    }

    public void proxyRefreshPicture(String strPath) {
        Log.i(TAG, "proxyRefreshPicture path : " + strPath);
        // Asks the media scanner to index the file so it shows up in media apps.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(strPath))));
    }

    public String GetpersistentDataPath() {
        String strPath = this.getApplicationContext().getFilesDir().getAbsolutePath();
        Log.e(TAG, "GetpersistentDataPath path : " + strPath);
        return strPath;
    }

    public void doExit() {
        Log.i(TAG, "doExit");
        // The default tag matches neither branch below, so the Chinese labels are used.
        doExit("APCG_cn_cn");
    }

    public void doExit(String strInfo) {
        Log.i(TAG, "doExit, " + strInfo);

        String strTitle = "";
        String strPositiveBtn = "";
        String strNegativeBtn = "";
        // Labels are picked by exact match; any other value, including null, falls to the Chinese
        // default.
        if ("APCG_vn_vn".equals(strInfo)) {
            strTitle = "Đồng ý rời khỏi?";
            strPositiveBtn = "Đồng ý";
            strNegativeBtn = "Trở về";
        } else if ("APCG_th_th".equals(strInfo)) {
            strTitle = "ยืนยันออกจากเกม";
            strPositiveBtn = "ยืนยัน";
            strNegativeBtn = "กลับมา";
        } else {
            strTitle = "确认退出吗？";
            strPositiveBtn = "确定";
            strNegativeBtn = "返回";
        }

        new AlertDialog.Builder(MainActivity.this)
                .setTitle(strTitle)
                .setPositiveButton(strPositiveBtn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ends the process immediately without the normal activity teardown; the
                        // negative listener is empty, so that button only dismisses the dialog.
                        System.exit(0);
                    }
                })
                .setNegativeButton(strNegativeBtn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    public void forceResume() {
        Log.e(TAG, "forceResume ,forceResume,forceResume,");
        // Calling onResume directly repeats the SDK forward and super.onResume.
        onResume();
    }

    private void setFull() {
        // layoutInDisplayCutoutMode exists from API 28; short-edges mode lets content extend into
        // the cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Window window = getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES; //>>全屏机型，可以全屏显示
                window.setAttributes(layoutParams);
            } catch (Exception e) {
                Log.e("activity", "not support layoutInDisplayCutoutMode!");
            }
        } else {
            Log.w("activity", "not support layoutInDisplayCutoutMode!");
        }
    }

    // BD PLUG：
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A non-null current activity means another instance already hosts the player;
        // super.onCreate is still required before finish, and all SDK and player setup is skipped.
        if (UnityPlayer.currentActivity != null ) {
            Log.e(TAG, "onCreate twice!!!!, old : "+ UnityPlayer.currentActivity+ ", new : "+this);
            super.onCreate(savedInstanceState);
            finish();
        } else {
            Log.i(TAG, "onCreate");
            super.onCreate(savedInstanceState);
            // BD PLUG: setActivity
            Log.i(TAG, "api.setActivity");
            api.setActivity(this);

            setFull();


            // Init Splash
            initSplashDataHandler();
            ycSDkSplashInitHandler();

            // init state
            initApp();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // BD PLUG: onNewIntent
        api.onNewIntent(intent);
        // Most overrides forward to the SDK before calling super; onPause and onActivityResult
        // call super first.
        super.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // BD PLUG: onRequestPermissionsResult
        api.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        // BD PLUG: onStart
        api.onStart();

        super.onStart();
    }

    @Override
    protected void onStop() {
        // BD PLUG: onStop
        api.onStop();
        super.onStop();
    }

    @Override
    protected void onResume() {
        Log.e(TAG, "onResume ,onResume,onResume,");
        // BD PLUG: onResume
        api.onResume();

        super.onResume();
    }

    @Override
    protected void onRestart() {
        // BD PLUG: onRestart
        api.onRestart();
        super.onRestart();
    }

    @Override
    protected void onPause() {
        try {
            // Any exception is swallowed; if super.onPause throws, api.onPause is skipped.
            super.onPause();
            // BD PLUG: onPause
            api.onPause();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        // BD PLUG: onDestroy
        api.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BDPlug: onActivityResult
        api.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // BDPlug: onBackPressed
        api.onBackPressed();
        super.onBackPressed();
        // Unity custom
        if (gameObjectName != null && gameObjectName.length() > 0) {
            // Sent after super.onBackPressed, with an empty payload.
            UnityPlayer.UnitySendMessage(gameObjectName,"onBackBtnPressed","");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // BDPlug: onConfigurationChanged
        api.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }


    /** webview　**/
    public void openUrl(String url, String title, String leftBtnStr, String rightBtnStr, String jsFun, boolean fullMode) {
        Log.i(TAG, "openUrl");
        // A null url does nothing; the other arguments are passed to the browser unchanged.
        if (url != null) {
            Log.i(TAG, "open url222 : " + url);

            HWYBrowser instance = HWYBrowser.getInstance();
            Log.i(TAG, "begin show browser");
            instance.openUrl(this, url, title, leftBtnStr, rightBtnStr, jsFun, fullMode);
            Log.i(TAG, "begin open url browser2");
        }
    }

    public void copyToClip(String strText) {
        Log.i(TAG, "copyToClip strText : " + strText);
        ClipboardManager cmb = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("GameContent", strText));
        // Unity custom
        if (gameObjectName != null && gameObjectName.length() > 0) {
            // Tells the game the copy was done with the payload "copyToClip@1".
            UnityPlayer.UnitySendMessage(gameObjectName, "nativeCodeToGame", "copyToClip@" + 1);
        }
    }


    /**
     * Needs splashInfo already built.
     */
    void ycSDkSplashInitHandler() {
        Log.i(TAG, "ycSDkSplashInitHandler");
        api.doSplash(this, splashInfo);
    }
}
