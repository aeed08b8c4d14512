/*
 * Formats a Double as a string with exactly two fraction digits.
 */
package com.almezo.core;

import java.text.DecimalFormat;

public class ForMartUtil {

	public static String forMart(Double money){
		DecimalFormat df=new DecimalFormat("0.00");
		return df.format(money);
	}
}
