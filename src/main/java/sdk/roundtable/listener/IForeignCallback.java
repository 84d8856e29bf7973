/*
 * Receiver for foreign-channel social results: account bind, unbind, replacement and clearing,
 * Naver cafe posts, screenshots and bind status, invite steps, Facebook login, invites and friend
 * lists, and game-area data. Most results pair a success flag with a message.
 */
package sdk.roundtable.listener;

/**
 * Results of the foreign channels' social features (bind, Facebook, invite, Naver cafe).
 */
public interface IForeignCallback {
    void onNaverScreenshots(String imagePath);

    void bind(boolean state, String message);

    void unbind(boolean state, String message);

    void onJoined();

    /**
     * The state is an int code whose values are set by the channel.
     */
    void onPostedArticle(int state);

    void onPostedComment(int state);

    void onInviteInfo(boolean state, String message);

    void onInviteActive(boolean state, String message);

    void onInviteCheck(boolean state, String message);

    void onInvitePrize(boolean state, String message);

    void onReplaceBind(boolean state, String message);

    void showBind(String type);

    void showReplaceBindMessage(String nickname);

    void onCleanAllBind(boolean state, String message);

    void sendGameAreaData(String info);

    void fbLoginSuccess(String info);

    void fbLoginFail(String info);

    void inviteFbFriendsSuccess(String info);

    void inviteFbFriendsCancel();

    void inviteFbFirendsFail(String info);

    /**
     * info is the friend list, or "fail".
     */
    void requestFbFriendListCompleted(String info);

    void queryNaverBindStatus(String info);
}
