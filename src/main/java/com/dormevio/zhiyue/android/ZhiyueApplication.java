/*
 * Application subclass that owns one ZhiyueModel for the process lifetime and reads the wx_app_id
 * value from string resources.
 */
package com.dormevio.zhiyue.android;

import android.app.Application;

import com.dormevio.zhiyue.android.app1079549.R;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

public class ZhiyueApplication extends Application {

	private final ZhiyueModel zhiyueModel = new ZhiyueModel();

	public String getBaseWxKey() {
		return getString(R.string.wx_app_id);
	}

	public ZhiyueModel getZhiyueModel() {
		return zhiyueModel;
	}
}
