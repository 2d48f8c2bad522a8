/*
 * Opens the user-agreement web page through WebViewActivity's launcher, using the clicked view's
 * context.
 */
package app.health

import android.view.View
import com.dravonex.healthy.WebViewActivity

/**
 * 关于应用页面跳转监听器。
 *
 * 功能：点击「关于」后通过 WebViewActivity 打开网页
 */
object AboutClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        WebViewActivity.launcher.openUserAgreement(v.context)
    }
}
