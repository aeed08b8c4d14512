/*
 * Holds application-wide settings as static fields with defaults: response codes and messages,
 * response field names, aspect orders, message placeholders and the config file location. At bean
 * initialization, afterPropertiesSet reads configFilePath + configFileName into sysProperties.
 * coverProperty then copies each entry onto the static field of the same name by reflection,
 * converting it to int, boolean or String by the field's type. Because the fields are static,
 * every caller of the static getters sees the loaded values. A setter call made earlier is
 * overwritten for any key present in the file.
 */
package com.almezo.core.common;

import com.almezo.core.base.BaseConfigBean;
import com.almezo.core.util.QMFileURLUtil;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Properties;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 系统常量类
 */
public class SystemConfig extends BaseConfigBean {

	/** 服务器日志 */
	private Logger logger = LoggerFactory.getLogger(SystemConfig.class);

	// 返回码字段属性
	/** 系统返回成功编码 */
	protected static String successCode = "0000";
	/** 系统返回成功信息 */
	protected static String successMsg = "成功";

	/** 系统返回错误编码 */
	protected static String sysErrorCode = "9999";
	/** 系统返回错误信息 */
	protected static String sysErrorMsg = "系统错误,请联系技术人员";

	/** 系统返回字段编码主键 */
	protected static String codeField = "code";
	/** 系统返回字段编码信息 */
	protected static String msgField = "message";

	/**
	 * Code for validation failures; like every field here, a property key with the same name in
	 * the config file overrides it.
	 */
	protected static String validErrorCode = "1086";
	/** 超时返回码 */
	protected static String timeOutCode = "0003";
	/** 系统Id位数 */
	protected static int systemIdLength = 3;
	/** 系统Id */
	protected static String systemId = "";

	/** 超时返回错误提示语 */
	protected static String timeOutMsg = "业务处理超时";

	public static String getSystemId() {
		return systemId;
	}

	public static void setSystemId(String systemId) {
		SystemConfig.systemId = systemId;
	}

	public static int getSystemIdLength() {
		return systemIdLength;
	}

	public static void setSystemIdLength(int systemIdLength) {
		SystemConfig.systemIdLength = systemIdLength;
	}

	/**
	 * An instance accessor, unlike the rest; a Properties set before initialization is loaded into
	 * rather than replaced.
	 */
	public Properties getSysProperties() {
		return sysProperties;
	}

	public void setSysProperties(Properties sysProperties) {
		this.sysProperties = sysProperties;
	}

	/**
	 * The file name and path only take effect if changed before afterPropertiesSet runs, since the
	 * file is read there once.
	 */
	public static String getConfigFileName() {
		return configFileName;
	}

	public static void setConfigFileName(String configFileName) {
		SystemConfig.configFileName = configFileName;
	}

	public static String getConfigFilePath() {
		return configFilePath;
	}

	public static void setConfigFilePath(String configFilePath) {
		SystemConfig.configFilePath = configFilePath;
	}

	public static String getSuccessCode() {
		return successCode;
	}

	public static void setSuccessCode(String successCode) {
		SystemConfig.successCode = successCode;
	}

	public static String getSuccessMsg() {
		return successMsg;
	}

	public static void setSuccessMsg(String successMsg) {
		SystemConfig.successMsg = successMsg;
	}

	public static String getSysErrorCode() {
		return sysErrorCode;
	}

	public static void setSysErrorCode(String sysErrorCode) {
		SystemConfig.sysErrorCode = sysErrorCode;
	}

	public static String getSysErrorMsg() {
		return sysErrorMsg;
	}

	public static void setSysErrorMsg(String sysErrorMsg) {
		SystemConfig.sysErrorMsg = sysErrorMsg;
	}

	public static String getCodeField() {
		return codeField;
	}

	public static void setCodeField(String codeField) {
		SystemConfig.codeField = codeField;
	}

	public static String getMsgField() {
		return msgField;
	}

	public static void setMsgField(String msgField) {
		SystemConfig.msgField = msgField;
	}

	public static String getTimeOutCode() {
		return timeOutCode;
	}

	public static void setTimeOutCode(String timeOutCode) {
		SystemConfig.timeOutCode = timeOutCode;
	}

	public static String getTimeOutMsg() {
		return timeOutMsg;
	}

	public static void setTimeOutMsg(String timeOutMsg) {
		SystemConfig.timeOutMsg = timeOutMsg;
	}

	/**
	 * Kept for other aspects; LogAspect reads only logAspectOrder.
	 */
	public static int getExceptionAspectOrder() {
		return exceptionAspectOrder;
	}

	public static void setExceptionAspectOrder(int exceptionAspectOrder) {
		SystemConfig.exceptionAspectOrder = exceptionAspectOrder;
	}

	public static int getLogAspectOrder() {
		return logAspectOrder;
	}

	public static void setLogAspectOrder(int logAspectOrder) {
		SystemConfig.logAspectOrder = logAspectOrder;
	}

	/**
	 * Default orders are exception 9, log 10, valid 11 and message-valid handler 20; lower values
	 * take precedence.
	 */
	protected static int validAspectOrder = 11;

	/** 是否开启消息验证 */
	protected static boolean messageValidHandler_flag = true;

	/** 校验 */
	public static boolean isMessageValidHandler_flag() {
		return messageValidHandler_flag;
	}

	public static void setMessageValidHandler_flag(boolean messageValidHandler_flag) {
		SystemConfig.messageValidHandler_flag = messageValidHandler_flag;
	}

	public static int getMessageValidHandler_order() {
		return messageValidHandler_order;
	}

	public static void setMessageValidHandler_order(int messageValidHandler_order) {
		SystemConfig.messageValidHandler_order = messageValidHandler_order;
	}

	protected static int messageValidHandler_order = 20;

	public static int getValidAspectOrder() {
		return validAspectOrder;
	}

	public static void setValidAspectOrder(int validAspectOrder) {
		SystemConfig.validAspectOrder = validAspectOrder;
	}

	public static String getValidErrorCode() {
		return validErrorCode;
	}

	public static void setValidErrorCode(String validErrorCode) {
		SystemConfig.validErrorCode = validErrorCode;
	}

	/** 日志处理占位符 */
	protected static String messageTempPlace = "[]";

	protected static String logMessageTempPlace = "{}";

	/** 切割占位符的正则表达式 */
	protected static String messageTempPlaceRegex = "\\[\\]";

	/**
	 * Must stay in step with messageTempPlace. Brackets are regex metacharacters, so the literal
	 * [] needs the escaped form \[\].
	 */
	public static String getMessageTempPlaceRegex() {
		return messageTempPlaceRegex;
	}

	public static void setMessageTempPlaceRegex(String messageTempPlaceRegex) {
		SystemConfig.messageTempPlaceRegex = messageTempPlaceRegex;
	}

	public static String getLogMessageTempPlace() {
		return logMessageTempPlace;
	}

	public static void setLogMessageTempPlace(String logMessageTempPlace) {
		SystemConfig.logMessageTempPlace = logMessageTempPlace;
	}

	public static String getMessageTempPlace() {
		return messageTempPlace;
	}

	public static void setMessageTempPlace(String messageTempPlace) {
		SystemConfig.messageTempPlace = messageTempPlace;
	}

	/**
	 * Holds the loaded entries only between initialization and destroy.
	 */
	private Properties sysProperties;

	// 配置文件信息
	/** 项目配置文件名 */
	public static String configFileName = "systemConfig.properties";
	/** 项目配置文件路径 */
	public static String configFilePath = "/config/system/";

	// 日志参数属性
	protected static int exceptionAspectOrder = 9;
	/**
	 * Returned by LogAspect.getOrder.
	 */
	protected static int logAspectOrder = 10;

	@Override
	public void destroy() throws Exception {
		// Only the Properties is dropped; the static fields keep their loaded values.
		this.sysProperties = null;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		logger.info("loading systemConfig , fileName is : " + configFileName);
		// Entries already in an injected Properties are kept, merged with the file's entries, and
		// applied along with them by coverProperty.
		if (null == this.sysProperties) {
			sysProperties = new Properties();
		}

		// try-with-resources closes the stream even when loading fails.
		try (InputStream is = QMFileURLUtil.getFileInputStream(configFilePath + configFileName)) {
			// A missing file only logs a warning and all defaults stay. Read errors are logged,
			// not rethrown, and whatever was loaded is still applied below.
			// Read as UTF-8 so non-ASCII values such as the Chinese messages survive.
			// Properties.load on a raw stream would assume ISO-8859-1.
			if (is == null) {
				logger.warn(SystemConfig.configFilePath + SystemConfig.configFileName + " is null");
			} else {
				// 加载配置文件
				sysProperties.load(new InputStreamReader(is, "UTF-8"));
			}
		} catch (Exception e) {
			logger.error("加载客户化配置失败:", e);
		}

		// 根据配置文器件属性对类属性进行赋值
		coverProperty(sysProperties);
		// Any exception from coverProperty propagates out of afterPropertiesSet and fails the
		// bean's initialization.
		logger.info("load systemConfig end");
	}

	/**
	 * 根据配置文器件属性对类属性进行赋值
	 * 
	 * @param properties
	 * @return 处理的属性个数
	 * @throws Exception
	 */
	private int coverProperty(Properties properties) throws Exception {
		// Returns the number of entries applied; any invalid entry throws before counting.
		int count = 0;
		if (null != properties && properties.size() >= 0) {
			logger.debug("===========================示例团队======PROJECT PROPERTY BEGIN==============================");
			Set<Object> keySet = properties.keySet();
			// Keys are visited in hash order, so which entries are already applied when a later
			// one fails is not fixed.
			for (Object key : keySet) {
				String name = key.toString();
				Field field = null;
				try {
					// A key must name a field declared on SystemConfig itself; an unknown key
					// rethrows NoSuchFieldException and stops the load.
					field = SystemConfig.class.getDeclaredField(name);
				} catch (NoSuchFieldException e) {
					logger.error("无效的系统参数[" + name + "]");
					throw e;
				}
				field.setAccessible(true);

				String value = properties.getProperty(name);
				Object realValue = null;
				// 按类属性类型转换配置文件属性值
				//@formatter:off
				if(field.getType() == int.class){
					try{
						// Properties.load keeps trailing spaces, so a value such as "10 " or "1.5"
						// fails here and aborts the load.
						realValue = Integer.valueOf(value);
					}catch(Exception e){
						logger.error("参数[" + name + "]非法,预期类型: int, 实际值:[" + value +"]");
						throw e;
					}
				}else if(field.getType() == boolean.class){
					// Only true or false, in any letter case, is accepted: TRUE passes, while yes
					// or 1 throws.
					if(!value.equalsIgnoreCase(Boolean.toString(true)) 
							&& !value.equalsIgnoreCase(Boolean.toString(false))){
						logger.error("参数[" + name + "]非法,预期类型: boolean, 实际值:" + value);
						throw new Exception("参数[" + name + "]非法,预期类型: boolean, 实际值:[" + value + "]");
					} else {
						realValue = Boolean.parseBoolean(value);
					}
				}else if(field.getType() == String.class) {
					realValue = value;
				}else{
					// Any other field type, such as the Logger or Properties fields, makes the
					// whole load fail if the file names it.
					logger.error("参数类型非法, 参数类型应为[int、boolean、String],实际参数类型:"+ field.getType());
					throw new Exception("参数类型非法, 参数类型应为[int、boolean、String],实际参数类型:[" + field.getType() + "]");
				}
				
				if(realValue != null){
					try {
						logger.debug("[ " + key + " ] = [ " + realValue + " ]");
						// The object argument is ignored for static fields; a set failure is only
						// logged, and the loop goes on to the next key.
						field.set(SystemConfig.class, realValue);
					} catch (IllegalAccessException | IllegalArgumentException e) {
						logger.error("参数传递失败: ", e);
					}
				}
				
				//@formatter:on
				count++;
			}
			logger.debug("===========================示例团队======PROJECT SYSTEM PROPERTY   END==========================");
		}
		return count;
	}

}
