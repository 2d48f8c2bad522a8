package app.health

import android.widget.Toast
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseView
import com.dravonex.base.BaseYObserver
import com.dravonex.healthy.AppPreferences
import com.dravonex.healthy.service.bean.LoginResponseDetail

/**
 * 用户信息加载结果观察者。
 *
 * 功能：
 * 1. onSuccess：获取到用户信息后更新 AppPreferences 并刷新个人中心 UI
 * 2. onError：显示错误 Toast
 *
 * @param fragment ProfileFragment 引用，用于访问 UI 和返回上下文
 */
class UserInfoObserver(
    view: BaseView,
    isShow: Boolean,
    private val fragment: ProfileFragment
) : BaseYObserver<BaseBean<LoginResponseDetail>>(view, isShow) {

    /**
     * Only code 200 with data stores the nickname and pay type and then redraws the profile while
     * its view exists. Any other reply shows the server's message instead.
     */
    override fun onSuccess(response: BaseBean<LoginResponseDetail>) {
        if (response.code == 200 && response.data != null) {
            AppPreferences.getInstance().setNickName(response.data!!.nickname)
            AppPreferences.getInstance().setPayType(response.data!!.paytype)
            if (fragment.view != null) ProfileFragment.refreshUi(fragment)
        } else {
            Toast.makeText(fragment.activity ?: return, response.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A failure that arrives after the fragment is detached shows nothing.
     */
    override fun onError(error: String?) {
        Toast.makeText(fragment.activity ?: return, error, Toast.LENGTH_SHORT).show()
    }
}
