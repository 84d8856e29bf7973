package sdk.roundtable.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the titles a function plugin serves, as Channel does for the channel. A plugin without
 * it is known by its package name under sdk.proxy (sdk.proxy.android_voice -> "android_voice").
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Plugin {
    String[] proxyTitle();

    String[] ycTitle();
}
