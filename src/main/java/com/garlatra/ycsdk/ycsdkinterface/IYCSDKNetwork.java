/*
 * Single hook that checks the domain of a given URL.
 */
package com.garlatra.ycsdk.ycsdkinterface;

public interface IYCSDKNetwork {
    void checkDomain(String url);
}
