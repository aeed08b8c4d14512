/*
 * Turns anything thrown by an advised call into a normal return value, so callers get a result
 * object instead of an exception. A BaseException's message bean or map is copied into the object
 * from getResultBean, and then its code and message are written. Any other Throwable gets the
 * system error code and message from SystemConfig. Every outcome, including success, is logged as
 * JSON and returned.
 */
package com.almezo.core.exception.aop;

import com.almezo.core.aop.BaseAspect;
import com.almezo.core.common.SystemConfig;
import com.almezo.core.exception.BaseException;
import com.almezo.core.util.RustFastJsonUtil;
import com.almezo.core.util.beans.RustBeanUtils;

import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ExceptionAspect extends BaseAspect {

    private static Logger log = LoggerFactory.getLogger(ExceptionAspect.class);

    /**
     * 异常处理
     *
     * @param joinPoint
     * @return
     */
    public Object roundException(ProceedingJoinPoint joinPoint) {
        // On success this keeps whatever proceed returned, and nothing below changes it.
        Object answer = null;
        try {
            answer = joinPoint.proceed();
        } catch (BaseException e) {
            String code = e.getCode();
            String message = e.getMessage();
            Object msgBean = e.getMsgBean();
            Map<String, ? extends Object> msgMap = e.getMsgMap();
            answer = this.getResultBean(joinPoint);
            // 拷贝异常信息到返回对象
            try {
                // The bean wins: the map is used only when there is no bean and the map is
                // non-empty.
                if (null != msgBean) {
                    RustBeanUtils.copyProperties(msgBean, answer);
                } else if (null != msgMap && msgMap.size() > 0) {
                    RustBeanUtils.populate(answer, msgMap);
                }
            } catch (Exception msgException) {
                log.error("异常转报文错误[1], 请检查异常信息的数据类型: ", msgException);
            }
            // 设置响应码和消息
            // Code and message are written after the copy above, so they overwrite any
            // same-named fields taken from the bean or map.
            setCodeAndMessage(answer, code, message);
        } catch (Throwable t) {
            // Errors are caught here too, because the catch is for Throwable.
            answer = this.getResultBean(joinPoint);
            setCodeAndMessage(answer, SystemConfig.getSysErrorCode(), SystemConfig.getSysErrorMsg());
        }
        log.info("返回报文: {}", RustFastJsonUtil.objecTOjson(answer));
        return answer;
    }

    /**
     * 设置响应码和消息: Map写入键值, 其他对象写入同名属性
     */
    private void setCodeAndMessage(Object answer, String code, String message) {
        try {
            // Map results get the two entries under the configured key names. Any other object
            // gets its properties of those names set.
            if (answer instanceof Map) {
                Map resultAnswer = (Map) answer;
                resultAnswer.put(SystemConfig.getCodeField(), code);
                resultAnswer.put(SystemConfig.getMsgField(), message);
            } else {
                RustBeanUtils.copyProperty(answer, SystemConfig.getCodeField(), code);
                RustBeanUtils.copyProperty(answer, SystemConfig.getMsgField(), message);
            }
        } catch (Exception fieldException) {
            log.error("异常转报文错误[2], 请检查字段是否可以存取: ", fieldException);
        }
    }

    @Override
    public int getOrder() {
        return SystemConfig.getExceptionAspectOrder();
    }

}
