package sdk.roundtable.entity;

/**
 * Share targets the game may allow (QQ, HWY, QQ zone, WeChat, WeChat moments).
 */
public enum BJMShareFlag {
    qq, hwy, qq_f, wx, wx_f
}
