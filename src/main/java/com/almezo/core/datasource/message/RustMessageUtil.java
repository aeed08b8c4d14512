/*
 * Static helpers that turn JSON text into Java objects, lists or maps, and objects back into JSON,
 * through Gson. Each call builds its own Gson instance, so the calls share no state.
 */
package com.almezo.core.datasource.message;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class RustMessageUtil {
	
	/**
	 * Json字符串转Bean
	 * @param <T>
	 * 
	 * @param json
	 * @param t
	 * @return
	 */
	public static <T> T json2object(String json, Class<T> t) {
		Gson gson = new Gson();
		return gson.fromJson(json, t);

	}
	/**
	 * 对象转json字符串
	 * @param object
	 * @return
	 */
	public static String objec2Json(Object object) {
		Gson gson = new Gson();
		return gson.toJson(object);
	}
	
	public static List<?> json2list(String json) {
		Gson gson = new Gson();
		// The raw List and Map classes give Gson no element type, so nested JSON objects come back
		// as maps and JSON numbers as doubles.
		return gson.fromJson(json,List.class);
	}
	
	public static Map<?, ?> json2map(String json){
		Gson gson = new Gson();
		return gson.fromJson(json,Map.class);
	}
	
	
}
