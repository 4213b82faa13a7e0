/*
 * Runtime-retained annotation for parameters and fields carrying one string, empty when omitted,
 * which reflection can read.
 */
package com.beltato.util.net.typer.tag;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER,  ElementType.FIELD})
public @interface UrlParam {
    String value() default "";
}
