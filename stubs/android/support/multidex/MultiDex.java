package android.support.multidex;

import android.content.Context;

/**
 * Stand-in for the support library's MultiDex (served only outside Maven Central). On API 21 and
 * later the runtime loads every dex file itself, so installing has nothing to do.
 */
public class MultiDex {

    public static void install(Context context) {
    }
}
