/*
 * Port a plugin implements to serve AppsFlyer tracking; only getUnigueId returns a value, and
 * every other call just reports an event.
 */
package sdk.roundtable.base.port.function;

/**
 * AppsFlyer tracking.
 */
public interface IRTAppflyerPort {
    void trackLevelEvent(String level);

    void trackPurchaseEvent(String money, Object contentType, Object contentId, Object currency);

    void trackCompleteRegistration();

    void trackUpdate(String contentId);

    void trackSelfDefine(String eventName);

    String getUnigueId();

    void trackLoginEvent();

    void trackUpdateServerUninstallToken(String token);
}
