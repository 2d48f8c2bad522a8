/*
 * Shows server-supplied feedback options as a single-choice list and sends the chosen option's id
 * with the typed text. options is the adapter's own data list, which loadOptions refills in place.
 * selected holds the chosen option, and each row checks itself by comparing its item to it. submit
 * validates locally, sends one request, and closes the screen only on success.
 */
package com.dravonex.healthy

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravonex.base.BaseActivityMVC
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseYObserver
import com.dravonex.healthy.service.NetManager
import com.dravonex.healthy.service.bean.FadeOption
import com.dravonex.healthy.service.bean.RequestFadeback
import com.dravonex.healthy.widget.CommonTopBar

/** Feedback: options from the server, then the user's text sent back. */
class FadeBackActivity : BaseActivityMVC() {
    /**
     * The adapter is constructed on this list, so loadOptions changes it in place instead of
     * replacing it.
     */
    private val options: MutableList<FadeOption> = ArrayList()
    private var selected: FadeOption? = null

    private val adapter = object : BaseQuickAdapter<FadeOption, BaseViewHolder>(R.layout.item_fade_option, options) {
        override fun convert(holder: BaseViewHolder, item: FadeOption) {
            val option = holder.getView<CheckBox>(R.id.cb_option)
            option.text = item.name
            // Identity comparison: only rows holding the very object stored in selected show as
            // checked.
            option.isChecked = item === selected
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fade_back_new)
        findViewById<CommonTopBar>(R.id.commontopbar).setTitleText(R.string.title_fadeback)
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            selected = options[position]
            // Redrawing all rows unchecks the previously chosen one, which keeps the choice
            // single.
            adapter.notifyDataSetChanged()
        }
        findViewById<View>(R.id.btn_fade_back).setOnClickListener { submit() }
        loadOptions()
    }

    private fun loadOptions() {
        addDisposable(NetManager.instance.service.getFadeOption(), object : BaseYObserver<BaseBean<List<FadeOption>>>(this) {
            override fun onSuccess(baseBean: BaseBean<List<FadeOption>>?) {
                options.clear()
                // A null reply or null data leaves the list empty.
                baseBean?.data?.let { options.addAll(it) }
                adapter.notifyDataSetChanged()
            }

            override fun onError(msg: String?) {
                Toast.makeText(this@FadeBackActivity, msg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /** Needs a chosen option and some text; otherwise says which is missing and sends nothing. */
    private fun submit() {
        val option = selected
        // Trimmed, so text of only spaces counts as empty.
        val content = findViewById<EditText>(R.id.et_fade_content).text.toString().trim()
        // The option is checked first, so with neither chosen only the option tip appears.
        if (option == null) {
            Toast.makeText(this, R.string.fadeoption_tip, Toast.LENGTH_SHORT).show()
            return
        }
        if (content.isEmpty()) {
            Toast.makeText(this, R.string.tip_fadeback_import, Toast.LENGTH_SHORT).show()
            return
        }
        val request = RequestFadeback(AppPreferences.instance.id, option.id, content)
        addDisposable(NetManager.instance.service.fadeback(request), object : BaseYObserver<BaseBean<Boolean>>(this, true) {
            override fun onSuccess(baseBean: BaseBean<Boolean>?) {
                Toast.makeText(this@FadeBackActivity, R.string.fade_back_success, Toast.LENGTH_SHORT).show()
                finish()
            }

            // On failure the screen stays open with the typed text, so the user can send again.
            override fun onError(msg: String?) {
                Toast.makeText(this@FadeBackActivity, msg, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
