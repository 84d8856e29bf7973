/*
 * Purchase statistic that inherits every registration field and adds cash, currency, transaction
 * id and type, all as unchecked strings with plain accessors.
 */
package sdk.roundtable.entity.statistics;

/**
 * A purchase statistic (RTEvent.statisticsTransaction): the user fields of a registration plus
 * the purchase.
 */
public class TransactionInfo extends RegisterInfo {
    /**
     * Cash is text like the inherited fields, so callers format amounts themselves.
     */
    private String cash;
    private String currency;
    private String transactionId;
    private String type;

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
