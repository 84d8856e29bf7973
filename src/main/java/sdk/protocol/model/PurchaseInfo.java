package sdk.protocol.model;

/**
 * A finished purchase (money, content id and type, currency, time) under this generation's name:
 * the program's sdk.roundtable.entity.PurchaseInfo.
 */
public class PurchaseInfo extends sdk.roundtable.entity.PurchaseInfo {
}
