package sdk.proxy.mediator;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.dratetor.proxy.utils.LogUtil;

import java.math.BigDecimal;
import java.util.Currency;

import sdk.protocol.IFacebookProtocol;
import sdk.protocol.base.RTPlugin;
import sdk.protocol.model.Params;

/**
 * 提供一个facebook sdk 对外接口
 *
 *          方法名 fbColAccountRegister() 方法说明 Facebook收集账号注册事件 入参说明 registerType
 *          注册类型："email"
 *
 *          方法名 fbColLevel() 方法说明 Facebook收集等级事件 入参说明 level 等级："15"
 *
 *          方法名 fbColRecharge() 方法说明 Facebook收集充值事件 入参说明 money 充值金额："1.6"
 *          currency 支付货币类型： "USD"
 */
public class BJMFacebookMediator extends RTPlugin implements IFacebookProtocol {

    /**
     * Null until initApplication; every fbCol method uses it.
     */
    private AppEventsLogger logger;

    /**
     * Facebook 渠道接口初始化方法
     */
    @Override
    public void initApplication(Params params) {
        // The SDK is initialised before activation and before the logger is created.
        FacebookSdk.sdkInitialize(getApplication());
        AppEventsLogger.activateApp(getApplication());
        logger = AppEventsLogger.newLogger(getApplication());
    }

    /**
     * 打印注册事件
     *
     * @param registerType 注册类型："email"
     */
    @Override
    public void fbColAccountRegister(String registerType) {
        LogUtil.i("do fb col account register");
        Bundle bundle = new Bundle();
        bundle.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, registerType);
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, bundle);
    }

    /**
     * FaceBook 打印充值事件
     *
     * @param money    充值金额 "1.6"
     * @param currency 支付货币类型： "USD"
     */
    @Override
    public void fbColRecharge(String money, String currency) {
        LogUtil.i("do fb col account recharge");
        // Float is widened to double, so "1.6" logs as 1.600000023841858. Non-numeric money or a
        // non-ISO-4217 currency throws.
        logger.logPurchase(
                BigDecimal.valueOf(Float.parseFloat(money)),
                Currency.getInstance(currency));
    }

    /**
     * FaceBook 打印玩家等级 事件
     *
     * @param level 玩家等级："15"
     */
    @Override
    public void fbColLevel(String level) {
        LogUtil.i("do fb col account level");
        Bundle bundle = new Bundle();
        // Raw event and parameter names are used here, not constants.
        bundle.putString("fb_level", level);
        logger.logEvent("fb_mobile_level_achieved", bundle);

    }
}
