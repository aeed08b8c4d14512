/*
 * Example response that adds greeting to the inherited code and message; ExampleIT expects the
 * JSON keys in name order.
 */
package com.almezo.example;

import com.almezo.core.common.CommonResponse;

/**
 * 示例响应
 */
public class UserResponse extends CommonResponse {

	private static final long serialVersionUID = 1L;

	private String greeting;

	public String getGreeting() {
		return greeting;
	}

	public void setGreeting(String greeting) {
		this.greeting = greeting;
	}
}
