/*
 * Receiver for the channel's invite and award outcomes; only success callbacks are declared, each
 * passing codes and texts as strings.
 */
package sdk.roundtable.listener;

/**
 * Invite and award results of the channel.
 */
public interface IAwardCallback {
    void onInviteInfoSuccess(String myInviteCode, String activeInviteCode, String desc, String shareDesc);

    void onInviteActiveSuccess(String response);

    void onAwardIndoSuccess(String responseInfo, String myInviteCode, String desc, String shareDesc);

    void onTakeAwardSuccess(String responseInfo, String myInviteCode, String desc, String shareDesc);
}
