/*
 * Starts an embedded Tomcat that serves one expanded web application at the root context, and
 * passes the external database config path to it as a context init parameter. ExampleIT calls
 * start directly, while main blocks until the server shuts down.
 */
package com.almezo.example;

import java.io.File;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.startup.Tomcat;

/**
 * 示例启动器: 以内嵌Tomcat部署示例web应用(展开的war目录), 端口取系统属性example.port(默认8080)
 */
public class ExampleLauncher {

	/**
	 * @param webapp
	 *            展开的war目录
	 * @param dbConfigFile
	 *            外部数据库配置文件, 同Tomcat的&lt;Parameter name="dbConfigFile"&gt;传入
	 */
	public static Tomcat start(String webapp, String dbConfigFile) throws LifecycleException {
		File docBase = new File(webapp).getAbsoluteFile();
		Tomcat tomcat = new Tomcat();
		// Tomcat's work directory is a "tomcat" folder placed beside the webapp directory.
		tomcat.setBaseDir(new File(docBase.getParentFile(), "tomcat").getPath());
		tomcat.setPort(Integer.getInteger("example.port", 8080));
		// The connector listens on the loopback address only.
		tomcat.getConnector().setProperty("address", "localhost");
		// Tomcat's default web.xml settings are not added, so only the webapp's own descriptor
		// configures it.
		tomcat.setAddDefaultWebXmlToWebapp(false);
		Context context = tomcat.addWebapp("", docBase.getPath());
		// Classes on the launcher's class path become visible to the webapp through its parent
		// loader.
		context.setParentClassLoader(ExampleLauncher.class.getClassLoader());
		// RustDataSourceInitUtil reads this parameter.
		context.addParameter("dbConfigFile", dbConfigFile);
		tomcat.start();
		return tomcat;
	}

	public static void main(String[] args) throws LifecycleException {
		// args[0] is the webapp directory and args[1] is the db config file; fewer arguments throw
		// ArrayIndexOutOfBoundsException.
		start(args[0], args[1]).getServer().await();
	}
}
