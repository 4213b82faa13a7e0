/*
 * Runtime-retained method annotation holding an integer type defaulting to 1, an
 * HttpRequestModel.HttpType defaulting to HTTP_POST, and a URL defaulting to empty.
 */
package com.beltato.util.net.typer.tag;

import com.beltato.util.net.model.HttpRequestModel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Request {

    int type() default 1;

    HttpRequestModel.HttpType value() default HttpRequestModel.HttpType.HTTP_POST;

    String url() default "";
}
