/*
 * Runtime-retained annotation for method parameters, carrying one string value that can be read by
 * reflection.
 */
package com.almezo.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonProperty {

	public String value();
}
