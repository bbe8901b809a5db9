/*
 * True only for non-null text with something left after trim(), so " " gives false.
 */
package com.dormevio.zhiyue.android.utils;

public class StringUtils {

	public static boolean isNotBlank(String str) {
		return str != null && str.trim().length() > 0;
	}
}
