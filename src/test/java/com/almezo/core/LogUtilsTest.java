/*
 * Checks RustLogUtils against a proxy Logger. The proxy records the name of each method called as
 * the level, and its second argument as the argument array.
 */
package com.almezo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.almezo.core.exception.BizException;
import com.almezo.core.exception.SystemException;
import com.almezo.core.log.LogLevel;
import com.almezo.core.log.RustLogUtils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.slf4j.Logger;

public class LogUtilsTest {

	private final List<String> levels = new ArrayList<String>();
	private final List<Object[]> arguments = new ArrayList<Object[]>();

	/**
	 * The handler casts args[1] to Object[], so every call under test must reach a (String,
	 * Object...) method; any other overload would fail here.
	 */
	private final Logger logger = (Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(),
			new Class<?>[] { Logger.class }, (proxy, method, args) -> {
				levels.add(method.getName());
				arguments.add((Object[]) args[1]);
				return null;
			});

	@Test
	public void logsAtTheGivenLevelAndNothingWhenOff() {
		// LogLevel also has values such as OFF, UNKNOW and UNDEFINED. Only five calls are
		// expected, so those values log nothing.
		for (LogLevel level : LogLevel.values()) {
			RustLogUtils.logByLevel(logger, level, "{}", level);
		}
		assertEquals("[trace, debug, info, warn, error]", levels.toString());
	}

	@Test
	public void exceptionsAreLoggedAtTheirOwnLevelWithTheExceptionLast() {
		BizException biz = new BizException("2001");
		// BizException goes to info and SystemException to error.
		RustLogUtils.logByException(logger, "", biz);
		RustLogUtils.logByException(logger, "", new SystemException("9999"));
		assertEquals("[info, error]", levels.toString());
		// With an empty format, the exception is the only varargs element, so index 0 is also the
		// last one.
		assertSame(biz, arguments.get(0)[0]);
	}
}
