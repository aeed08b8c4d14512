package com.almezo.core.valid;

/**
 * 参数验证处理器抽象类
 * 
 */
public abstract class AbstractValidHandler implements ValidHandler {

}
