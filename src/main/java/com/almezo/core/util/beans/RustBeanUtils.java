/*
 * Static facade for bean operations. Instantiation and whole-bean copying go to Spring's
 * BeanUtils. Setting single properties and filling a bean from a map go to commons-beanutils,
 * which converts values to each property's type.
 */
package com.almezo.core.util.beans;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.springframework.beans.BeanUtils;

/**
 * @Description: 对象属性工具, 交由spring与commons-beanutils处理
 */
public class RustBeanUtils {

	/**
	 * 按类型创建实例
	 */
	public static <T> T instantiate(Class<T> clazz) {
		// Spring needs a usable no-argument constructor here and throws BeanInstantiationException
		// otherwise.
		return BeanUtils.instantiateClass(clazz);
	}

	/**
	 * 拷贝source的同名属性到target
	 */
	public static void copyProperties(Object source, Object target) {
		// Spring copies readable source properties to writable target properties that have the
		// same name and an assignable type.
		BeanUtils.copyProperties(source, target);
	}

	/**
	 * 设置对象单个属性, 按属性类型转换值
	 */
	public static void copyProperty(Object bean, String name, Object value)
			throws IllegalAccessException, InvocationTargetException {
		org.apache.commons.beanutils.BeanUtils.copyProperty(bean, name, value);
	}

	/**
	 * 按map的键值设置对象属性
	 */
	public static void populate(Object bean, Map<String, ? extends Object> properties)
			throws IllegalAccessException, InvocationTargetException {
		// The map keys are used as property names.
		org.apache.commons.beanutils.BeanUtils.populate(bean, properties);
	}
}
