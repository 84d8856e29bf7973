package com.garlatra.ycsdk.ycsdkstep;

/**
 * Whether a real-name or anti-addiction page may be closed. The value is the game's own isForce
 * text: "0" not forced, "1" forced.
 */
public enum YCSDKForceType
{
    NOT_FORCE("0"),  //非强制
    IS_FORCE("1");   //强制

    private final String value;

    YCSDKForceType(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }
}
