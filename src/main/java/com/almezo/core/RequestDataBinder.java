/*
 * Spring data binder that first adds the default request parameter and URI variable values. It
 * then also binds any request parameter named by @JsonProperty on a setter's parameter to that
 * setter's property. A single value is added as a String and several as the array, so Spring's
 * conversion produces the property type.
 */
package com.almezo.core;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import javax.servlet.ServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.web.servlet.mvc.method.annotation.ExtendedServletRequestDataBinder;

/**
 * @Description: 自定义请求参数绑定器, 除spring默认的请求参数与URI模板变量外, 按setter参数上的@JsonProperty名称绑定请求参数
 */
public class RequestDataBinder extends ExtendedServletRequestDataBinder {

	public RequestDataBinder(Object target, String objectName) {
		super(target, objectName);
	}

	/**
	 * 以setter参数上@JsonProperty的名称取请求参数, 绑定到该setter的属性
	 */
	@Override
	protected void addBindValues(MutablePropertyValues mpvs, ServletRequest request) {
		// The default values go in first. addPropertyValue replaces an entry of the same name, so
		// when both userName and user_name are sent, the user_name value wins.
		super.addBindValues(mpvs, request);
		// The descriptors include read-only ones such as class, which have no write method.
		for (PropertyDescriptor descriptor : BeanUtils.getPropertyDescriptors(getTarget().getClass())) {
			Method setter = descriptor.getWriteMethod();
			// A write method takes exactly one parameter, so index 0 always exists.
			JsonProperty jsonProperty = setter == null ? null
					: setter.getParameters()[0].getAnnotation(JsonProperty.class);
			// A parameter absent from the request gives null and binds nothing.
			String[] values = jsonProperty == null ? null : request.getParameterValues(jsonProperty.value());
			if (values != null) {
				// Example: user_name=li adds "li", while user_name=a&user_name=b adds the array
				// {a, b}.
				mpvs.addPropertyValue(descriptor.getName(), values.length > 1 ? values : values[0]);
			}
		}
	}
}
