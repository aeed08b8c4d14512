/*
 * Base unchecked exception that carries an error code, an optional message, a nested throwable, a
 * log level and three kinds of message arguments (array, bean and map). Constructors only store
 * what they are given and leave the other fields null. getMessage builds a missing message lazily
 * from the code and the argument array. getFinalCode strips the system prefix, whose length comes
 * from SystemConfig. The subclasses in this package keep their own log level field and override
 * both of its accessors.
 */
package com.almezo.core.exception;

import com.almezo.core.common.SystemConfig;
import com.almezo.core.log.LogLevel;
import com.almezo.core.util.DataVerifyUtil;
import com.almezo.core.util.message.RustMessageCoreUtil;

import java.util.Map;

/**
 * @title : 基础异常
 * @describe : 基础异常类 集中定义异常的属性、方法
 * 
 */
public abstract class BaseException extends RuntimeException {

	private static final long serialVersionUID = -6171424824030694295L;

	private String code;// 异常代码码
	private String message;// 定义错误信息
	private Throwable throwable;// 具体的异常、错误
	/**
	 * The subclasses shown declare their own logLevel field and override both accessors, so this
	 * OFF default is read only by a subclass that does not override them.
	 */
	private LogLevel  logLevel = LogLevel.OFF;
	
	private Object[] msgArray;
	private Object msgBean;
	private Map<String,?> msgMap;

	public BaseException() {
		super();
	}

	public BaseException(String code) {
		super();
		this.code = code;
	}

	public BaseException(String code, String message) {
		super();
		this.code = code;
		this.message = message;
	}

	public BaseException(String code, Throwable throwable) {
		super();
		this.code = code;
		this.throwable = throwable;
	}
	
	public BaseException(String code,String message,Object msgBean){
		super();
		this.code = code;
		this.message = message;
		this.msgBean = msgBean;
	}
	
	public BaseException(String code,Object[] msgArray){
		super();
		this.code = code;
		this.msgArray = msgArray;
	}
	
	public BaseException(String code,Object[] msgArray,Object msgBean){
		super();
		this.code = code;
		this.msgArray = msgArray;
		this.msgBean = msgBean;
	}
	
	public BaseException(String code,Object[] msgArray,Map<String,?> msgMap){
		super();
		this.code = code;
		this.msgArray = msgArray;
		this.msgMap = msgMap;
	}

	/**
	 * Only the cause is set and code stays null, so getFinalCode returns an empty string for this
	 * exception.
	 */
	public BaseException(Exception e) {
		super(e);
	}
	public BaseException(String code,String message,Map<String,? extends Object> msgMap){
		super();
		this.code = code;
		this.message = message;
		this.msgMap = msgMap;
	}

	/**
	 * 去掉系统标识前缀后的异常代码
	 */
	public String getFinalCode() {
		// A null code gives an empty string. Otherwise the first systemIdLength characters are
		// dropped when that length is non-negative and shorter than the code. With a length of 3,
		// "ABC1001" becomes "1001", and a code of three characters or fewer comes back whole.
		return null==code?"":(SystemConfig.getSystemIdLength() >= 0 && code.length() > SystemConfig.getSystemIdLength())?code.substring(SystemConfig.getSystemIdLength()):code;
	}

	
	// getters and setters

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		// A null or blank message is replaced by the text RustMessageCoreUtil builds from the code
		// and msgArray, and that text is stored back in the field. msgBean and msgMap play no part
		// in it.
		if(!DataVerifyUtil.isNotBlank(message)){
			message = RustMessageCoreUtil.getMessage(code, msgArray);
		}
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Throwable getThrowable() {
		return throwable;
	}

	public void setThrowable(Throwable throwable) {
		this.throwable = throwable;
	}

	public Object[] getMsgArray() {
		return msgArray;
	}

	public void setMsgArray(Object[] msgArray) {
		this.msgArray = msgArray;
	}

	public Object getMsgBean() {
		return msgBean;
	}

	public void setMsgBean(Object msgBean) {
		this.msgBean = msgBean;
	}

	public Map<String, ? extends Object> getMsgMap() {
		return msgMap;
	}

	public void setMsgMap(Map<String, ? extends Object> msgMap) {
		this.msgMap = msgMap;
	}

	public LogLevel getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(LogLevel logLevel) {
		this.logLevel = logLevel;
	}
	
	public String toString() {
		// Reads the message field directly instead of calling getMessage, so a message that was
		// never built prints as null.
		return "Exception [code=" + code + ", message=" + message + ", throwable=" + throwable + "]";
	}

}
