/*
 * Starts the example once per class in an embedded Tomcat, using webapp and db config paths taken
 * from system properties. It calls endpoints over HTTP on localhost and checks both the JSON
 * bodies and the simple logger's file. Each log check reads the whole file, so it also sees lines
 * written during startup and by earlier tests.
 */
package com.almezo.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 在内嵌Tomcat中启动示例, 经localhost的HTTP调用检查返回报文与日志
 */
public class ExampleIT {

	private static Tomcat tomcat;

	@BeforeClass
	public static void start() throws Exception {
		// Both system properties must be set by the build; a missing example.webapp makes new
		// File(null) throw NullPointerException.
		tomcat = ExampleLauncher.start(System.getProperty("example.webapp"), System.getProperty("example.dbConfigFile"));
	}

	@AfterClass
	public static void stop() throws Exception {
		// stop releases the connector and destroy ends the server lifecycle; both run once after
		// all tests.
		tomcat.stop();
		tomcat.destroy();
	}

	private static String get(String path) throws Exception {
		// getLocalPort returns the port actually bound, so this also works when example.port is 0.
		URL url = new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + "/" + path);
		// openStream throws IOException for an HTTP status of 400 or more, so the error tests also
		// require the answers to carry a non-error status.
		try (InputStream in = url.openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
			// The \A delimiter matches only at the start of the input, so next returns the whole
			// body; an empty body throws NoSuchElementException.
			return scanner.useDelimiter("\\A").next();
		}
	}

	private static String log() throws Exception {
		// The path is the file the SLF4J simple logger writes to.
		return new String(Files.readAllBytes(Paths.get(System.getProperty("org.slf4j.simpleLogger.logFile"))),
				StandardCharsets.UTF_8);
	}

	@Test
	public void startCreatesDbConfigBeforeTheContextAndLoadsConfigAndTemplates() throws Exception {
		String log = log();
		assertTrue(log.contains("数据库配置文件创建完成"));
		// The db config file must be written before system config finishes loading.
		assertTrue(log.indexOf("数据库配置文件创建完成") < log.indexOf("load systemConfig end"));
		assertTrue(log.contains("RustMessageTempCache - load  /config/message/message.properties ] end"));
		assertTrue(log.contains("MessageCache - load  /config/message/message.properties ] end"));
	}

	@Test
	public void successBindsJsonPropertyAndIsLoggedAround() throws Exception {
		// user_name binds through @JsonProperty and age binds by property name; the JSON keys come
		// out in name order.
		assertEquals("{\"code\":\"0000\",\"greeting\":\"你好, li\",\"message\":\"成功\"}",
				get("hello?user_name=li&age=20"));
		String log = log();
		// The logged request uses property names, so userName appears rather than user_name.
		assertTrue(log.contains("INFO com.almezo.example.ExampleController - =======================[ 服务：ExampleController(hello) , 开始执行:[ request=[{\"age\":20,\"userName\":\"li\"}] ]"));
		assertTrue(log.contains("INFO com.almezo.example.ExampleController - =======================[ 服务：ExampleController(hello) , 执行完成:{\"code\":\"0000\""));
	}

	@Test
	public void constraintAndValidMethodFailuresAnswerValidErrorCode() throws Exception {
		// A failed @NotNull constraint and a throw from valid both answer code 1086, each with its
		// own message.
		assertEquals("{\"code\":\"1086\",\"message\":\"用户名不能为空\"}", get("hello"));
		assertEquals("{\"code\":\"1086\",\"message\":\"年龄不能为负数\"}", get("hello?user_name=li&age=-1"));
	}

	@Test
	public void bizExceptionAnswersTemplateTextAndIsLoggedAtItsLevel() throws Exception {
		assertEquals("{\"code\":\"2001\",\"message\":\"用户li不存在\"}", get("biz?user_name=li"));
		// BizException is logged at info level, not error.
		assertTrue(log().contains("INFO com.almezo.example.ExampleController - \nBizException :2001"));
	}

	@Test
	public void unexpectedExceptionAnswersSystemErrorInTheMap() throws Exception {
		// The exception answer carries code 9999 even though the method's declared return type is
		// a Map.
		assertEquals("{\"code\":\"9999\",\"message\":\"示例系统繁忙,请稍后再试\"}", get("error"));
		assertTrue(log().contains("ERROR com.almezo.example.ExampleController - 发生未预期异常:"));
	}

	@Test
	public void mapAnswerIsReturned() throws Exception {
		assertEquals("{\"code\":\"0000\",\"userName\":\"li\"}", get("map?user_name=li"));
	}
}
