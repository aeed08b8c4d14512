/*
 * Checks that requests and responses print as JSON. A CommonRequest subclass passes valid() and
 * shows its field, and a response with only code set omits the null message.
 */
package com.almezo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almezo.core.common.CommonRequest;
import com.almezo.core.common.CommonResponse;

import org.junit.Test;

public class BaseBeansTest {

	public static class NameRequest extends CommonRequest {
		private static final long serialVersionUID = 1L;
		/**
		 * The field is package-private and has no getter, yet the test expects it in the request's
		 * JSON.
		 */
		String name = "li";
	}

	@Test
	public void requestAndResponsePrintAsJson() throws Exception {
		NameRequest request = new NameRequest();
		request.valid();
		// The printed request doubles as the failure message.
		assertTrue(request.toString(), request.toString().contains("\"name\":\"li\""));
		CommonResponse response = new CommonResponse();
		response.setCode("0000");
		assertEquals("{\"code\":\"0000\"}", response.toString());
	}
}
