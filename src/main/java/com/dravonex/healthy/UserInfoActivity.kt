/*
 * Shows the signed-in user's profile (nickname, weight, height, sex, age) and lets each value be
 * edited in a bottom dialog. onCreate binds the field clicks and starts loadUser, whose
 * LoadUserObserver stores the response in userDetail and calls fillViews. Each dialog writes the
 * chosen value into userDetail and then calls saveUser, which sends the whole record.
 * SaveUserObserver refreshes the fields only when the server returns true. userDetail is the
 * shared state, and every dialog returns early while it is still null.
 */
package com.dravonex.healthy

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import com.dravonex.base.BaseActivityMVC
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseView
import com.dravonex.base.BaseYObserver
import com.dravonex.healthy.service.NetManager
import com.dravonex.healthy.service.RequestSaveUser
import com.dravonex.healthy.service.bean.LoginResponseDetail
import com.dravonex.healthy.widget.EditTextLayout
import com.dravonex.healthy.widget.wheel2.WheelView

import app.ui.holder.BaseDialog
import app.ui.holder.DialogViewBinder
import app.ui.holder.DialogViewHelper
import app.ui.holder.ViewHolder

import wheel.WheelItem
import app.ui.dialog.DialogBuilder

class UserInfoActivity : BaseActivityMVC() {
    /**
     * Each of these getters calls findViewById on every access instead of caching the view, so
     * they can only be read after setContentView has run in onCreate.
     */
    private val el_nickname get() = findViewById<EditTextLayout>(R.id.el_nickname)
    private val el_weight get() = findViewById<EditTextLayout>(R.id.el_weight)
    private val el_height get() = findViewById<EditTextLayout>(R.id.el_height)
    private val el_sex get() = findViewById<EditTextLayout>(R.id.el_sex)
    private val el_age get() = findViewById<EditTextLayout>(R.id.el_age)
    private val btnSave get() = findViewById<Button>(R.id.btnSave)

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_user_info)
        // Listeners are bound before the load finishes; the null check at the top of each dialog
        // method makes early taps do nothing.
        bindClickListeners()
        loadUser()
        super.onCreate(savedInstanceState)
    }

    /**
     * Null until LoadUserObserver succeeds. The edit dialogs dereference it with !!, so each one
     * opens only once the load has finished.
     */
    var userDetail: LoginResponseDetail? = null

    private fun bindClickListeners() {
        el_nickname.setOnClickListener {
            showNicknameDialog(0)
        }

        el_weight.setOnClickListener {
            showWeightDialog()
        }

        el_height.setOnClickListener {
            showHeightWheel()
        }

        el_sex.setOnClickListener {
            showSexDialog()
        }

        // The Save button only closes the screen, because each edit has already been sent by
        // saveUser when its dialog was confirmed.
        btnSave.setOnClickListener {
            finish()
        }

        el_age.setOnClickListener {
            showAgeWheel()
        }
    }

    private fun loadUser() {
        // If no id is stored, no request is made and userDetail stays null, so every field tap is
        // ignored.
        val id = AppPreferences.getInstance().id
        id?.let {
            addDisposable(
                NetManager.getInstance().service.getUser(
                    id
                ),
                LoadUserObserver(this, true, this)
            )
        }
    }

    private fun fillViews() {
        userDetail?.let {
            el_nickname.mRight.setText(it.nickname)
            el_weight.mRight.setText(it.weight.toString() + "")
            el_height.mRight.setText(it.height.toString() + "")
            el_age.mRight.setText(it.age.toString() + "")
            // Any gender above zero shows female and zero or below shows male, matching the wheel
            // order in showSexDialog (index 0 male, index 1 female).
            if (it.gender > 0) {
                el_sex.mRight.setText(getString(R.string.user_female))
            } else {
                el_sex.mRight.setText(getString(R.string.user_male))
            }
        }

    }

    fun showNicknameDialog(posi: Int) {
        if (userDetail == null) return
        DialogBuilder.create(supportFragmentManager).setLayoutRes(R.layout.dialog_edit_text)
            .setGravity(Gravity.BOTTOM)
            .setWidthRatio(0.95f).setDimAmount(0.015f).setViewBinder(object : DialogViewBinder() {
                override fun bind(holder: ViewHolder, dialog: BaseDialog<*>) {
                    DialogViewHelper.setText(holder, R.id.tvTitle, "昵称")
                    DialogViewHelper.setText(holder, R.id.et_content, userDetail!!.nickname.toString())
                    DialogViewHelper.setOnClickListener(holder, R.id.btnOk, View.OnClickListener {
                        val editText = holder.findView(R.id.et_content) as EditText
                        val content = editText.text.toString()
                        // Input is trimmed, so whitespace-only text counts as empty: the toast is
                        // shown and the dialog stays open.
                        val value = content.trim()
                        if (TextUtils.isEmpty(value)) {
                            Toast.makeText(this@UserInfoActivity, "不能为空", Toast.LENGTH_SHORT).show()
                            return@OnClickListener
                        }

                        // userDetail must be updated before saveUser, because saveUser builds its
                        // request from userDetail rather than from the dialog.
                        userDetail?.nickname = value
                        saveUser()
                        dialog.dismiss()
                    })
                }
            }).show()
    }


    fun showSexDialog() {
        if (userDetail == null) return
        val items = arrayOf(
            WheelItem(this.getString(R.string.male)), WheelItem(
                this.getString(R.string.female)
            )
        )
        DialogBuilder.create(this.supportFragmentManager).setLayoutRes(R.layout.dialog_select).setGravity(Gravity.BOTTOM)
            .setWidthRatio(0.95f).setDimAmount(0.015f).setViewBinder(object : DialogViewBinder() {
                override fun bind(holder: ViewHolder, dialog: BaseDialog<*>) {
                    DialogViewHelper.setTextRes(holder, R.id.tvTitle, R.string.sex)
                    val wheelView = holder.findView(R.id.wheel2) as WheelView
                    wheelView.setItems(items)
                    // Any gender other than 0 or 1 leaves the wheel on its own default selection.
                    if (userDetail!!.gender == 1) {
                        wheelView.selectedIndex = 1
                    } else if (userDetail!!.gender == 0) {
                        wheelView.selectedIndex = 0
                    }

                    DialogViewHelper.setOnClickListener(holder, R.id.tvOk, View.OnClickListener {
                        // The wheel index is stored directly as the gender code, 0 for male and 1
                        // for female.
                        userDetail!!.gender = wheelView.selectedIndex
                        saveUser()
                        dialog.dismiss()
                    })
                }
            }).show()
    }

    private fun showHeightWheel() {
        if (userDetail == null) return
        DialogBuilder.create(supportFragmentManager).setLayoutRes(R.layout.dialog_select).setGravity(Gravity.BOTTOM)
            .setWidthRatio(0.95f).setDimAmount(0.015f).setViewBinder(object : DialogViewBinder() {
                override fun bind(holder: ViewHolder, dialog: BaseDialog<*>) {
                    DialogViewHelper.setText(holder, R.id.tvTitle, "身高（单位：厘米）")
                    val wheelView = holder.findView(R.id.wheel2) as WheelView
                    // 51 slots hold the values 150 to 200 inclusive.
                    val items = arrayOfNulls<WheelItem>(51)
                    // The listener is registered before the items are filled, but it reads items
                    // only when tapped, which is after the loop below has run.
                    DialogViewHelper.setOnClickListener(holder, R.id.tvOk, View.OnClickListener {
                        userDetail?.height = items[wheelView.selectedIndex]?.text?.toInt()!!
                        saveUser()
                        dialog.dismiss()
                    })
                    var selectIndex = 0
                    var index = 0
                    // Each value lands at index i - 150, so a stored height of 175 preselects
                    // index 25. A height outside 150–200 leaves selectIndex at 0, which shows 150.
                    for (i in 150..200) {
                        items[index] = WheelItem(i.toString() + "")
                        if (i == userDetail!!.height) {
                            selectIndex = index
                        }
                        index++
                    }
                    wheelView.setItems(items)
                    wheelView.selectedIndex = selectIndex
                }
            }).show()
    }

    /**
     * 体重选择
     */
    fun showWeightDialog() {
        if (userDetail == null) return
        DialogBuilder.create(supportFragmentManager).setLayoutRes(R.layout.dialog_select).setGravity(Gravity.BOTTOM)
            .setWidthRatio(0.95f).setDimAmount(0.015f).setViewBinder(object : DialogViewBinder() {
                override fun bind(holder: ViewHolder, dialog: BaseDialog<*>) {
                    DialogViewHelper.setText(holder, R.id.tvTitle, "体重（单位：斤）")
                    val wheelView = holder.findView(R.id.wheel2) as WheelView
                    // 141 slots hold the values 80 to 220 inclusive.
                    val items = arrayOfNulls<WheelItem>(141)
                    DialogViewHelper.setOnClickListener(holder, R.id.tvOk, View.OnClickListener {
                        userDetail?.weight = items[wheelView.selectedIndex]?.text?.toInt()!!
                        saveUser()
                        dialog.dismiss()
                    })
                    var selectIndex = 0
                    var index = 0
                    // Each value lands at index i - 80, so a stored weight of 120 preselects index
                    // 40. A weight outside the range preselects 80.
                    for (i in 80..220) {
                        items[index] = WheelItem(i.toString() + "")
                        if (i == userDetail!!.weight) {
                            selectIndex = index
                        }
                        index++
                    }
                    wheelView.setItems(items)
                    wheelView.selectedIndex = selectIndex
                }
            }).show()
    }

    /**
     * Sends every field, not just the one that changed, together with the id from preferences.
     * Callers reach this only after their own null check, which the !! reads depend on.
     */
    private fun saveUser() {
        val request = RequestSaveUser()
        request.height = userDetail!!.height
        request.weight = userDetail!!.weight
        request.nickname = userDetail!!.nickname
        request.sex = userDetail!!.gender
        request.id = AppPreferences.getInstance().id
        request.age = userDetail!!.age

        // The true flag makes the observer show progress while the request runs.
        addDisposable(
            NetManager.getInstance().service.saveUser(request),
            SaveUserObserver(this, true, this)
        )

    }

    private class LoadUserObserver(
        view: BaseView, showProgress: Boolean,
        private val activity: UserInfoActivity
    ) : BaseYObserver<BaseBean<LoginResponseDetail>>(view, showProgress) {
        override fun onSuccess(response: BaseBean<LoginResponseDetail>) {
            // If response.data is null, fillViews does nothing and the dialogs stay blocked, just
            // as with a failed load.
            activity.userDetail = response.data
            activity.fillViews()
        }

        /**
         * A failed load shows its message and leaves userDetail null.
         */
        override fun onError(msg: String?) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        }
    }


    private class SaveUserObserver(
        view: BaseView, showProgress: Boolean,
        private val activity: UserInfoActivity
    ) : BaseYObserver<BaseBean<Boolean>>(view, showProgress) {
        override fun onSuccess(response: BaseBean<Boolean>) {
            // A false or null result shows the failure toast. userDetail keeps the edited value
            // locally while the fields keep their old text until a later successful save calls
            // fillViews.
            if (response.data == true) {
                activity.fillViews()
                Toast.makeText(activity, R.string.saveSuccess, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, R.string.saveFail, Toast.LENGTH_SHORT).show()
            }
        }

        override fun onError(msg: String) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showAgeWheel() {
        if (userDetail == null) return
        DialogBuilder.create(this.supportFragmentManager).setLayoutRes(R.layout.dialog_select).setGravity(Gravity.BOTTOM)
            .setWidthRatio(0.95f).setDimAmount(0.015f).setViewBinder(object : DialogViewBinder() {
                override fun bind(holder: ViewHolder, dialog: BaseDialog<*>) {

                    DialogViewHelper.setText(holder, R.id.tvTitle, this@UserInfoActivity.getString(R.string.tip_age))
                    val wheelView = holder.findView(R.id.wheel2) as WheelView
                    // 100 slots hold the ages 1 to 100 inclusive.
                    val items = arrayOfNulls<WheelItem>(100)
                    DialogViewHelper.setOnClickListener(holder, R.id.tvOk, View.OnClickListener {

                        // The selected text is always one of the numbers written by the loop
                        // below, so toInt parses a plain integer.
                        userDetail?.let {
                            val numberStr = items[wheelView.selectedIndex]?.text
                            it.age = numberStr!!.toInt()
                        }
                        saveUser()
                        dialog.dismiss()
                    })
                    var selectIndex = 0
                    var index = 0
                    // Each age lands at index i - 1, so an age of 30 preselects index 29. An age
                    // of 0 or above 100 leaves the selection on 1.
                    for (i in 1..100) {
                        items[index] = WheelItem(i.toString() + "")
                        if (i == userDetail!!.age) {
                            selectIndex = index
                        }
                        index++
                    }

                    wheelView.setItems(items)
                    wheelView.selectedIndex = selectIndex
                }
            }).show()
    }

}
