package sdk.roundtable.base.port.function;

import java.util.ArrayList;

import sdk.roundtable.listener.ISplashCallback;

/**
 * The splash screen shown over the game while it starts.
 */
public interface IRTSplashFunctionPort {
    void showSplash(ArrayList<String> arrayList, float second, ISplashCallback callback);

    /**
     * "" closes at once; "1" is the game's close request, honoured once playback has completed.
     */
    void dissmissSplash(String type);
}
