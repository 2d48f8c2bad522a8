/*
 * Ad SDK init callback whose failure and success handlers both do nothing.
 */
package com.dravonex.healthy

import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * 初始化广告SDK的回调类
 */
class AdSdkInitCallback internal constructor() : TTAdSdk.InitCallback {

    override fun fail(code: Int, msg: String?) {

    }

    override fun success() {
    }
}
