package com.garlatra.ycsdk.ycsdkstep;

/**
 * How a permission request is explained to the player; maps one to one onto the roundtable
 * PermissionGuideEnum.
 */
public enum YCPermissionGuideEnum
{
    None,   //不提示
    Tip,    //申请前提示
    Guide,  //拒绝后引导到设置
    All     //提示和引导
}
