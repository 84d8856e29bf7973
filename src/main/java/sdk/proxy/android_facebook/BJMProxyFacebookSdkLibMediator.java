/*
 * Sends account registration, purchase and level-up events to the Facebook app events logger.
 * initApplication must run first: it initializes the Facebook SDK, activates app event tracking
 * and creates the logger that all three tracking methods use. Each method maps FBInfo fields onto
 * a standard Facebook event or the purchase call.
 */
package sdk.proxy.android_facebook;

import android.app.Application;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

import sdk.roundtable.annotation.Plugin;
import sdk.roundtable.base.RTPlugin;
import sdk.roundtable.base.port.function.IRTFacebook2Port;
import sdk.roundtable.entity.FBInfo;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;

/**
 * 功能：Facebook特殊统计
 */
@Plugin(proxyTitle = "fb_track", ycTitle = "fb_track")
public class BJMProxyFacebookSdkLibMediator extends RTPlugin implements IRTFacebook2Port {

    /**
     * Assigned only in initApplication. Until that runs it is null, and every tracking method
     * throws a NullPointerException.
     */
    private AppEventsLogger logger;

    @Override
    public void initApplication(Application application, Params params) {
        LogProxy.i("fb plugin init");
        FacebookSdk.sdkInitialize(application);
        AppEventsLogger.activateApp(application);
        logger = AppEventsLogger.newLogger(application);
    }

    @Override
    public void init(Params params) {
        initSuccess(params);
    }

    /**
     * Facebook账号注册统计
     *
     * @param fbInfo 值类型
     */
    @Override
    public void fbColAccountRegister(FBInfo fbInfo) {
        LogProxy.i("fb fbColAccountRegister");
        Bundle params = new Bundle();
        // The registration type string is sent unchanged as the registration method parameter.
        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD,
                fbInfo.getRegisterType());

        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);
    }

    /**
     * Facebook充值统计
     *
     * @param fbInfo 值类型
     */
    @Override
    public void fbColRecharge(FBInfo fbInfo) {
        LogProxy.i("fb fbColRecharge");
        // The money text is parsed as a float, so non-numeric text throws NumberFormatException.
        // Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
        // currency code.
        logger.logPurchase(BigDecimal.valueOf(Float.parseFloat(
                fbInfo.getMoney())), Currency.getInstance(fbInfo.getCurrency()));
    }

    /**
     * Facebook等级统计
     *
     * @param fbInfo 值类型
     */
    @Override
    public void fbColLevel(FBInfo fbInfo) {
        LogProxy.i("fb fbColLevel");
        Bundle params = new Bundle();
        // The level is passed as a string parameter, not as a number.
        params.putString(AppEventsConstants.EVENT_PARAM_LEVEL, fbInfo.getLevel());

        logger.logEvent(AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL, params);
    }
}
