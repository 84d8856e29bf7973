package gf.roundtable.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a plugin method as the handler of the named events; like FTPlugin, kept only in source
 * for FTAnnotationProcessor.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface FTEvent {
    String[] name();
}
