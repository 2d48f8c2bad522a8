/*
 * Starts UserInfoActivity through the launcher it is given, so the result returns to that
 * launcher's callback. In ProfileFragment, that callback reloads user info.
 */
package app.health

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.dravonex.healthy.UserInfoActivity

/**
 * 用户信息页面跳转监听器。
 *
 * 功能：点击头像后跳转到用户信息页（UserInfoActivity），
 * 使用 ActivityResultLauncher 接收返回结果。
 */
class UserInfoClickListener(private val launcher: ActivityResultLauncher<Intent>) : View.OnClickListener {

    override fun onClick(v: View) {
        val intent = Intent(v.context, UserInfoActivity::class.java)
        launcher.launch(intent)
    }
}
