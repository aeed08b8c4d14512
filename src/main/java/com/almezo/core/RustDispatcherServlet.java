/*
 * A DispatcherServlet that first has RustDataSourceInitUtil create the database configuration file
 * from the servlet context, and only then continues with the normal web application context setup.
 */
package com.almezo.core;

import com.almezo.core.datasource.RustDataSourceInitUtil;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;

/**
 * 自定义DispatcherServlet服务.完成数据库配置文件的创建
 */
public class RustDispatcherServlet extends DispatcherServlet {

	/** 类序列号 */
	private static final long serialVersionUID = 5326116499652105563L;

	@Override
	protected WebApplicationContext initWebApplicationContext() {
		// 创建数据库配置资源文件
		RustDataSourceInitUtil.createDbConfigFile(getServletContext());
		// The file is created before the superclass builds the context, so it already exists when
		// that context starts.
		return super.initWebApplicationContext();
	}
}
