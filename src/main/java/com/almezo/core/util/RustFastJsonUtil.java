/*
 * Thin wrappers over fastjson's JSON.toJSONString for any object and for maps.
 */
package com.almezo.core.util;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * @Description: fastjson转换工具
 */
public class RustFastJsonUtil {

	/**
	 * 对象转json字符串
	 */
	public static String objecTOjson(Object object) {
		// By default fastjson leaves null fields out.
		return JSON.toJSONString(object);
	}

	/**
	 * map转json字符串
	 */
	public static String mapToJson(Map<?, ?> map) {
		return JSON.toJSONString(map);
	}
}
