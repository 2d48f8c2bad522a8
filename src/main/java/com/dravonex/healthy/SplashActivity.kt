/*
 * Runs the launch screen on top of PangleSplashActivity: it gets consent to the privacy terms,
 * starts the analytics, MMKV and ad SDKs, and then decides whether to show a splash ad. That
 * decision comes from the server's ad list, which also sets the ad flags in Settings2 for later
 * screens; paid users skip the request entirely. Every path that does not show the ad ends in
 * onSplashDismissed, which opens MainActivity after a one-second delay.
 */
package com.dravonex.healthy

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.tencent.mmkv.MMKV
import com.dravonex.advert.PangleSplashActivity
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseView
import com.dravonex.base.BaseYObserver
import com.dravonex.common.PrivacyDialog
import com.dravonex.healthy.bean.Ad
import com.dravonex.healthy.service.NetManager
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import util.PrivacyPolicyChecker
import app.health.Settings2

class SplashActivity : PangleSplashActivity(), BaseView {
    override fun getSplashCodeId(): String = "YOUR_SPLASH_CODE_ID"

    override fun getSplashContainer(): ViewGroup =
        findViewById<View>(R.id.splash_container) as ViewGroup

    override fun getLayoutId() = R.layout.activity_splash

    /**
     * Posts the switch to MainActivity one second later on the calling thread's looper, then
     * finishes this screen. Each call posts its own runnable.
     */
    override fun onSplashDismissed() {
        Handler().postDelayed(object : Runnable {
            override fun run() {
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }, 1000)
    }

    /**
     * The BaseView progress and error hooks are left empty, so this screen shows no progress
     * dialog or error UI for the ad request.
     */
    override fun showProgressDialog() {}

    override fun hideProgressDialog() {}

    override fun onError(bean: BaseBean<Any>?) {}

    fun init() {
        initUmeng() //初始化友盟SDK
        initMmkv() //初始化MMKV
        initAdSdk() //初始化广告SDK
    }

    private fun initMmkv() {
        Log.d("TAG23", "initMMKV")
        MMKV.initialize(applicationContext)


    }

    /**
     * Reads the UMENG_CHANNEL meta-data entry from the manifest. It returns null when the entry is
     * absent and a blank string when the package lookup fails. The value names the channel for
     * Umeng and selects the channel rule in loadAdConfig.
     */
    fun getChannel(): String? {
        try {
            val appInfo = packageManager
                .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            if (appInfo != null) {
                return appInfo.metaData.getString("UMENG_CHANNEL")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }


    fun initAdSdk() {
        val config = TTAdConfig.Builder()
            .appId("YOUR_PANGLE_APP_ID")
            .useTextureView(true)
            .appName(getString(R.string.app_name))
            .titleBarTheme(1)
            .allowShowNotify(true)
            .debug(true) //开启日志
            .directDownloadNetworkType(4)
            .build()
        TTAdSdk.init(application, config, AdSdkInitCallback())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkPrivacy()
    }

    /**
     * Without earlier consent, nothing is initialised until the dialog is confirmed. Link index 0
     * opens the user agreement and any other index opens the privacy policy, as PrivacyDialog
     * numbers them.
     */
    private fun checkPrivacy() {
        val isAgreed = PrivacyPolicyChecker.getInstance().isAgreed(this)
        if (!isAgreed) {
            val dialog = PrivacyDialog(this@SplashActivity,
                object : PrivacyDialog.LinkListener {
                    override fun onLinkClick(code: Int) {
                        if (code == 0) {
                            WebViewActivity.launcher.openUserAgreement(this@SplashActivity)
                        } else {
                            WebViewActivity.launcher.openPrivacyPolicy(this@SplashActivity)
                        }
                    }
                })
            dialog.setConfirmListener(object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                    init()
                    loadAdConfig() //从服务器端获取广告源配置信息
                }
            })
            dialog.show()
        } else {
            init()
            loadAdConfig() //从服务器端获取广告源配置信息
        }
    }

    /**
     * Decides the splash path from the paid flag and the server ad list. Entries named splash,
     * interstital and fullscreen each turn their Settings2 flag on only at an enable value of 24
     * or more, so a value of 23 turns the flag off. Flags with no entry keep their earlier value.
     * With duplicate splash entries, the last one sets the flag, but one value of 24 or more is
     * enough to show the ad: 30 then 10 leaves the flag off yet still loads the ad.
     */
    fun loadAdConfig() {
        val payed = AppPreferences.getInstance().isPaid
        if (payed) {
            onSplashDismissed()
            return
        }
        NetManager.getInstance().service.ad
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseYObserver<BaseBean<List<Ad>>>(this, true) {
                override fun onSuccess(o: BaseBean<List<Ad>>) {
                    if (o.code == 200) {
                        val value: List<Ad> = o.data
                        var show = false
                        for (ad in value) {
                            if (ad.name == "splash") {
                                if (ad.getEnable() >= 24) show = true
                                Settings2.splashAdEnabled = (ad.getEnable() >= 24)
                            } else if (ad.name == "interstital") {
                                Settings2.interstitialAdEnabled = (ad.getEnable() >= 24)
                            } else if (ad.name == "fullscreen") {
                                Settings2.fullscreenAdEnabled = (ad.getEnable() >= 24)
                            } else if (((ad.name == "huawei") && (ad.getEnable() > 0) && ad.name == getChannel()) ||
                                ((ad.name == "oppo") && ad.getEnable() > 0 && ad.name == getChannel()) ||
                                ((ad.name == "xiaomi") && ad.getEnable() > 0 && ad.name == getChannel())
                            ) {
                                // A matching channel entry with enable above 0 overrides
                                // everything. All four flags are cleared, the loop stops, and no
                                // splash ad loads even if an earlier splash entry set show.
                                clearAdFlags()
                                onSplashDismissed()
                                return
                            }
                        }
                        // When the ad is shown, control passes to loadSplashAd and this handler
                        // does not dismiss. A non-200 code, or no qualifying splash entry, falls
                        // through to onSplashDismissed.
                        if (show) {
                            loadSplashAd()
                            return
                        }
                    }
                    onSplashDismissed()
                }

                // Any request error goes straight on to MainActivity and leaves the flags
                // untouched.
                override fun onError(s: String?) {
                    onSplashDismissed()
                }
            })
    }

    /**
     * Also clears extraAdEnabled, which loadAdConfig does not otherwise set.
     */
    private fun clearAdFlags() {
        Settings2.splashAdEnabled = false
        Settings2.interstitialAdEnabled = false
        Settings2.fullscreenAdEnabled = false
        Settings2.extraAdEnabled = false
    }

    /**
     * 初始化umeng
     */
    private fun initUmeng() {
        UMConfigure.init( //第一个参数是上下文
            application, "YOUR_UMENG_APPKEY", getChannel(),  //UMENG_CHANNEL变量在配置manifest变量时定义，根据渠道不同读取变量
            UMConfigure.DEVICE_TYPE_PHONE, ""
        )
        // 选用 AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }
}
