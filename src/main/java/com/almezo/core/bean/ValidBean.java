package com.almezo.core.bean;

import com.almezo.core.exception.ValidException;

/**
 * @Description: 实体类校验接口
 */
public interface ValidBean {

	/**
	 * <p>
	 * 校验当前对象（存在有效校验，则各参数自行校验！）（可无效校验，则不实现此接口！）
	 * </p>
	 * 
	 */
	void valid() throws ValidException;
}
