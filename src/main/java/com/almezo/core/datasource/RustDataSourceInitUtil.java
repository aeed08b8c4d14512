/*
 * Copies the properties file named by the servlet context parameter dbConfigFile to
 * config/db/db.properties under the classes root, rewriting it as UTF-8. ExampleIT requires this
 * to finish before the system config loading log line appears.
 */
package com.almezo.core.datasource;

import com.almezo.core.util.QMFileURLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Properties;

import javax.servlet.ServletContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 数据库配置文件初始化工具
 */
public class RustDataSourceInitUtil {

	private static Logger logger = LoggerFactory.getLogger(RustDataSourceInitUtil.class);

	/** 指定外部数据库配置文件路径的上下文参数名 */
	private static final String DB_CONFIG_PARAM = "dbConfigFile";

	/** classes根目录下生成的数据库配置文件 */
	private static final String DB_CONFIG_FILE = "config/db/db.properties";

	/**
	 * 读取上下文参数指定的外部数据库配置文件, 以UTF-8写入classes根目录下的config/db/db.properties
	 * 
	 * @param servletContext
	 *            servlet上下文
	 */
	public static void createDbConfigFile(ServletContext servletContext) {
		// When the parameter is absent, externalPath is null and is still passed on.
		String externalPath = servletContext.getInitParameter(DB_CONFIG_PARAM);
		Properties dbProperties = QMFileURLUtil.sysInProperties(externalPath);
		// RequestBindingTest shows a missing parameter yields null here. Then only a warning is
		// logged: nothing is written and any earlier copy stays in place.
		if (dbProperties == null) {
			logger.warn("未找到外部数据库配置文件, 上下文参数[" + DB_CONFIG_PARAM + "] = [" + externalPath + "]");
			return;
		}
		// The target path is resolved under the classes root, the same way RequestBindingTest
		// resolves it.
		File dbFile = new File(QMFileURLUtil.getFilePath(DB_CONFIG_FILE));
		// This creates config/db when it is missing. The mkdirs result is ignored, so a failure
		// shows up as an exception when the file is opened.
		dbFile.getParentFile().mkdirs();
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(dbFile), "UTF-8")) {
			// store with a Writer keeps non-Latin characters as they are instead of escaping them.
			// The external path becomes the header comment.
			dbProperties.store(writer, externalPath);
			logger.info("数据库配置文件创建完成: " + dbFile.getPath());
		} catch (Exception e) {
			// Failures are logged and never rethrown, so the caller gets no signal.
			logger.error("数据库配置文件创建失败: ", e);
		}
	}
}
