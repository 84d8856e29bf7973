package com.jalvivel.foundation.event;

/**
 * SDK 内部事件, 经 EventBus 从界面和 Presenter 送到 SDK.
 */
public class BJMGFSdkEvent {

    /** SDK 登录统计, msg 为登录方式 */
    public static final int COLLECT_SDK_LOGIN = 3;
    /** 新账号注册成功(注册, 新游客, 首次三方登录) */
    public static final int ACCOUNT_REGISTER = 10;
    /** 游客转正成功, msg 为登录方式 */
    public static final int TRY_CHANGE = 42;
    /** 账号中心关闭, 需要重新显示悬浮窗 */
    public static final int OPEN_DOCK = 100;

    private final int eventId;
    private final String msg;

    public BJMGFSdkEvent(int eventId) {
        this(eventId, "");
    }

    public BJMGFSdkEvent(int eventId, String msg) {
        this.eventId = eventId;
        this.msg = msg;
    }

    public int getEventId() {
        return eventId;
    }

    public String getMsg() {
        return msg;
    }
}
