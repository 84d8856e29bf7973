// Stand-in for AppsFlyer's in-app event names (com.appsflyer.AFInAppEventType).
package com.appsflyer;

/**
 * Only five of the library's event names.
 */
public class AFInAppEventType {
    public static final String LEVEL_ACHIEVED = "af_level_achieved";
    public static final String PURCHASE = "af_purchase";
    public static final String COMPLETE_REGISTRATION = "af_complete_registration";
    public static final String UPDATE = "af_update";
    public static final String LOGIN = "af_login";
}
