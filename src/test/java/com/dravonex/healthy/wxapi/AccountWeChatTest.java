/*
 * Plays WeChat's sign-in reply into the app: a successful SendAuth.Resp is sent to this package
 * through the SDK's MMessageActV2, which starts WXEntryActivity. That activity shows the code in a
 * toast, asks for a token and finishes. After a refused token, no name may be stored.
 */
package com.dravonex.healthy.wxapi;

import static com.dravonex.healthy.HistoryRecordTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dravonex.healthy.AppPreferences;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountWeChatTest {
    /** WeChat hands back a sign-in code; its token service (the stand-in) refuses it, so nobody is signed in. */
    @Test
    public void aRefusedTokenClosesTheScreenWithoutSigningIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        // Clearing first means the name checked at the end can come only from this flow.
        AppPreferences.getInstance().clear();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the SDK's success code, so the activity goes on to use the code.
        resp.errCode = 0;
        resp.code = "code-from-wechat";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        // Robolectric records the activity this starts instead of launching it, so it is read back
        // as the next started intent.
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());

        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // The toast is 登陆code followed by the code received.
        assertEquals("登陆codecode-from-wechat", ShadowToast.getTextOfLatestToast());
        // Finishing waits on the token request, so the test polls rather than checking at once.
        waitFor(activity::isFinishing);
        assertEquals("", AppPreferences.getInstance().getName());
    }
}
