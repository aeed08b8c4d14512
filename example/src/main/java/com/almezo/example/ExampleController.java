/*
 * Defines four example HTTP endpoints. hello answers a greeting with SystemConfig's success code
 * and message. biz throws BizException 2001 with the user name as its template argument. error
 * throws an unexpected exception, and map answers a plain map. ExampleIT's expected bodies and log
 * lines show that answers for thrown exceptions and failed checks are built outside these methods.
 */
package com.almezo.example;

import com.almezo.core.common.SystemConfig;
import com.almezo.core.exception.BizException;
import com.almezo.core.valid.annotation.RustValid;

import java.util.HashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 示例控制器: 由库的切面处理异常、日志与校验
 */
@RestController
public class ExampleController {

	@RequestMapping("/hello")
	public UserResponse hello(@RustValid UserRequest request) {
		UserResponse response = new UserResponse();
		response.setCode(SystemConfig.getSuccessCode());
		response.setMessage(SystemConfig.getSuccessMsg());
		// userName comes from the user_name request parameter, which is bound through the
		// @JsonProperty on UserRequest's setter.
		response.setGreeting("你好, " + request.getUserName());
		return response;
	}

	@RequestMapping("/biz")
	public UserResponse biz(@RustValid UserRequest request) {
		// The user name is the only template argument; ExampleIT expects the answer text for code
		// 2001 to contain it.
		throw new BizException("2001", new Object[] { request.getUserName() });
	}

	@RequestMapping("/error")
	public Map<String, Object> error() {
		throw new IllegalStateException("示例未预期异常");
	}

	@RequestMapping("/map")
	public Map<String, Object> map(@RustValid UserRequest request) {
		Map<String, Object> answer = new HashMap<String, Object>();
		// The code key is read from SystemConfig, so this map uses the same field name as
		// CommonResponse answers; ExampleIT expects "code".
		answer.put(SystemConfig.getCodeField(), SystemConfig.getSuccessCode());
		answer.put("userName", request.getUserName());
		return answer;
	}
}
