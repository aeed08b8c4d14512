/*
 * Framework-error exception that forwards each constructor to BaseException. It keeps its own log
 * level, which defaults to INFO, and prints both code and message in toString.
 */
package com.almezo.core.exception;

import com.almezo.core.log.LogLevel;

import java.util.Map;

/**
 * @title : 框架异常
 * @describe : 框架异常类
 * 
 */
public class RustException extends BaseException{

	private static final long serialVersionUID = -355157478080643256L;

	/**
	 * Hides BaseException's logLevel and is reached only through the overridden accessors below.
	 */
	private LogLevel logLevel = LogLevel.INFO;
	 /**
	  * Public, mutable and shared by all callers; nothing in this class reads it.
	  */
	 public static String errorCode ="9999";
	
	public RustException() {
		super();
	}

	public RustException(String code) {
		super(code);
	}

	public RustException(String code, String message) {
		super(code, message);
	}
	
	public RustException(String code, String message,Object msgBean) {
		super(code, message,msgBean);
	}

	public RustException(String code, Throwable throwable) {
		super(code, throwable);
	}

	public RustException(String code, String message, Map<String,? extends Object> msgMap) {
		super(code, message, msgMap);
	}

	public RustException(String code, Object[] msgArray) {
		super(code, msgArray);
	}

	public RustException(String code, Object[] msgArray, Object msgBean) {
		super(code, msgArray, msgBean);
	}

	public RustException(String code, Object[] msgArray, Map<String,? extends Object> msgMap) {
		super(code, msgArray, msgMap);
	}


	@Override
	public LogLevel getLogLevel() {
		return logLevel;
	}


	@Override
	public void setLogLevel(LogLevel logLevel) {
		this.logLevel = logLevel;
	}
	
	
	@Override
	public String toString() {
		// getMessage may fill a missing message from the template for the code, so the first
		// toString can change the stored message.
		return "框架异常: [code:" + getCode() + ", message=" + getMessage() + "]";
	}

}
