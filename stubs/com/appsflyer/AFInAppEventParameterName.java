// Stand-in for AppsFlyer's event parameter names (com.appsflyer.AFInAppEventParameterName).
package com.appsflyer;

/**
 * Holds only six of the library's parameter names; these values match it.
 */
public class AFInAppEventParameterName {
    public static final String LEVEL = "af_level";
    public static final String REVENUE = "af_revenue";
    public static final String CONTENT_TYPE = "af_content_type";
    public static final String CONTENT_ID = "af_content_id";
    public static final String CURRENCY = "af_currency";
    public static final String REGSITRATION_METHOD = "af_registration_method";
}
