// Stands in for androidx.annotation ChecksSdkIntAtLeast.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Unlike androidx's annotation, this stub has no parameter or lambda elements and no target
 * restriction.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ChecksSdkIntAtLeast {
    int api() default -1;

    String codename() default "";
}
