package sdk.roundtable.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives a plugin method a numeric id, so the host can call it with RTEvent.callMethod(id, ...);
 * the plugin answers with callback2Proxy under the same id.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodAnnotation {
    int method();
}
