/*
 * Drives one screen through three modes chosen by the "login_type" extra: password login, account
 * registration, and account removal after re-entering the password. applyLoginType relabels and
 * hides views and sets mode. onCreate then wires the shared button to login or register, except in
 * removal mode, where applyLoginType has already bound its own handler. Each request goes through
 * NetManager's service and addDisposable, and results come back as toasts. A successful login
 * saves the profile into AppPreferences, which checkToken then reads, and opens MainActivity; a
 * successful removal clears AppPreferences and restarts this screen in login mode.
 */
package com.dravonex.healthy

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.dravonex.base.BaseActivityMVC
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseYObserver
import com.dravonex.healthy.service.NetManager
import com.dravonex.healthy.service.bean.LoginRequest
import com.dravonex.healthy.service.bean.LoginRequestWithToken
import com.dravonex.healthy.service.bean.LoginResponse
import app.util.ClickUtils
import app.util.DateUtils
import app.util.PhoneUtils
import app.util.Validation

class LoginActivity : BaseActivityMVC() {

    /**
     * Current screen mode. Only applyLoginType changes it, and the button handler in onCreate
     * reads it on every click, so a later mode change redirects the same button.
     */
    var mode = LoginMode.LOGIN
        private set

    enum class LoginMode {
        LOGIN,
        REGISTER,
        UNREGISTER
    }

    /**
     * Maps the extra to a mode and adjusts the views: 0 is login, 1 is registration and 2 is
     * account removal; any other value changes neither the mode nor the views. Each case sets only
     * what it lists, so views hidden by case 2 are not shown again by a later call with 0 or 1.
     */
    fun applyLoginType(type: Int) {
        when (type) {
            0 -> {
                mode = LoginMode.LOGIN
                findViewById<TextView>(R.id.tv_reigster).visibility = View.VISIBLE
            }
            1 -> {
                val title = findViewById<TextView>(R.id.tv_title)
                title.text = getString(R.string.str_register)
                val button = findViewById<Button>(R.id.btnLogin)
                button.setText(R.string.str_register)
                mode = LoginMode.REGISTER
                val label = findViewById<TextView>(R.id.tv_reigster)
                label.visibility = View.GONE
            }
            // Removal mode hides the username field and the ll_check layout, so the account name
            // comes from the saved session rather than the form.
            2 -> {
                val title = findViewById<TextView>(R.id.tv_title)
                title.text = getString(R.string.str_authentication)
                val button = findViewById<Button>(R.id.btnLogin)
                button.text = getString(R.string.str_submit)
                mode = LoginMode.UNREGISTER
                val label = findViewById<TextView>(R.id.tv_reigster)
                label.visibility = View.GONE
                val txtAccount = findViewById<EditText>(R.id.et_username)
                txtAccount.visibility = View.GONE
                val authentication = findViewById<LinearLayout>(R.id.ll_check)
                authentication.visibility = View.GONE
                val btnUnregister = findViewById<Button>(R.id.btnLogin)
                // Replaces the button's listener. onCreate returns before its own
                // setOnClickListener in this mode, so this handler is not overwritten.
                btnUnregister.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        val txtPassword = findViewById<EditText>(R.id.et_password)
                        val passwordText = txtPassword.text.toString().trim()
                        if (TextUtils.isEmpty(passwordText)) {
                            Toast.makeText(
                                this@LoginActivity,
                                R.string.error_empty_password,
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        // With no saved name the click does nothing further: no request is sent
                        // and no message is shown.
                        val accountName = AppPreferences.getInstance().name
                        if (accountName != null) {
                            unregisterAccount(accountName, passwordText)
                        }
                    }
                })
            }
        }
    }

    /**
     * Sends the name, the password and a fresh DateUtils token through loginV2. A missing body or
     * null data counts as a failed login and only shows a toast; any request error shows the
     * observer's message.
     */
    fun loginWithPassword(nameText: String, passwordText: String) {
        val service = NetManager.getInstance().service
        val unitoken = DateUtils.uniqueToken()
        Log.d("TAG", "unitoken$unitoken")
        addDisposable(
            service.loginV2(LoginRequestWithToken(nameText, passwordText, unitoken)),
            object : BaseYObserver<BaseBean<LoginResponse>>(this, true) {
                override fun onSuccess(loginResponse: BaseBean<LoginResponse>?) {
                    val data = loginResponse?.data
                    if (data == null) {
                        Toast.makeText(
                            this@LoginActivity,
                            getString(R.string.error_login_user),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else {
                        // Profile fields are stored before checkToken because checkToken reads the
                        // id back from AppPreferences.
                        val pref = AppPreferences.getInstance()
                        pref.name = data.name
                        pref.realName = data.realname
                        pref.nickName = data.nickname
                        pref.id = data.id
                        pref.isPaid = data.isIspay
                        checkToken()
                        // Broadcasts the com.action.onMessageEvent action with no extras, then
                        // replaces this screen with MainActivity.
                        val intent = Intent("com.action.onMessageEvent")
                        sendBroadcast(intent)
                        val intent1 = Intent(this@LoginActivity, MainActivity::class.java)
                        startActivity(intent1)
                        finish()
                    }
                }

                override fun onError(s: String?) {
                    Toast.makeText(this@LoginActivity, s, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Sends the saved user id to checkDimension. Both callbacks are empty, so the result and any
     * error are dropped, and the login flow goes on without waiting for it.
     */
    private fun checkToken() {
        addDisposable(
            NetManager.getInstance().service.checkDimension(AppPreferences.getInstance().id),
            object :
                BaseYObserver<BaseBean<Boolean?>?>(this, false) {
                override fun onSuccess(aBoolean: BaseBean<Boolean?>?) {}
                override fun onError(msg: String?) {}
            })
    }

    /**
     * 注册账号
     */
    fun registerAccount(nameText: String, passwordText: String) {
        // The name must pass PhoneUtils.isPhoneNumber here, in addition to the Validation checks
        // in onCreate; a failure stops before any request is made.
        if (!PhoneUtils.isPhoneNumber(nameText)) {
            Toast.makeText(this, getString(R.string.error_login_formatting), Toast.LENGTH_SHORT)
                .show()
            return
        }
        val service = NetManager.getInstance().service
        addDisposable(
            service.register(
                nameText,
                passwordText
            ), object : BaseYObserver<BaseBean<Boolean>>(this, true) {
                override fun onSuccess(o: BaseBean<Boolean>) {
                    // There are three outcomes: code 200 with true data closes this screen, code
                    // 200 with false data shows error_login and keeps the screen open, and any
                    // other code shows failed_to_register.
                    if (o.code == 200) {
                        val resp = o.data
                        if (resp) {
                            Toast.makeText(
                                this@LoginActivity,
                                R.string.message_register_succeed,
                                Toast.LENGTH_SHORT
                            ).show()
                            // Finishing closes only this registration screen; nothing about the
                            // new account is stored locally.
                            finish()
                        } else {
                            Toast.makeText(
                                this@LoginActivity,
                                R.string.error_login,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            this@LoginActivity,
                            R.string.failed_to_register,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(s: String?) {
                    Toast.makeText(this@LoginActivity, s!!, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * 注销账号
     */
    fun unregisterAccount(nameText: String, passwordText: String) {
        val service = NetManager.getInstance().service
        // Sends the saved account name and the typed password. A true result ends the session,
        // while false data or a missing body shows message_revoke_error and leaves everything as
        // it is.
        val request = LoginRequest(nameText, passwordText)
        addDisposable(service.unregister(request),
            object : BaseYObserver<BaseBean<Boolean>>(this, true) {
                override fun onSuccess(o: BaseBean<Boolean>?) {
                    if (o != null) {
                        val response: Boolean = o.data
                        if (response) {
                            Toast.makeText(
                                this@LoginActivity,
                                getString(R.string.message_revoke_done),
                                Toast.LENGTH_SHORT
                            ).show()
                            // After the session is cleared, a fresh LoginActivity is started with
                            // no extra, so getIntExtra falls back to 0 and the new screen opens in
                            // login mode.
                            AppPreferences.getInstance().clear() //丢弃当前用户的Session数据
                            val intent = Intent(this@LoginActivity, LoginActivity::class.java)
                            startActivity(intent)
                            finish()
                        } else {
                            Toast.makeText(
                                this@LoginActivity,
                                getString(R.string.message_revoke_error),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            this@LoginActivity,
                            getString(R.string.message_revoke_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(s: String?) {
                    Toast.makeText(this@LoginActivity, s, Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        // The layout is inflated first so that applyLoginType below can find its views.
        setContentView(R.layout.login)
        super.onCreate(savedInstanceState)
        // A missing extra defaults to 0, which is login mode.
        val type = intent.getIntExtra("login_type", 0)
        applyLoginType(type)
        // Removal mode keeps the handler bound in applyLoginType and skips all the wiring below,
        // including the register, terms and privacy links.
        if (mode == LoginMode.UNREGISTER) return
        val btnLogin = findViewById<Button>(R.id.btnLogin)
        btnLogin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val txtUsername = findViewById<EditText>(R.id.et_username)
                // Both fields are trimmed, so a password typed as " abc " is sent as "abc".
                val nameText = txtUsername.text.toString().trim()
                val txtPassword = findViewById<EditText>(R.id.et_password)
                val passwordText = txtPassword.text.toString().trim()

                // Registration applies the Validation rules before anything else, so invalid input
                // shows invalid_phone even when the checkbox is unticked. Login mode skips these
                // rules and only needs non-empty fields.
                if (mode == LoginMode.REGISTER &&
                    (!Validation.validator.isValidUsername(nameText) || !Validation.validator.isValidPassword(passwordText))
                ) {
                    Toast.makeText(
                        this@LoginActivity,
                        getString(R.string.invalid_phone),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    return
                }
                // Next, the checkbox must be ticked, then the username and then the password must
                // be non-empty. Each failure shows its own toast and sends nothing.
                if (findViewById<CheckBox>(R.id.checkbox).isChecked()) {
                    if (!TextUtils.isEmpty(nameText)) {
                        if (!TextUtils.isEmpty(passwordText)) {
                            if (mode == LoginMode.LOGIN) {
                                loginWithPassword(nameText, passwordText)
                            } else if (mode == LoginMode.REGISTER) {
                                registerAccount(nameText, passwordText)
                            }
                        } else {
                            Toast.makeText(
                                this@LoginActivity,
                                R.string.error_empty_password,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            this@LoginActivity,
                            "请先填写用户名",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        this@LoginActivity,
                        getString(R.string.str_select_tip),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        })
        val regist = findViewById<TextView>(R.id.tv_reigster)
        regist.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Clicks that ClickUtils.isInvalidClick rejects are ignored.
                if (ClickUtils.isInvalidClick(p0)) {
                    return
                }
                // Opens this activity again with extra 1, so the registration form appears.
                val intent = Intent(this@LoginActivity, LoginActivity::class.java)
                intent.putExtra("login_type", 1)
                startActivity(intent)
            }
        })
        findViewById<TextView>(R.id.tv_use_xieyi).setOnClickListener(TermsClickListener)
        findViewById<TextView>(R.id.tv_privacy).setOnClickListener(PrivacyClickListener.INSTANCE)
    }

    /**
     * Reapplies the mode from the new intent's extra. Only applyLoginType runs here, so the
     * listeners bound in onCreate are not set up again.
     */
    override fun onNewIntent(intent: Intent) {
        applyLoginType(intent.getIntExtra("login_type", 0))
        super.onNewIntent(intent)
    }
}
