/*
 * Opens the privacy-policy page through WebViewActivity's launcher, with the clicked view's
 * context, on each click.
 */
package app.health

import android.view.View
import com.dravonex.healthy.WebViewActivity

/**
 * 隐私条款页面跳转监听器。
 *
 * 功能：点击「隐私条款」后通过 WebViewActivity 打开隐私政策页面
 */
object PrivacyClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        WebViewActivity.launcher.openPrivacyPolicy(v.context)
    }
}
