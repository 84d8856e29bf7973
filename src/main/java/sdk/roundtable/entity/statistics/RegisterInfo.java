/*
 * Mutable holder for a registration statistic: user id, login platform, time, name and
 * description, all strings with plain accessors and no validation. TransactionInfo extends it, so
 * a change here also reaches purchase statistics.
 */
package sdk.roundtable.entity.statistics;

/**
 * A registration statistic (RTEvent.statisticsRegister).
 */
public class RegisterInfo {
    private String userId;
    private String loginPlatform;
    /**
     * Kept as text; its format is left to whoever fills it.
     */
    private String time;
    private String name;
    private String desc;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
