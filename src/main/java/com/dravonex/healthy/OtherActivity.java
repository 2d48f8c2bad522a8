/*
 * Builds the account and settings screen: onCreate wires each row to a target screen, dialog or
 * shared listener, and onStart refreshes remote state. Login state lives in AppPreferences.
 * updateLoginView reads the stored name, nickname, paid flag and pay type to choose which rows and
 * VIP labels show, while fetchUser and checkPassStatus write server results back into those
 * preferences. fetchUser redraws the view after a successful response, and the avatar launcher
 * calls it again whenever UserInfoActivity returns. Views are reached through findViewCached,
 * which memoizes findViewById by id.
 */
package com.dravonex.healthy;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravonex.base.BaseActivityMVC;
import com.dravonex.base.BaseBean;
import com.dravonex.base.BaseYObserver;
import com.dravonex.healthy.service.NetManager;
import com.dravonex.healthy.service.RetrofitService;
import com.dravonex.healthy.service.bean.LoginResponseDetail;
import com.dravonex.healthy.widget.ImageAndText;

import app.health.PreSelectClickListener;
import app.ui.holder.BaseDialog;
import app.ui.holder.DialogViewBinder;
import app.ui.holder.DialogViewHelper;
import app.ui.holder.ViewHolder;
import app.ui.dialog.DialogBuilder;

import java.util.HashMap;

public final class OtherActivity extends BaseActivityMVC {
    /**
     * Maps Integer view ids to views; it is created lazily on the first lookup and never cleared,
     * so it relies on the content view being set once.
     */
    private HashMap viewCache;

    // Shows either the logged-in section (with VIP state) or the login prompt.
    private final void updateLoginView() {
        AppPreferences.Companion companion = AppPreferences.companion;
        // An empty or null stored name counts as logged out; each logged-in path returns before
        // the shared tail that shows ll_unlogin.
        boolean isEmpty = TextUtils.isEmpty(companion.getInstance().getName());
        if (!isEmpty) {
            ImageAndText tv_history_record = (ImageAndText) findViewCached(R.id.tv_history_record);
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so hidden rows take no layout
            // space.
            tv_history_record.setVisibility(0);
            ImageAndText tv_fade_back = (ImageAndText) findViewCached(R.id.tv_fade_back);
            tv_fade_back.setVisibility(0);
            ConstraintLayout cl_login = (ConstraintLayout) findViewCached(R.id.cl_login);
            cl_login.setVisibility(0);
            ImageAndText tv_title_logout = (ImageAndText) findViewCached(R.id.tv_title_logout);
            tv_title_logout.setVisibility(0);
            LinearLayout ll_unlogin = (LinearLayout) findViewCached(R.id.ll_unlogin);
            ll_unlogin.setVisibility(8);
            TextView tv_name = (TextView) findViewCached(R.id.tv_name);
            tv_name.setText(companion.getInstance().getNickName());
            // Unpaid users get the not-VIP text and the tv_vip entry to the purchase screen; this
            // branch does not touch the iv_vip badge.
            if (!companion.getInstance().isPaid()) {
                ((TextView) findViewCached(R.id.tv_username)).setText(getString(R.string.text_notvip));
                ImageAndText tv_vip = (ImageAndText) findViewCached(R.id.tv_vip);
                tv_vip.setVisibility(0);
                return;
            }
            ImageAndText tv_vip2 = (ImageAndText) findViewCached(R.id.tv_vip);
            tv_vip2.setVisibility(8);
            ImageView iv_vip = (ImageView) findViewCached(R.id.iv_vip);
            iv_vip.setVisibility(0);
            // Pay type picks the label: 1 shows text_vip_month, 2 text_vip_perm, 3 text_vip_life;
            // any other value returns early and leaves tv_username with its previous text.
            int payType = companion.getInstance().getPayType();
            if (payType != 1) {
                if (payType != 2) {
                    if (payType != 3) {
                        return;
                    } else {
                        ((TextView) findViewCached(R.id.tv_username)).setText(getString(R.string.text_vip_life));
                    }
                } else {
                    ((TextView) findViewCached(R.id.tv_username)).setText(getString(R.string.text_vip_perm));
                }
            } else {
                ((TextView) findViewCached(R.id.tv_username)).setText(getString(R.string.text_vip_month));
            }
            return;
        } else {
            // Logged-out branch hides every member-only row, then falls through to show the login
            // prompt.
            ImageAndText tv_fade_back2 = (ImageAndText) findViewCached(R.id.tv_fade_back);
            tv_fade_back2.setVisibility(8);
            ImageAndText tv_history_record2 = (ImageAndText) findViewCached(R.id.tv_history_record);
            tv_history_record2.setVisibility(8);
            ConstraintLayout cl_login2 = (ConstraintLayout) findViewCached(R.id.cl_login);
            cl_login2.setVisibility(8);
            ImageAndText tv_title_logout2 = (ImageAndText) findViewCached(R.id.tv_title_logout);
            tv_title_logout2.setVisibility(8);
        }
        LinearLayout ll_unlogin2 = (LinearLayout) findViewCached(R.id.ll_unlogin);
        ll_unlogin2.setVisibility(0);
    }


    // Looks up a view by id once and caches it.
    public View findViewCached(int n) {
        View v;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null lookup is stored too, but it reads back as null and is retried, so an id missing
        // from the layout costs a findViewById on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(n));
        if (view == null) {
            v = findViewById(n);
            this.viewCache.put(Integer.valueOf(n), v);
        } else {
            v = view;
        }

        return v;
    }

    /**
     * Asks the server about the stored user id and clears the stored paid flag only when the
     * response data is Boolean.TRUE; errors are ignored and no view is redrawn here.
     */
    public final void checkPassStatus() {
        RetrofitService service = NetManager.Companion.getInstance().getService();
        String id = AppPreferences.companion.getInstance().getId();
        // No stored id means no request is made.
        if (id != null) {
            addDisposable(service.checkPass(id), new BaseYObserver<BaseBean<Boolean>>(this, true) {
                @Override // com.dravonex.base.BaseYObserver
                public void onError(String s) {
                }

                @Override // com.dravonex.base.BaseYObserver
                public void onSuccess(BaseBean<Boolean> o) {
                    if (o != null && Boolean.TRUE.equals(o.data)) {
                        AppPreferences.companion.getInstance().setPaid(false);
                    }
                }
            });
        }
    }

    /**
     * Reloads the profile for the stored id. On code 200 with data it saves nickname and pay type,
     * then redraws via updateLoginView. Other responses and errors show their message as a short
     * toast.
     */
    public final void fetchUser() {
        String id = AppPreferences.companion.getInstance().getId();
        if (id != null) {
            addDisposable(NetManager.Companion.getInstance().getService().getUser(id), new BaseYObserver<BaseBean<LoginResponseDetail>>(this, true) {
                @Override
                public void onError(String s) {
                    Toast.makeText(OtherActivity.this, s, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(BaseBean<LoginResponseDetail> o) {
                    // The redraw happens only after both values are written, so the screen
                    // reflects the server's pay type rather than the previously stored one.
                    if (o.code == 200 && o.data != null) {
                        AppPreferences.Companion companion = AppPreferences.companion;
                        Object data = o.data;
                        companion.getInstance().setNickName(((LoginResponseDetail) data).getNickname());
                        Object data2 = o.data;
                        companion.getInstance().setPayType(((LoginResponseDetail) data2).getPaytype());
                        OtherActivity.this.updateLoginView();
                        return;
                    }
                    Toast.makeText(OtherActivity.this, o.message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Builds a bottom-anchored dialog at 0.95 of the width with a very light dim; the binder
     * attaches handlers to its logout and cancel views.
     */
    public final void showLogoutDialog() {
        // Shown as a bottom sheet.
        DialogBuilder.Companion.create(getSupportFragmentManager()).setLayoutRes(R.layout.dialog_logout_bottom).setGravity(Gravity.BOTTOM).setWidthRatio(0.95f).setDimAmount(0.015f).setViewBinder(new DialogViewBinder() {
            @Override
            public void bind(ViewHolder holder, BaseDialog<?> dialog) {
                DialogViewHelper.setOnClickListener(holder, R.id.tv_title_logout, new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View v) {
                        // Logout starts MainActivity, finishes this screen, then calls clear() on
                        // the stored preferences; the dialog is dismissed last.
                        Intent intent = new Intent(v.getContext(), MainActivity.class);
                        OtherActivity.this.startActivity(intent);
                        OtherActivity.this.finish();
                        AppPreferences.companion.getInstance().clear();
                        dialog.dismiss();
                    }
                });
                DialogViewHelper.setOnClickListener(holder, R.id.tv_cancel, new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }).show();
    }

    public final void navigateToMarket(String appPkg, String marketPackage) {
        try {
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(uri);

            if (!TextUtils.isEmpty(marketPackage)) {
                intent.setPackage(marketPackage);
            }

            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no installed app can handle the intent, the failure is only logged; the user
            // sees no message.
            Log.e("TAG23", "navigateToMarket: no market app installed", e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_other_screen);
        // Registered in onCreate because androidx requires result launchers to be registered
        // before the activity starts. Any result, including a cancel, triggers fetchUser, so edits
        // made in UserInfoActivity show on return.
        final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult result) {
                OtherActivity.this.fetchUser();
            }
        });

        ((ImageView) findViewCached(R.id.iv_avater)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Context context = view.getContext();
                Intent intent = new Intent(context, UserInfoActivity.class);
                // Launched through the result launcher rather than startActivity, so returning
                // refreshes the profile.
                launcher.launch(intent);
            }
        });

        ((ImageAndText) findViewCached(R.id.tv_title_privaccy)).setOnClickListener(PrivacyClickListener.INSTANCE);
        ((ImageAndText) findViewCached(R.id.tv_history_record)).setOnClickListener(PreSelectClickListener.INSTANCE);

        ((ImageAndText) findViewCached(R.id.tv_fade_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View onClick) {
                Intent intent = new Intent(OtherActivity.this, FadeBackActivity.class);
                OtherActivity.this.startActivity(intent);
            }
        });
        ((ImageAndText) findViewCached(R.id.tv_title_logout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View onClick) {
                OtherActivity.this.showLogoutDialog();
            }
        });
        ((ImageAndText) findViewCached(R.id.tv_title_about)).setOnClickListener(AboutClickListener.INSTANCE);
        ((ImageAndText) findViewCached(R.id.tv_score_app)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Rates this app's package in one fixed store; if that store is not installed,
                // navigateToMarket only logs.
                OtherActivity.this.navigateToMarket("com.dravonex.healthy", "com.huawei.appmarket");
            }
        });
        ((LinearLayout) findViewCached(R.id.ll_unlogin)).setOnClickListener(UnloginClickListener.INSTANCE);
        ((ImageAndText) findViewCached(R.id.tv_account_about)).setOnClickListener(AccountSafeClickListener.INSTANCE);
        ((ImageAndText) findViewCached(R.id.tv_vip)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View onClick) {
                Intent intent = new Intent(OtherActivity.this, MyPayActivity.class);
                OtherActivity.this.startActivity(intent);
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        // Both requests run each time the screen starts. They are independent and can finish in
        // either order; checkPassStatus may clear the paid flag, while only fetchUser redraws the
        // view.
        checkPassStatus();
        fetchUser();
        super.onStart();
    }
}
