/*
 * Finds a message template by code in MessageCache and fills its placeholders, in order, with the
 * given arguments.
 */
package com.almezo.core.exception;

public class MessageCodeUtil {

	public static String getMessage(String code){
		// The cast picks the Object[] overload, which then treats the call as having no arguments.
		return getMessage(code,(Object[])null);
	}

	/**
	 * 按消息代码取模板，并依次用参数填充占位符
	 */
	public static String getMessage(String code, Object[] o) {
		// A null map, as after destroy, or an unknown code yields an empty string rather than
		// null.
		if(MessageCache.getMessageTemps()==null){
			return "";
		}
		MessageTemp tempInfo = MessageCache.getMessageTemps().get(code);
		if (tempInfo == null) {
			return "";
		}
		if (tempInfo.isHasPlace()) {
			if (o == null || o.length == 0) {
				return tempInfo.getMessageTemp();
			}
			StringBuffer result = new StringBuffer();
			int index = 0;
			for (String str : tempInfo.getTempArray()) {
				result.append(str);
				// Arguments go only between pieces. With pieces ["a ","b ",""] and args [1,2,3],
				// the result is "a 1b 2" and the extra 3 is dropped. With args [1], the result is
				// "a 1b " and the second placeholder disappears.
				if (index < o.length && index < tempInfo.getTempArray().length - 1) {
					result.append(o[index]);
				}
				index++;
			}
			return result.toString();
		}else{
			return tempInfo.getMessageTemp();
		}
	}

}
