/*
 * Loads the bundled system templates and a small set of business templates into both
 * RustMessageTempCache and MessageCache. It does this by setting their fields and calling
 * afterPropertiesSet. It then checks that both static lookups fill [] placeholders in order, keep
 * the system text when a code is in both sets, drop empty templates, and answer empty text for
 * unknown codes. It also checks exception messages and getFinalCode's prefix removal.
 */
package com.almezo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.almezo.core.base.BaseConfigBean;
import com.almezo.core.common.SystemConfig;
import com.almezo.core.exception.BizException;
import com.almezo.core.exception.MessageCache;
import com.almezo.core.exception.MessageCodeUtil;
import com.almezo.core.exception.ValidException;
import com.almezo.core.util.message.RustMessageCoreUtil;
import com.almezo.core.util.message.RustMessageTempCache;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.function.BiFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.EncodedResource;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.test.util.ReflectionTestUtils;

public class MessageTemplateTest {

	/**
	 * Both caches are loaded and torn down around every test; their lookups are read through
	 * static methods.
	 */
	private final List<BaseConfigBean> caches = Arrays.asList(new RustMessageTempCache(), new MessageCache());

	@Before
	public void loadSystemAndBusinessTemplates() throws Exception {
		Properties system = PropertiesLoaderUtils.loadProperties(new EncodedResource(
				new ClassPathResource("com/almezo/core/util/message/MessageTemp.properties"), "UTF-8"));
		Properties biz = new Properties();
		biz.setProperty("1086", "业务模板");
		biz.setProperty("2001", "用户[]不存在,余额[]");
		// This empty template is expected to be dropped, as checked at the end of the first test.
		biz.setProperty("2002", "");
		// Two adjacent placeholders with no text between them.
		biz.setProperty("2003", "[][]");
		for (BaseConfigBean cache : caches) {
			// The fields are set reflectively, with no Spring context.
			ReflectionTestUtils.setField(cache, "messageTemp", system);
			ReflectionTestUtils.setField(cache, "bizMessageTemp", biz);
			cache.afterPropertiesSet();
		}
	}

	@After
	public void destroyCaches() throws Exception {
		for (BaseConfigBean cache : caches) {
			// destroy is each cache's BaseConfigBean teardown and matches the one
			// afterPropertiesSet per test.
			cache.destroy();
		}
	}

	@Test
	public void bothCachesFillTemplatesAndKeepSystemTextOnClash() {
		List<BiFunction<String, Object[], String>> lookups = Arrays.asList(RustMessageCoreUtil::getMessage,
				MessageCodeUtil::getMessage);
		for (BiFunction<String, Object[], String> lookup : lookups) {
			// Code 1086 exists in both sets, and the system template wins over "业务模板".
			assertEquals("参数校验失败:x", lookup.apply("1086", new Object[] { "x" }));
			// "li" and 3 fill the two placeholders in order, and the extra argument is ignored.
			assertEquals("用户li不存在,余额3", lookup.apply("2001", new Object[] { "li", 3, "extra" }));
			// With null arguments the placeholders stay as written.
			assertEquals("用户[]不存在,余额[]", lookup.apply("2001", null));
			assertEquals("ab", lookup.apply("2003", new Object[] { "a", "b" }));
			// 0003 comes only from the system templates; an argument with no placeholder to fill
			// is ignored.
			assertEquals("业务处理超时", lookup.apply("0003", new Object[] { "x" }));
			// An unknown code gives an empty string, not null.
			assertEquals("", lookup.apply("404", null));
		}
		assertFalse(RustMessageTempCache.getMessageTemps().containsKey("2002"));
		assertFalse(MessageCache.getMessageTemps().containsKey("2002"));
	}

	@Test
	public void exceptionWithoutMessageTakesTemplateText() {
		assertEquals("用户li不存在,余额3", new BizException("2001", new Object[] { "li", 3 }).getMessage());
		// Text given explicitly replaces the template.
		assertEquals("自带信息", new ValidException("1086", "自带信息").getMessage());
	}

	@Test
	public void finalCodeDropsSystemIdPrefix() {
		assertEquals(3, SystemConfig.getSystemIdLength());
		// A systemIdLength of 3 removes the first three characters: "ABC1001" becomes "1001".
		assertEquals("1001", new BizException("ABC1001").getFinalCode());
		// A code no longer than the prefix is kept whole.
		assertEquals("ABC", new BizException("ABC").getFinalCode());
		assertEquals("", new BizException().getFinalCode());
	}
}
