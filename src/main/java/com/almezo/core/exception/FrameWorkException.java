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
public class FrameWorkException extends BaseException {

	private static final long serialVersionUID = -4854306445611048805L;

	/**
	 * Hides BaseException's logLevel and is reached only through the overridden accessors below.
	 */
	private LogLevel logLevel = LogLevel.INFO;
	 /**
	  * Public and not final, so any code can reassign it and every reader sees the change. Nothing
	  * in this class reads it.
	  */
	 public static String errorCode ="9999";
	
	public FrameWorkException() {
		super();
	}

	public FrameWorkException(String code) {
		super(code);
	}

	public FrameWorkException(String code, String message) {
		super(code, message);
	}
	
	public FrameWorkException(String code, String message,Object msgBean) {
		super(code, message,msgBean);
	}

	public FrameWorkException(String code, Throwable throwable) {
		super(code, throwable);
	}

	public FrameWorkException(String code, String message, Map<String,?> msgMap) {
		super(code, message, msgMap);
	}

	public FrameWorkException(String code, Object[] msgArray) {
		super(code, msgArray);
	}

	public FrameWorkException(String code, Object[] msgArray, Object msgBean) {
		super(code, msgArray, msgBean);
	}

	public FrameWorkException(String code, Object[] msgArray, Map<String,?> msgMap) {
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
		// Calls getMessage, so printing an exception that has no message fills that message from
		// the template for its code as a side effect.
		return "框架异常: [code:" + getCode() + ", message=" + getMessage() + "]";
	}
}
