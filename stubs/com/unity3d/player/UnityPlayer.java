package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine's player view (the engine is not rebuilt here). It is a plain
 * view, remembers the activity that created it, and records and prints every message the Java
 * side sends to the game.
 */
public class UnityPlayer extends FrameLayout {

    public static Activity currentActivity;

    /** Every message the game has received, as {gameObject, method, message}. */
    public static final List<String[]> messages = new ArrayList<>();

    public UnityPlayer(Context context) {
        super(context);
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        synchronized (messages) {
            messages.add(new String[]{gameObject, method, message});
        }
        Log.i("UnityPlayer", "UnitySendMessage " + gameObject + " " + method + " " + message);
        System.out.println("UnitySendMessage " + gameObject + " " + method + " " + message);
    }
}
