/*
 * Checked timeout exception, separate from BaseException. Its default code and message come from
 * SystemConfig and can be replaced through static setters for every later use.
 */
package com.almezo.core.exception;

import com.almezo.core.common.SystemConfig;

/**
 * 超时异常
 * 
 */
public class TimeOutException extends Exception{

	private static final long serialVersionUID = -5677194432877813346L;
	
	public static String errorCode = SystemConfig.getTimeOutCode();
	public static String errorMsg = SystemConfig.getTimeOutMsg();

	public TimeOutException(Throwable t) {
		super(t);
	}

	/**
	 * Despite the parameter name, the string becomes the exception message and no code is stored.
	 */
	public TimeOutException(String code){
		super(code);
	}

	public TimeOutException(){
		// Takes errorMsg as it stands at construction, so setErrorMsg affects only exceptions
		// created afterwards.
		super(errorMsg);
	}
	

	public static String getErrorCode() {
		return errorCode;
	}

	public static void setErrorCode(String errorCode) {
		TimeOutException.errorCode = errorCode;
	}

	public static String getErrorMsg() {
		return errorMsg;
	}

	public static void setErrorMsg(String errorMsg) {
		TimeOutException.errorMsg = errorMsg;
	}
	
}
