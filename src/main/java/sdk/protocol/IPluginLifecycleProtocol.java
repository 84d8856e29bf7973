/*
 * Hooks fired on a plugin: init with its config Params, before/after pairs around login and
 * recharge requests, and notices for login finish, registration, role creation, recharge, level
 * change and game entry.
 */
package sdk.protocol;

import sdk.protocol.model.AccountInfo;
import sdk.protocol.model.Params;
import sdk.protocol.model.PurchaseInfo;

/**
 * [说明]
 * 提供给插件生命周期事件触发接口
 *
 */
public interface IPluginLifecycleProtocol {
    public void init(Params ini);

    public void beforeLoginRequest();

    public void afterLoginRequest();

    public void beforeRechargeRequest();

    public void afterRechargeRequest();

    public void sdkLoginFinish();
    public void sdkLoginFinish(AccountInfo gameInfo);

    public void sdkAccountRegister(AccountInfo gameInfo);

    public void createRole();

    public void rechargeFinish(PurchaseInfo purchaseInfo);

    public void levelChange();

    public void enterGame();
}
