/*
 * Declares an app-specific permission name as a string constant.
 */
package com.dormevio.zhiyue.android.app1079549;

public final class Manifest {

	public static final class permission {

		public static final java.lang.String app1079549 = "getui.permission.GetuiService.com.cutt.zhiyue.android.app1079549";

	}
	
}
