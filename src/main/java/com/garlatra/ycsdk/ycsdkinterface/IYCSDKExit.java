package com.garlatra.ycsdk.ycsdkinterface;

/**
 * Called once the plugins have handled onExitGame, whatever their answer.
 */
public interface IYCSDKExit {
    void exitGame();
}
