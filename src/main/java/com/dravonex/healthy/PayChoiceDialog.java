/*
 * Binds the two buttons of the payment dialog, each dismissing the dialog before starting its
 * payment. The ali_pay button calls startAliPay on the activity with the stored values. The
 * wechat_pay button hands EasyWxPay the activity's current price times 100 as text, e.g. 30
 * becomes "3000", with the activity as both further arguments.
 */
package com.dravonex.healthy;

import android.view.View;

import app.ui.holder.BaseDialog;
import app.ui.holder.DialogViewBinder;
import app.ui.holder.DialogViewHelper;
import app.ui.holder.ViewHolder;

import com.dravonex.healthy.wxapi.EasyWxPay;

final class PayChoiceDialog extends DialogViewBinder {
    PayChoiceDialog(MyPayActivity myPayActivity, int i, String str) {
        this.activity = myPayActivity;
        this.type = i;
        this.subject = str;
    }

    final MyPayActivity activity;
    /**
     * Holds what showPayDialog passed as the price, which is forwarded to startAliPay.
     */
    final int type;
    final String subject;

    @Override
    public void bind(ViewHolder viewHolder, final BaseDialog<?> baseDialog) {
        DialogViewHelper.setOnClickListener(viewHolder, R.id.ali_pay, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseDialog.dismiss();
                activity.startAliPay(type, subject);
            }
        });
        DialogViewHelper.setOnClickListener(viewHolder, R.id.wechat_pay, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseDialog.dismiss();
                EasyWxPay easyWxPay = EasyWxPay.INSTANCE;
                String valueOf = String.valueOf(activity.getPrice() * 100);
                MyPayActivity myPayActivity = activity;
                easyWxPay.startPay(valueOf, myPayActivity, myPayActivity);
            }
        });
    }
}
