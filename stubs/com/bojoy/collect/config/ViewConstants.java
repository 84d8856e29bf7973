// Stand-in for the bojoy collection SDK's event names (com.bojoy.collect.config.ViewConstants).
package com.bojoy.collect.config;

public class ViewConstants {
    public static final String sdk_event_Facebook_cancel = "facebook_login_cancel";
}
