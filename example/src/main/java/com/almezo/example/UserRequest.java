/*
 * Request bean for the example endpoints: userName is bound from user_name, and valid adds an age
 * rule after the inherited checks.
 */
package com.almezo.example;

import com.almezo.core.JsonProperty;
import com.almezo.core.common.CommonRequest;
import com.almezo.core.common.SystemConfig;
import com.almezo.core.exception.ValidException;

import javax.validation.constraints.NotNull;

/**
 * 示例请求
 */
public class UserRequest extends CommonRequest {

	private static final long serialVersionUID = 1L;

	@NotNull(message = "用户名不能为空")
	private String userName;

	private Integer age;

	public String getUserName() {
		return userName;
	}

	/**
	 * RequestDataBinder reads this parameter annotation, so the request parameter user_name fills
	 * userName.
	 */
	public void setUserName(@JsonProperty("user_name") String userName) {
		this.userName = userName;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	@Override
	public void valid() throws ValidException {
		// The inherited checks run first. Then a null age passes, 0 passes, and -1 throws with the
		// valid error code.
		super.valid();
		if (age != null && age < 0) {
			throw new ValidException(SystemConfig.getValidErrorCode(), "年龄不能为负数");
		}
	}
}
