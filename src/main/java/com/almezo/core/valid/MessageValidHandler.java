/*
 * Checks one argument in two passes: first the Bean Validation constraints through the injected
 * Validator, then the argument's own valid() when it is a ValidBean. SystemConfig decides whether
 * the handler runs and its place among handlers.
 */
package com.almezo.core.valid;

import com.almezo.core.bean.ValidBean;
import com.almezo.core.common.SystemConfig;
import com.almezo.core.exception.ValidException;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validator;

/**
 * 参数验证处理器
 * 
 */
public class MessageValidHandler extends AbstractValidHandler {

	/**
	 * 参数校验器
	 */
	private Validator validator;

	@Override
	public boolean needValid() {
		return SystemConfig.isMessageValidHandler_flag();
	}
	
	@Override
	public void valid(Object param) throws ValidException {
		// Constraint checks run first, so ValidBean.valid() is only reached once no constraint
		// violation was found.
		validAnnotation(param);
		validInterfaceMethod(param);
	}

	private void validAnnotation(Object param) throws ValidException {
		// The validator has to be set through setValidator before valid is called.
		Set<ConstraintViolation<Object>> set = validator.validate(param);
		if(set!=null && !set.isEmpty()) {
			// 只抛出第一个校验失败的信息
			for(ConstraintViolation<Object> con:set) {
				throw new ValidException(SystemConfig.getValidErrorCode(),con.getMessage());
			}
		}
	}
	
	private void validInterfaceMethod(Object param) throws ValidException {
		if(param instanceof ValidBean) {
			((ValidBean)param).valid();
		}
	}

	public Validator getValidator() {
		return validator;
	}

	public void setValidator(Validator validator) {
		this.validator = validator;
	}

	@Override
	public int getOrder() {
		return SystemConfig.getMessageValidHandler_order();
	}
	
	
	
}
