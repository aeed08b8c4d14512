/*
 * Checks that SystemConfig.afterPropertiesSet copies properties into its static settings by key,
 * converting each value to the field's type. It also checks that it refuses unknown keys,
 * unconvertible values and fields that are not settings.
 */
package com.almezo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.almezo.core.common.SystemConfig;

import java.util.Properties;

import org.junit.After;
import org.junit.Test;

public class SystemConfigTest {

	/**
	 * Each load uses a new instance, but the settings are static, so the loads accumulate.
	 */
	private static void load(String key, String value) throws Exception {
		Properties properties = new Properties();
		properties.setProperty(key, value);
		SystemConfig config = new SystemConfig();
		config.setSysProperties(properties);
		config.afterPropertiesSet();
	}

	@After
	public void restoreDefaults() {
		// The statics are shared across tests in the JVM; MessageTemplateTest, for one, expects
		// systemIdLength 3.
		SystemConfig.setSystemIdLength(3);
		SystemConfig.setMessageValidHandler_flag(true);
		SystemConfig.setSysErrorMsg("系统错误,请联系技术人员");
	}

	@Test
	public void overridesTypedStatics() throws Exception {
		load("systemIdLength", "5");
		// "FALSE" is accepted, while "yes" is refused further down.
		load("messageValidHandler_flag", "FALSE");
		load("sysErrorMsg", "系统繁忙");
		assertEquals(5, SystemConfig.getSystemIdLength());
		assertFalse(SystemConfig.isMessageValidHandler_flag());
		assertEquals("系统繁忙", SystemConfig.getSysErrorMsg());
	}

	@Test
	public void refusesUnknownKeysBadValuesAndNonConfigFields() {
		String[][] refused = { { "noSuchKey", "1" }, { "messageValidHandler_flag", "yes" },
				{ "systemIdLength", "three" }, { "logger", "x" } };
		for (String[] entry : refused) {
			try {
				load(entry[0], entry[1]);
				fail("accepted " + entry[0] + "=" + entry[1]);
			} catch (Exception expected) {
			}
		}
		// None of the refused loads changed systemIdLength.
		assertEquals(3, SystemConfig.getSystemIdLength());
	}
}
