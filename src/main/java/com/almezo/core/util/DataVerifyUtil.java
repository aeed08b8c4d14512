/*
 * Static checks for values that count as empty, each with its own rule. Some treat the text "null"
 * as empty, some only null or "". Others compare against a fixed value or threshold. There is also
 * a Gson-based JSON helper.
 */
package com.almezo.core.util;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class DataVerifyUtil {

    /**
     * One shared Gson instance; Gson is thread-safe, so static sharing works.
     */
    private static Gson gson = new Gson();

    /**
     * 空值验证，为空返回true
     * 
     * @param obj
     * @return
     */
    public static boolean isBlank(Object obj) {
        // Only the exact strings "null" and "NULL" count, so "Null" and " " are not blank. A
        // non-String object is blank only when it is null.
        if (obj == null || obj.equals("null") || obj.equals("") || obj.equals("NULL")) {
            return true;
        }
        return false;
    }

    /**
     * 空字符串验证，为空返回true
     *
     * @param obj
     * @return
     */
    public static boolean isEmpty(String obj) {
        if (obj == null || obj.equals("null") || obj.equals("") || obj.equals("NULL")) {
            return true;
        }
        return false;
    }

    /**
     * 非空验证，不为空返回true
     * 
     * @param str
     * @return
     */
    public static boolean isNotBlank(String str) {
        if (isBlank(str)) {
            return false;
        }
        return true;
    }

    /**
     * 为null或为"0"时返回true
     * 
     * @param str
     * @return
     */
    public static boolean isEmptyZero(String str) {
        // null counts as a match, the same as "0"; isEmptyOne and isEmptyTwo follow the same
        // pattern for "1" and "2".
        if (str == null || str.equals("0")) {
            return true;
        }
        return false;
    }

    /**
     * 为null或为"1"时返回true
     * 
     * @param str
     * @return
     */
    public static boolean isEmptyOne(String str) {
        if (str == null || str.equals("1")) {
            return true;
        }
        return false;
    }

    /**
     * 为null或为"2"时返回true
     *
     * @param str
     * @return
     */
    public static boolean isEmptyTwo(String str) {
        if (str == null || str.equals("2")) {
            return true;
        }
        return false;
    }

    /**
     * 分数验证，为null或小于80时返回true
     *
     * @param str
     * @return
     */
    public static boolean isEmptyScore(String str) {
        // "79" gives true and "80" gives false. Non-numeric or padded text throws
        // NumberFormatException.
        if (str == null || Integer.parseInt(str) < 80) {
            return true;
        }
        return false;
    }

    /**
     * 平均星级验证，为null或小于3时返回true
     *
     * @param str
     * @return
     */
    public static boolean isEmptyAvgStar(String str) {
        // "2" gives true and "3" gives false; this parses the same way as isEmptyScore.
        if (str == null || Integer.parseInt(str) < 3) {
            return true;
        }
        return false;
    }

    /**
     * 数量验证，为null或为0时返回true
     *
     * @param str
     * @return
     */
    public static boolean isEmptySize(Integer str) {
        // The null check comes first, so the unboxing for == 0 never sees null.
        if (str == null || str == 0) {
            return true;
        }
        return false;
    }

    /**
     * 非空验证
     * 
     * @param value
     * @return
     */
    public static boolean isNotEmpty(Object value) {
        // Only null and "" are empty here, so "null" counts as non-empty, unlike isBlank.
        if (value != null && !"".equals(value)) {
            return true;
        }
        return false;
    }

    /**
     * gson转化json
     * 
     * @param object
     * @return
     */
    public static String objecTOjson(Object object) {
        // An empty string returns null rather than a JSON string.
        return isNotEmpty(object) ? gson.toJson(object) : null;
    }

    /**
     * map验证
     * 
     * @param value
     * @return
     */
    public static boolean isEmptyMap(Map<?, ?> value) {
        if (value == null || value.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * list验证
     * 
     * @param value
     * @return
     */
    public static boolean isEmptyList(List<?> value) {
        if (value == null || value.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * null or any count of 2 or more gives true. 0 and 1 give false.
     */
    public static boolean isEmptyRobTimeCount(Integer str) {
        if (str == null || str >= 2) {
            return true;
        }
        return false;
    }
}
