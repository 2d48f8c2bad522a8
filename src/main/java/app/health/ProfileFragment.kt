/*
 * Shows the profile tab and sends its taps to listener objects, a logout dialog and other
 * activities. On each start it fires two network calls keyed by the stored user id. In the user
 * fetch, UserInfoObserver saves the nickname and pay type and then calls refreshUi to redraw. In
 * the pay check, CheckPassObserver may clear the paid flag. Whether the logged-in or logged-out
 * layout is shown depends on whether the stored name is empty. AppPreferences is the state shared
 * by the fragment, both observers and the logout dialog, which clears it.
 */
package app.health

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.dialog.DialogBuilder
import app.ui.holder.BaseDialog
import app.ui.holder.DialogViewBinder
import app.ui.holder.DialogViewHelper
import app.ui.holder.ViewHolder
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseView
import com.dravonex.healthy.AppPreferences
import com.dravonex.healthy.FadeBackActivity
import com.dravonex.healthy.MainActivity
import com.dravonex.healthy.MyPayActivity
import com.dravonex.healthy.R
import com.dravonex.healthy.service.NetManager
import com.dravonex.healthy.widget.ImageAndText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 个人中心页面（我的）。
 *
 * 功能：
 * 1. 用户信息展示（头像、昵称、VIP 状态）
 * 2. 功能菜单（历史记录、反馈、会员中心、账号安全）
 * 3. 账号操作（登出）
 * 4. 应用信息（隐私协议、关于、评分）
 * 5. 登录状态检测与 UI 更新
 */
class ProfileFragment : Fragment(), BaseView {

    // ─── 生命周期 ─────────────────────────────────────────────────────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_tab_me, null)

    /**
     * Listeners are attached once the view exists, because bindClickListeners finds every view
     * through requireView, which throws while the fragment has no view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindClickListeners()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        // Both requests return at once when no user id is stored, so they make no network call
        // then. onStart itself never redraws; the redraw comes from UserInfoObserver after a
        // successful user fetch.
        loadUserInfo()
        checkPassword()
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // ─── 视图绑定 ─────────────────────────────────────────────────────────────

    private fun bindClickListeners() {
        // This is registered from onViewCreated, before the fragment reaches STARTED, as the
        // result API requires. Whatever UserInfoActivity returns, the callback refetches user info
        // and ignores the result code.
        val avaterResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loadUserInfo()
        }

        // 头像点击
        requireView().findViewById<ImageView>(R.id.iv_avater)
            .setOnClickListener(UserInfoClickListener(avaterResult))

        // 隐私条款
        requireView().findViewById<ImageAndText>(R.id.tv_title_privaccy)
            .setOnClickListener(PrivacyClickListener)

        // 历史记录
        requireView().findViewById<ImageAndText>(R.id.tv_history_record)
            .setOnClickListener(PreSelectClickListener)

        // 反馈
        requireView().findViewById<ImageAndText>(R.id.tv_fade_back).setOnClickListener {
            startActivity(Intent(activity, FadeBackActivity::class.java))
        }

        // 登出（弹出确认对话框）
        requireView().findViewById<ImageAndText>(R.id.tv_title_logout).setOnClickListener {
            // This tap only opens the confirmation dialog; logout happens inside
            // showLogoutDialog's OK handler.
            showLogoutDialog()
        }

        // 关于
        requireView().findViewById<ImageAndText>(R.id.tv_title_about)
            .setOnClickListener(AboutClickListener)

        // 应用评分（跳转华为应用市场）
        requireView().findViewById<ImageAndText>(R.id.tv_score_app).setOnClickListener {
            // Passes the app's own package and a fixed market package. navigateToMarket restricts
            // the intent to that market, so a device without that market app ends up in the
            // ActivityNotFoundException branch.
            navigateToMarket("com.dravonex.healthy", "com.huawei.appmarket")
        }

        // 未登录区域点击
        requireView().findViewById<LinearLayout>(R.id.ll_unlogin)
            .setOnClickListener(LoginClickListener)

        // 账号安全
        requireView().findViewById<ImageAndText>(R.id.tv_account_about)
            .setOnClickListener(AccountSafeClickListener)

        // VIP 会员（跳转支付页）
        requireView().findViewById<ImageAndText>(R.id.tv_vip).setOnClickListener {
            // Opens the pay screen without waiting for a result, so this click does not refresh
            // the VIP state shown here.
            startActivity(Intent(requireContext(), MyPayActivity::class.java))
        }
    }

    // ─── 数据加载 ─────────────────────────────────────────────────────────────

    /**
     * 更新登录/未登录状态的 UI 展示。
     * 已登录：显示用户信息、VIP 状态、登出按钮
     * 未登录：显示登录引导
     */
    private fun updateLoginUi() {
        // Login is judged by a non-empty stored name, not by the id the network calls use. The two
        // branches toggle the same five views in opposite directions.
        if (!TextUtils.isEmpty(AppPreferences.getInstance().name)) {
            // 已登录
            requireView().findViewById<ImageAndText>(R.id.tv_history_record).visibility = View.VISIBLE
            requireView().findViewById<ImageAndText>(R.id.tv_fade_back).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.cl_login).visibility = View.VISIBLE
            requireView().findViewById<ImageAndText>(R.id.tv_title_logout).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_unlogin).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_name).text =
                AppPreferences.getInstance().nickName

            // Paid users get the upgrade entry hidden and the VIP badge shown. The label text
            // comes from payType.
            if (AppPreferences.getInstance().isPaid) {
                // VIP 用户
                requireView().findViewById<ImageAndText>(R.id.tv_vip).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_vip).visibility = View.VISIBLE
                // Maps payType 1, 2, 3 and 9 to label strings. Any other value, e.g. 4, leaves
                // tv_username with whatever text it already had.
                when (AppPreferences.getInstance().payType) {
                    1 -> requireView().findViewById<TextView>(R.id.tv_username).text = getString(R.string.str_pay_type_one)
                    2 -> requireView().findViewById<TextView>(R.id.tv_username).text = getString(R.string.str_pay_type_two)
                    3 -> requireView().findViewById<TextView>(R.id.tv_username).text = getString(R.string.str_pay_type_three)
                    9 -> requireView().findViewById<TextView>(R.id.tv_username).setText(R.string.str_pay_type_four)
                }
            } else {
                // 免费用户
                requireView().findViewById<TextView>(R.id.tv_username).text = getString(R.string.str_pay_type_no)
                requireView().findViewById<ImageAndText>(R.id.tv_vip).visibility = View.VISIBLE
            }
        } else {
            // 未登录
            requireView().findViewById<ImageAndText>(R.id.tv_fade_back).visibility = View.GONE
            requireView().findViewById<ImageAndText>(R.id.tv_history_record).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.cl_login).visibility = View.GONE
            requireView().findViewById<ImageAndText>(R.id.tv_title_logout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_unlogin).visibility = View.VISIBLE
        }
    }

    /**
     * 检测付费状态。
     * 服务器返回 true 时，重置本地付费状态。
     */
    fun checkPassword() {
        val retrofitService = NetManager.getInstance().service
        // Returns before building a request when no user id is stored. The request runs on the IO
        // scheduler, and CheckPassObserver receives the reply on the main thread.
        val userId = AppPreferences.getInstance().id ?: return
        retrofitService
            .checkPass(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CheckPassObserver(this, true, this, retrofitService))
    }

    /**
     * 从服务器加载用户信息。
     */
    fun loadUserInfo() {
        // With no stored id there is nothing to fetch. On success, UserInfoObserver stores the
        // nickname and pay type, and redraws through refreshUi only while this fragment still has
        // a view.
        val userId = AppPreferences.getInstance().id ?: return
        NetManager.getInstance()
            .service.getUser(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserInfoObserver(this, true, this))
    }

    /**
     * 显示登出确认对话框。
     */
    fun showLogoutDialog() {

        // Builds a bottom-anchored dialog at 95% of the screen width with a very light dim of
        // 0.015. The binder wires the two buttons when the layout is bound.
        DialogBuilder.create(requireActivity().getSupportFragmentManager())
            .setLayoutRes(R.layout.dialog_logout)
            .setGravity(Gravity.BOTTOM)
            .setWidthRatio(0.95f)
            .setDimAmount(0.015f)
            .setViewBinder(object : DialogViewBinder() {
                public override fun bind(holder: ViewHolder, mDialog: BaseDialog<*>) {
                    DialogViewHelper.setOnClickListener(
                        holder, R.id.tv_ok,
                        object : View.OnClickListener {
                            public override fun onClick(v: View) {
                                // Requires the host to be MainActivity and tab 0's fragment to be
                                // HomeFragment; otherwise these casts throw ClassCastException.
                                val activity = getActivity() as MainActivity
                                activity.selectTab(0)
                                val homeFragment = activity.findFragment(0) as HomeFragment
                                homeFragment.clearValues()
                                // The profile view is not redrawn here, so its layout changes only
                                // on a later updateLoginUi call.
                                AppPreferences.getInstance().clear()
                                mDialog.dismiss()
                            }
                        })
                    // Cancel only closes the dialog, leaving preferences and the selected tab
                    // unchanged.
                    DialogViewHelper.setOnClickListener(
                        holder, R.id.tv_cancel,
                        DismissClickListener(mDialog))
                }
            }).show()
    }

    /**
     * 跳转应用市场评分页面。
     *
     * @param appPkg 应用包名
     * @param marketPackage 目标应用市场包名
     */
    fun navigateToMarket(appPkg: String, marketPackage: String?) {
        try {
            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = uri
                // A null or empty marketPackage leaves the intent unrestricted, so the system
                // resolves it to any app that handles market URIs.
                if (!TextUtils.isEmpty(marketPackage)) {
                    setPackage(marketPackage)
                }
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no matching app is installed, the tap only writes a log entry and the user sees
            // nothing. Other exception types are not caught here.
            Log.e("TAG23", "navigateToMarket: no market app installed", e)
        }
    }

    /**
     * Named companion, so Java callers reach it as CompanionObject. refreshUi needs the fragment's
     * view to exist, because updateLoginUi calls requireView throughout.
     */
    companion object CompanionObject {
        /**
         * 创建个人中心 Fragment。
         */
        fun create() = ProfileFragment()

        /**
         * 刷新个人中心 UI（供外部调用）。
         */
        fun refreshUi(fragment: ProfileFragment) {
            fragment.updateLoginUi()
        }
    }

    /**
     * The BaseView callbacks are empty, so this fragment shows no progress dialog and reports
     * nothing through onError(bean), whatever the observers request.
     */
    override fun showProgressDialog() {}

    override fun hideProgressDialog() {}

    override fun onError(bean: BaseBean<Any>?) {}

}
