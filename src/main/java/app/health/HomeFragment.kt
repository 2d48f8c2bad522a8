/*
 * Drives the home screen: on start it either blanks the metric fields when no user id is stored,
 * or fetches today's body measurements and the user profile over the network and renders them on
 * the main thread. Each feature tile first passes LoginGuard, then any camera or body-sensor
 * permission check. Paid features go through openFeature, which opens the screen when the account
 * is paid or flag G is set, and otherwise shows the pay prompt; confirming that prompt records the
 * route, sets the flag and navigates. A 401 error reported through the BaseView callback clears
 * stored preferences and returns to login.
 */
package app.health

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.dialog.PayPromptDialog
import app.permission.PermissionUtils
import app.ui.dialog.DialogBuilder
import app.ui.holder.BaseDialog
import app.ui.holder.DialogViewBinder
import app.ui.holder.ViewHolder
import app.ui.holder.DialogViewHelper
import app.util.DateUtils
import app.util.LoginGuard
import app.util.TextAnimator
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseView
import com.dravonex.base.BaseYObserver
import com.dravonex.healthy.AppPreferences
import com.dravonex.healthy.ExerciseListActivity
import com.dravonex.healthy.FixValueActivitiy
import com.dravonex.healthy.LoginActivity
import com.dravonex.healthy.MainActivity
import com.dravonex.healthy.OtherActivity
import com.dravonex.healthy.R
import com.dravonex.healthy.PsychologyActivity
import com.dravonex.healthy.AIReadyActivity
import com.dravonex.healthy.ReadyActivity
import com.dravonex.healthy.StepHistoryActivity
import com.dravonex.healthy.UserInfoActivity
import com.dravonex.healthy.audiometer.Global
import com.dravonex.healthy.service.NetManager
import com.dravonex.healthy.service.bean.Dimension
import com.dravonex.healthy.service.bean.LoginResponseDetail
import com.dravonex.healthy.widget.HomeButtonView
import com.dravonex.healthy.widget.PreSelectDialog
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import stream.custompermissionsdialogue.PermissionsDialogue

/**
 * 首页片段类。
 */
class HomeFragment : Fragment(), BaseView {
    /**
     * 伴生对象，用于实例工厂方法。
     */
    companion object HomeFragmentFactory {
        /**
         * 实例工厂方法。
         * @return "HomeFragment"对象
         */
        fun create(): HomeFragment {
            return HomeFragment()
        }
    }
    
    /**
     * 获取体征参数。
     */
    private fun loadDimensions() {
        // Requests only today's record, keyed by the stored user id; the call runs on the io
        // scheduler and results arrive on the main thread, so the views can be updated directly.
        val measuredAt = DateUtils.today()
        NetManager.getInstance().service
            .getDimensionV2(AppPreferences.getInstance().id, measuredAt)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseYObserver<BaseBean<Dimension>?>(this, false) {
                override fun onSuccess(bean: BaseBean<Dimension>?) {
                    // A null body or null data leaves every field untouched, so any values shown
                    // earlier stay on screen.
                    if (bean == null) {
                        return
                    }
                    
                    val dimension = bean.data
                    if (dimension != null) {
                        // Both eyes at zero counts as no reading and blanks the field; otherwise
                        // both values are joined, so 4.8 and 5.0 give "4.8~5.0".
                        if (dimension.eye_left == 0f && dimension.eye_right == 0f) {
                            requireView().findViewById<TextView>(R.id.tv_value_left_eye).text = ""
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_value_left_eye).text =
                                dimension.eye_left.toString() +"~" + dimension.eye_right.toString()
                        }

                        // sp and dp are truncated with toInt, so 120.7 and 80.2 show as "120~80"
                        // followed by the R.string.hg suffix; only both at zero blanks the field.
                        if (dimension.sp == 0f && dimension.dp == 0f) {
                            requireView().findViewById<TextView>(R.id.tv_value_bloodp).text = ""
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_value_bloodp).text =
                                dimension.sp.toInt().toString() +"~"+dimension.dp.toInt()+getString(R.string.hg)
                        }
                        // A non-zero heart rate is not set directly but handed to TextAnimator
                        // with the bpm suffix and 1000 as its last argument.
                        if (dimension.heart_rate == 0f) {
                            requireView().findViewById<TextView>(R.id.tv_value_heartrate).text = ""
                        } else {
                            TextAnimator.animate(
                                "FloatType",
                                requireView().findViewById<TextView>(R.id.tv_value_heartrate),
                                dimension.heart_rate,
                                false,
                                getString(R.string.bpm),
                                1000
                            )
                        }

                        // Hearing is never shown as a number: any non-zero value displays the
                        // normal string, and zero blanks the field.
                        if (dimension.hearing == 0f) {
                            requireView().findViewById<TextView>(R.id.tv_value_hearing).text = ""
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_value_hearing).text = getString(R.string.normal)
                        }

                        
                        // colorblind is an integer here, and the same rule applies: any non-zero
                        // value shows the normal string.
                        if (dimension.colorblind == 0) {
                            requireView().findViewById<TextView>(R.id.tv_value_visono).text = ""
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_value_visono).text = getString(R.string.normal)
                        }
                    }
                }

                // The isAdded check keeps requireContext from throwing when the fragment was
                // detached before the error arrived.
                override fun onError(msg: String) {
                    if (isAdded) { Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show() }
                }
            })
    }
    
    /**
     * 记录事件。
     * @param eventName 事件名称
     */
    private fun logEvent(eventName: String) {
        // Every home-screen action goes out under the single event id "HomeClick", with the
        // specific action carried in the eventName parameter.
        val params = HashMap<String, Any>().apply { put("eventName", eventName) }
        MobclickAgent.onEventObject(requireActivity(), "HomeClick", params)
    }
    
    /**
     * 显示付费提示对话框。
     * @param route 功能名称
     */
    private fun showLoginDialog(route: String) {
        // The prompt's confirm mode is the opposite of Global.initialized.
        val isConfirmMode = !Global.initialized
        val currentContext = requireContext()
        val callback = object : PayPromptDialog.PayCallback {
            override fun onConfirm() {
                val preferences = AppPreferences.getInstance()
                val projectList = preferences.projectList
                // The stored list is copied into a mutable set, which also drops duplicates, and
                // then the route is added. When no list is stored, set stays null, null is written
                // back and the route is not recorded.
                val set: MutableSet<String>? = projectList?.let {
                    projectList.toMutableSet()
                }
                set?.let {
                    set.add(route)
                }
                preferences.projectList = set
                
                // After confirming, the chosen feature opens at once without rechecking
                // isFeatureUnlocked.
                navigateTo(requireContext(), route)
                // Sets the flag that isFeatureUnlocked reads through Settings2.isFlagG alongside
                // isPaid.
                Settings2.setFlagG(true)
                // Then runs the PayCallback interface's own onConfirm body.
                super.onConfirm()
            }
        }
        PayPromptDialog(currentContext, isConfirmMode, callback).show()
    }
    
    /**
     * 显示权限对话框。
     */
    fun showPermissionDialog() {
        // Camera and body sensors are both marked required, whichever feature asked, and pressing
        // continue goes to DismissListener.
        val builder = PermissionsDialogue.Builder(activity)
            .setMessage(getString(R.string.app_name)+getString(R.string.title_acquire_permission)+ getString(R.string.body_permissions))
            .setShowIcon(false)
            .setRequireBodySensors(PermissionsDialogue.REQUIRED)
            .setRequireCamera(PermissionsDialogue.REQUIRED)
            .setOnContinueClicked(DismissListener)
        // The dialog is attached to the host activity's decor view; when activity or its window is
        // null, null is passed.
        builder
            .setDecorView(activity?.window?.decorView)
            .build()
            .show()
    }

    /**
     * 清除显示内容。
     */
    fun clearValues() {
        // Called from onStart when no user id is stored, so the numbers from an earlier session
        // are not left displayed.
        requireView().findViewById<TextView>(R.id.tv_value_weight).text = ""
        requireView().findViewById<TextView>(R.id.tv_value_height).text = ""
        requireView().findViewById<TextView>(R.id.tv_value_heartrate).text = ""
        requireView().findViewById<TextView>(R.id.tv_value_bloodp).text = ""
        requireView().findViewById<TextView>(R.id.tv_value_left_eye).text = ""
        requireView().findViewById<TextView>(R.id.tv_value_visono).text = ""
        requireView().findViewById<TextView>(R.id.tv_value_hearing).text = ""
        requireView().findViewById<TextView>(R.id.tv_value_coin).text = ""
    }
    
    /**
     * 加载用户信息。
     */
    fun loadUser() {
        // Without a stored id there is nothing to request; onStart already skips this call when
        // the id is empty.
        val userId = AppPreferences.getInstance().id
        if (userId == null) {
            return
        }
        // The fragment is passed both as the BaseView and as the fragment whose views the observer
        // fills, with showLoading true.
        NetManager.getInstance().service
            .getUser(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoginInfoObserver(this, true, this))
    }
    
    /**
     * 检验步数传感器。
     * @param context 上下文对象
     */
    fun hasStepSensor(context: Context): Boolean {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val counterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        val detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        // Either a step counter or a step detector is enough; only when both are missing does
        // onViewCreated replace the step title text.
        return (counterSensor != null || detectorSensor != null)
    }

    /**
     * 隐藏进度条回调方法。
     */
    override fun hideProgressDialog() { }
    
    /**
     * 判断功能是否解锁。
     */
    fun isFeatureUnlocked(feature: String): Boolean {
        // Logging happens on every check, so each tap routed through openFeature records one event
        // even when the feature turns out to be locked.
        logEvent(feature)
        // A feature is unlocked when the stored account is paid or Settings2 flag G is set, for
        // example after the pay prompt was confirmed.
        return AppPreferences.getInstance().isPaid || Settings2.isFlagG()
    }
    
    /**
     * 打开功能。
     * @param feature 功能名称
     */
    fun openFeature(feature: String) {
        if (isFeatureUnlocked(feature)) {
            navigateTo(requireContext(), feature)
        } else {
            showLoginDialog(feature)
        }
    }
    
    /**
     * 跳转到指定功能（页面）。
     * @param context 上下文对象
     * @param route 功能名称
     */
    fun navigateTo(context: Context, route: String) {
        // Routes are matched by equality against the MainActivity route strings, and an unmatched
        // route opens nothing. The four measurement routes start ReadyActivity with codes 5, 1, 2
        // and 3.
        when {
            MainActivity.bloodPressure() == route -> ReadyActivity.start(context, 5)
            MainActivity.vision() == route -> ReadyActivity.start(context, 1)
            MainActivity.listen() == route -> ReadyActivity.start(context, 2)
            MainActivity.heartRate() == route -> ReadyActivity.start(context, 3)
            // The exercise route starts its list screen through the fragment rather than through
            // the passed context.
            MainActivity.exercise() == route -> {
                startActivity(Intent(context, ExerciseListActivity::class.java))
            }
        }
    }

    /**
     * 显示血压对话框。
     */
    fun showBloodPressureDialog() {
        // The sheet sits at the bottom at 0.95 of the width, with a dim amount of 0.015.
        val builder = DialogBuilder
            .create(requireActivity().supportFragmentManager)
            .setLayoutRes(R.layout.dialog_bloodpressure)
            .setGravity(Gravity.BOTTOM)
            .setWidthRatio(0.95f)
            .setDimAmount(0.015f)
            .setStyleRes(R.style.BottomWrapDialogTheme)
        builder
            .setViewBinder(object : DialogViewBinder() {
                override fun bind(holder: ViewHolder, dialog: BaseDialog<*>) {
                    // Measuring goes through openFeature, so it is still subject to the paid check
                    // and the pay prompt.
                    DialogViewHelper.setOnClickListener(holder, R.id.relative_measure, object : View.OnClickListener {
                        override fun onClick(v: View) {
                            dialog.dismiss()
                            openFeature(MainActivity.bloodPressure())
                        }
                    })
                    // Manual entry bypasses openFeature and is never gated by payment. It logs its
                    // own event and launches FixValueActivitiy with 5, the same code navigateTo
                    // uses for blood pressure.
                    DialogViewHelper.setOnClickListener(holder, R.id.relative_fixvalue, object : View.OnClickListener {
                        override fun onClick(v: View) {
                            logEvent("手动输入血压")
                            dialog.dismiss()
                            FixValueActivitiy.Companion.launch(v.context, 5)
                        }
                    })
                }
            })
            .show()
    }
    
    /**
     * 视图创建回调方法，须覆写。
     * @param inflater 布局接口器对象
     * @param container 容器视图
     * @param savedInstanceState 实例状态对象
     * @return 根视图
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // Inflated without a parent; onViewCreated wires the listeners on this root through
        // requireView.
        return inflater.inflate(R.layout.fragment_home, null)
    }
    
    /**
     * 销毁回调方法。
     */
    override fun onDestroy() {
        super.onDestroy()
    }
    
    /**
     * 销毁视图回调方法。
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    /**
     * 出错回调方法。
     * @param bean 响应（服务器响应）对象
     */
    override fun onError(bean: BaseBean<Any>?) {
        // Only a 401 response is handled; any other code, or a null bean, is ignored here.
        if (bean != null && bean.code == 401) {
            Toast.makeText(requireContext(), "检测到该用户在其他设备上登陆", Toast.LENGTH_SHORT).show()
            // Stored preferences are cleared before moving to LoginActivity, and the host activity
            // is finished, so back navigation cannot return to it.
            AppPreferences.getInstance().clear()
            val intent = Intent(requireContext(), LoginActivity::class.java)
            requireContext().startActivity(intent)
            requireActivity().finish()
        } 
    }
    
    /**
     * 恢复回调方法。
     */
    override fun onResume() {
        // The greeting is refreshed on every resume, so a changed nickname shows up; an empty or
        // null nickname leaves only the title.
        val preferences = AppPreferences.getInstance()
        val nickName = preferences.nickName
        if (TextUtils.isEmpty(nickName)) {
            requireView().findViewById<TextView>(R.id.tv_welcome).text = getString(R.string.text_welcom_title)
        } else {
            requireView().findViewById<TextView>(R.id.tv_welcome).text = getString(R.string.text_welcom_title) + preferences.nickName
        }
        super.onResume()
    }
    
    /**
     * 启动回调方法。
     */
    override fun onStart() {
        // Runs on every start, so returning from another screen fetches the measurements and
        // profile again.
        if (TextUtils.isEmpty(AppPreferences.getInstance().id)) {
            clearValues()
        } else {
            loadDimensions()
            loadUser()
        }
        super.onStart()
    }
    
    /**
     * 视图创建后回调方法。
     * @param view 根视图
     * @param savedInstanceState 实例状态对象
     */
    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?) {
        // Every tile listener begins with LoginGuard.checkLogin and stops when it returns false.
        requireView().findViewById<HomeButtonView>(R.id.hb_vision).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!LoginGuard.checkLogin(requireContext())) {
                    return
                }
                openFeature(MainActivity.vision())
            }
        })

        // History skips the paid check and opens PreSelectDialog. Its event is logged before the
        // login check, so taps by users who are not logged in are counted too.
        requireView().findViewById<ImageView>(R.id.iv_history).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                logEvent("我的记录")
                if (!LoginGuard.checkLogin(requireContext())) {
                    return
                }
                val dialog = PreSelectDialog(view.context)
                dialog.show()
            }
        })

        requireView().findViewById<HomeButtonView>(R.id.hb_listne).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!LoginGuard.checkLogin(view.context)) {
                    return
                }
                openFeature(MainActivity.listen())
            }
        })

        // This tile's listener does nothing but the login check, and the tile is made invisible
        // further down.
        requireView().findViewById<HomeButtonView>(R.id.hd_something).setOnClickListener(HiddenButtonListener)

        requireView().findViewById<HomeButtonView>(R.id.hd_heartrate).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!LoginGuard.checkLogin(view.context)) {
                    return
                }
                // Heart rate needs the camera; without that permission the shared permission
                // dialog is shown and the feature is not opened.
                if (!PermissionUtils.hasPermissionsVarargs(requireContext(), 
                            Manifest.permission.CAMERA)) {
                    showPermissionDialog()
                    return
                }
                openFeature(MainActivity.heartRate())
            }
        })

        requireView().findViewById<HomeButtonView>(R.id.hd_blood_press).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!LoginGuard.checkLogin(requireContext())) {
                    return
                }
                if (!PermissionUtils.hasPermissionsVarargs(requireContext(), 
                            Manifest.permission.CAMERA)) {
                    showPermissionDialog()
                    return
                }
                // The cast requires the host activity to be MainActivity, and an incomplete
                // profile sends the user to UserInfoActivity instead of the measurement choice.
                val mainActivity = requireActivity() as MainActivity
                if (!mainActivity.isUserInfoComplete()) {
                    val intent = Intent(requireContext(), UserInfoActivity::class.java)
                    startActivity(intent)
                    return
                }
                showBloodPressureDialog()
            }
        })

        requireView().findViewById<ImageView>(R.id.iv_about).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!LoginGuard.checkLogin(view.context)) {
                    return
                }
                val intent = Intent(requireContext(), OtherActivity::class.java)
                startActivity(intent)
            }
        })

        requireView().findViewById<HomeButtonView>(R.id.hd_exercise).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!LoginGuard.checkLogin(view.context)) {
                    return
                }
                // Steps check the body-sensors permission instead of the camera, and open
                // StepHistoryActivity directly rather than through openFeature or the exercise
                // route.
                if (!PermissionUtils.hasPermissionsVarargs(requireContext(), 
                            Manifest.permission.BODY_SENSORS)) {
                    showPermissionDialog()
                    return
                }
                logEvent("步数")
                startActivity(Intent(requireContext(), StepHistoryActivity::class.java))
            }
        })

        requireView().findViewById<HomeButtonView>(R.id.hd_o2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!LoginGuard.checkLogin(requireContext())) {
                    return
                }
                if (!PermissionUtils.hasPermissionsVarargs(requireContext(), 
                            Manifest.permission.CAMERA)) {
                    showPermissionDialog()
                    return
                }
                logEvent("血氧")
                // Blood oxygen needs the camera but is not gated by payment; it starts
                // ReadyActivity with code 6, which navigateTo never passes.
                ReadyActivity.start(view.context, 6)
            }
        })

        requireView().findViewById<HomeButtonView>(R.id.ic_psy).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!LoginGuard.checkLogin(view.context)) {
                    return
                }
                // Psychology, like AI chat below, needs only a login, with no permission or
                // payment check.
                startActivity(Intent(requireContext(), PsychologyActivity::class.java))
            }
        })

        requireView().findViewById<HomeButtonView>(R.id.hb_aichat).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!LoginGuard.checkLogin(view.context)) {
                    return
                }
                startActivity(Intent(requireContext(), AIReadyActivity::class.java))
            }
        })
        
        // INVISIBLE hides the tile but keeps its space in the layout.
        val hiddenButton = requireView().findViewById<HomeButtonView>(R.id.hd_something)
        hiddenButton.setVisibility(View.INVISIBLE)//隐藏
        
        // Without any step sensor the step tile's title text is replaced, while the tile itself
        // stays clickable.
        if (!hasStepSensor(requireActivity())) {
            requireView().findViewById<TextView>(R.id.tv_foot_title).text = "不支持计步"
        }
        super.onViewCreated(view, savedInstanceState)
    }
    
    /**
     * 显示进度条回调方法。
     */
    override fun showProgressDialog() { }

    /**
     * 权限对话框关闭监听器（操作）。
     */
    object DismissListener : PermissionsDialogue.OnContinueClicked {
		/**
		 * 点击回调方法。
		 */
        override fun OnClick(view: View, dialog: Dialog) {
            // Continuing just closes the dialog, and the tapped feature is not resumed here, so
            // the user has to tap it again.
            dialog.dismiss()
        }
    }

    /**
     * 隐藏按钮监听器（操作）。
     */
    object HiddenButtonListener : View.OnClickListener {
        /**
         * 单击回调方法。
         * @param view 视图对象
         */
        override fun onClick(view: View) {
            // Beyond the login check, the tap performs nothing.
            if (!LoginGuard.checkLogin(view.context)) {
                return
            }
        }
    }
    
    /**
     * 登录"信息观察者"类，继承"BaseYObserver"类。
     *
     * @param baseView 视图对象
     * @param showLoading 是否显示加载进度条
     * @param fragment 首页片段对象
     */
    class LoginInfoObserver(baseView: BaseView,
                            showLoading: Boolean,
                            private val fragment: HomeFragment
                            ) : BaseYObserver<BaseBean<LoginResponseDetail>>(baseView, showLoading) {
        /**
         * 成功回调方法。
         * @param o 登录响应详细信息对象
         */
        public override fun onSuccess(o: BaseBean<LoginResponseDetail>) {
            // Only code 200 counts as success; any other code shows the server message as a toast,
            // if the fragment is still added.
            if (o.code == 200) {
                val preferences = AppPreferences.getInstance()
                // Height, weight, age and gender are stored in preferences before weight and
                // height are displayed.
                preferences.height = o.data.height
                preferences.weight = o.data.weight
                preferences.age = o.data.age
                preferences.gender = o.data.gender
                fragment.requireView().findViewById<TextView>(R.id.tv_value_weight).text = (o.data.weight).toString()
                fragment.requireView().findViewById<TextView>(R.id.tv_value_height).text = (o.data.height).toString()
                // When Settings2.isCoinShown is false, both the coin and healthy fields show a
                // dash instead of the coin count.
                if (Settings2.isCoinShown()) {
                    fragment.requireView().findViewById<TextView>(R.id.tv_value_coin).text =
                            (o.data.coin).toString()
                } else {
                    fragment.requireView().findViewById<TextView>(R.id.tv_value_coin).text ="-"
                    fragment.requireView().findViewById<TextView>(R.id.tv_healthy).text ="-"
                }
            } else {
                if (fragment.isAdded) { Toast.makeText(fragment.requireContext(), o.message, Toast.LENGTH_SHORT).show() }
            }
        }
        
        /**
         * 错误回调方法。
         * @param s 错误信息
         */
        override fun onError(s: String) {
            // Transport errors only produce a toast, guarded by isAdded so that requireContext
            // does not throw on a detached fragment.
            if (fragment.isAdded) { Toast.makeText(fragment.requireContext(), s, Toast.LENGTH_SHORT).show() }
        }
    }
}
