/*
 * Looks up resource ids by name and type in the context's own package, so code can reach resources
 * without the generated R class.
 */
package com.obbedex.ft_sdk_tw.utils;

import android.content.Context;

/**
 * 按名字取资源 id; 没有这个资源时为 0.
 */
public class ReflectResourceId {

    private static int getId(Context context, String name, String type) {
        // getIdentifier searches by name at run time; callers check for 0 before they use the
        // result.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int getViewId(Context context, String name) {
        return getId(context, name, "id");
    }

    public static int getStringId(Context context, String name) {
        return getId(context, name, "string");
    }

    public static int getDrawableId(Context context, String name) {
        return getId(context, name, "drawable");
    }

    public static int getColorId(Context context, String name) {
        return getId(context, name, "color");
    }
}
