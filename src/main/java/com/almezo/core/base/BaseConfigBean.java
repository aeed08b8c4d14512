package com.almezo.core.base;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * 配置抽象类
 */
public abstract class BaseConfigBean implements InitializingBean, DisposableBean {

}
