package sdk.protocol;

/**
 * Forwards account register, level and recharge events to Facebook collection. All values are
 * passed as strings.
 */
public interface IFacebookProtocol {

    /**
     * [说明]      调用facebook account register接口
     */
    public void fbColAccountRegister(String registerType);

    /**
     * [说明]      调用facebook account level接口
     */
    public void fbColLevel(String level);

    /**
     * [说明]      调用facebook account 充值进行收集接口
     */
    public void fbColRecharge(String value, String customizable);

}
