/*
 * Bridges the Play Billing client to React Native JavaScript. Exposed methods start the billing
 * connection, query owned purchases and product details, launch a purchase, and consume or
 * acknowledge a purchase token. Results mostly come back not as return values but as "GooglePay"
 * events, each a map with an eventName state string and an eventData string, sent through
 * RnHelper.emitEvent with the React instance manager taken from ComponentPool. All billing calls
 * share mBillingClient, so init must run before any of them. Purchase outcomes arrive later
 * through mPurchasesUpdatedListener, which init registers on the client.
 */
package com.dratetor.react.component

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.jalvivel.foundation.bean.AppInfoData
import com.jalvivel.foundation.utils.CurrencyUtils
import com.dratetor.reactnative.RnHelper
import com.dratetor.router.internal.Debugger
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.protocol.function.react.ReactHelperProtocol

class GooglePayModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * Assigned only in init; every method except getCurrencyCode and getName reads it, so calling
     * them before init throws UninitializedPropertyAccessException. A second init replaces it with
     * a new client.
     */
    private lateinit var mBillingClient: BillingClient
    /**
     * Looked up once per module instance by the protocol's canonical name; the `as?` gives null
     * when the component is absent or of another type. Most emit sites cast its
     * reactInstanceManager with a plain `as`, while getAllShopItemsParams uses `as?` and skips the
     * emit when it is null.
     */
    val reactHelperProtocol =
        ComponentPool.instance.getComponent(ReactHelperProtocol::class.java.canonicalName ?: "") as? ReactHelperProtocol
    //订阅商品升级需要用到旧的钱票token才能补差价，此处暂时这样写
    private val oldSubsPurchaseToken = ""
    /**
     * Every event goes out under this one name, so JavaScript tells outcomes apart only by the
     * eventName inside the payload.
     */
    val eventTag = "GooglePay"

    /**
     * Receives the outcome of each purchase flow started by googlePay, since init sets it as the
     * client's listener.
     */
    private val mPurchasesUpdatedListener: PurchasesUpdatedListener =
        object : PurchasesUpdatedListener {
            override fun onPurchasesUpdated(
                billingResult: BillingResult,
                purchases: MutableList<Purchase>?
            ) {
                // OK with purchases gives one PAY_SUCCESS per PURCHASED item; OK with a null or
                // empty list gives PAY_FAIL; USER_CANCELED gives PAY_CANCEL; any other code gives
                // PAY_FAIL carrying debugMessage.
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        if (null != purchases && purchases.isNotEmpty()) {
                            //支付成功后此处会返回 一系列 参数
                            //下面是拿到的参数
                            for (purchase in purchases) {
                                Debugger.info("purchase:$purchase")
                                // Purchases in any other state, such as pending ones allowed by
                                // enablePendingPurchases, are passed to Debugger.info above but
                                // emit no event.
                                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                    // originalJson is the purchase's raw JSON, which holds the
                                    // purchaseToken that consumeAsync and acknowledgePurchase
                                    // later read.
                                    RnHelper.emitEvent((reactHelperProtocol?.reactInstanceManager) as ReactInstanceManager,
                                                       eventTag,
                                                       getWritableMap("PAY_STATE_PAY_SUCCESS", purchase.originalJson))
                                }
                            }
                        } else {
                            RnHelper.emitEvent((reactHelperProtocol?.reactInstanceManager) as ReactInstanceManager,
                                               eventTag,
                                               getWritableMap("PAY_STATE_PAY_FAIL","purchase is null"))
                        }
                    }
                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                        RnHelper.emitEvent((reactHelperProtocol?.reactInstanceManager) as ReactInstanceManager,
                                           eventTag,
                                           getWritableMap("PAY_STATE_PAY_CANCEL","payCancel"))
                    }
                    else -> {
                        RnHelper.emitEvent((reactHelperProtocol?.reactInstanceManager) as ReactInstanceManager,
                                           eventTag,
                                           getWritableMap("PAY_STATE_PAY_FAIL",billingResult.debugMessage))
                    }
                }
            }
        }


    /**
     * Handles the INAPP query from queryPurchase: one QUERY_PURCHASE_SUCCESS per owned purchase,
     * or a single one with empty data when nothing is owned, so JavaScript must treat "" as no
     * purchases.
     */
    private val mInappPurchasesResponseListener =
        PurchasesResponseListener { billingResult, purchases ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Debugger.info("querypurchse fail:$billingResult")
                RnHelper.emitEvent((reactHelperProtocol?.reactInstanceManager) as ReactInstanceManager,
                                   eventTag,
                                   getWritableMap("PAY_STATE_QUERY_PURCHASE_FAIL", billingResult.debugMessage))
            } else {
                if (purchases.isNotEmpty()) {
                    for (purchase in purchases) {
                        Debugger.info("purchase:${purchase.originalJson}")
                        RnHelper.emitEvent((reactHelperProtocol?.reactInstanceManager) as ReactInstanceManager,
                                           eventTag,
                                           getWritableMap("PAY_STATE_QUERY_PURCHASE_SUCCESS", purchase.originalJson))
                    }
                } else {
                    RnHelper.emitEvent((reactHelperProtocol?.reactInstanceManager) as ReactInstanceManager,
                                       eventTag,
                                       getWritableMap("PAY_STATE_QUERY_PURCHASE_SUCCESS",""))
                }
            }
        }

    /**
     * Same handling for the SUBS query, without the Debugger.info calls; both listeners use the
     * same event names, so a result does not say which query produced it.
     */
    private val mSubsPurchasesResponseListener =
        PurchasesResponseListener { billingResult, purchases ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                RnHelper.emitEvent((reactHelperProtocol?.reactInstanceManager) as ReactInstanceManager,
                                   eventTag,
                                   getWritableMap("PAY_STATE_QUERY_PURCHASE_FAIL", billingResult.debugMessage))
            } else {
                if (purchases.isNotEmpty()) {
                    for (purchase in purchases) {
                        RnHelper.emitEvent((reactHelperProtocol?.reactInstanceManager) as ReactInstanceManager,
                                           eventTag,
                                           getWritableMap("PAY_STATE_QUERY_PURCHASE_SUCCESS", purchase.originalJson))
                    }
                } else {
                    RnHelper.emitEvent((reactHelperProtocol?.reactInstanceManager) as ReactInstanceManager,
                                       eventTag,
                                       getWritableMap("PAY_STATE_QUERY_PURCHASE_SUCCESS",""))
                }
            }
        }


    /**
     * 初始化 google
     */
    @ReactMethod
    fun init() {
        // currentActivity must be non-null here or the `!!` throws a NullPointerException before
        // any event is emitted.
        mBillingClient = BillingClient.newBuilder(currentActivity!!)
            .enablePendingPurchases()
            .setListener(mPurchasesUpdatedListener)
            .build()
        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // billingResult's code is not examined, so INIT_SUCCESS means only that the setup
                // callback ran.
                RnHelper.emitEvent((reactHelperProtocol?.reactInstanceManager) as ReactInstanceManager,
                                   eventTag,
                                   getWritableMap("PAY_STATE_INIT_SUCCESS","init success"))
            }

            // A disconnect after a successful setup also arrives here as INIT_FAIL; nothing in
            // this module reconnects, so init has to be called again.
            override fun onBillingServiceDisconnected() {
                RnHelper.emitEvent((reactHelperProtocol?.reactInstanceManager) as ReactInstanceManager,
                                   eventTag,
                                   getWritableMap("PAY_STATE_INIT_FAIL","onBillingServiceDisconnected "))
            }
        })
    }

    // 查询已购买的内购商品和订阅商品
    @ReactMethod
    fun queryPurchase() {
        Debugger.info("GooglePay component queryPurchases")
        // The INAPP query always runs and the SUBS query only when supported; both complete
        // asynchronously, so their events may arrive in either order.
        mBillingClient!!.queryPurchasesAsync(BillingClient.SkuType.INAPP,
                                             mInappPurchasesResponseListener)

        //如果需要查询订阅的话，需要先判断渠道环境是否支持订阅
        if (isSubscriptionsSupported()) {
            mBillingClient!!.queryPurchasesAsync(BillingClient.SkuType.SUBS,
                                                 mSubsPurchasesResponseListener)
        }
    }

    /**
     * 发起支付 - 渠道接入
     * type：BillingClient.SkuType.INAPP：内购商品
     * BillingClient.SkuType.SUBS：订阅商品
     * oldPurchaseToken 如果商品不是订阅商品，请不要传此参数
     */
    @ReactMethod
    fun googlePay(params: ReadableMap) {
        // Expects item, type, accountId and orderNo; a null item or type hits `!!` and throws,
        // which the catch below turns into LAUNCH_PAY_FAIL.
        Debugger.info("googlePayJava: $params")
        try {
            val item = params.getString("item") //商品ID
            val type = params.getString("type") //参考上面的注释
            // Optional and empty by default, which keeps the plain purchase branch below.
            var oldPurchaseToken: String? = ""
            if (params.hasKey("oldPurchaseToken")) {
                oldPurchaseToken = params.getString("oldPurchaseToken") //参考上面的注释
            }
            val accountId = params.getString("accountId")
            // orderNo goes to the flow as the profile id and accountId as the account id.
            val payInfo = params.getString("orderNo")
            val skuList = ArrayList<String>()
            skuList.add(item!!)
            val skuDetailsParams = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(type!!)
                .build()
            // The try/catch covers only building the request; this callback runs later, outside
            // it, and handles both the found and the not-found product case.
            mBillingClient!!.querySkuDetailsAsync(skuDetailsParams) { billingResult, skuDetailsList ->
                if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                    val flowParams: BillingFlowParams
                    // A non-blank oldPurchaseToken selects the builder with
                    // SubscriptionUpdateParams; otherwise a plain purchase flow is built, and both
                    // use the first SkuDetails since one id was requested.
                    if (!oldPurchaseToken.isNullOrBlank()) {
                        flowParams = BillingFlowParams.newBuilder()
                            .setObfuscatedAccountId(accountId!!)
                            .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(oldSubsPurchaseToken).build())
                            .setObfuscatedProfileId(payInfo!!)
                            .setSkuDetails(skuDetailsList[0])
                            .build()
                    } else {
                        flowParams = BillingFlowParams.newBuilder()
                            .setObfuscatedAccountId(accountId!!)
                            .setObfuscatedProfileId(payInfo!!)
                            .setSkuDetails(skuDetailsList[0])
                            .build()
                    }
                    // This code only says whether the purchase screen opened; the purchase outcome
                    // comes later through mPurchasesUpdatedListener.
                    val responseCode = mBillingClient!!.launchBillingFlow(currentActivity!!,
                                                                         flowParams)


                    //记录一下是否拉起支付
                    if (responseCode.responseCode != BillingClient.BillingResponseCode.OK) {
                        Debugger.info("launchBillingFlow fail,errorcode:" + responseCode.responseCode)
                        RnHelper.emitEvent((reactHelperProtocol?.reactInstanceManager) as ReactInstanceManager,
                                           eventTag,
                                           getWritableMap("PAY_STATE_LAUNCH_PAY_FAIL", responseCode.debugMessage))
                    } else {
                        Debugger.info("launchBillingFlow success")
                        RnHelper.emitEvent((reactHelperProtocol?.reactInstanceManager) as ReactInstanceManager,
                                           eventTag,
                                           getWritableMap("PAY_STATE_LAUNCH_PAY_SUCCESS","launchpaysuccess "))
                    }
                } else {
                    // Reached when the id is unknown for the given type or the query failed, since
                    // billingResult itself is not examined.
                    Debugger.info("skulist is empty or sku not exists")
                    RnHelper.emitEvent((reactHelperProtocol?.reactInstanceManager) as ReactInstanceManager,
                                       eventTag,
                                       getWritableMap("PAY_STATE_LAUNCH_PAY_FAIL", "skulist is empty"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures while reading params or building the request end here with LAUNCH_PAY_FAIL
            // and the exception message.
            RnHelper.emitEvent((reactHelperProtocol?.reactInstanceManager) as ReactInstanceManager,
                               eventTag,
                               getWritableMap("PAY_STATE_LAUNCH_PAY_FAIL", e.localizedMessage!!))


        }
    }

    /**
     * 判断当前设备是否支持订阅
     */
    private fun isSubscriptionsSupported(): Boolean {
        // Synchronous check on the connected client, used by queryPurchase to decide whether to
        // query subscriptions.
        val billingResult = mBillingClient!!.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Debugger.info("current devices don't support subs")
        }
        return billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }

    //获取当前货币种类代码
    @ReactMethod
    fun getCurrencyCode(promise: Promise) {
        // The only method that answers through a Promise instead of an event; the value comes
        // straight from AppInfoData.
        promise.resolve(AppInfoData.currencyCode)
    }

    //根据sku去跟google后台请求商品信息
    @ReactMethod
    fun getAllShopItemsParams(skuString: String) {
        // skuString holds ids joined by "|": "coin_10|coin_50" becomes two ids, and an empty
        // string becomes one empty id. All ids are queried as INAPP products.
        Debugger.info("getAllShopItemsParams, skuString = $skuString")
        val skuList = mutableListOf<String>()
        skuList.addAll(skuString.split("|"))
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build()
        // When AppInfoData.isConnectGoogle() is false no query is made and SKU_DETAIL_FAIL is
        // emitted at once.
        if (AppInfoData.isConnectGoogle()) {
            mBillingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                    (reactHelperProtocol?.reactInstanceManager as? ReactInstanceManager)?.let { reactInstanceManager ->
                        RnHelper.emitEvent(reactInstanceManager, eventTag, getWritableMap( "PAY_STATE_SKU_DETAIL_FAIL","skulit is empty"))
                    }
                } else {
                    val shopItems = JSONObject()
                    // The symbol is derived from the first product's currency code and reused for
                    // all the others.
                    var symbol = ""
                    for (skuDetails in
                    skuDetailsList) {
                        if (TextUtils.isEmpty(symbol)) {
                            symbol = CurrencyUtils.getCurrencySymbol(skuDetails.priceCurrencyCode)
                        }
                        val shopItemJsonObj = JSONObject()
                        shopItemJsonObj["currency"] = skuDetails.priceCurrencyCode
                        shopItemJsonObj["symbol"] = symbol
                        shopItemJsonObj["priceStr"] = skuDetails.price
                        // Micros divided by one million: 4990000 becomes 4.99, while priceStr
                        // keeps the formatted store text.
                        shopItemJsonObj["price"] = skuDetails.priceAmountMicros.toDouble() / 1000000.0
                        // Keyed by product id, so a repeated id in the result overwrites the
                        // earlier entry.
                        shopItems[skuDetails.sku] = shopItemJsonObj
                    }
                    val data = JSONObject().apply {
                        this["shopItems"] = shopItems
                    }
                    // Resulting shape:
                    // {"shopItems":{"coin_10":{"currency":"USD","symbol":…,"priceStr":…,"price":4.99}}}.
                    val jsonData = JSON.toJSONString(data)
                    // The event data is that string parsed again and turned back into text by the
                    // parsed object's toString.
                    Debugger.info("back to game sku list:$jsonData")
                    (reactHelperProtocol?.reactInstanceManager as? ReactInstanceManager)?.let { reactInstanceManager ->
                        RnHelper.emitEvent(reactInstanceManager, eventTag, getWritableMap( "PAY_STATE_SKU_DETAIL_SUCCESS",JSON.parse(jsonData).toString()))
                    }
                }
            }
        } else {
            (reactHelperProtocol?.reactInstanceManager as? ReactInstanceManager)?.let { reactInstanceManager ->
                RnHelper.emitEvent(reactInstanceManager, eventTag, getWritableMap("PAY_STATE_SKU_DETAIL_FAIL", "current devices is not connect google"))
            }
        }
    }

    //消耗商品
    //在确认服务端收到数据后调用此方法，服务端收到数据后，表示商品发货成功
    @ReactMethod
    fun consumeAsync(json: String) {
        // The input must be JSON with a purchaseToken; without one nothing is emitted, and text
        // that is not JSON makes parseObject throw.
        val params = JSON.parseObject(json)
        val token = params.getString("purchaseToken")
        var consumeParams: ConsumeParams? = null
        token?.let {
            consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(token)
                .build()
        }
        // Consuming an in-app purchase lets it be bought again; the result arrives asynchronously
        // in the callback.
        consumeParams?.let { consumeParams ->
            mBillingClient.consumeAsync(consumeParams) { billingResult, purchaseToken ->
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    Debugger.info("consume fail,errorcode:" + billingResult.debugMessage)
                    RnHelper.emitEvent((reactHelperProtocol?.reactInstanceManager) as ReactInstanceManager,
                                       eventTag,
                                       getWritableMap("PAY_STATE_CONSUME_FAIL",billingResult.debugMessage))
                } else {
                    Debugger.info("consume success")
                    // Success echoes the caller's original json as data so JavaScript can match
                    // the event to the purchase it sent.
                    RnHelper.emitEvent((reactHelperProtocol?.reactInstanceManager) as ReactInstanceManager,
                                       eventTag,
                                       getWritableMap("PAY_STATE_CONSUME_SUCCESS", json))
                }
            }
        }
    }

    //确认购买，订阅品需要使用此方法确认一下
    @ReactMethod
    fun acknowledgePurchase(json: String){
        // Same token handling as consumeAsync, but acknowledges instead of consuming, leaving the
        // purchase owned.
        val params = JSON.parseObject(json)
        val token = params.getString("purchaseToken")
        var acknowledgePurchaseParams: AcknowledgePurchaseParams? = null
        token?.let {
            acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(token)
                .build()
        }

        // No event is emitted when purchaseToken is absent, as in consumeAsync.
        acknowledgePurchaseParams?.let { acknowledgePurchaseParams ->
            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams){
                if (it.responseCode != BillingClient.BillingResponseCode.OK) {
                    Debugger.info("ACKNOWLEDGE fail,errorcode:" + it.debugMessage)
                    RnHelper.emitEvent((reactHelperProtocol?.reactInstanceManager) as ReactInstanceManager,
                                       eventTag,
                                       getWritableMap("PAY_STATE_ACKNOWLEDGE_FAIL",it.debugMessage))
                } else {
                    Debugger.info("ACKNOWLEDGE_SUCCESS")
                    // Success echoes the input json, letting JavaScript match this event to the
                    // purchase it sent.
                    RnHelper.emitEvent((reactHelperProtocol?.reactInstanceManager) as ReactInstanceManager,
                                       eventTag,
                                       getWritableMap("PAY_STATE_ACKNOWLEDGE_SUCCESS", json))
                }
            }
        }


    }

    /**
     * Builds the payload shared by every event: eventName holds the PAY_STATE_* code and eventData
     * a message or JSON string.
     */
    private fun getWritableMap(eventName: String, eventData: String): WritableMap {
        val paramsMap: WritableMap = Arguments.createMap()
        paramsMap.putString("eventName", eventName)
        paramsMap.putString("eventData", eventData)
        return paramsMap
    }



    /**
     * JavaScript finds the module by this name, whose casing differs from the class name.
     */
    override fun getName(): String {
        return "GooglepayModule"
    }
}
