/*
 * Runtime-retained annotation for parameters and fields that carries a name and a format tag.
 */
package com.beltato.util.net.typer.tag;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER,  ElementType.FIELD})
public @interface TyperParam {

    // Choices for formatTag; NORMAL applies when none is given.
    enum TyperTag{
        NORMAL,
        LIST,
        MAP,
    }

    String value() default "";
    TyperTag formatTag() default TyperTag.NORMAL;
}
