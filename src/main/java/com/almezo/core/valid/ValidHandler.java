package com.almezo.core.valid;

import com.almezo.core.exception.ValidException;

import org.springframework.core.Ordered;

/**
 * 参数验证处理器
 * 
 */
public interface ValidHandler extends Ordered {

	/**
	 * 是否需要执行验证
	 * @return 是否需要验证
	 */
	public boolean needValid();
	
	/**
	 * 验证方法
	 * @param param 入参
	 * @throws ValidException 验证异常
	 */
	public void valid(Object param) throws ValidException;
	
}
