package com.garlatra.ycsdk.ycsdkinterface;

/**
 * Result of the real-name certification: adult, minor, or failed.
 */
public interface IRealNameRegister {
    void isOk();

    void isNonage();

    void isError();
}
