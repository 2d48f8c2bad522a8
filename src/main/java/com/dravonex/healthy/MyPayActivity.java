/*
 * Offers paid plans: a list of plan descriptions and a one-row grid of priced options. The grid's
 * prices come from Settings2. Tapping a grid item stores it as selectedOption and redraws the
 * highlight, and the OK button, which requires a selection, opens PayChoiceDialog with the price
 * and the stored id. One path, startAliPay, asks the service for order info and hands it to
 * realPay. The other path ends in the com.action.onWeixinPaySuccess broadcast, whose receiver
 * calls payNotify. On a true reply, payNotify clears three Settings2 flags, marks the user paid
 * and finishes. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.dravonex.healthy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.health.Settings2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravonex.base.BaseBean;
import com.dravonex.base.BaseView;
import com.dravonex.base.BaseYObserver;
import com.dravonex.healthy.service.NetManager;
import com.dravonex.healthy.service.RetrofitService;
import com.dravonex.pay.BasePayActivity;
import com.dravonex.pay.PayOption;
import com.dravonex.pay.VIPOption;
import com.dravonex.pay.bean.PayResponse;
import com.dravonex.pay.bean.RequestPay;
import com.dravonex.pay.bean.RequestPayNotify;

import app.ui.dialog.DialogBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MyPayActivity extends BasePayActivity implements BaseView {
    /**
     * Taken from NetManager in onCreate; used by payNotify and startAliPay.
     */
    public RetrofitService service;
    /**
     * Null until a grid item is tapped; getPrice falls back to 30 and the receiver skips payNotify
     * while it is null.
     */
    private PayOption selectedOption;
    /**
     * Maps a view id to the view found for it, created on first use by findViewCached.
     */
    private HashMap viewCache;
    private BroadcastReceiver payReceiver;

    public final PayOption getSelectedOption() {
        return this.selectedOption;
    }

    public final void setSelectedOption(PayOption payOption) {
        this.selectedOption = payOption;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.service = NetManager.Companion.getInstance().getService();
        List list = new ArrayList();
        list.add(new VIPOption(getString(R.string.pricing_license), getString(R.string.six_family_member)));
        list.add(new VIPOption(getString(R.string.pricing_independent), getString(R.string.independent_home)));
        // Each option carries a price from Settings2 and a type code (1, 2 or 3, plus 9 only when
        // flagK is set); payNotify sends the selected type.
        final List arrayList = new ArrayList();
        arrayList.add(new PayOption(getString(R.string.pricing_more), Settings2.companion.getPageSize(), 1));
        arrayList.add(new PayOption(getString(R.string.pricing_timeout), Settings2.companion.getTimeout(), 2));
        arrayList.add(new PayOption(getString(R.string.pricing_extra), Settings2.companion.getThreshold(), 3));
        if (Settings2.companion.isFlagK()) {
            arrayList.add(new PayOption(getString(R.string.pricing_decompress), Settings2.companion.getMaxValue(), 9));
        }
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView = (RecyclerView) findViewCached(R.id.recyclerView);
        recyclerView.setAdapter(new VipOptionAdapter(list, R.layout.item_view_vip_option, list));
        RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.recyclerView2);
        // One column per option puts every option in a single row, three or four wide.
        recyclerView2.setLayoutManager(new GridLayoutManager(this, arrayList.size()));
        final BaseQuickAdapter<PayOption, BaseViewHolder> payAdapter = new BaseQuickAdapter<PayOption, BaseViewHolder>(R.layout.item_view_pay_option, arrayList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, PayOption payOption) {
                LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.container);
                CheckBox checkBox = (CheckBox) baseViewHolder.getView(R.id.checkbox);
                // Until something is selected, rows keep the background and check state they
                // already have.
                if (MyPayActivity.this.getSelectedOption() != null) {
                    PayOption t = MyPayActivity.this.getSelectedOption();
                    // Matches by title, case-sensitive; two options with equal titles would both
                    // show as selected.
                    if (StringsKt.equals(t != null ? t.getTitle() : null, payOption.getTitle(), false)) {
                        linearLayout.setBackground(MyPayActivity.this.getDrawable(R.drawable.button_radius));
                        checkBox.setChecked(true);
                    } else {
                        linearLayout.setBackground(MyPayActivity.this.getDrawable(R.drawable.button_radius2));
                        checkBox.setChecked(false);
                    }
                }
                baseViewHolder.setText(R.id.option_name, payOption.getTitle());
                baseViewHolder.setText(R.id.option_price, "\uffe5" + payOption.getPrice());
            }
        };
        payAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // Redraws every row so the previous selection loses its highlight.
                MyPayActivity.this.setSelectedOption((PayOption) arrayList.get(i));
                payAdapter.notifyDataSetChanged();
            }
        });
        recyclerView2 = (RecyclerView) findViewCached(R.id.recyclerView2);
        recyclerView2.setAdapter(payAdapter);
        setupPayButton();
        if (Settings2.companion.isFlagI()) {
            LinearLayout linearLayout = (LinearLayout) findViewCached(R.id.ll_customer);
            linearLayout.setVisibility(8);
        }
        // Only notifies when an option is selected, because payNotify reads the selected option's
        // type.
        this.payReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String id = AppPreferences.companion.getInstance().getId();
                if (MyPayActivity.this.getSelectedOption() != null) {
                    MyPayActivity.this.payNotify(id);
                }
            }
        };
        // Not exported: only broadcasts sent from within this app reach the receiver. As ContextCompat
        // (core 1.9, not usable here) does it: the flag exists from API 33.
        IntentFilter filter = new IntentFilter("com.action.onWeixinPaySuccess");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.payReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.payReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate before the activity is torn down.
        unregisterReceiver(this.payReceiver);
        super.onDestroy();
    }

    private final void setupPayButton() {
        ((Button) findViewCached(R.id.btnOK)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (MyPayActivity.this.getSelectedOption() == null) {
                    Toast.makeText(MyPayActivity.this, MyPayActivity.this.getString(R.string.pricing_choose_plan), Toast.LENGTH_SHORT).show();
                    return;
                }
                MyPayActivity myPayActivity = MyPayActivity.this;
                int price = myPayActivity.getPrice();
                String id = AppPreferences.companion.getInstance().getId();
                myPayActivity.showPayDialog(price, id);
            }
        });
    }

    /**
     * i is the price and str the id; both are passed unchanged to PayChoiceDialog.
     */
    private final void showPayDialog(final int i, final String str) {
        DialogBuilder.Companion.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.pay_dialog2)
                .setGravity(80)
                .setWidthRatio(0.95f)
                .setDimAmount(0.015f)
                .setViewBinder(new PayChoiceDialog(this, i, str))
                .show();
    }

    /**
     * Looks up each id with findViewById once and then serves it from the map. An id with no view
     * stores null, so it is looked up again on every call.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View t = (View) this.viewCache.get(Integer.valueOf(i));
        if (t == null) {
            t = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), t);
        }
        return t;
    }


    @Override
    public int getcontentView() {
        return R.layout.activity_my_pay;
    }

    @Override
    public void onError(BaseBean<Object> baseBean) {
    }

    /**
     * Requires selectedOption to be set, since its type is copied into the request.
     */
    @Override
    public void payNotify(String str) {
        RequestPayNotify requestPayNotify = new RequestPayNotify(str);
        PayOption payOption = this.selectedOption;
        requestPayNotify.setPaytype(payOption.getType());
        RetrofitService retrofitService = this.service;
        retrofitService.payNotify(requestPayNotify).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseYObserver<BaseBean<Boolean>>(this, true) {
            @Override
            public void onSuccess(BaseBean<Boolean> baseBean) {
                // A true reply clears the flags, marks the user paid and finishes; a false reply
                // or a null bean shows pay_failed.
                if (baseBean != null) {
                    Object t = baseBean.data;
                    if (((Boolean) t).booleanValue()) {
                        AppPreferences.companion.getInstance().getId();
                        MyPayActivity.this.resetPaymentFlags();
                        MyPayActivity.this.finish();
                    } else {
                        Toast.makeText(MyPayActivity.this, MyPayActivity.this.getString(R.string.pay_failed), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                Toast.makeText(MyPayActivity.this, MyPayActivity.this.getString(R.string.pay_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String str) {
                Toast.makeText(MyPayActivity.this, MyPayActivity.this.getString(R.string.pay_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Clears flags D, B and C and records the paid state in AppPreferences.
     */
    private final void resetPaymentFlags() {
        Settings2.Companion instance = Settings2.companion;
        instance.setFlagD(false);
        instance.setFlagB(false);
        instance.setFlagC(false);
        AppPreferences.companion.getInstance().setPaid(true);
    }

    @Override
    public final void startAliPay(final int i, final String str) {
        RetrofitService retrofitService = this.service;
        // The amount is sent as text, e.g. 30 becomes "30", with str alongside; the reply's order
        // info and str then go to realPay.
        retrofitService.pay(new RequestPay("" + i, str)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseYObserver<BaseBean<PayResponse>>(this, true) {
            @Override
            public void onSuccess(BaseBean<PayResponse> baseBean) {
                if (baseBean != null) {
                    MyPayActivity myPayActivity = MyPayActivity.this;
                    Object t = baseBean.data;
                    myPayActivity.realPay(str, ((PayResponse) t).getOrderInfo());
                } else {
                    Toast.makeText(MyPayActivity.this, R.string.pay_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String str) {
                // Shows the error text passed to onError instead of pay_failed.
                Toast.makeText(MyPayActivity.this, str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getPrice() {
        PayOption payOption = this.selectedOption;
        if (payOption != null) {
            return payOption.getPrice();
        }
        return 30;
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }
}
