/*
 * Shared banner strings and SLF4J "{}" templates for log lines at the start and end of a service
 * call. The end template has one more slot, for elapsed time.
 */
package com.almezo.core.log;

public class LogConstants {

    public static String LEFT_PLACE = "=======================";
    public static String RIGHT_PLACE = "=======================";
    public static String START_TEMPLATE = "{}[ 服务：{}) , 开始执行:{} ]{}";
    public static String END_TEMPLATE = "{}[ 服务：{}) , 执行完成:{},耗时:{} ]{}";
    public static String DECOLLATOR = "(";
    public static String PARAM_IN_DECOLLATOR = "=[";
    public static String PARAM_OUT_DECOLLATOR = "],";

}
