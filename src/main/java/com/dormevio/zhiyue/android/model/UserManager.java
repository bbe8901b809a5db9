/*
 * Holds one WeiXin token string in memory; it is null until set.
 */
package com.dormevio.zhiyue.android.model;

public class UserManager {

	private String weiXinToken;

	public void setWeiXinToken(String weiXinToken) {
		this.weiXinToken = weiXinToken;
	}

	public String getWeiXinToken() {
		return weiXinToken;
	}
}
