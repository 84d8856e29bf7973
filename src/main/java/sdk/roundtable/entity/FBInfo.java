/*
 * Plain mutable holder of the strings that the Facebook port's calls read. Money and currency are
 * kept as text with no parsing or checks, and every field starts null.
 */
package sdk.roundtable.entity;

/**
 * Values of a Facebook app event (registration method, purchase money and currency, level).
 */
public class FBInfo {
    private String registerType;
    private String money;
    private String currency;
    private String level;

    public String getRegisterType() {
        return registerType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
