/*
 * Hands every click on its views to LoginGuard.checkLogin, with the clicked view's context.
 */
package app.health

import android.view.View
import app.util.LoginGuard

/**
 * 登录入口点击监听器。
 *
 * 功能：点击未登录提示区域时，交由 LoginGuard 处理登录。
 */
object LoginClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        LoginGuard.checkLogin(v.context)
    }
}
