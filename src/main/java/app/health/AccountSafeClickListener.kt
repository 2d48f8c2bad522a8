/*
 * Starts AcountSafeActivity from the clicked view's context on each click. As a stateless object,
 * one instance can serve any number of views.
 */
package app.health

import android.content.Intent
import android.view.View
import com.dravonex.healthy.AcountSafeActivity

/**
 * 账号安全页面跳转监听器。
 *
 * 功能：点击「账号安全」后跳转到 AcountSafeActivity。
 */
object AccountSafeClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(v.context, AcountSafeActivity::class.java)
        v.context.startActivity(intent)
    }
}
