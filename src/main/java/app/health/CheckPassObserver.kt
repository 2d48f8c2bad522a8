/*
 * Receives the pay-check reply that ProfileFragment.checkPassword subscribes it to, on the main
 * thread. It writes only to AppPreferences and drops failures silently.
 */
package app.health

import com.dravonex.base.BaseBean
import com.dravonex.base.BaseView
import com.dravonex.base.BaseYObserver
import com.dravonex.healthy.AppPreferences
import com.dravonex.healthy.service.RetrofitService

/**
 * 付费状态检测结果观察者。
 *
 * 功能：
 * 1. onSuccess：服务器返回 true 时，本地重置付费状态（isPaid=false）
 * 2. onError：忽略请求失败
 *
 * @param fragment ProfileFragment 引用
 * @param service 网络服务实例
 */
class CheckPassObserver(
    view: BaseView,
    isShow: Boolean,
    private val fragment: ProfileFragment,
    private val service: RetrofitService
) : BaseYObserver<BaseBean<Boolean>>(view, isShow) {

    override fun onSuccess(bean: BaseBean<Boolean>?) {
        // Only a non-null bean whose data is exactly true sets the stored paid flag to false.
        // False or null data leaves the flag unchanged.
        if (bean != null && bean.data == true)
            AppPreferences.getInstance().setPaid(false)
    }

    override fun onError(error: String?) {
    }
}
