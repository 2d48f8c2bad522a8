/*
 * Runs a chat screen where user questions and AI replies build up in one list shown by a
 * RecyclerView. Sending is a two-step network chain: checkAndSend first calls consumeV2 with the
 * stored user id, and only a true result leads to sendChat. sendChat appends the question, posts
 * up to the seven newest messages through chatV2, and appends a non-empty reply. Companion.start
 * may pass preselected text in the intent_select_ai extra, which onCreate sends once initView has
 * built the adapter. The back key needs a second press within 3000 ms to close the screen.
 */
package com.dravonex.healthy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravonex.base.BaseActivityMVC;
import com.dravonex.base.BaseBean;
import com.dravonex.base.BaseYObserver;
import com.dravonex.healthy.bean.ChatMessage;
import com.dravonex.healthy.bean.RequestChat;
import com.dravonex.healthy.service.AIManager;
import com.dravonex.healthy.service.AIService;
import com.dravonex.healthy.service.NetManager;
import com.dravonex.healthy.widget.CommonTopBar;

import app.health.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AIChatActivity extends BaseActivityMVC {
    //问答列表
    private List<ChatMessage> messages = new ArrayList<>();

    //适配器
    private BaseQuickAdapter<ChatMessage, BaseViewHolder> adapter;

    /**
     * Text from the intent_select_ai extra. It is empty when no text was passed, and then nothing
     * is sent when the screen opens.
     */
    private String selectedAi = "";

    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press is always far more than 3000 ms later.
     */
    private long lastBackPressTime;

    /**
     * Raw map from view id to the View found for it, filled lazily by findCachedViewById.
     */
    private HashMap viewCache;

    private LoadingDialog progressDialog;

    /**
     * Checks the cache first and falls back to findViewById, storing the result. A found view is
     * searched for in the tree only once. A null result is stored too, but the null check below
     * misses it, so that id is searched again on every call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, String str) {
            Intent intent = new Intent(context, AIChatActivity.class);
            intent.putExtra("intent_select_ai", str);
            context.startActivity(intent);
        }
    }

    /**
     * Single shared Companion, used as AIChatActivity.companion.start(context, text) to open this
     * screen.
     */
    public static final Companion companion = new Companion();

    /**
     * Each question spends a consumeV2 call before it is sent. If the call fails or returns
     * anything but true, the question is dropped and never enters messages.
     */
    public final void checkAndSend(final String str) {
        addDisposable(NetManager.Companion.getInstance().getService().consumeV2(AppPreferences.companion.getInstance().getId(), false), new BaseYObserver<BaseBean<Boolean>>(this) {
            @Override
            public void onSuccess(BaseBean<Boolean> baseBean) {
                // Boolean.TRUE.equals counts a null data field as a failure without unboxing it.
                if (Boolean.TRUE.equals(baseBean.data)) {
                    AIChatActivity.this.sendChat(str);
                } else {
                    Toast.makeText(AIChatActivity.this, AIChatActivity.this.getString(R.string.consum_fail), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String str) {
                Toast.makeText(AIChatActivity.this, str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final BaseQuickAdapter<ChatMessage, BaseViewHolder> getAdapter() {
        return this.adapter;
    }

    public final List<ChatMessage> getMessages() {
        return this.messages;
    }

    @Override
    public void hideProgressDialog() {
        // Dismisses and clears this activity's own dialog before the base class hides its own, so
        // the next showProgressDialog creates a fresh one.
        LoadingDialog loadingDialog = this.progressDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            this.progressDialog = null;
        }
        super.hideProgressDialog();
    }

    public final void initView() {
        CommonTopBar commonTopBar = (CommonTopBar) findCachedViewById(R.id.commontopbar);
        commonTopBar.setTitleTextResource(getString(R.string.title_ai_chat));
        // The adapter is given the messages list itself, so new bubbles appear by appending to
        // messages and then calling notifyDataSetChanged.
        this.adapter = new BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.item_chat, this.messages) {
            @Override
            protected void convert(BaseViewHolder holder, ChatMessage item) {
                // Show only the bubble that matches the message direction
                if (item.isSend()) {
                    holder.setVisible(R.id.iv_left, true);
                    holder.setVisible(R.id.iv_right, false);
                } else {
                    holder.setVisible(R.id.iv_left, false);
                    holder.setVisible(R.id.iv_right, true);
                }
                holder.setText(R.id.tv_content, item.getText());
            }
        };
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.listview);
        recyclerView.setAdapter(this.adapter);
        // Both lookups return the same cached RecyclerView, so the adapter and the layout manager
        // end up on one view.
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.listview);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        ((Button) findCachedViewById(R.id.btnOK)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The input field is cleared before the empty check, so a rejected empty send also
                // leaves the field blank.
                EditText editText = (EditText) AIChatActivity.this.findCachedViewById(R.id.etInput);
                String input = editText.getText().toString();
                ((EditText) AIChatActivity.this.findCachedViewById(R.id.etInput)).setText("");
                if (TextUtils.isEmpty(input)) {
                    Toast.makeText(AIChatActivity.this, "输入内容为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                AIChatActivity.this.checkAndSend(input);
            }
        });
    }

    /**
     * Shows the question at once, before any reply. The request then carries recent messages from
     * both sides as context.
     */
    public final void sendChat(final String str) {
        this.messages.add(new ChatMessage(true, str));
        BaseQuickAdapter<ChatMessage, BaseViewHolder> baseQuickAdapter = this.adapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.notifyDataSetChanged();
        }
        AIService service = AIManager.Companion.getInstance().getService();
        RequestChat requestChat = new RequestChat();
        int size = this.messages.size();
        // At most 7 messages are sent, the newest ones, so the new question is always among them.
        // With 10 messages, indices 3 to 9 are sent.
        for (int i = Math.max(0, size - 7); i < size; i++) {
            requestChat.getQuestion().add(this.messages.get(i));
            Log.d("TAG", "aiquestion:" + this.messages.get(i).getText());
        }
        addDisposable(service.chatV2(requestChat), new BaseYObserver<BaseBean<String>>(this, true) {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                String str = baseBean.data;
                // A reply is added only when its text is non-empty. A null or empty data field
                // shows a toast instead and leaves messages unchanged.
                if (str != null && str.length() > 0) {
                    AIChatActivity.this.getMessages().add(new ChatMessage(false, baseBean.data));
                    BaseQuickAdapter<ChatMessage, BaseViewHolder> adapter = AIChatActivity.this.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                Toast.makeText(AIChatActivity.this, baseBean.data, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String str) {
                Toast.makeText(AIChatActivity.this, str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        setContentView(R.layout.activity_ai_chat);
        // A missing extra becomes an empty string, so selectedAi is never null.
        CharSequence stringExtra = getIntent().getStringExtra("intent_select_ai");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.selectedAi = String.valueOf(stringExtra);
        // initView runs before the automatic send so the adapter exists when sendChat and its
        // reply callback refresh the list.
        initView();
        if (!TextUtils.isEmpty(this.selectedAi)) {
            // Preselected text spends a coin like any other question.
            checkAndSend(this.selectedAi);
        }
        super.onCreate(bundle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The first press shows a hint; a second press within 3000 ms finishes. Either way the
        // event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
            // For example, presses at 10000 and 11500 ms differ by 1500, so the second press
            // finishes the screen. A press at 14000 after one at 10000 shows the hint again and
            // starts a new window.
            if (System.currentTimeMillis() - this.lastBackPressTime > 3000) {
                Toast.makeText(this, getString(R.string.exit_program_click_again), Toast.LENGTH_SHORT).show();
                this.lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        // Other keys, and back-key events that are not ACTION_DOWN, get the default handling.
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void showProgressDialog() {
        // Only one LoadingDialog exists at a time. Repeated calls while it is shown still reach
        // the base implementation.
        if (this.progressDialog == null) {
            this.progressDialog = LoadingDialog.createWithMessage(this, "正在加载中...");
            this.progressDialog.show();
        }
        super.showProgressDialog();
    }
}
