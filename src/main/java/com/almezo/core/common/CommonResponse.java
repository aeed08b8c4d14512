/*
 * Base response bean holding a code and a message, printed as JSON. BaseBeansTest expects null
 * fields to be left out: with only code set, it prints {"code":"0000"}.
 */
package com.almezo.core.common;

import com.almezo.core.util.DataVerifyUtil;

import java.io.Serializable;

/**
 * @Description: 公共响应类
 */
public class CommonResponse implements Serializable {

	/** 类序列号 */
	private static final long serialVersionUID	= 3263532787306592414L;

	/** 返回编码 */
	private String code;

	/** 返回信息 */
	private String message;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * The JSON form is what log lines show when a response is concatenated into a string.
	 */
	@Override
	public String toString() {
		// 对象转json字符串
		return DataVerifyUtil.objecTOjson(this);
	}
}
