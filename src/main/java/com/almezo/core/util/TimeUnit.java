/*
 * Maps time units to java.util.Calendar field numbers. Units can be looked up by field number or
 * by a one-letter code, and anything unmatched resolves to UNKNOW.
 */
package com.almezo.core.util;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public enum TimeUnit {
	
	/**
	 * The values are the java.util.Calendar field numbers.
	 */
	YEAR(Calendar.YEAR), MONTH(Calendar.MONTH), DAY(Calendar.DAY_OF_MONTH),
	HOUR(Calendar.HOUR), MINUTE(Calendar.MINUTE), SECOND(Calendar.SECOND), MILLISECOND(Calendar.MILLISECOND), 
	/**
	 * -9999 equals no Calendar field, so it only marks the fallback.
	 */
	UNKNOW(-9999); //未定义
	
	private int             value;
	private static Map<String, TimeUnit> strExpMap;
	
	static{
		strExpMap = new HashMap<String, TimeUnit>();
		// Letters are case-sensitive: "M" is MONTH and "m" is MINUTE. MILLISECOND has no letter,
		// so strMapping never returns it.
		strExpMap.put("Y", YEAR);
		strExpMap.put("M", MONTH);
		strExpMap.put("D", DAY);
		strExpMap.put("H", HOUR);
		strExpMap.put("m", MINUTE);
		strExpMap.put("s", SECOND);
	}

	/**
	 * value
	 * @return
	 */
	public int getValue() {
		return value;
	}

	private TimeUnit(int value){
		this.value = value;
	}
	
	/**
	 * 时间单位
	 * @param timeUnitValue
	 * @return
	 */
	public static TimeUnit timeUnit(int timeUnitValue){
		for(TimeUnit timeUnit : TimeUnit.values()){
			// HOUR holds Calendar.HOUR, the 12-hour field, so timeUnit(Calendar.HOUR_OF_DAY)
			// returns UNKNOW.
			if(timeUnit.value == timeUnitValue){
				return timeUnit;
			}
		}
		return UNKNOW;
	}
	
	public static TimeUnit strMapping(String strExp){
		TimeUnit tu = strExpMap.get(strExp);
		return tu == null ? UNKNOW : tu;
	}
}
