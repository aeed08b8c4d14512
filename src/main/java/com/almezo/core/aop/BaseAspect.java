/*
 * Helpers shared by aspects. One builds an empty instance of an intercepted method's return type.
 * The other writes a result code and message into a response object, using the field names
 * configured in SystemConfig. Subclasses get application-context access through
 * ApplicationObjectSupport and must supply getOrder for Ordered.
 */
package com.almezo.core.aop;

import com.google.common.collect.Maps;
import com.almezo.core.common.CommonResponse;
import com.almezo.core.common.SystemConfig;
import com.almezo.core.util.RustFastJsonUtil;
import com.almezo.core.util.beans.RustBeanUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.support.ApplicationObjectSupport;
import org.springframework.core.Ordered;

/**
 * @Description: 切面基类
 */
public abstract class BaseAspect extends ApplicationObjectSupport implements Ordered {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * 用于返回被切方法返回类型的实例
	 * 
	 * @param joinPoint
	 *            切入点
	 */
	protected Object getResultBean(ProceedingJoinPoint joinPoint) {
		// The cast assumes the join point is a method execution.
		Method targetMethod = ((MethodSignature) joinPoint.getSignature()).getMethod();
		// 方法返回类型,如果为Map或List,替换为可实例化的HashMap或ArrayList
		Class<?> returnClazz = targetMethod.getReturnType();
		// Map and List are interfaces and cannot be instantiated, so they are swapped for HashMap
		// and ArrayList; any other interface or abstract return type is passed on unchanged.
		if (returnClazz == Map.class) {
			returnClazz = HashMap.class;
		}
		if (returnClazz == List.class) {
			returnClazz = ArrayList.class;
		}
		return RustBeanUtils.instantiate(returnClazz);
	}

	/**
	 * 
	 * <p>
	 * 消息返回处理
	 * </p>
	 * 
	 * @param answer
	 *            返回结果集
	 * @param code
	 *            返回检验编码
	 * 
	 * @param message
	 *            返回检验信息
	 * 
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	protected Object messageHandle(Object answer, String code, String message)
			throws IllegalAccessException, InvocationTargetException {
		// 返回类型兼容
		if (answer instanceof CommonResponse) {
			// Sets the code and message as bean properties; with the default SystemConfig values
			// the names are code and message.
			RustBeanUtils.copyProperty(answer, SystemConfig.getCodeField(), code);
			RustBeanUtils.copyProperty(answer, SystemConfig.getMsgField(), message);
		} else if (answer instanceof Map) {
			((Map) answer).put(SystemConfig.getCodeField(), code);
			((Map) answer).put(SystemConfig.getMsgField(), message);
		} else if (answer instanceof String) {
			// A String cannot be changed in place, so it is replaced by a new JSON string holding
			// only the code and message; the original text is discarded.
			Map<String, String> map = Maps.newHashMap();

			map.put(SystemConfig.getCodeField(), code);
			map.put(SystemConfig.getMsgField(), message);
			answer = RustFastJsonUtil.mapToJson(map);
		} else {
			// Any other type, including null, is only logged and then returned unchanged.
			logger.error("数据类型非法, 必须属于枚举类型[String, Map, CommonResponse]");
		}
		return answer;
	}
}
