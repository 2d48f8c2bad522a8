/*
 * Shows an account screen with a title bar and an unregister entry that opens LoginActivity with
 * the int extra login_type set to 2, and caches view lookups by id the same way the chat screen
 * does.
 */
package com.dravonex.healthy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravonex.base.BaseActivityMVC;
import com.dravonex.healthy.widget.CommonTopBar;

import java.util.HashMap;

public final class AcountSafeActivity extends BaseActivityMVC {
    /**
     * Map from view id to the View found for it, created on the first lookup.
     */
    private HashMap viewCache;

    @Override 
    protected void onCreate(Bundle bundle) {
        setContentView(R.layout.activity_account_about);
        ((CommonTopBar) findCachedViewById(R.id.commontopbar)).setTitleText(R.string.txt_logout);
        findCachedViewById(R.id.tv_unreigster).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(AcountSafeActivity.this, LoginActivity.class);
                intent.putExtra("login_type", 2);
                AcountSafeActivity.this.startActivity(intent);
            }
        });
        super.onCreate(bundle);
    }

    /**
     * A null lookup is stored but never reused, so a missing id is searched for again on every
     * call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
