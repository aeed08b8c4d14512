package com.almezo.core;

import java.text.DecimalFormat;

public class ForMartUtil {

	public static String forMart(Double money){
		DecimalFormat df=new DecimalFormat("#.00");
		// The "#.00" pattern always gives two decimals and no forced leading zero, so 0.5 becomes
		// ".50".
		return df.format(money);
	}
}
