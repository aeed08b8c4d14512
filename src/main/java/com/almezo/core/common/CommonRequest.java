/*
 * Base for request objects. toString renders the object as JSON through DataVerifyUtil, and
 * valid() only logs a debug line, so subclasses that need real checks override it and throw
 * ValidException.
 */
package com.almezo.core.common;

import com.almezo.core.bean.ValidBean;
import com.almezo.core.exception.ValidException;
import com.almezo.core.util.DataVerifyUtil;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 公共请求类
 */
public abstract class CommonRequest implements ValidBean, Serializable {

	/** 日志打印者 */
	private Logger	logger				= LoggerFactory.getLogger(this.getClass());

	/** 类序列号 */
	private static final long serialVersionUID	= -5548140283741682710L;

	@Override
	public String toString() {
		// 对象转json字符串
		return DataVerifyUtil.objecTOjson(this);
	}

	@Override
	public void valid() throws ValidException {
		logger.debug("================>开始进行入口参数验证<=============");
	}
}
