/*
 * Pins down rules of small utilities: amount formatting, decoding the classes root path, blank and
 * empty checks, LogLevel parsing and TimeUnit mapping.
 */
package com.almezo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.almezo.core.exception.RustException;
import com.almezo.core.log.LogLevel;
import com.almezo.core.util.DataVerifyUtil;
import com.almezo.core.util.QMFileURLUtil;
import com.almezo.core.util.TimeUnit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilRulesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void amountsKeepLeadingZeroAndTwoDecimals() {
		// The leading zero is kept and two decimals are always shown: 0.5 gives "0.50".
		assertEquals("0.50", ForMartUtil.forMart(0.5));
		assertEquals("12.50", ForMartUtil.forMart(12.5));
	}

	@Test
	public void filePathUnderAFolderWithASpaceIsDecoded() throws Exception {
		// The space turns into %20 in this folder's URL, which getFilePath must decode.
		File root = folder.newFolder("Program Files");
		URL classes = QMFileURLUtil.class.getProtectionDomain().getCodeSource().getLocation();
		// A null parent and the temp folder placed first make this loader define its own
		// QMFileURLUtil, whose classes root resolves to the temp folder.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { root.toURI().toURL(), classes }, null)) {
			// The class comes from another loader, so it is not the same type and must be called
			// by reflection.
			Object path = loader.loadClass(QMFileURLUtil.class.getName()).getMethod("getFilePath", String.class)
					.invoke(null, "config/db/db.properties");
			assertEquals(new File(root, "config/db/db.properties").getPath(), path);
		}
	}

	@Test
	public void blankAndEmptyRules() {
		// isBlank treats "NULL" as blank but not "Null", so case matters.
		assertTrue(DataVerifyUtil.isBlank("NULL"));
		assertFalse(DataVerifyUtil.isBlank("Null"));
		// Lowercase "null" is blank too, yet isNotEmpty still counts it as present.
		assertFalse(DataVerifyUtil.isNotBlank("null"));
		assertTrue(DataVerifyUtil.isNotEmpty("null"));
		// An empty string converts to null, not to JSON text.
		assertNull(DataVerifyUtil.objecTOjson(""));
		// Scores below 80 count as empty: 79 is empty and 80 is not.
		assertTrue(DataVerifyUtil.isEmptyScore("79"));
		assertFalse(DataVerifyUtil.isEmptyScore("80"));
		assertFalse(DataVerifyUtil.isEmptyAvgStar("3"));
		// A count of 2 is empty and 1 is not.
		assertTrue(DataVerifyUtil.isEmptyRobTimeCount(2));
		assertFalse(DataVerifyUtil.isEmptyRobTimeCount(1));
	}

	@Test(expected = NumberFormatException.class)
	public void scoreMustBeNumeric() {
		// An empty string is parsed as a number and throws, rather than counting as empty.
		DataVerifyUtil.isEmptyScore("");
	}

	@Test
	public void logLevelParsingAndRank() {
		assertEquals(LogLevel.INFO, LogLevel.logLevel("info"));
		// An unknown name parses to UNKNOW, while getLevelAddValid throws RustException for it.
		assertEquals(LogLevel.UNKNOW, LogLevel.logLevel("verbose"));
		assertEquals(LogLevel.UNDEFINED, LogLevel.getLevelAddValid("undefined"));
		assertEquals(2, LogLevel.OFF.compareTo(LogLevel.ERROR, LogLevel.INFO));
	}

	@Test(expected = RustException.class)
	public void unknownLogLevelIsRefused() {
		LogLevel.getLevelAddValid("verbose");
	}

	@Test
	public void timeUnitKeysAreCaseSensitive() {
		// M and m map to different units, so keys are case-sensitive.
		assertEquals(TimeUnit.MONTH, TimeUnit.strMapping("M"));
		assertEquals(TimeUnit.MINUTE, TimeUnit.strMapping("m"));
		assertEquals(TimeUnit.UNKNOW, TimeUnit.strMapping(null));
		// 5 maps to DAY, while 3 has no mapping and gives UNKNOW.
		assertEquals(TimeUnit.DAY, TimeUnit.timeUnit(5));
		assertEquals(TimeUnit.UNKNOW, TimeUnit.timeUnit(3));
	}
}
