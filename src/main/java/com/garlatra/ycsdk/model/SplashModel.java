/*
 * Pairs an activity with its splash info in public fields. The single constructor stores both
 * references as given, with no null checks.
 */
package com.garlatra.ycsdk.model;

import android.app.Activity;

import com.garlatra.ycsdk.gameinfo.GameSplashInfo;

import java.io.Serializable;

public class SplashModel implements Serializable{

    public Activity activity = null;

    public GameSplashInfo splashInfo = null;

    public SplashModel(Activity activity, GameSplashInfo splashInfo) {
        this.activity = activity;
        this.splashInfo = splashInfo;
    }
}
