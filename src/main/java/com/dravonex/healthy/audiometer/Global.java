/*
 * An Application subclass that counts started activities through lifecycle callbacks. At startup
 * it logs the SHA-1 fingerprint of the app's signing certificate. The count rises in
 * onActivityStarted and falls in onActivityStopped, so it equals the number of activities started
 * but not yet stopped. Two graph series hold fixed points at x values 500, 1000, 2000 and 4000,
 * one per ear, each with its own colour.
 */
package com.dravonex.healthy.audiometer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import com.jjoe64.graphview.GraphView.GraphViewData;
import com.jjoe64.graphview.GraphViewSeries;

public class Global extends Application {
    public static boolean initialized = false;

    private int startedActivityCount = 0;
    private boolean enabled = true;

    GraphViewSeries rightEarChannel = new GraphViewSeries(
            "Right Ear",
            new GraphViewSeries.GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1),
            new GraphViewData[]{
                    new GraphViewData(500, 2),
                    new GraphViewData(1000, 3),
                    new GraphViewData(2000, 1),
                    new GraphViewData(4000, 4)
            });

    GraphViewSeries leftEarChannel = new GraphViewSeries(
            "Left Ear",
            new GraphViewSeries.GraphViewSeriesStyle(Color.rgb(90, 250, 0), 1),
            new GraphViewData[]{
                    new GraphViewData(500, 2),
                    new GraphViewData(1000, 2),
                    new GraphViewData(2000, 2),
                    new GraphViewData(4000, 1)
            });

    /**
     * Hashes only the first signing certificate with SHA-1 and formats the 20-byte digest as
     * uppercase hex pairs joined by colons, 59 characters in all; it returns null if the package
     * is not found or SHA1 is unavailable.
     */
    public static String getAppSignature(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            //注意此处拿到的是数组
            byte[] cert = packageInfo.signatures[0].toByteArray();
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            //注意此处拿到的是数组
            byte[] publicKey = messageDigest.digest(cert);
            //转成String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                //需要高位补0
                // 把byte转为字符串
                String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
                // A one-digit value such as 0x0A prints as "A" and is padded to "0A".
                if (appendString.length() == 1)
                    hexString.append("0");
                //使用:拼接
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the colon added after the last pair, so the bytes 0x0A and 0xFF end as
            // "0A:FF".
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void onCreate() {

        super.onCreate();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        Log.d("TAG23", "Gloal init");
        Log.d("TAG23", getAppSignature( this));
    }
}
