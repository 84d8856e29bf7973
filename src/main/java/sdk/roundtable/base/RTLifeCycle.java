package sdk.roundtable.base;

import android.content.Intent;
import android.content.res.Configuration;

import java.util.ArrayList;

import sdk.roundtable.listener.ICommonCallBack;
import sdk.roundtable.listener.IObbCallback;
import sdk.roundtable.util.LogProxy;

/**
 * Activity lifecycle to the plugins: doLiveEvent("onX", args...) calls every plugin's onX with
 * those arguments, in plugin-list order. "onExitGame" (ICommonCallBack) goes to the channel's
 * exit only.
 */
public enum RTLifeCycle {

    INSTANCE;

    /**
     * Request and result code of the page the expansion-file plugin opens when its download is
     * complete (sdk.roundtable.activity.EmptyActivity).
     */
    private static final int OBB_COMPLETE = 120;

    /**
     * The exit handed to the channel and not yet answered. A channel whose own quit dialog
     * closes the activity never answers it; the game is then told as the activity goes.
     */
    private ICommonCallBack pendingExit;

    public void doLiveEvent(String name, Object... args) {
        if ("onExitGame".equals(name)) {
            exitGame((ICommonCallBack) args[0]);
            return;
        }
        if ("onDestroy".equals(name) && pendingExit != null) {
            ICommonCallBack exit = pendingExit;
            pendingExit = null;
            exit.success();
        }
        if ("onActivityResult".equals(name) && Integer.valueOf(OBB_COMPLETE).equals(args[0])) {
            obbComplete();
        }
        for (RTPlugin plugin : new ArrayList<>(RTGlobal.INSTANCE.getPlugins().values())) {
            try {
                switch (name) {
                    case "onStart": plugin.onStart(); break;
                    case "onRestart": plugin.onRestart(); break;
                    case "onResume": plugin.onResume(); break;
                    case "onPause": plugin.onPause(); break;
                    case "onStop": plugin.onStop(); break;
                    case "onDestroy": plugin.onDestroy(); break;
                    case "onBackPressed": plugin.onBackPressed(); break;
                    case "onNewIntent": plugin.onNewIntent((Intent) args[0]); break;
                    case "onConfigurationChanged": plugin.onConfigurationChanged((Configuration) args[0]); break;
                    case "onActivityResult": plugin.onActivityResult((Integer) args[0], (Integer) args[1], (Intent) args[2]); break;
                    case "onRequestPermissionsResult": plugin.onRequestPermissionsResult((Integer) args[0], (String[]) args[1], (int[]) args[2]); break;
                    default:
                        LogProxy.i("no lifecycle event " + name);
                        return;
                }
            } catch (Exception | LinkageError e) {
                LogProxy.i(plugin.getTitle() + " " + name + " failed : " + e);
            }
        }
    }

    /**
     * The channel's exit; without a channel the game is told to exit on its own (fail).
     */
    private void exitGame(final ICommonCallBack callBack) {
        RTForeignChannelPlugin channel = RTGlobal.INSTANCE.getChannel();
        if (channel != null) {
            pendingExit = callBack;
            channel.exitGame(new ICommonCallBack() {
                @Override
                public void success(Object... objects) {
                    pendingExit = null;
                    callBack.success(objects);
                }

                @Override
                public void fail(Object... objects) {
                    pendingExit = null;
                    callBack.fail(objects);
                }
            });
        } else {
            LogProxy.i("no channel exit");
            callBack.fail();
        }
    }

    /**
     * The download finished and the page came back: the game gets the final report (percent and
     * code "100", the other values blank).
     */
    private void obbComplete() {
        IObbCallback callback = RTGlobal.INSTANCE.getObbCallback();
        if (callback != null) {
            callback.schedule("", "", "", "100", "");
            callback.schedule("", "", "", "100", "", true, "100");
        }
    }
}
