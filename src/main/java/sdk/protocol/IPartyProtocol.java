package sdk.protocol;

/**
 * [说明]
 * PartyTrack 统计插件: event ids, payments and parameters as the game sends them.
 */
public interface IPartyProtocol {

    public void doPartyRegister(String signInId);

    public void doPartyLogin(String loginId);

    public void doPartyLevel(String levelId);

    public void doPartyBuy(String itemName, String itemPrice, String currency);

    public void doPartyCustomEvent(String key, String value);

    public void doPartyCustomParam(String key, String value);

    public void doPartyDisableAdOptimize();

    public void doPartySetGooglePlayAdId(String adid, boolean trackingEnabled);
}
