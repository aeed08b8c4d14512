/*
 * Spring-configured bean that fills a static map from message codes to parsed templates once its
 * properties are set. System templates load first, then business ones. A code that is already
 * present is logged and keeps its first template. destroy clears everything, after which the
 * static getter returns null.
 */
package com.almezo.core.util.message;

import com.almezo.core.base.BaseConfigBean;
import com.almezo.core.util.DataVerifyUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

public class RustMessageTempCache extends BaseConfigBean {

    private Logger log = LoggerFactory.getLogger(RustMessageTempCache.class);

    /**
     * 读取 业务消息模板 配置文件
     */
    @Value("#{bizMessageTemp}")
    private Properties bizMessageTemp;
    
    /**
     * 读取 系统消息模板 配置文件
     */
    @Value("#{MessageTemp}")
    private Properties messageTemp;

    /**
     * Static, so any code can read it without the bean; it becomes null after destroy.
     */
    private static Map<String, MessageTempInfo> messageTemps = new HashMap<String, MessageTempInfo>();
    
    @Override
    public void afterPropertiesSet() {
        log.info("MessageTemp：[ load com/almezo/core/util/message/MessageTemp.properties start ]");
        // A map that is already non-empty is kept, so loading again reports every existing key as
        // a conflict.
        if (DataVerifyUtil.isEmptyMap(messageTemps))
            messageTemps = new HashMap<String, MessageTempInfo>();
        // System templates go in without a blank check, unlike business ones.
        if (messageTemp != null && !messageTemp.isEmpty()) {
            for (Object key : messageTemp.keySet())
                if (messageTemps.containsKey(key)) {
                    log.error("业务消息模板和系统消息模板冲突,消息代码[" + key + "]");
                } else {
                    String sval = messageTemp.getProperty((String) key);
                    log.debug("MessageTemp：[ " + key + " = " + sval + " ]");
                    messageTemps.put((String) key, new MessageTempInfo(sval));
                }
        }
        log.info("MessageTemp：[ load com/almezo/core/util/message/MessageTemp.properties end   ]");

        log.info("bizMessageTemp：[ load /config/message/message.properties start ]");
        if (bizMessageTemp != null && !bizMessageTemp.isEmpty()) {
            for (Object key : bizMessageTemp.keySet())
                if (messageTemps.containsKey(key)) {
                    log.error("业务消息模板和系统消息模板冲突,消息代码[" + key + "]");
                } else {
                    String sval = bizMessageTemp.getProperty((String) key);
                    log.debug("bizMessageTemp：[ " + key + " = " + sval + " ]");
                    // Blank values, including "null" and "NULL", are dropped without a log line.
                    if (DataVerifyUtil.isNotBlank(sval))
                        messageTemps.put((String) key, new MessageTempInfo(sval));
                }
        }
        log.info("bizMessageTemp：[ load /config/message/message.properties end   ]");
        log.info("load  /config/message/message.properties ] end......");
    }
    
    @Override
    public void destroy() throws Exception {
        log.info("消息模板缓存");
        bizMessageTemp = null;
        messageTemp = null;
        messageTemps = null;
    }
    
    /**
     * Returns the live map itself, so callers see later changes and null after destroy.
     */
    public static Map<String, MessageTempInfo> getMessageTemps() {
        return messageTemps;
    }

}
