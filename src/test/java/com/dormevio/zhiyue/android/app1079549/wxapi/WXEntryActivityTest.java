/*
 * Robolectric tests that write WeChat SDK responses or requests into a bundle and send it through
 * the SDK call a.a with the app package. They then build WXEntryActivity from the intent that call
 * started. The checks cover the login token stored in UserManager, the share results kept in
 * ShareSNSManager, and the article intent the activity starts.
 */
package com.dormevio.zhiyue.android.app1079549.wxapi;

import static com.tencent.mm.sdk.modelbase.BaseResp.ErrCode.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.Share.ShareSNSManager;
import com.tencent.mm.sdk.a.a;
import com.tencent.mm.sdk.modelmsg.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	private final ZhiyueApplication app = (ZhiyueApplication) RuntimeEnvironment.getApplication();
	private final ShareSNSManager manager = app.getZhiyueModel().getShareSNSManager();
	/**
	 * A test reuses this bundle for each of its launches, so every toBundle call writes into it
	 * before launch adds the token key.
	 */
	private final Bundle bundle = new Bundle();

	private Activity launch() {
		bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
		a.a args = new a.a();
		args.k = app.getPackageName();
		args.n = bundle;
		a.a(app, args);
		Activity activity = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
		// Each launch expects the activity to finish during create, having handled the message.
		assertTrue(activity.isFinishing());
		return activity;
	}

	private String token() {
		return app.getZhiyueModel().getUserManager().getWeiXinToken();
	}

	private void share(int errCode, String item) {
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		resp.errCode = errCode;
		resp.transaction = item;
		resp.toBundle(bundle);
		launch();
	}

	@Test
	public void loginKeepsCode() {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "c";
		resp.toBundle(bundle);
		launch();
		assertEquals("c", token());
	}

	@Test
	public void shareResetsPendingItems() {
		// The split yields four items, the last a single space, because only trailing empty
		// strings are dropped.
		for (String item : "ok,no,err, ".split(",")) {
			manager.addItem(item);
		}
		share(ERR_USER_CANCEL, "no");
		// A share response does not set the login token, so it stays null.
		assertNull(token());
		share(ERR_OK, "ok");
		share(ERR_SENT_FAILED, "err");
		share(ERR_OK, " ");
		share(ERR_OK, "new");
		// Only the OK and user-cancel codes are expected to be stored; the failed send and the
		// blank item keep null, and "new" is never added.
		assertEquals(ERR_OK, (int) manager.getItemResult("ok"));
		assertEquals(ERR_USER_CANCEL, (int) manager.getItemResult("no"));
		assertNull(manager.getItemResult("err"));
		assertNull(manager.getItemResult(" "));
		assertFalse(manager.existItem("new"));
	}

	@Test
	public void shownMessageOpensArticle() {
		WXAppExtendObject obj = new WXAppExtendObject();
		obj.extInfo = "42";
		ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
		req.message = new WXMediaMessage(obj);
		req.toBundle(bundle);
		// The message's extInfo "42" is expected to come back as the articleId extra of the
		// activity WXEntryActivity starts.
		assertEquals("42", shadowOf(launch()).getNextStartedActivity().getStringExtra("articleId"));
	}
}
