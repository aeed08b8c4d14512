/*
 * Validation-error exception that forwards each constructor to BaseException and keeps its own log
 * level, which defaults to INFO. It also exposes a class-wide validation error code read from
 * SystemConfig.
 */
package com.almezo.core.exception;

import com.almezo.core.common.SystemConfig;
import com.almezo.core.log.LogLevel;

import java.util.Map;

public class ValidException extends BaseException {

	private static final long serialVersionUID = 1L;


	/**
	 * Hides BaseException's logLevel and is reached only through the overridden accessors below.
	 */
	private LogLevel logLevel = LogLevel.INFO;
	
	/**
	 * Read once during class initialisation. With no setter, it keeps that value for the life of
	 * the class.
	 */
	private static String errorCode = SystemConfig.getValidErrorCode();

	public ValidException() {
		super();
	}

	/**
	 * Only the code is stored, so getMessage later looks up the template for that code with no
	 * arguments.
	 */
	public ValidException(String code) {
		super(code);
	}

	public ValidException(String code, String message) {
		super(code, message);
	}

	public ValidException(String code, Throwable throwable) {
		super(code, throwable);
	}

	public ValidException(String code, String message, Object msgBean) {
		super(code, message, msgBean);
	}

	public ValidException(String code, Object[] msgArray) {
		super(code, msgArray);
	}

	public ValidException(String code, Object[] msgArray, Object msgBean) {
		super(code, msgArray, msgBean);
	}

	public ValidException(String code, Object[] msgArray, Map<String, ? extends Object> msgMap) {
		super(code, msgArray, msgMap);
	}

	public ValidException(String code, String message, Map<String, ? extends Object> msgMap) {
		super(code, message, msgMap);
	}

	@Override
	public LogLevel getLogLevel() {
		return logLevel;
	}

	@Override
	public void setLogLevel(LogLevel logLevel) {
		this.logLevel = logLevel;
	}

	public static String getErrorCode() {
		return errorCode;
	}
}
