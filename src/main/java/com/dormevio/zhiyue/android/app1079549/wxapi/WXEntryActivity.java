/*
 * Receives WeChat SDK callbacks. onCreate builds an API object from the application's WeChat key
 * and passes the launching intent to handleIntent, which calls back onReq or onResp on this
 * activity. onReq opens the article named in an app-extend message. onResp stores the returned
 * code as the WeChat token on success, and reports success or cancel to the share manager for a
 * known transaction.
 */
package com.dormevio.zhiyue.android.app1079549.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.app1079549.R;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.ArticleJumper;
import com.dormevio.zhiyue.android.utils.Log;
import com.dormevio.zhiyue.android.utils.Share.ShareSNSManager;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "WXEntryActivity";

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		setContentView(R.layout.splash);

		ZhiyueApplication application = (ZhiyueApplication) getApplication();
		String baseWxKey = application.getBaseWxKey();
		// The final true asks the SDK to check the calling app's signature.
		api = WXAPIFactory.createWXAPI(this, baseWxKey, true);
		api.registerApp(baseWxKey);

		// Must run after api is created and registered, since it dispatches to onReq or onResp
		// with this activity as handler.
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
		Log.d(TAG, "onReq");
		// Only show-message requests are handled; any other type is ignored and the activity is
		// not finished.
		switch (baseReq.getType()) {
		case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
			ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
			WXMediaMessage wxMsg = showReq.message;
			// The cast assumes the message carries an app-extend object.
			WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

			// the extra info carries the article id to open
			String articleId = obj.extInfo;
			ArticleJumper articleJumper = new ArticleJumper(this);
			articleJumper.gotoArticleAction(articleId, false, 1);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onResp");
		Bundle bundle = new Bundle();

		ShareSNSManager manager = ((ZhiyueApplication) getApplication()).getZhiyueModel().getShareSNSManager();
		// Stays null unless the response is a message-send response, so the share-manager checks
		// below are skipped for other responses.
		String item = null;
		if (resp instanceof SendMessageToWX.Resp) {
			SendMessageToWX.Resp wxresp = (SendMessageToWX.Resp) resp;
			item = wxresp.transaction;
		}

		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			// Any response is copied into a bundle and rebuilt as an auth response, so its code is
			// read and stored as the token whatever kind of response arrived.
			resp.toBundle(bundle);
			SendAuth.Resp sp = new SendAuth.Resp(bundle);
			String code = sp.code;
			ZhiyueApplication application = (ZhiyueApplication) getApplication();
			ZhiyueModel zhiyueModel = application.getZhiyueModel();
			zhiyueModel.getUserManager().setWeiXinToken(code);

			// Resets only a non-blank transaction the manager already holds, passing the SDK
			// result code.
			if (StringUtils.isNotBlank(item) && manager.existItem(item)) {
				manager.resetItem(item, BaseResp.ErrCode.ERR_OK);
			}
			break;

		case BaseResp.ErrCode.ERR_USER_CANCEL:
			if (StringUtils.isNotBlank(item) && manager.existItem(item)) {
				manager.resetItem(item, BaseResp.ErrCode.ERR_USER_CANCEL);
			}
			break;

		// Other result codes leave the token and share items unchanged.
		default:
			break;
		}
		// Runs for every result code.
		finish();
	}
}
