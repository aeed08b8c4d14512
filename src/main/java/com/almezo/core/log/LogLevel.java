/*
 * Names log levels with text values, resolves config strings to them without regard to case,
 * rejects unknown strings, and ranks OFF through ERROR as 0 to 5 for comparison.
 */
package com.almezo.core.log;

import com.almezo.core.exception.RustException;

import java.util.HashMap;
import java.util.Map;

public enum LogLevel {
    /**
     * UNKNOW is the fallback for any unmatched string. Because its value is "", the string "" also
     * resolves to it.
     */
    OFF("OFF") , TRACE("TRACE"), DEBUG("DEBUG"), INFO("INFO"), WARN("WARN"), ERROR("ERROR"), UNKNOW("") ,
    //未定义
    UNDEFINED("undefined");
    private String value;

    /**
     * Only six levels are ranked. UNKNOW and UNDEFINED have no entry.
     */
    private static final Map<LogLevel , Integer> logLvIntExp;

    static {
        logLvIntExp = new HashMap<LogLevel, Integer>();
        logLvIntExp.put(OFF, 0);
        logLvIntExp.put(TRACE, 1);
        logLvIntExp.put(DEBUG, 2);
        logLvIntExp.put(INFO, 3);
        logLvIntExp.put(WARN, 4);
        logLvIntExp.put(ERROR, 5);
    }

    private LogLevel(String value){
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * 日志级别
     *
     * @param logLevelValue
     * @return
     */
    public static LogLevel logLevel(String logLevelValue){
        for(LogLevel logLevel : LogLevel.values()){
            // A null input never matches, so it yields UNKNOW. "undefined" resolves to UNDEFINED
            // and so passes validation.
            if(logLevel.value.equalsIgnoreCase(logLevelValue)){
                return logLevel;
            }
        }
        return UNKNOW;
    }


    /**
     * 验证日志级别
     * @param logLevelStr 日志级别字符串
     * @return
     */
    public static LogLevel getLevelAddValid(String logLevelStr){
        LogLevel logLevel = logLevel(logLevelStr);
        if(UNKNOW.equals(logLevel)){
            throw new RustException(RustException.errorCode , "日志级别配置错误,只适用枚举类型[OFF、TRACE、DEBUG、INFO、ERROR]");
        }
        return logLevel;
    }

    /**
     * 日志级别比较大小
     *
     * @param src
     * @param target
     * @return
     */
    public int compareTo(LogLevel src , LogLevel target){
        // Ignores this and compares the two arguments. It is positive when src is more severe:
        // WARN against DEBUG gives 4 - 2 = 2. An unranked level unboxes null and throws
        // NullPointerException.
        return logLvIntExp.get(src) - logLvIntExp.get(target);
    }
}
