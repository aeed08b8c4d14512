package com.almezo.core.log;

import com.almezo.core.exception.BaseException;

import org.slf4j.Logger;

/**
 * Static helpers only, and abstract so it cannot be instantiated directly.
 */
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
        logger.debug(logModel , args);
    }
    
    /**
     * 异常日志信息
     * 
     * @param logger
     * @param message
     * @param e
     */
    public static void logByException(Logger logger , String message , BaseException e) {
        // The exception goes last so SLF4J prints its stack trace.
        logger.debug(message , e);
    }
}
