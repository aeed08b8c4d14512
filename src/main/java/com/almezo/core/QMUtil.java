package com.almezo.core;

/**
 * @Description: 实用工具接口
 */
public interface QMUtil {

}
