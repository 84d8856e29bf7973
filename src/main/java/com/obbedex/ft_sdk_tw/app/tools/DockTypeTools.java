/*
 * Singleton holding the dock type set after init as a plain int. It stays DOCK_TYPE_NONE until
 * setDockType is called, and isLaoShuHuiDockType only compares it with 2.
 */
package com.obbedex.ft_sdk_tw.app.tools;

/**
 * 悬浮窗(账号中心入口)的类型, 来自 initSdk 的 floatType: 0 不显示, 1 普通, 2 老鼠会.
 */
public class DockTypeTools {

    public static final int DOCK_TYPE_NONE = 0;
    public static final int DOCK_TYPE_LAOSHUHUI = 2;

    private static final DockTypeTools instance = new DockTypeTools();

    private int dockType = DOCK_TYPE_NONE;

    public static DockTypeTools getInstance() {
        return instance;
    }

    public int getDockType() {
        return dockType;
    }

    public void setDockType(int dockType) {
        this.dockType = dockType;
    }

    public boolean isLaoShuHuiDockType() {
        return dockType == DOCK_TYPE_LAOSHUHUI;
    }
}
