/*
 * Logging advice. roundLog wraps a call and logs its named arguments, its result and the elapsed
 * milliseconds at a configurable level. errorLog logs thrown exceptions. The level comes from the
 * roundLog.level property, which afterPropertiesSet converts; until then it stays DEBUG. The
 * aspect's order is read from SystemConfig.
 */
package com.almezo.core.aop;

import com.almezo.core.common.SystemConfig;
import com.almezo.core.exception.BaseException;
import com.almezo.core.log.LogConstants;
import com.almezo.core.log.LogLevel;
import com.almezo.core.log.RustLogUtils;
import com.almezo.core.util.DataVerifyUtil;
import com.almezo.core.util.RustFastJsonUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * @Description: 日志切面
 */
@Component
public class LogAspect extends BaseAspect implements InitializingBean {

	private static Logger logger = LoggerFactory.getLogger(LogAspect.class);

	/** 环绕日志级别 */
	private LogLevel roundLevel = LogLevel.DEBUG;

	@Value("${roundLog.level}")
	private String roundLevelStr;

	public void test() {};

	/**
	 * 环绕日志切面: 按环绕日志级别记录服务的入参、结果及耗时
	 * 
	 * @param joinPoint
	 */
	public Object roundLog(ProceedingJoinPoint joinPoint) throws Throwable {
		// Entries are written through the target class's logger rather than this aspect's, so they
		// appear under the intercepted class.
		Logger targetLog = LoggerFactory.getLogger(joinPoint.getTarget().getClass());
		String service = joinPoint.getTarget().getClass().getSimpleName() + LogConstants.DECOLLATOR
				+ joinPoint.getSignature().getName();
		Object[] params = joinPoint.getArgs();
		// Names may be missing; getRequestMsg then falls back to param1, param2 and so on for null
		// or blank names.
		String[] paramsExplains = ((MethodSignature) joinPoint.getSignature()).getParameterNames();
		RustLogUtils.logByLevel(targetLog, roundLevel, LogConstants.START_TEMPLATE, LogConstants.LEFT_PLACE, service,
				getRequestMsg(params, paramsExplains, params.length), LogConstants.RIGHT_PLACE);
		long startTime = System.currentTimeMillis();
		// If proceed throws, no end entry is written and the exception propagates unchanged.
		Object result = joinPoint.proceed();
		RustLogUtils.logByLevel(targetLog, roundLevel, LogConstants.END_TEMPLATE, LogConstants.LEFT_PLACE, service,
				RustFastJsonUtil.objecTOjson(result), System.currentTimeMillis() - startTime, LogConstants.RIGHT_PLACE);
		return result;
	}

	/**
	 * 方法调用失败切入切面
	 * 
	 * @param point
	 * @param e
	 */
	public void errorLog(JoinPoint point, Throwable e) {
		Logger targetLog = LoggerFactory.getLogger(point.getTarget().getClass());

		// BaseException subclasses go through RustLogUtils with an empty prefix; anything else is
		// logged at error level with its stack trace.
		if (e instanceof BaseException) {
			RustLogUtils.logByException(targetLog, "", (BaseException) e);
		} else {
			targetLog.error("发生未预期异常:", e);
		}
	}

	/**
	 * <p>
	 * 根据入参列表及参数说明，拼装成日志字符串！
	 * </p>
	 * 
	 * @param paramsExplains
	 *            参数说明字符串数组
	 * 
	 * @param params
	 *            入参列表（来源于joinPoint端点的）
	 * 
	 * @param count
	 *            入参列表处理到第几个，不能超过入参size
	 */
	private String getRequestMsg(Object[] params, String[] paramsExplains, int count) {
		// Null or empty arguments, or a count of 0, give an empty string with no brackets.
		if (params == null || params.length <= 0 || count == 0) {
			return "";
		}

		StringBuffer resultBuffer = null;
		String result = "";

		int i = 0;
		// Bounded by both count and params.length, so a count larger than the array is harmless.
		for (; i < count && i < params.length; i++) {
			if (i == 0) {
				resultBuffer = new StringBuffer("[ ");
			}
			resultBuffer.append(paramsExplains != null && i < paramsExplains.length
					&& DataVerifyUtil.isNotBlank(paramsExplains[i]) ? paramsExplains[i] : "param" + (i + 1))
					.append(LogConstants.PARAM_IN_DECOLLATOR).append(RustFastJsonUtil.objecTOjson(params[i]))
					.append(LogConstants.PARAM_OUT_DECOLLATOR);

		}

		if (i >= 0) {
			// Drops the last character of the trailing PARAM_OUT_DECOLLATOR before closing. For
			// example, with two arguments the result reads "[ name1" + in + json1 + out + "name2"
			// + in + json2 + out, minus its final character, then " ]".
			result = resultBuffer.substring(0, resultBuffer.length() - 1);
		}
		return result + " ]";
	}

	@Override
	public int getOrder() {
		// Defaults to 10; under Ordered, lower values take precedence.
		return SystemConfig.getLogAspectOrder();
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		// Runs after the @Value injection, so roundLevelStr is populated when it is converted
		// here.
		this.roundLevel = LogLevel.getLevelAddValid(this.roundLevelStr);
	}
}
