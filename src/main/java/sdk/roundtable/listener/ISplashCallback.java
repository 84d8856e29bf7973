package sdk.roundtable.listener;

/**
 * Splash screen progress: shown, all images played, removed.
 */
public interface ISplashCallback {
    void splashStart();

    void splashComplete();

    void dismiss();
}
