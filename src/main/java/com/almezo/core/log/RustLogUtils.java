/*
 * Routes a message and its arguments to the SLF4J method that matches a LogLevel. The exception
 * variant uses the level carried by the exception itself.
 */
package com.almezo.core.log;

import com.almezo.core.exception.BaseException;

import org.slf4j.Logger;

public abstract class RustLogUtils {
    

    /**
     * 输出日志信息
     * 
     * @param logger
     * @param level
     * @param logModel
     * @param args
     */
    public static void logByLevel(Logger logger , LogLevel level ,  String logModel, Object... args) {
        switch (level) {
        case TRACE:
            logger.trace(logModel , args);
            break;
        case DEBUG:
            logger.debug(logModel , args);
            break;
        case INFO:
            logger.info(logModel , args);
            break;
        case WARN:
            logger.warn(logModel , args);
            break;
        case ERROR:
            logger.error(logModel , args);
            break;
        // OFF, UNKNOW and UNDEFINED all land here, and nothing is logged.
        default:
            // OFF: 不输出
            break;
        }
    }
    
    /**
     * 异常日志信息
     * 
     * @param logger
     * @param message
     * @param e
     */
    public static void logByException(Logger logger , String message , BaseException e) {
        // The exception is the only vararg. When no placeholder uses it, SLF4J treats a trailing
        // Throwable as the exception to print with its stack trace.
        logByLevel(logger , e.getLogLevel() , message , e);
    }
}
