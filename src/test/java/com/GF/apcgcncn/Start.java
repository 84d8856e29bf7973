package com.GF.apcgcncn;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.GF.framework.SDKProxyManager;
import com.obbedex.ft_sdk_tw.widget.ClearEditText;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sdk.proxy.android_android_push_fcm.FcmManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: Robolectric starts the manifest's launcher activity with the Unity
 * stand-in, then this runner plays the game's part. It reads the game's calls from standard
 * input, one a line, runs each on the main looper, lets background work finish, and prints what
 * the game receives (the stand-in prints each UnitySendMessage), what a call returns, each
 * toast, and the shown texts of each screen or dialog that opens, again whenever they change.
 *
 *   SendToSDKProxy {"eventName":"doLogin","eventData":""}
 *   GetSDKValue ChannelCode          GetSDKValue RecUploadProgress 7
 *   SetSDKValue RoleId 7
 *   setLocalStorage k v              (any public MainActivity method, arguments split on blanks)
 *
 * and plays the device's part:
 *
 *   tap bjmgf_sdk_register_btn       (a shown view's id name, android's own too, or its text;
 *                                     the nearest clickable view that holds it is tapped)
 *   type bjmgf_sdk_register_account_EditTextId player1
 *   back
 *   pick /path/a.jpg /path/b.jpg     (the open gallery, image selector or crop app answers)
 *   allow                            (or deny: the open permission request)
 *   push News|The event starts       token
 *
 * Run: ./start (from the project folder)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("! " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private Activity main;
    private final List<Activity> screens = new ArrayList<>();
    private final Map<Object, String> windows = new HashMap<>();
    private final List<View> views = new ArrayList<>();
    private final Set<Notification> notifications = new HashSet<>();
    private int toasts;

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
        main = Robolectric.buildActivity(launcher, launch).setup().get();
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("< " + line);
            try {
                Object result = call(line);
                if (result != null) {
                    System.out.println("= " + result);
                }
            } catch (Throwable e) {
                System.out.println("! " + (e.getCause() != null ? e.getCause() : e));
            }
            settle();
        }
    }

    private Object call(String line) throws Exception {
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
            case "tap": {
                View touched = find(rest);
                for (View view = touched; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
                    if (view.isClickable()) {
                        touched = view;
                        break;
                    }
                }
                touched.performClick();
                return null;
            }
            case "type": {
                String[] kv = rest.split("\\s+", 2);
                View field = find(kv[0]);
                String text = kv.length > 1 ? kv[1] : "";
                if (field instanceof ClearEditText) {
                    ((ClearEditText) field).setEditText(text);
                } else {
                    ((TextView) field).setText(text);
                }
                return null;
            }
            case "back": {
                List<Dialog> shown = ShadowDialog.getShownDialogs();
                for (int i = shown.size() - 1; i >= 0; i--) {
                    if (shown.get(i).isShowing()) {
                        shown.get(i).onBackPressed();
                        return null;
                    }
                }
                List<Activity> all = activities();
                all.get(all.size() - 1).onBackPressed();
                return null;
            }
            case "pick":
                for (Activity activity : activities()) {
                    Intent opened = Device.pick(activity, rest.split("\\s+"));
                    if (opened != null) {
                        for (Activity screen : activities()) {
                            if (screen.getComponentName().equals(opened.getComponent())) {
                                screen.finish();
                            }
                        }
                        return null;
                    }
                }
                throw new IllegalStateException("no picker is open");
            case "allow":
            case "deny":
                for (Activity activity : activities()) {
                    if (Device.answerPermissions(activity, words[0].equals("allow")) != null) {
                        return null;
                    }
                }
                throw new IllegalStateException("no permission request is open");
            case "push": {
                String[] texts = rest.split("\\|", 2);
                Device.push(texts[0], texts.length > 1 ? texts[1] : "");
                return null;
            }
            case "token":
                Device.newToken();
                return FcmManager.getInstance().getToken();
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
    private void settle() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 700) {
            looper.idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            long next = looper.getNextScheduledTaskTime().toMillis();
            if (!looper.isIdle() || openScreens() || (next != 0 && next - SystemClock.uptimeMillis() < 1500)) {
                quietSince = System.currentTimeMillis();
            }
        }
    }

    /**
     * Starts the activities the program asked for, and prints the toasts and each screen's and
     * dialog's shown texts when they change.
     */
    private boolean openScreens() {
        boolean any = false;
        for (Activity activity : activities()) {
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                any = true;
                if (next.getComponent() == null) {
                    System.out.println("[screen] " + next);
                    continue;
                }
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
                System.out.println("[view shown] " + view.getClass().getSimpleName()
                        + (view instanceof TextView ? " " + ((TextView) view).getText() : ""));
            }
        }
        for (View view : views) {
            if (!now.contains(view)) {
                System.out.println("[view gone] " + view.getClass().getSimpleName());
            }
        }
        views.clear();
        views.addAll(now);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (notifications.add(notification)) {
                System.out.println("[notification] " + shadowOf(notification).getContentTitle() + " | " + shadowOf(notification).getContentText());
            }
        }
        List<Toast> shownToasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shownToasts.size(); toasts++) {
            System.out.println("[toast] " + ReflectionHelpers.getField(shadowOf(shownToasts.get(toasts)), "text"));
        }
        for (Activity screen : screens) {
            any |= print("[screen] ", screen, screen.isFinishing() ? null : screen.getWindow().getDecorView());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            any |= print("[dialog] ", dialog, dialog.isShowing() ? dialog.getWindow().getDecorView() : null);
        }
        return any;
    }

    /** Prints a screen's or dialog's shown texts when they change, and "closed" once it is (root null). */
    private boolean print(String kind, Object window, View root) {
        List<String> texts = new ArrayList<>();
        if (root != null) {
            texts(root, texts, null);
        }
        String shown = root != null ? texts.toString() : "closed";
        if (shown.equals(windows.put(window, shown))) {
            return false;
        }
        System.out.println(kind + window.getClass().getName() + " " + shown);
        return true;
    }

    /** The launcher activity, then the screens the program opened that are still open. */
    private List<Activity> activities() {
        List<Activity> all = new ArrayList<>();
        all.add(main);
        for (Activity screen : screens) {
            if (!screen.isFinishing()) {
                all.add(screen);
            }
        }
        return all;
    }

    /** The shown view of that id name or text: open dialogs first, then screens, newest first. */
    private View find(String name) {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                roots.add(0, dialog.getWindow().getDecorView());
            }
        }
        List<Activity> all = activities();
        for (int i = all.size() - 1; i >= 0; i--) {
            roots.add(all.get(i).getWindow().getDecorView());
        }
        for (View root : roots) {
            View found = find(root, name);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalArgumentException("no shown view " + name);
    }

    /** Within a shown view, the last-added children (the top page) first. */
    private static View find(View view, String name) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (name.equals(idName(view))) {
            return view;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view's id name, null when it has none or a generated one. */
    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * The texts shown in a view (it and every parent visible); a text field is listed by its id
     * name (a ClearEditText's for the field inside it) with its text, or its hint when empty.
     */
    private static void texts(View view, List<String> into, String field) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view instanceof EditText || view instanceof ClearEditText ? idName(view) : null;
        if (name != null) {
            field = name;
        }
        if (view instanceof EditText && field != null) {
            TextView edit = (TextView) view;
            into.add(field + ": " + (edit.getText().length() > 0 || edit.getHint() == null ? edit.getText() : edit.getHint()));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into, field);
            }
        }
    }
}
