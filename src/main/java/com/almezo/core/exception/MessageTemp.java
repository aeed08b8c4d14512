/*
 * Holds one message template in three forms: the raw text, a copy with each placeholder swapped
 * for the log placeholder, and the text split at the placeholders. It also keeps a flag telling
 * whether any placeholder occurs. The constructor derives all of them from SystemConfig's
 * placeholder settings. The setters change each field on its own, so after a setter call the
 * derived forms need not match the text.
 */
package com.almezo.core.exception;

import com.almezo.core.common.SystemConfig;

import java.io.Serializable;

/**
 * 
* @describe : 消息模板对象
*
 */
public class MessageTemp implements Serializable {
	private static final long serialVersionUID = 8374108512268196985L;
	/**
	 * 是否存在占位符 true:存在 false：不存在
	 */
	private boolean hasPlace;
	/**
	 * 消息模板
	 */
	private String messageTemp;
	/**
	 * 日志消息消息模板
	 */
	private String logMessageTemp;
	/**
	 * 模板数组 按照消息模板和字段占位符规则拆分
	 */
	private String[] tempArray;

	/**
	 * Leaves hasPlace false and every other field null, so MessageCodeUtil returns null for such a
	 * template.
	 */
	public MessageTemp() {
		super();
	}

	/**
	 * A null template throws NullPointerException at the contains call.
	 */
	public MessageTemp(String messageTemp) {
		super();
		this.messageTemp = messageTemp;
		// contains and replace use the literal placeholder while split uses the regex form, so
		// hasPlace and tempArray agree only when both settings match the same text.
		this.hasPlace= messageTemp.contains(SystemConfig.getMessageTempPlace());
		this.logMessageTemp=messageTemp.replace(SystemConfig.getMessageTempPlace(), SystemConfig.getLogMessageTempPlace());
		// The limit -1 keeps trailing empty pieces, so there is one piece more than placeholders.
		this.tempArray=messageTemp.split(SystemConfig.getMessageTempPlaceRegex(), -1);
	}

	public boolean isHasPlace() {
		return hasPlace;
	}

	public void setHasPlace(boolean hasPlace) {
		this.hasPlace = hasPlace;
	}

	public String getMessageTemp() {
		return messageTemp;
	}

	public void setMessageTemp(String messageTemp) {
		this.messageTemp = messageTemp;
	}

	public String getLogMessageTemp() {
		return logMessageTemp;
	}

	public void setLogMessageTemp(String logMessageTemp) {
		this.logMessageTemp = logMessageTemp;
	}

	public String[] getTempArray() {
		return tempArray;
	}

	public void setTempArray(String[] tempArray) {
		this.tempArray = tempArray;
	}
	
}
