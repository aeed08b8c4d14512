/*
 * Merges two injected property sets of message templates into one static map keyed by message
 * code, which MessageCodeUtil reads. afterPropertiesSet loads the system templates first and the
 * business templates second, skipping any code already present so the first entry wins. destroy
 * drops all three references, after which getMessageTemps returns null.
 */
package com.almezo.core.exception;

import com.almezo.core.base.BaseConfigBean;
import com.almezo.core.util.DataVerifyUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * 
* @describe : 消息模板缓存
*
 */
public class MessageCache extends BaseConfigBean{
	
	private Logger logger = LoggerFactory.getLogger(MessageCache.class);
	
	@Value("#{bizMessageTemp}")
	private Properties bizMessageTemp;
	
	@Value("#{MessageTemp}")
	private Properties messageTemp;
	
	/**
	 * Static, so every instance shares one map and MessageCodeUtil can reach it without a bean
	 * reference.
	 */
	private static Map<String, MessageTemp> messageTemps = new HashMap<String, MessageTemp>();
	
	@Override
	public void destroy() throws Exception {
		logger.info("消息模板缓存");
		bizMessageTemp = null;
		messageTemp = null;
		// After this the getter returns null, and MessageCodeUtil answers every code with an empty
		// string.
		messageTemps = null;
	}
	
	@Override
	public void afterPropertiesSet() throws Exception {
		logger.info("MessageTemp："+"[ load com/almezo/core/util/message/MessageTemp.properties start ]");
		// The map is replaced only when DataVerifyUtil reports it empty; a map that already holds
		// entries is kept and added to.
		if (DataVerifyUtil.isEmptyMap(messageTemps)) {
			messageTemps = new HashMap<String, MessageTemp>();
		}
		if (messageTemp != null && !messageTemp.isEmpty()) {
			for (Object key : messageTemp.keySet()) {
				// On a code that is already present, the existing template stays and only an error
				// is logged. Because the system set loads first, its entries win over business
				// entries with the same code.
				if(messageTemps.containsKey(key)){
					logger.error("业务消息模板和系统消息模板冲突,消息代码[" + key+"]");
					continue;
				}
				String sval = messageTemp.getProperty((String) key);
				logger.debug("MessageTemp："+"[ " + key + " = " + sval + " ]");
				messageTemps.put((String) key, new MessageTemp(sval));
			}
		}
		logger.info("MessageTemp："+"[ load com/almezo/core/util/message/MessageTemp.properties end   ]");
		logger.info("bizMessageTemp："+"[ load /config/message/message.properties start ]");
		if (bizMessageTemp != null && !bizMessageTemp.isEmpty()) {
			for (Object key : bizMessageTemp.keySet()) {
				if(messageTemps.containsKey(key)){
					logger.error("业务消息模板和系统消息模板冲突,消息代码[" + key+"]");
					continue;
				}
				String sval = bizMessageTemp.getProperty((String) key);
				logger.debug("bizMessageTemp："+"[ " + key + " = " + sval + " ]");
				// Blank business values are skipped, so such a code has no template and
				// MessageCodeUtil returns "" for it. System values are added even when they are
				// blank.
				if(!DataVerifyUtil.isBlank(sval)){
					messageTemps.put((String) key, new MessageTemp(sval));		
				}
			}
		}
		logger.info("bizMessageTemp："+"[ load /config/message/message.properties end   ]");
		logger.info("load  /config/message/message.properties ] end......");
	}

	public static Map<String, MessageTemp> getMessageTemps() {
		return messageTemps;
	}

}
