/*
 * Port for a plugin that records the game's own events; each call takes the event's fields as
 * plain strings and returns nothing, so blank or missing values are left to the implementation.
 */
package sdk.roundtable.base.port.function;

/**
 * The game's own data collection (start-up steps, behaviour, patch downloads, network errors).
 */
public interface IRTCollectionPort {
    void networkError(String code, String msg, String loginUrl);

    void collectGameBehaviour(String eventType, String moduleId, String pageId, String buttonId, String extraParams,
                              String askType, String errorCode, String errorMsg, String askUrl, String shunt);

    void collectGameDownload(String eventType, String patchId, String processState, String errorCode,
                             String errorMsg, String askUrl, String extraParams);

    void collectGameStart(String eventId, String startUpType, String errorCode, String errorMsg, String askUrl, String extraParams);

    /**
     * The only call that takes a numeric status instead of string fields; the report time still
     * arrives as a string.
     */
    void reportEventToGam(int status, String reportTime);

    void collectApplication(String eventId);
}
