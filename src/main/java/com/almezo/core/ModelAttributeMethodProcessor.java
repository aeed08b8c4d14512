/*
 * Replaces Spring MVC's default binding step for model attributes with binding through
 * RequestDataBinder. Spring first injects the application context through setApplicationContext.
 * Later, bindRequestParameters looks up the RequestMappingHandlerAdapter in that context and lets
 * the adapter's binding initializer configure a fresh RequestDataBinder. It then binds the servlet
 * request onto the target object that the original binder held.
 */
package com.almezo.core;

import javax.servlet.ServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerAdapter;
import org.springframework.web.servlet.mvc.method.annotation.ServletModelAttributeMethodProcessor;

/**
 * @Description: 自定义注解处理器
 */
public class ModelAttributeMethodProcessor extends ServletModelAttributeMethodProcessor implements
		ApplicationContextAware {

	private Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * spring容器对象
	 */
	private ApplicationContext applicationContext;

	/**
	 * annotationNotRequired is passed unchanged to the superclass.
	 */
	public ModelAttributeMethodProcessor(boolean annotationNotRequired) {
		super(annotationNotRequired);
	}

	@Override
	protected void bindRequestParameters(WebDataBinder binder,NativeWebRequest request) {
		// The new binder takes the original binder's target and object name, so the values bound
		// here land on the model attribute Spring already resolved.
		RequestDataBinder requestDataBinder = new RequestDataBinder(binder.getTarget(), binder.getObjectName());
		logger.info("========================自定义绑定开始启动==========================");
		//获取容器中的RequestMappingHandlerAdapter，自定义参数绑定
		RequestMappingHandlerAdapter requestMappingHandlerAdapter = applicationContext
				.getBean(RequestMappingHandlerAdapter.class);
		// Depends on setApplicationContext having run before the first request; until then
		// applicationContext is null.
		requestMappingHandlerAdapter.getWebBindingInitializer().initBinder(requestDataBinder, request);
		requestDataBinder.bind(request.getNativeRequest(ServletRequest.class));
	}

	/**
	 *  获取spring中的applicationContext 对象
	 */
	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}
}
