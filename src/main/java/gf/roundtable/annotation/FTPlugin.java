/*
 * Source-retention marker for type declarations holding two string-array lists, proxyTitle and
 * ycTitle, each empty by default.
 */
package gf.roundtable.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)//声明注解的生命期
@Target(ElementType.TYPE)//声明可以注解的对象
public @interface FTPlugin {
    String[] proxyTitle() default {};
    String[] ycTitle() default {};
}
