/*
 * Runtime-retained annotation with no members that applies only to parameters, so reflection can
 * only detect whether it is present.
 */
package com.beltato.util.net.typer.tag;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Result {
}
