/*
 * Runtime-retained method annotation holding one string array, empty when omitted, which
 * reflection can read from the annotated method.
 */
package com.beltato.util.net.typer.tag;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequestParam {

    String[] value() default {};

}
