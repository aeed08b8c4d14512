/*
 * Around advice that checks the first argument of an intercepted call with each enabled
 * ValidHandler before letting the call proceed. Handlers are collected from the Spring context
 * once at startup and sorted by order, unless a list was already set. On a ValidException the
 * target is not run. Instead a result bean from getResultBean is filled by messageHandle with the
 * adjusted error code and message and returned.
 */
package com.almezo.core.valid.aop;

import com.almezo.core.aop.BaseAspect;
import com.almezo.core.common.SystemConfig;
import com.almezo.core.exception.ValidException;
import com.almezo.core.util.DataVerifyUtil;
import com.almezo.core.valid.ValidHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;
import org.springframework.beans.factory.BeanFactoryUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.core.annotation.AnnotationAwareOrderComparator;
import org.springframework.stereotype.Component;

@Component
public class ValidAspect extends BaseAspect implements InitializingBean {

	/**
	 * 验证拦截器列表
	 */
	private List<ValidHandler> validHandlers;

	/**
	 * 验证方法
	 * @param joinPoint 切点
	 * @return 验证失败时返回错误结果，否则返回主程序结果
	 * @throws Throwable
	 */
	public Object valid(ProceedingJoinPoint joinPoint) throws Throwable {
		Object[] params = joinPoint.getArgs();
		// Calls without arguments proceed without any validation.
		if(params==null || params.length<=0) {
			return joinPoint.proceed();
		}
		try {
			// 参数验证
			if(validHandlers!=null && validHandlers.size()>0) {
				// Handlers run in sorted order, and the first ValidException stops the rest.
				for(ValidHandler validHandler:validHandlers) {
					if(validHandler.needValid()) {
						validHandler.valid(params[0]);
					}
				}
			}
		} catch (ValidException e) {
			Object answer = getResultBean(joinPoint);
			String code = e.getCode();
			if(DataVerifyUtil.isNotBlank(code)) {
				
				// A code longer than the system id length loses that many leading characters, e.g.
				// length 3 and "ABC123" gives "123". A shorter code gets the system id prefixed
				// only if the result still fits, e.g. length 4, id "AB", code "12" gives "AB12".
				if(code.length()>SystemConfig.getSystemIdLength()) {
					code = code.substring(SystemConfig.getSystemIdLength());
				} else if((SystemConfig.getSystemId()+code).length()<=SystemConfig.getSystemIdLength())  {
					code = SystemConfig.getSystemId()+code;
				}
				answer = messageHandle(answer, code, e.getMessage());
			} else {
				// A blank code is passed on unchanged.
				answer = messageHandle(answer, code, e.getMessage());
			}
			return answer;
		}
		return joinPoint.proceed(); // 执行主程序
	}

	@Override
	public int getOrder() {
		return SystemConfig.getValidAspectOrder();
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		initValidHandler();
	}
	
	/**
	 * 初始化参数验证器
	 */
	private void initValidHandler() {
		// A list given through setValidHandlers is kept as is and not looked up.
		if(this.validHandlers==null) {
			ApplicationContext context = getApplicationContext();
			// Includes beans from ancestor contexts and non-singletons, without eager
			// initialization.
			Map<String,ValidHandler> map = BeanFactoryUtils.beansOfTypeIncludingAncestors(context, ValidHandler.class, true, false);
			// If no handler exists the field stays null and valid() skips validation.
			if (!map.isEmpty()) {
				this.validHandlers = new ArrayList<ValidHandler>(map.values());
				AnnotationAwareOrderComparator.sort(validHandlers);
			}
		}
	}

	public List<ValidHandler> getValidHandlers() {
		return validHandlers;
	}

	public void setValidHandlers(List<ValidHandler> validHandlers) {
		this.validHandlers = validHandlers;
	}
	
	

}
