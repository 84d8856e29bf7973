/*
 * Plain holder of the platform, time and user id of a registration, with a getter and setter for
 * each field and no checks, so any field may be null.
 */
package sdk.roundtable.entity;

/**
 * A newly registered channel account (RTEvent.sdkAccountRegister).
 */
public class AccountInfo {
    private String loginPlatform;
    // 注册时间(秒)
    private String time;
    private String userId;

    public String getLoginPlatform() {
        return loginPlatform;
    }

    public void setLoginPlatform(String loginPlatform) {
        this.loginPlatform = loginPlatform;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
