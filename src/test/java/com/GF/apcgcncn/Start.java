package com.GF.apcgcncn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.GF.framework.SDKProxyManager;
import com.standin.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: Robolectric starts the manifest's launcher activity with the Unity
 * stand-in, then this runner plays the game's part. It reads the game's calls from standard
 * input, one a line, runs each on the main looper, lets background work finish, and prints what
 * the game receives (the stand-in prints each UnitySendMessage), what a call returns, and each
 * screen or dialog that opens.
 *
 *   SendToSDKProxy {"eventName":"doLogin","eventData":""}
 *   GetSDKValue ChannelCode          GetSDKValue RecUploadProgress 7
 *   SetSDKValue RoleId 7
 *   setLocalStorage k v              (any public MainActivity method, arguments split on blanks)
 *
 * Run: ./start (from the project folder)
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("! " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final List<Activity> screens = new ArrayList<>();
    private final Map<Dialog, String> dialogs = new HashMap<>();
    private final List<View> views = new ArrayList<>();

    /** The servers are up before the application starts. */
    @BeforeClass
    public static void servers() throws Exception {
        StandInServer.start();
    }

    @Test
    public void run() throws Exception {
        Device.prepare();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        settle(main);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("< " + line);
            try {
                Object result = call(main, line);
                if (result != null) {
                    System.out.println("= " + result);
                }
            } catch (Throwable e) {
                System.out.println("! " + (e.getCause() != null ? e.getCause() : e));
            }
            settle(main);
        }
    }

    private static Object call(Activity main, String line) throws Exception {
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "SendToSDKProxy":
                SDKProxyManager.SendToSDKProxy(rest);
                return null;
            case "GetSDKValue": {
                String[] kv = rest.split("\\s+", 2);
                return kv.length > 1 ? SDKProxyManager.GetSDKValue(kv[0], kv[1]) : SDKProxyManager.GetSDKValue(kv[0]);
            }
            case "SetSDKValue": {
                String[] kv = rest.split("\\s+", 2);
                SDKProxyManager.SetSDKValue(kv[0], kv.length > 1 ? kv[1] : "");
                return null;
            }
            default:
                String[] callArgs = rest.isEmpty() ? new String[0] : rest.split("\\s+");
                for (Method method : main.getClass().getMethods()) {
                    if (method.getName().equals(words[0]) && method.getParameterCount() == callArgs.length) {
                        Object[] values = new Object[callArgs.length];
                        Class<?>[] types = method.getParameterTypes();
                        for (int i = 0; i < values.length; i++) {
                            values[i] = types[i] == boolean.class ? Boolean.valueOf(callArgs[i])
                                    : types[i] == int.class ? Integer.valueOf(callArgs[i]) : callArgs[i];
                        }
                        Object result = method.invoke(main, values);
                        return method.getReturnType() == void.class ? null : result;
                    }
                }
                throw new NoSuchMethodException(words[0] + " with " + callArgs.length + " arguments");
        }
    }

    /**
     * Lets the main looper's clock run with real time until the program's own work, background
     * work included, is quiet and nothing is due within the next moment.
     */
    private void settle(Activity main) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 700) {
            looper.idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            long next = looper.getNextScheduledTaskTime().toMillis();
            if (!looper.isIdle() || openScreens(main) || (next != 0 && next - SystemClock.uptimeMillis() < 1500)) {
                quietSince = System.currentTimeMillis();
            }
        }
    }

    /** Starts the activities the program asked for and prints each new screen and dialog. */
    private boolean openScreens(Activity main) {
        boolean any = false;
        List<Activity> all = new ArrayList<>(screens);
        all.add(0, main);
        for (Activity activity : all) {
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                any = true;
                System.out.println("[screen] " + next);
                try {
                    Class<?> cls = Class.forName(next.getComponent().getClassName());
                    screens.add(Robolectric.buildActivity(cls.asSubclass(Activity.class), next).setup().get());
                } catch (Exception e) {
                    System.out.println("[screen not started] " + e);
                }
            }
        }
        ViewGroup content = main.findViewById(android.R.id.content);
        List<View> now = new ArrayList<>();
        for (int i = 0; content != null && i < content.getChildCount(); i++) {
            now.add(content.getChildAt(i));
        }
        for (View view : now) {
            if (!views.contains(view)) {
                System.out.println("[view shown] " + view.getClass().getSimpleName());
            }
        }
        for (View view : views) {
            if (!now.contains(view)) {
                System.out.println("[view gone] " + view.getClass().getSimpleName());
            }
        }
        views.clear();
        views.addAll(now);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            List<String> texts = new ArrayList<>();
            if (dialog.isShowing() && dialog.getWindow() != null) {
                texts(dialog.getWindow().getDecorView(), texts);
            }
            String shown = dialog.isShowing() ? texts.toString() : "closed";
            if (!shown.equals(dialogs.put(dialog, shown)) && (dialog.isShowing() || texts.isEmpty())) {
                any = true;
                System.out.println("[dialog] " + dialog.getClass().getName() + " " + shown);
            }
        }
        return any;
    }

    private static void texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
