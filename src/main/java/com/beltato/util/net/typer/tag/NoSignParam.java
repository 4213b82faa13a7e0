/*
 * Runtime-retained annotation for parameters, fields and methods, carrying a numeric type, a name,
 * and constant key and value arrays, all empty or zero by default.
 */
package com.beltato.util.net.typer.tag;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER,  ElementType.FIELD,
        ElementType.METHOD})
public @interface NoSignParam {

    int type() default 0;

    String value() default "";

    String[] constKey() default {};

    String[] constValue() default {};
}
