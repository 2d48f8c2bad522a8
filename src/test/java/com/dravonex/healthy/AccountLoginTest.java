/*
 * Each test builds LoginActivity with a login_type extra, fills the form, ticks the checkbox and
 * presses the button. It then checks the latest toast, the stored AppPreferences values and the
 * next started activity. login_type 0 and no extra both log in, 1 registers and 2 unregisters.
 * RxJava io work runs synchronously, and AppPreferences is cleared before each test so no login
 * carries over.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import app.health.LoginClickListener;
import com.tencent.mmkv.MMKV;

import healthy.server.HealthyServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Log in, register and unregister through LoginActivity against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // Clearing makes every test start logged out, with getName returning "".
        AppPreferences.getInstance().clear();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * The checkbox is ticked every time, so only the two fields vary between cases.
     */
    private LoginActivity submit(Intent intent, String name, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_username)).setText(name);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.btnLogin).performClick();
        // Posted tasks run here, so the toast and finish have happened before the test asserts.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private Intent mode(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("login_type", type);
    }

    /**
     * Turns a string resource into the expected toast text.
     */
    private String toast(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    @Test
    public void aNewPhoneNumberRegistersOnce() {
        // A new eleven-digit number registers and the screen finishes. The same number a second
        // time gives error_login, and the five-digit "12345" fails the format check with
        // error_login_formatting.
        LoginActivity first = submit(mode(1), "13912345678", "secret1");
        assertEquals(toast(R.string.message_register_succeed), ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());
        submit(mode(1), "13912345678", "secret1");
        assertEquals(toast(R.string.error_login), ShadowToast.getTextOfLatestToast());
        submit(mode(1), "12345", "secret1");
        assertEquals(toast(R.string.error_login_formatting), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneStoresTheUser() {
        // 13800000000 exists on the server with password 123456. A wrong password gives
        // error_login_user, stores nothing and opens no screen.
        LoginActivity activity = submit(mode(0), "13800000000", "wrong1");
        assertEquals(toast(R.string.error_login_user), ShadowToast.getTextOfLatestToast());
        assertEquals("", AppPreferences.getInstance().getName());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With no login_type extra the screen logs in: it stores name, id "1" and nickname 小明,
        // opens MainActivity and finishes.
        activity = submit(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), "13800000000", "123456");
        assertEquals("13800000000", AppPreferences.getInstance().getName());
        assertEquals("1", AppPreferences.getInstance().getId());
        assertEquals("小明", AppPreferences.getInstance().getNickName());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyFieldIsCaughtByTheForm() {
        // An empty password toasts a resource string, while an empty name toasts a literal text;
        // neither stores a name.
        submit(mode(0), "13800000000", "");
        assertEquals(toast(R.string.error_empty_password), ShadowToast.getTextOfLatestToast());
        submit(mode(0), "", "123456");
        assertEquals("请先填写用户名", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppPreferences.getInstance().getName());
    }

    @Test
    public void unregisterFromAccountSafetyRemovesTheUser() throws Exception {
        // The user is added straight to the server and counts as logged in through the stored name
        // alone.
        HealthyServer.User user = new HealthyServer.User();
        user.name = "13700000001";
        user.password = "pass77";
        HealthyServer.shared().addUser(user);
        AppPreferences.getInstance().setName(user.name);
        LoginActivity any = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The listener starts the account-safety screen from the application context, so the
        // intent is read from the application's shadow.
        app.health.AccountSafeClickListener.INSTANCE.onClick(any.findViewById(R.id.btnLogin));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AcountSafeActivity safety = Robolectric.buildActivity(AcountSafeActivity.class, open).setup().get();
        safety.findViewById(R.id.tv_unreigster).performClick();
        Intent intent = shadowOf(safety).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("login_type", 0));

        // In mode 2 the name field is left empty and only the password decides: a wrong one gives
        // message_revoke_error.
        submit(intent, "", "wrong77");
        assertEquals(toast(R.string.message_revoke_error), ShadowToast.getTextOfLatestToast());
        // The same intent is reused. The right password removes the user from the server, clears
        // the stored name and opens LoginActivity again.
        LoginActivity activity = submit(intent, "", "pass77");
        assertEquals(toast(R.string.message_revoke_done), ShadowToast.getTextOfLatestToast());
        assertNull(HealthyServer.shared().userByName("13700000001"));
        assertEquals("", AppPreferences.getInstance().getName());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginGuardSendsALoggedOutUserToLogIn() {
        // While logged out, the click listener opens LoginActivity from the application context.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginClickListener.INSTANCE.onClick(activity.findViewById(R.id.btnLogin));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        // Once a name is stored, checkLogin returns true, starts nothing and leaves the activity
        // running.
        AppPreferences.getInstance().setName("13800000000");
        assertTrue(app.util.LoginGuard.checkLogin(activity));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
