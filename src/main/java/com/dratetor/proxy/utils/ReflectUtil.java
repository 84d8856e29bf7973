/*
 * Looks up layout, view-id and drawable resource ids by name in the context's own package;
 * Resources.getIdentifier answers 0 when no resource of that name and type exists.
 */
package com.dratetor.proxy.utils;

import android.content.Context;

/**
 * Resource ids looked up by name in the application package.
 */
public class ReflectUtil {

    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getViewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
