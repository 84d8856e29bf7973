/*
 * Twitter login, and text sharing reported through an IShareCallback.
 */
package com.garlatra.ycsdk.ycsdkinterface;

public interface IYCSDKTwitter {
    void twitterLogin();
    void twitterShare(String content, IShareCallback callback);
}
