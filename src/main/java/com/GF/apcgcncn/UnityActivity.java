package com.GF.apcgcncn;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

/**
 * Base of the host activity: it owns the Unity player view, which the subclass creates once its
 * own setup is done.
 */
public class UnityActivity extends Activity {

    protected UnityPlayer mUnityPlayer;

    protected void onCreateUnityPlayer() {
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }
}
