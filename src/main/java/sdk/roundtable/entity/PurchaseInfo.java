/*
 * Mutable holder for one finished channel purchase: amount, content id and type, currency and
 * time. Every field is kept as text with plain getters and setters and no checks, so a field stays
 * null until it is set.
 */
package sdk.roundtable.entity;

/**
 * A finished channel purchase (manageEvent().cashFinish).
 */
public class PurchaseInfo {
    /**
     * The amount is stored as text, and no number format is enforced here.
     */
    private String money;
    private String contentId;
    private String contentType;
    private String currency;
    // 购买时间(秒)
    private String time;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
