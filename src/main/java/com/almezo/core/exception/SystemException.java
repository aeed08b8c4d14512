/*
 * System-error exception that forwards each constructor to BaseException and logs at ERROR by
 * default. It also exposes a class-wide error code and message, which are read from SystemConfig
 * once when the class is initialised.
 */
package com.almezo.core.exception;

import com.almezo.core.common.SystemConfig;
import com.almezo.core.log.LogLevel;

import java.util.Map;

/**
 * @title : 系统异常
 * @describe : 系统异常类
 * 
 */
public class SystemException extends BaseException {

	private static final long serialVersionUID = 2507433198756949552L;

	private LogLevel logLevel = LogLevel.ERROR;

	/**
	 * Read once during class initialisation, so later changes in SystemConfig are not seen here.
	 */
	private static String errorCode = SystemConfig.getSysErrorCode(); 

	private static String errorMsg  = SystemConfig.getSysErrorMsg();
	
	public SystemException() {
		super();
	}

	/**
	 * Stores the exception only as the cause, so code stays null.
	 */
	public SystemException(Exception e) {
		super(e);
	}
	
	public SystemException(String code) {
		super(code);
	}

	public SystemException(String code, String message) {
		super(code, message);
	}

	public SystemException(String code, Throwable throwable) {
		super(code, throwable);
	}
	
	public SystemException(String code,String message,Object msgBean){
		super(code, message,msgBean);
	}

	public SystemException(String code,Object[] msgArray){
		super(code, msgArray);
	}
	
	public SystemException(String code,Object[] msgArray,Object msgBean){
		super(code,msgArray,msgBean);
	}
	
	public SystemException(String code,Object[] msgArray,Map<String,? extends Object> msgMap){
		super(code,msgArray,msgMap);
	}
	
	public SystemException(String code,String message,Map<String,? extends Object> msgMap){
		super(code,message,msgMap);
	}
	


	public LogLevel getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(LogLevel logLevel) {
		this.logLevel = logLevel;
	}

	public static String getErrorCode() {
		return errorCode;
	}

	public static String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * 去掉系统标识前缀后的系统错误代码
	 */
	public static String getFinalErrorCode() {
		// Applies the same prefix stripping as BaseException.getFinalCode to the static code. With
		// a prefix length of 2, "SY0001" becomes "0001". A null code gives an empty string, and a
		// code no longer than the prefix comes back unchanged.
		return null==errorCode?"":(SystemConfig.getSystemIdLength() >= 0 && errorCode.length() > SystemConfig.getSystemIdLength())?errorCode.substring(SystemConfig.getSystemIdLength()):errorCode;
	}



}
