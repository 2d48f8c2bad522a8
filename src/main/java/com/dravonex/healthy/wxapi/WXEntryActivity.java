/*
 * Handles the WeChat login callback and turns it into an app login. onCreate builds and registers
 * an IWXAPI, then passes the launching intent to handleIntent, which dispatches to onReq or
 * onResp. On a successful auth response, onResp takes the authorization code and calls
 * getAccessToken on a new thread. getAccessToken exchanges the code over OkHttp for openid and
 * access_token. It stores both in fields and passes openid to wxLogin, which calls the app backend
 * through NetManager and saves the returned profile in AppPreferences. The activity closes on
 * every path except a null response.
 */
package com.dravonex.healthy.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dravonex.base.BaseBean;
import com.dravonex.base.BaseView;
import com.dravonex.base.BaseYObserver;
import com.dravonex.healthy.AppPreferences;
import com.dravonex.healthy.service.NetManager;
import com.dravonex.healthy.service.bean.LoginRequestWithToken;
import com.dravonex.healthy.service.bean.LoginResponse;

import app.util.DateUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler, BaseView {
	private static final String TAG = WXEntryActivity.class.getSimpleName();
	private IWXAPI api;

	/**
	 * Static so that isWxAppInstalledAndSupported can register it without an instance; onCreate
	 * and the token request use the same id.
	 */
	public static String WX_APPID = "YOUR_WX_APPID";//登录需要的appid ，WX_APP_SECRET
	private String WX_APP_SECRET = "YOUR_WX_APP_SECRET";//登录需要的appsecret

	/**
	 * Written from OkHttp's callback thread inside getAccessToken, not from the UI thread.
	 */
	String openid = "";
	String accessToken = "";

	private void getAccessToken(final String code) {
		StringBuffer loginUrl = new StringBuffer();
		// The "healthy.server" system property can replace the base URL; otherwise the WeChat API
		// host is used, and the code from onResp is exchanged with grant_type authorization_code.
		loginUrl.append(System.getProperty("healthy.server", "https://api.weixin.qq.com/") + "sns/oauth2/access_token")
				.append("?appid=" + WX_APPID)
				.append("&secret=" + WX_APP_SECRET)
				.append("&code=" + code)
				.append("&grant_type=authorization_code");
		Log.d("微信登录请求参数", "appid=" + WX_APPID);

		new OkHttpClient()
				.newCall(new Request.Builder()
						.url(loginUrl.toString())
						.get().build()).enqueue(new Callback() {
			// A network failure just closes the activity and no backend login is attempted.
			@Override
			public void onFailure(Call call, IOException e) {
				finish();
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// Runs on OkHttp's background thread and reads the whole body as one string.
				String res = response.body().string();

				Log.d("微信登录返回值", "" + response.code());
				//得到用户的openid   access_token

				try {
					JSONObject jsonObject = new JSONObject(res);
					// getString throws JSONException when a key is absent, so a reply without
					// openid or access_token skips wxLogin; the finish call below still runs.
					openid = jsonObject.getString("openid");
					accessToken = jsonObject.getString("access_token");
					wxLogin(openid);//微信登录
				} catch (JSONException e) {
					e.printStackTrace();
				}

				finish();
			}
		});
	}


	private void getWXUserInfo(String openid, String access_token, String unionid) {
		StringBuffer loginUrl = new StringBuffer();

		loginUrl.append("https://api.weixin.qq.com/sns/userinfo")
				.append("?access_token=" + access_token)
				.append("&openid=" + openid);
		Log.d("微信登录请求参数", "" + openid);

		new OkHttpClient()
				.newCall(new Request.Builder()
						.url(loginUrl.toString())
						.get().build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {

			}

			@Override
			public void onResponse(Call call, Response response) {

			}
		});
	}


	/**
	 * Creates a separate IWXAPI with no app id and then registers WX_APPID on it; the result
	 * reflects only whether WeChat is installed.
	 */
	public static boolean isWxAppInstalledAndSupported(Context mContext) {
		IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, null);
		iwxapi.registerApp(WX_APPID);
		return iwxapi.isWXAppInstalled();
	}


	/**
	 * 微信登录
	 */
	private void wxLogin(String openid) {
		// BaseYObserver receives this activity as its BaseView, so the empty progress and error
		// methods below act as its hooks. The second request argument is fixed, and the third is a
		// fresh value from DateUtils.uniqueToken().
		NetManager.Companion.getInstance().getService()
				.loginV2(new LoginRequestWithToken(openid, "123456", DateUtils.uniqueToken()))
				.subscribe(new BaseYObserver<BaseBean<LoginResponse>>(this) {
					@Override
					public void onSuccess(BaseBean<LoginResponse> bean) {
						LoginResponse data = bean.data;
						// The profile is copied into the AppPreferences singleton only when the
						// reply carries data; onError ignores failures.
						if (data != null) {
							AppPreferences pref = AppPreferences.getInstance();
							pref.setName(data.getName());
							pref.setRealName(data.getRealname());
							pref.setNickName(data.getNickname());
							pref.setId(data.getId());
							pref.setPaid(data.isIspay());
						}
					}

					@Override
					public void onError(String msg) {
					}
				});
	}


	@Override
	public void showProgressDialog() {

	}

	@Override
	public void hideProgressDialog() {

	}

	@Override
	public void onError(BaseBean<Object> baseBean) {

	}


	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
		super.onPointerCaptureChanged(hasCapture);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult...");
		super.onActivityResult(requestCode, resultCode, data);
		// The result intent goes through the same handleIntent dispatch as the launch intent, so
		// it can reach onReq or onResp.
		api.handleIntent(data, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, WX_APPID, true);

		api.registerApp(WX_APPID);

		try {
			boolean ret = api.handleIntent(getIntent(), this);
			// handleIntent returns false for an intent the SDK does not handle, and the activity
			// then closes.
			if (!ret) {
				Log.d(TAG, "参数不合法，未被SDK处理，退出");
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReq(BaseReq req) {
		Log.d("微信登录", "onReq: 退出");
		finish();
	}

	@Override
	public void onResp(final BaseResp resp) {
		//进行登录后的操作
		if (resp == null) {
			return;
		}

		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK: {
				// The cast assumes that every successful response is a SendAuth.Resp, which is a
				// login result.
				final String code = ((SendAuth.Resp) resp).code;

				// getAccessToken only builds and enqueues the request, so this thread ends
				// quickly; the HTTP call itself runs on OkHttp's threads.
				new Thread(new Runnable() {
					@Override
					public void run() {
						getAccessToken(code);
					}
				}).start();

				Log.d(TAG, "login Weixin");

				// The activity stays open here; the token callback closes it later.
				Toast.makeText(this, "登陆code" + code, Toast.LENGTH_SHORT).show();

				break;
			}
			// Cancel, denial and any other error code all close the activity with no further
			// action.
			case BaseResp.ErrCode.ERR_USER_CANCEL: {
				finish();
				break;
			}
			case BaseResp.ErrCode.ERR_AUTH_DENIED: {
				finish();
				break;
			}
			default: {
				finish();
				break;
			}
		}
	}
}
