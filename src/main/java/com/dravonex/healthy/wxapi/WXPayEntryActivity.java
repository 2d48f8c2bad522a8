/*
 * Receives WeChat payment results. onCreate and onNewIntent both hand their intent to
 * IWXAPI.handleIntent, which calls onResp. For a pay response, errCode 0 shows a toast and sends
 * the "com.action.onWeixinPaySuccess" broadcast, and -1 shows a failure toast. Any other code
 * shows nothing. Every pay response closes the activity, while responses of other types leave it
 * open.
 */
package com.dravonex.healthy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = WXPayEntryActivity.class.getSimpleName();

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APPID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent returning the latest intent when the activity is reused.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	//支付 回调
	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			int code = resp.errCode;
			Log.d(TAG, "resp.errCode" + code);
			if (code == 0) {
				Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
				// setPackage limits the broadcast to receivers in this app's own package.
				sendBroadcast(new Intent("com.action.onWeixinPaySuccess").setPackage(getPackageName()));
			} else if (code == -1) {
				Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
			}
			finish();
		}
	}

}
