/*
 * Runtime-retained annotation for parameters, fields and methods, with the same four members and
 * defaults as NoSignParam; only its type name differs.
 */
package com.beltato.util.net.typer.tag;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER,  ElementType.FIELD, ElementType.METHOD})
public @interface SignParam {

    int type() default 0;

    String value() default "";

    String[] constKey() default {};

    String[] constValue() default {};
}
