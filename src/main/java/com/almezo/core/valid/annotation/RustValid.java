package com.almezo.core.valid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 此注解用于校验参数，建议在需要参数校验的方法中，将需要校验的参数放在首个方法位置
 * 
 */
@Target(value={ ElementType.PARAMETER })
@Retention(value=RetentionPolicy.RUNTIME)
public @interface RustValid {

}
