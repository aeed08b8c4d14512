/*
 * Business-error exception that forwards each constructor to BaseException and keeps its own log
 * level, which defaults to INFO.
 */
package com.almezo.core.exception;

import com.almezo.core.log.LogLevel;

import java.util.Map;

/**
 * @title : 业务异常
 * @describe : 业务异常类
 * 
 */
public class BizException extends BaseException {

	private static final long serialVersionUID = -6484582133413949854L;

	/**
	 * This field hides BaseException's logLevel. The overrides below read and write only this one,
	 * so setLogLevel never touches the parent's field.
	 */
	private LogLevel logLevel =  LogLevel.INFO;
	
	public BizException() {
		super();
	}

	public BizException(String code) {
		super(code);
	}

	public BizException(String code, String message) {
		super(code, message);
	}

	public BizException(String code, Throwable throwable) {
		super(code, throwable);
	}

	public BizException(String code,String message,Object msgBean){
		super(code, message,msgBean);
	}
	
	public BizException(String code,Object[] msgArray){
		super(code, msgArray);
	}

	public BizException(String code,Object[] msgArray,Object msgBean){
		super(code,msgArray,msgBean);
	}
	
	public BizException(String code,Object[] msgArray,Map<String,? extends Object> msgMap){
		super(code,msgArray,msgMap);
	}
	
	public BizException(String code,String message,Map<String,? extends Object> msgMap){
		super(code,message,msgMap);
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
		// Shows only the code, so printing never triggers the lazy message lookup in getMessage.
		return "BizException :" + super.getCode();
	}
}
