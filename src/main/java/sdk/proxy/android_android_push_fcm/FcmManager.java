package sdk.proxy.android_android_push_fcm;

import android.app.Activity;

/**
 * fcm 推送的共享状态: the game activity (what a tapped notification opens) and the token the
 * refresh service got, reported to the game server at login.
 */
public class FcmManager {

    private static final FcmManager INSTANCE = new FcmManager();

    private Activity activity = null;
    private String token = null;

    public static FcmManager getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
