/*
 * Shows a set of preset AI questions fetched from the server as tappable tags, and opens a chat
 * once the user has coins. initViews builds the tag adapter over the shared questions list, and
 * loadQuestions later refills that same list and redraws the tags. Tapping a tag stores it in
 * selectedQuestion, which getView reads to colour it and which the chat start uses as its opening
 * text. The floating button reports the selection and checks the coin balance. A zero or negative
 * balance opens the reward dialog instead of the chat.
 */
package com.dravonex.healthy

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dravonex.base.BaseActivityMVC
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseYObserver
import com.dravonex.healthy.bean.AIQuestion
import com.dravonex.healthy.service.NetManager
import com.dravonex.healthy.widget.CommonTopBar
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import app.ui.dialog.DialogBuilder
import app.ui.holder.BaseDialog
import app.ui.holder.DialogViewBinder
import app.ui.holder.DialogViewHelper
import app.ui.holder.ViewHolder
import app.health.Settings2

class AIReadyActivity:BaseActivityMVC() {

    /**
     * Sends the selected question's id, as a string, to the hotAIQuestion endpoint, and shows any
     * error message in a toast.
     */
    private fun submitHotQuestion(){
        // Runs alongside checkCoinAndStartChat on the same tap, and the result is not used before
        // the chat starts. With no question selected there is no hit to count.
        val question = selectedQuestion ?: return
        val observable = NetManager.instance.service.hotAIQuestion(question.id.toString())
        addDisposable(observable, object : BaseYObserver<BaseBean<Boolean>>(this@AIReadyActivity) {
            public override fun onSuccess(baseBean: BaseBean<Boolean>?) {
                val res: Boolean = baseBean!!.data
            }

            override fun onError(msg: String?) {
                Toast.makeText(this@AIReadyActivity, msg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Clears the list before adding so a repeated load replaces the tags rather than appending to
     * them. If the response data is null the list stays empty, and notifyDataChanged still runs so
     * the flow layout shows no tags.
     */
    private fun loadQuestions(){
        val observable = NetManager.instance.service.getAIQuestion()
        addDisposable(observable, object : BaseYObserver<BaseBean<List<AIQuestion>>>(this@AIReadyActivity, true) {
            override fun onSuccess(baseBean: BaseBean<List<AIQuestion>>?) {
                questions.clear()
                if (baseBean?.data != null) {
                    questions.addAll(baseBean.data!!)
                }
                adapter.notifyDataChanged()
            }

            override fun onError(msg: String?) {
                Toast.makeText(this@AIReadyActivity, msg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Assigned in initViews, so initViews must run before any callback from loadQuestions reaches
     * notifyDataChanged.
     */
    lateinit var adapter: TagAdapter<AIQuestion>
    /**
     * Stays null until a tag is tapped. getView compares it by id to pick the highlight colour.
     */
    var selectedQuestion:AIQuestion? = null

    /**
     * This same instance is handed to the TagAdapter, so the tags change only by mutating it in
     * place and then notifying the adapter.
     */
    val questions: MutableList<AIQuestion> = ArrayList()

    protected override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_ai_ready)
        // initViews comes before loadQuestions because the load callback uses the adapter that
        // initViews creates.
        this.initViews()
        this.loadQuestions()
        super.onCreate(savedInstanceState)
    }

    /**
     * Bottom-anchored dialog at 95% of the screen width with a faint dim. It opens from the top
     * bar's right button and when the coin check finds no coins.
     */
    private fun showRewardDialog() {
        DialogBuilder.create(getSupportFragmentManager())
            .setLayoutRes(R.layout.dialog_watch_ad)
            .setGravity(Gravity.BOTTOM)
            .setWidthRatio(0.95f)
            .setDimAmount(0.015f)
            .setViewBinder(object : DialogViewBinder() {
                override fun bind(holder: ViewHolder, dialog: BaseDialog<*>) {
                    // Fills the placeholder in ai_reward_text with Settings2.aiRewardCount.
                    DialogViewHelper.setText(holder, R.id.title, String.format(this@AIReadyActivity.getString(R.string.ai_reward_text),
                        Settings2.aiRewardCount)
                    )

                    DialogViewHelper.setOnClickListener(holder, R.id.ok, object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // Starts ADActivity with the current user id as a string and the value
                            // 1, then dismisses the dialog.
                            ADActivity.Companion.start(v.context, AppPreferences.instance.id.toString(), 1)
                            dialog.dismiss()
                        }
                    })

                    DialogViewHelper.setOnClickListener(holder, R.id.cancel, object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            dialog.dismiss()
                        }
                    })
                }
            })
            .show()
    }


    /**
     * Fetches the current user's coin count. Any positive count starts the chat, and zero or a
     * negative count opens the reward dialog. For example, 3 coins with a question selected opens
     * the chat with that question's value, while 0 coins shows the dialog.
     */
    fun checkCoinAndStartChat(){
        val observable = NetManager.instance.service.getCoin(AppPreferences.instance.id)
        addDisposable(observable,object :BaseYObserver<BaseBean<Int>>(this@AIReadyActivity){
            override fun onSuccess(baseBean: BaseBean<Int>?) {
                val coins = baseBean?.data!!
                if(coins > 0){
                    // When no tag has been picked, the chat starts with an empty string as its
                    // opening text.
                    if(selectedQuestion == null){
                        AIChatActivity.companion.start(this@AIReadyActivity, "")
                    }else {
                        AIChatActivity.companion.start(this@AIReadyActivity, selectedQuestion!!.value)
                    }
                }else{
                    showRewardDialog()
                }
            }

            override fun onError(msg: String?) {
                Toast.makeText(this@AIReadyActivity, msg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun initViews(){
        val commontopbar = findViewById<CommonTopBar>(R.id.commontopbar)!!
        commontopbar.setTitleTextResource(this.getString(R.string.aichat))
        commontopbar.setRightText(this.getString(R.string.diamond))
        commontopbar.setOnRightClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                showRewardDialog()
            }
        })

        val tagFlowLayout = this.findViewById<TagFlowLayout>(R.id.flowLayout)!!
        // getView inflates a new TextView for every tag on each redraw. The selected tag gets
        // purple_200 and every other tag gets black, so the colours change only when the adapter
        // is notified again.
        adapter = object : TagAdapter<AIQuestion>(questions) {
            override fun getView(parent: FlowLayout?, position: Int, item: AIQuestion?): View {
                val inflater = LayoutInflater.from(this@AIReadyActivity)
                val tv = inflater.inflate(R.layout.item_ai_question, tagFlowLayout, false) as TextView
                // Matching by id means a question reloaded as a new object still shows as selected
                // if its id is unchanged.
                val color = if (selectedQuestion != null && item?.id == selectedQuestion?.id) R.color.purple_200 else R.color.black
                tv.setTextColor(this@AIReadyActivity.getColor(color))
                tv.text = item?.value
                return tv
            }
        }
        tagFlowLayout.adapter = adapter
        tagFlowLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // The position indexes questions directly, because the adapter was built over this
                // same list in the same order.
                val value = questions[position]
                selectedQuestion = value
                // Redraws every tag so the old selection turns black and the new one is
                // highlighted.
                adapter.notifyDataChanged()
                return true
            }
        })

        val fab = findViewById<View>(R.id.fab) as FloatingActionButton
        fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Both requests are sent independently on the same tap, and the chat does not wait
                // for the hot-question call.
                submitHotQuestion()
                checkCoinAndStartChat()
            }
        })
    }
}
