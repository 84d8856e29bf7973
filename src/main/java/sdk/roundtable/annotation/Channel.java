package sdk.roundtable.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the channel plugin and the titles (channel codes) it serves: proxyTitle in the plain
 * proxy mode (sdk.xml "Plugins"), ycTitle in the YC mode (sdk.xml "ycPlugins").
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Channel {
    String[] proxyTitle();

    String[] ycTitle();
}
