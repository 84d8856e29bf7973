/*
 * Brings up the router's generated components at startup and gives them one guarded entry point
 * for events. init runs a fixed list of generated component init functions and then a fixed list
 * of generated autowired functions, all under one lock on the companion. eventHandler forwards an
 * event name and its parameters to ComponentEventHelper. It turns any Throwable into an error
 * toast, an error report through Util and an empty-string result. eventHandler does not call init
 * itself, so making sure setup has run before events arrive is left to the caller.
 */
package com.dratetor.router.service

import com.dratetor.router.core.Util
import com.dratetor.router.extra.gen.component.initApcgComponent
import com.dratetor.router.extra.gen.component.initAppToolComponent
import com.dratetor.router.extra.gen.component.initBatteryComponent
import com.dratetor.router.extra.gen.component.initAutowiredBatteryModule
import com.dratetor.router.extra.gen.component.initChannelToolComponent
import com.dratetor.router.extra.gen.component.initCheckToolComponent
import com.dratetor.router.extra.gen.component.initCocos2dComponent
import com.dratetor.router.extra.gen.component.initCodePushComponent
import com.dratetor.router.extra.gen.component.initAutowiredCodePushModule
import com.dratetor.router.extra.gen.component.initDeviceCapComponent
import com.dratetor.router.extra.gen.component.initAutowiredDeviceInfoModule
import com.dratetor.router.extra.gen.component.initDiskToolComponent
import com.dratetor.router.extra.gen.component.initDownloadToolComponent
import com.dratetor.router.extra.gen.component.initAutowiredEditTextModule
import com.dratetor.router.extra.gen.component.initEventManageComponent
import com.dratetor.router.extra.gen.component.initAutowiredEventModule
import com.dratetor.router.extra.gen.component.initFacebookAdComponent
import com.dratetor.router.extra.gen.component.initFacebookComponent
import com.dratetor.router.extra.gen.component.initFileToolComponent
import com.dratetor.router.extra.gen.component.initAutowiredForceUpdateModule
import com.dratetor.router.extra.gen.component.initFoundationComponent
import com.dratetor.router.extra.gen.component.initAutowiredFoundationModule
import com.dratetor.router.extra.gen.component.initGameProxyToolComponent
import com.dratetor.router.extra.gen.component.initGeneralComponent
import com.dratetor.router.extra.gen.component.initGetInformationComponent
import com.dratetor.router.extra.gen.component.initAutowiredGoogleCallModule
import com.dratetor.router.extra.gen.component.initHWYCollectComponent
import com.dratetor.router.extra.gen.component.initHWYFirebaseCoreComponent
import com.dratetor.router.extra.gen.component.initHWYTWComponent
import com.dratetor.router.extra.gen.component.initImageComponent
import com.dratetor.router.extra.gen.component.initAutowiredInstallGlobalConsumer
import com.dratetor.router.extra.gen.component.initIoToolComponent
import com.dratetor.router.extra.gen.component.initAutowiredLoginObservable
import com.dratetor.router.extra.gen.component.initAutowiredLoginObserver
import com.dratetor.router.extra.gen.component.initMediaToolComponent
import com.dratetor.router.extra.gen.component.initMultiBundleComponent
import com.dratetor.router.extra.gen.component.initNetworkComponent
import com.dratetor.router.extra.gen.component.initObbDownloaderComponent
import com.dratetor.router.extra.gen.component.initPermissionComponent
import com.dratetor.router.extra.gen.component.initAutowiredProjectInfoModule
import com.dratetor.router.extra.gen.component.initProjectToolComponent
import com.dratetor.router.extra.gen.component.initQrComponent
import com.dratetor.router.extra.gen.component.initAutowiredReactFoundationActivity
import com.dratetor.router.extra.gen.component.initReflectToolComponent
import com.dratetor.router.extra.gen.component.initRnAccountCenterComponent
import com.dratetor.router.extra.gen.component.initRnAppflyerComponent
import com.dratetor.router.extra.gen.component.initRnChannelHwyTwComponent
import com.dratetor.router.extra.gen.component.initRnComponent
import com.dratetor.router.extra.gen.component.initRnFacebookComponent
import com.dratetor.router.extra.gen.component.initRnFcmComponent
import com.dratetor.router.extra.gen.component.initRnFirebaseComponent
import com.dratetor.router.extra.gen.component.initRnForceUpdateComponent
import com.dratetor.router.extra.gen.component.initRnGetInformationComponent
import com.dratetor.router.extra.gen.component.initRnGoogleComponent
import com.dratetor.router.extra.gen.component.initRnGooglepayComponent
import com.dratetor.router.extra.gen.component.initRnLshComponent
import com.dratetor.router.extra.gen.component.initRnRoundTableComponent
import com.dratetor.router.extra.gen.component.initRnSdkComponent
import com.dratetor.router.extra.gen.component.initRnSdkInitComponent
import com.dratetor.router.extra.gen.component.initRnSdkRuleComponent
import com.dratetor.router.extra.gen.component.initRnShareComponent
import com.dratetor.router.extra.gen.component.initRnVoiceComponent
import com.dratetor.router.extra.gen.component.initRnYcComponent
import com.dratetor.router.extra.gen.component.initAutowiredRnYcModule
import com.dratetor.router.extra.gen.component.initScreenShotComponent
import com.dratetor.router.extra.gen.component.initScreenToolComponent
import com.dratetor.router.extra.gen.component.initSetInformationComponent
import com.dratetor.router.extra.gen.component.initShareRouterComponent
import com.dratetor.router.extra.gen.component.initSmartServiceComponent
import com.dratetor.router.extra.gen.component.initSpToolComponent
import com.dratetor.router.extra.gen.component.initSplashComponent
import com.dratetor.router.extra.gen.component.initStringToolComponent
import com.dratetor.router.extra.gen.component.initTimeToolComponent
import com.dratetor.router.extra.gen.component.initUniversalComponent
import com.dratetor.router.extra.gen.component.initXmlToJsonComponent
import com.dratetor.router.extra.gen.component.initAutowiredYCBasic
import com.dratetor.router.extra.gen.component.initYcComponent
import com.dratetor.router.extra.gen.component.initAutowiredZhifuObservable
import com.dratetor.router.extra.gen.component.initAutowiredRnComponent
import com.dratetor.router.extra.gen.component.initAutowiredGetInformationComponent
import com.dratetor.router.extra.gen.component.initAutowiredFoundationComponent
import com.dratetor.router.extra.gen.component.initAutowiredProjectToolComponent
import com.dratetor.router.extra.gen.component.initAutowiredAppToolComponent
import com.dratetor.router.extra.gen.component.initAutowiredRnGetInformationComponent
import com.dratetor.router.extra.gen.component.initAutowiredUniversalComponent
import com.dratetor.router.extra.gen.component.initAutowiredRnSdkComponent
import com.dratetor.router.extra.gen.component.initAutowiredScreenShotComponent
import com.dratetor.router.extra.gen.component.initAutowiredFileToolComponent
import com.dratetor.router.extra.gen.component.initAutowiredShareRouterComponent
import com.dratetor.router.extra.gen.component.initAutowiredHWYCollectComponent
import com.dratetor.router.extra.gen.component.initAutowiredCodePushComponent
import com.dratetor.router.extra.gen.component.initAutowiredGameProxyToolComponent
import com.dratetor.router.extra.gen.component.initAutowiredHWYTWComponent
import com.dratetor.router.helper.ComponentEventHelper

class ServiceLoader private constructor() {

    companion object {

        @JvmStatic
        @Synchronized
        fun init() {

            //  先初始化各组件
            initCocos2dComponent()
            // The component calls run strictly in the listed order, one after another. The list
            // itself is the only ordering this method sets, so moving a line changes which
            // component setup runs earlier.
            initDiskToolComponent()
            initXmlToJsonComponent()
            initRnAccountCenterComponent()
            initQrComponent()
            initRnComponent()
            initGetInformationComponent()
            initNetworkComponent()
            initRnGoogleComponent()
            initFoundationComponent()
            initIoToolComponent()
            initImageComponent()
            initRnAppflyerComponent()
            initProjectToolComponent()
            initStringToolComponent()
            initEventManageComponent()
            initApcgComponent()
            initTimeToolComponent()
            initDownloadToolComponent()
            initAppToolComponent()
            initChannelToolComponent()
            initScreenToolComponent()
            initMediaToolComponent()
            initRnYcComponent()
            initGeneralComponent()
            initRnGetInformationComponent()
            initReflectToolComponent()
            initRnLshComponent()
            initYcComponent()
            initRnSdkRuleComponent()
            initUniversalComponent()
            initHWYFirebaseCoreComponent()
            initRnChannelHwyTwComponent()
            initSetInformationComponent()
            initFacebookAdComponent()
            initDeviceCapComponent()
            initSplashComponent()
            initRnVoiceComponent()
            initRnRoundTableComponent()
            initFacebookComponent()
            initRnFirebaseComponent()
            initRnSdkComponent()
            initScreenShotComponent()
            initCheckToolComponent()
            initRnFcmComponent()
            initSmartServiceComponent()
            initFileToolComponent()
            initShareRouterComponent()
            initRnSdkInitComponent()
            initHWYCollectComponent()
            initCodePushComponent()
            initRnFacebookComponent()
            initRnForceUpdateComponent()
            initObbDownloaderComponent()
            initRnShareComponent()
            initMultiBundleComponent()
            initRnGooglepayComponent()
            initGameProxyToolComponent()
            initHWYTWComponent()

            // These component calls sit apart from the main block but still come before every
            // autowired step, so they keep to the component-first order.
            initBatteryComponent()

            initPermissionComponent()
            initSpToolComponent()


            //  再进行Autowired注入
            initAutowiredRnComponent()
            // Each autowired call here starts only after every component init call above has
            // returned. Moving one of them above the component block would break the order the
            // section comments describe.
            initAutowiredGetInformationComponent()
            initAutowiredFoundationComponent()
            initAutowiredProjectToolComponent()

            initAutowiredAppToolComponent()

            initAutowiredRnGetInformationComponent()

            initAutowiredUniversalComponent()
            initAutowiredRnSdkComponent()

            initAutowiredScreenShotComponent()

            initAutowiredFileToolComponent()

            initAutowiredShareRouterComponent()

            initAutowiredHWYCollectComponent()

            initAutowiredCodePushComponent()

            initAutowiredGameProxyToolComponent()

            initAutowiredHWYTWComponent()

            // This second group of autowired calls is named after modules, observables, observers,
            // a consumer and an activity rather than components. It runs only after all the
            // component-named autowired calls above have finished.
            initAutowiredEditTextModule()
            initAutowiredLoginObservable()
            initAutowiredYCBasic()
            initAutowiredZhifuObservable()
            initAutowiredDeviceInfoModule()
            initAutowiredReactFoundationActivity()
            initAutowiredFoundationModule()
            initAutowiredLoginObserver()
            initAutowiredForceUpdateModule()
            initAutowiredInstallGlobalConsumer()
            initAutowiredEventModule()
            initAutowiredBatteryModule()
            initAutowiredProjectInfoModule()
            initAutowiredCodePushModule()
            initAutowiredGoogleCallModule()
            initAutowiredRnYcModule()

        }

        /**
         * Dispatches one named event with optional params and always returns a non-null value. A
         * null params is handed to the helper unchanged. Unlike init, this method is not
         * synchronized, so concurrent events reach ComponentEventHelper in parallel.
         */
        @JvmStatic
        fun eventHandler(eventName: String, params: Any?): Any {
            // The try is used as an expression. On success its value is whatever
            // ComponentEventHelper.eventHandler returns, and on failure it is the last expression
            // of the catch block. Catching Throwable rather than Exception means errors such as
            // NoClassDefFoundError also end in the fallback path instead of reaching the caller.
            val result: Any = try {
                ComponentEventHelper.eventHandler(eventName, params)
            } catch (tr: Throwable) {
                // The user-facing notice and the error report both happen before the fallback
                // value is produced. If either Util call throws, that exception is not caught here
                // and does leave eventHandler.
                Util.toastError()
                // The caught Throwable is handed to the report so it carries the actual failure.
                // This method neither rethrows nor logs it anywhere else.
                Util.sendErrorMessageWithNkt(tr)
                //  出错时返回空字符串
                ""
            }
            // A caller cannot tell a failed event from a handler that returned an empty string.
            // For example, an event whose handler throws and an event whose handler returns ""
            // both yield "" here.
            return result

        }
    }
}
