/*
 * Precomputes the forms of one message template: whether it has a placeholder, a log version with
 * each placeholder swapped for the log placeholder, and the text pieces around the placeholders.
 */
package com.almezo.core.util.message;

import com.almezo.core.common.SystemConfig;

import java.io.Serializable;

public class MessageTempInfo implements Serializable{
	
	private static final long serialVersionUID = 8124259742547899355L;

	private boolean hasPlace;
	
	private String messageTemp;
	
	private String logMessageTemp;
	
	private String[] tempArray;
	
	/**
	 * Leaves the fields null or false. The setters change each field on its own, so the fields can
	 * disagree.
	 */
	public MessageTempInfo(){}
	
	public MessageTempInfo(String messageTemp){
		this.messageTemp = messageTemp;
		// contains and replace match the literal marker, while split uses the regex from
		// SystemConfig, so both settings must describe the same marker. A null template throws
		// NullPointerException.
		this.hasPlace = messageTemp.contains(SystemConfig.getMessageTempPlace());
		this.logMessageTemp = messageTemp.replace(SystemConfig.getMessageTempPlace(), SystemConfig.getLogMessageTempPlace());
		// The limit -1 keeps trailing empty pieces, so there is one piece more than placeholders.
		this.tempArray = messageTemp.split(SystemConfig.getMessageTempPlaceRegex(), -1);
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
