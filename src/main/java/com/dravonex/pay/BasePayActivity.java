/*
 * Base of pay screens: subclasses supply the layout, the price, how an order starts and what
 * happens once it is paid, while realPay runs the Alipay payment and routes its outcome back on
 * the UI thread.
 */
package com.dravonex.pay;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.dravonex.healthy.R;

import java.util.Map;

/**
 * A pay screen: shows getcontentView(), starts an Alipay order through startAliPay, and pays its
 * order info with realPay; a paid order is confirmed through payNotify.
 */
public abstract class BasePayActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getcontentView is called during onCreate, so a subclass must be able to return its
        // layout id before its own setup runs.
        setContentView(getcontentView());
    }

    public abstract int getcontentView();

    public abstract int getPrice();

    public abstract void startAliPay(int price, String userId);

    public abstract void payNotify(String userId);

    /** Alipay's payV2 blocks, so it runs off the main thread; "9000" is Alipay's paid status. */
    public void realPay(final String userId, final String orderInfo) {
        new Thread(() -> {
            final Map<String, String> result = new PayTask(this).payV2(orderInfo, true);
            // The outcome is handled on the UI thread because payNotify and the Toast work with
            // the screen; any status other than 9000, including a missing one, shows pay_failed.
            runOnUiThread(() -> {
                if ("9000".equals(result.get("resultStatus"))) {
                    payNotify(userId);
                } else {
                    Toast.makeText(this, R.string.pay_failed, Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }
}
