/*
 * Opens an article screen from the given Activity by starting an implicit intent with an action
 * string.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.content.Intent;

public class ArticleJumper {

	private final Activity activity;

	public ArticleJumper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The extras go in under the keys articleId, flag and type, so the receiving screen must read
	 * those names.
	 */
	public void gotoArticleAction(String articleId, boolean flag, int type) {
		activity.startActivity(new Intent("com.dormevio.zhiyue.android.ARTICLE").putExtra("articleId", articleId)
				.putExtra("flag", flag).putExtra("type", type));
	}
}
