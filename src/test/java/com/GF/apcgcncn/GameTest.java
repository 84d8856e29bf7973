package com.GF.apcgcncn;

import android.os.Looper;
import android.os.SystemClock;

import com.GF.framework.SDKProxyManager;
import com.standin.server.StandInServer;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program as its host does (MainActivity with the Unity stand-in and the stand-in
 * server) and plays the game's part: commands through SDKProxyManager, answers read from what
 * the game received.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /** The servers are up before the application starts. */
    @BeforeClass
    public static void servers() throws Exception {
        StandInServer.start();
    }

    @Before
    public void startGame() throws Exception {
        Device.prepare();
        UnityPlayer.currentActivity = null;
        UnityPlayer.messages.clear();
        MainActivity.gameObjectName = "";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.proxySetCallbackGameObjectName("Game");
        if (settleAtStart()) {
            settle();
        }
    }

    /** Whether the start's own work (splash, version check) runs before the test. */
    protected boolean settleAtStart() {
        return true;
    }

    /** Sends one command as the game does and lets the program finish its work. */
    protected void send(String eventName, String eventData) throws Exception {
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"" + eventName + "\",\"eventData\":" + eventData + "}");
        settle();
    }

    /**
     * Runs the main looper, its clock moving on, until background work (server calls) has been
     * quiet a while and nothing is due within the next moment.
     */
    protected void settle() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 10000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 500) {
            looper.idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            long next = looper.getNextScheduledTaskTime().toMillis();
            if (!looper.isIdle() || (next != 0 && next - SystemClock.uptimeMillis() < 1500)) {
                quietSince = System.currentTimeMillis();
            }
        }
    }

    /** The messages the game received through the given Unity method. */
    protected static List<String> received(String method) {
        List<String> found = new ArrayList<>();
        synchronized (UnityPlayer.messages) {
            for (String[] message : UnityPlayer.messages) {
                if (message[1].equals(method)) {
                    found.add(message[2]);
                }
            }
        }
        return found;
    }

    /** The data of each proxyToGame event of that name, as JSON text. */
    protected static List<String> events(String eventName) {
        List<String> found = new ArrayList<>();
        for (String message : received("proxyToGame")) {
            com.alibaba.fastjson.JSONObject event = com.alibaba.fastjson.JSON.parseObject(message);
            if (eventName.equals(event.getString("eventName"))) {
                found.add(event.getString("eventData"));
            }
        }
        return found;
    }
}
