/*
 * Drives AIReadyActivity and AIChatActivity through their views. RxJava's io scheduler is made
 * synchronous, so server calls finish on the calling thread and only the main looper needs idling.
 * Every test logs in as id 1 and sets that user's coins directly on the server's User object
 * before opening a screen. It then reads coins, messages, toasts and started intents back.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.ui.holder.BaseDialog;
import healthy.server.AIRoutes;
import healthy.server.HealthyServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** AI chat against the server replacement: suggested questions, user 1's coins, the /chatV2 stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AIChatTest {
    private HealthyServer.User user;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs io work at once on the current thread. tearDown resets it so other tests
        // get the usual schedulers.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // MMKV is initialised before the first AppPreferences call.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AppPreferences.Companion.getInstance().setId("1");
        // This is the object the server consults: tests change its coin count directly and later
        // see the server's deductions on it.
        user = HealthyServer.shared().user("1");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // idleFor runs every main-looper task due within the next second, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * A non-empty intent_select_ai is sent as the first question as soon as the chat opens and
     * costs a coin. An empty string sends nothing, as the tests opening with "" and keeping their
     * coins show.
     */
    private static AIChatActivity chat(String selected) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AIChatActivity.class)
                .putExtra("intent_select_ai", selected);
        AIChatActivity activity = Robolectric.buildActivity(AIChatActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void ask(AIChatActivity activity, String question) {
        ((EditText) activity.findViewById(R.id.etInput)).setText(question);
        activity.findViewById(R.id.btnOK).performClick();
        idle();
    }

    private static AIReadyActivity ready() {
        AIReadyActivity activity = Robolectric.buildActivity(AIReadyActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * With one coin, the flow layout shows three questions. Clicking the second turns it
     * purple_200, and the fab counts it under hot key "2" and opens the chat with its text.
     */
    @Test
    public void theChosenQuestionOpensTheChatWhenThereAreCoins() {
        user.coin = 1;
        AIReadyActivity activity = ready();
        TagFlowLayout tags = activity.findViewById(R.id.flowLayout);
        assertEquals(3, tags.getChildCount());
        tags.getChildAt(1).performClick();
        assertEquals(activity.getColor(R.color.purple_200), ((TextView) tags.getChildAt(1)).getCurrentTextColor());
        // The count is read before the click, and getOrDefault lets a key that is still absent
        // count as 0, so the expected value is 1.
        int hot = AIRoutes.hot.getOrDefault("2", 0);
        activity.findViewById(R.id.fab).performClick();
        idle();
        assertEquals(hot + 1, (int) AIRoutes.hot.get("2"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AIChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("失眠怎么办？", next.getStringExtra("intent_select_ai"));
    }

    @Test
    public void withoutCoinsTheChatIsRefusedAndARewardedAdIsOffered() {
        user.coin = 0;
        AIReadyActivity activity = ready();
        activity.findViewById(R.id.fab).performClick();
        idle();
        // The refusal dialog is expected to be the activity's first fragment.
        BaseDialog<?> dialog = (BaseDialog<?>) activity.getSupportFragmentManager().getFragments().get(0);
        View root = dialog.requireView();
        assertEquals("观看一段视频即可获得 10 次 AI 问诊机会",
                ((TextView) root.findViewById(R.id.title)).getText().toString());
        root.findViewById(R.id.ok).performClick();
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(ADActivity.class.getName(), ad.getComponent().getClassName());
        // The default of 3 makes the check fail if intent_type is missing.
        assertEquals(1, ad.getIntExtra("intent_type", 3));
        assertEquals("1", ad.getStringExtra("intnet_exercise"));

        // Asking from a chat opened with no question and no coins brings the consum_fail toast and
        // adds no message.
        AIChatActivity chat = chat("");
        ask(chat, "头疼怎么缓解？");
        assertEquals(chat.getString(R.string.consum_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(chat.getMessages().isEmpty());
    }

    @Test
    public void eachQuestionSpendsACoinAndGetsAnAnswerFromThatQuestion() {
        user.coin = 2;
        AIChatActivity activity = chat("失眠怎么办？");
        assertEquals(1, user.coin);
        ask(activity, "头疼怎么缓解？");
        assertEquals(0, user.coin);
        assertEquals(4, activity.getMessages().size());
        assertTrue(activity.getMessages().get(1).getText().endsWith("你最后问的是：失眠怎么办？"));
        assertTrue(activity.getMessages().get(3).getText().endsWith("你最后问的是：头疼怎么缓解？"));
        assertTrue(activity.getMessages().get(3).getText().contains("替身"));
    }

    @Test
    public void onceTheChatIsLongTheNewestSevenMessagesAreSent() {
        user.coin = 4;
        AIChatActivity activity = chat("");
        for (int i = 1; i <= 4; i++) {
            ask(activity, "问题" + i);
        }
        assertEquals("（替身回答，不是真的 AI）收到 7 条消息，你最后问的是：问题4", activity.getMessages().get(7).getText());
    }

    @Test
    public void anEmptyQuestionIsNotSentAndCostsNothing() {
        user.coin = 1;
        AIChatActivity activity = chat("");
        ask(activity, "");
        assertEquals("输入内容为空", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getMessages().isEmpty());
        assertEquals(1, user.coin);
    }
}
