package com.garlatra.ycsdk.ycsdkstep;

/**
 * Float button state: show stores float type 1 in the game info, hide stores 0.
 */
public enum YCSDKFloatStep
{
    show,   //显示浮标
    hide    //隐藏浮标
}
