/*
 * Covers two things: RequestDataBinder binding a parameter by its @JsonProperty name with a mock
 * request, and RustDataSourceInitUtil copying an external db file into the classes root.
 */
package com.almezo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.almezo.core.datasource.RustDataSourceInitUtil;
import com.almezo.core.util.QMFileURLUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;

public class RequestBindingTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	public static class Person {
		private String userName;
		private int age;

		public String getUserName() {
			return userName;
		}

		/**
		 * The binder reads the annotation on the setter parameter, not on the field.
		 */
		public void setUserName(@JsonProperty("user_name") String userName) {
			this.userName = userName;
		}

		public int getAge() {
			return age;
		}

		public void setAge(int age) {
			this.age = age;
		}
	}

	@Test
	public void bindsJsonPropertyNamesBesidePropertyNames() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		// No property is named user_name, so only the annotation can bind this parameter.
		request.addParameter("user_name", "li");
		// The binder converts "20" to the int property.
		request.addParameter("age", "20");
		Person person = new Person();
		new RequestDataBinder(person, "person").bind(request);
		assertEquals("li", person.getUserName());
		assertEquals(20, person.getAge());
	}

	@Test
	public void dbConfigFileIsCopiedOnlyWhenTheParameterNamesOne() throws Exception {
		File written = new File(QMFileURLUtil.getFilePath("config/db/db.properties"));
		// Removing any earlier copy lets the next exists check prove this call wrote nothing; the
		// delete result is ignored.
		written.delete();
		RustDataSourceInitUtil.createDbConfigFile(new MockServletContext());
		assertFalse(written.exists());

		File external = folder.newFile("db.properties");
		// The value is non-ASCII, so reading it back checks that the UTF-8 write and
		// sysInProperties agree on the encoding.
		Files.write(external.toPath(), "jdbc.user=张三\n".getBytes(StandardCharsets.UTF_8));
		MockServletContext context = new MockServletContext();
		context.addInitParameter("dbConfigFile", external.getPath());
		RustDataSourceInitUtil.createDbConfigFile(context);
		assertEquals("张三", QMFileURLUtil.sysInProperties(written.getPath()).getProperty("jdbc.user"));
	}
}
