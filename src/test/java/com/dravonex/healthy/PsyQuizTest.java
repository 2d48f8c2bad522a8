/*
 * Runs the psychology quiz against the questions and options served by PsychologyRoutes: the group
 * list opens PsychologyStokeActivity with the group id, whose ViewPager2 shows one question per
 * page with option slots one to six. Each pick records that option and moves to the next page;
 * after the last question the screen sums the score, stores a result text in MMKV under
 * key_psychology_result, adds one to PsychologyRoutes.stars for the group, opens
 * VisionResultActivity and finishes. The io scheduler is replaced with a trampoline so data loads
 * synchronously, and idle() advances the main looper so page changes run.
 */
package com.dravonex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravonex.healthy.service.bean.POption;
import com.tencent.mmkv.MMKV;

import healthy.server.PsychologyRoutes;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Psychology quizzes against the server replacement (groups 1 and 2 of data.json "psychology"). */
@RunWith(RobolectricTestRunner.class)
public class PsyQuizTest {
    @Before
    public void setUp() {
        // Loads requested on the io scheduler finish inside setup instead of on a background
        // thread; tearDown resets it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Runs tasks posted to the main looper, including delayed ones due within one second, such
        // as the page advance that follows a pick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static PsychologyStokeActivity quiz(int group) {
        // The group id must be one the server knows; the tests here use 1 and 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PsychologyStokeActivity.class)
                .putExtra("intent_group_id", group);
        PsychologyStokeActivity activity = Robolectric.buildActivity(PsychologyStokeActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps the option slot on the page shown now. */
    private static void pick(PsychologyStokeActivity activity, int slot) {
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // ViewPager2's first child is its internal RecyclerView, whose view holder at the current
        // item is the page on screen.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // The slot is a view id from R.id.one to R.id.six, one per option position on the page.
        pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.findViewById(slot).performClick();
        idle();
    }

    @Test
    public void tappingAGroupOpensItsQuiz() {
        PsychologyActivity activity = Robolectric.buildActivity(PsychologyActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.listview);
        // The server lists two groups; the second row's name is tapped.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name);
        assertEquals("压力感受", second.getText().toString());
        second.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PsychologyStokeActivity.class.getName(), next.getComponent().getClassName());
        // The started intent must carry group 2 so the quiz loads that group's questions.
        assertEquals(2, next.getIntExtra("intent_group_id", 0));
    }

    @Test
    public void chosenOptionsAddUpWithTheReverseQuestionReversedAndGiveTheAnswerInRange() {
        // Read before the quiz, defaulting to 0 when group 1 has no count yet, so the check at the
        // end proves exactly one increment.
        int stars = PsychologyRoutes.stars.getOrDefault(1, 0);
        PsychologyStokeActivity activity = quiz(1);
        // Searching from the pager finds the first tv_title, which belongs to page 0.
        TextView title = activity.findViewById(R.id.viewPager).findViewById(R.id.tv_title);
        assertEquals("最近一周，我感到紧张或不安", title.getText().toString());
        pick(activity, R.id.four);   // 总是: 4
        pick(activity, R.id.four);   // reverse question, 总是: (1 + 4) - 4 = 1
        pick(activity, R.id.three);  // 经常: 3
        // Summed from the inline notes: 4 + 1 + 3 = 8, the reverse question scoring (min + max)
        // minus the chosen score.
        assertEquals(8, activity.getScore());
        assertEquals("有轻度焦虑，注意休息与放松。", MMKV.defaultMMKV().getString("key_psychology_result", null));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisionResultActivity.class.getName(), result.getComponent().getClassName());
        // The score travels as a float value extra, and the type extra is 8 for this result.
        assertEquals(8f, result.getFloatExtra(VisionResultActivity.EXTRA_VALUE, 0f), 0f);
        assertEquals(8, result.getIntExtra(VisionResultActivity.EXTRA_TYPE, 0));
        assertEquals(stars + 1, (int) PsychologyRoutes.stars.get(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void questionsOfTheirOwnOptionsScoreToo() {
        PsychologyStokeActivity activity = quiz(2);
        pick(activity, R.id.three);  // 经常: 2
        pick(activity, R.id.one);    // reverse question, 没有: (0 + 2) - 0 = 2
        // Scored the same way: 2 for the first answer plus (0 + 2) - 0 = 2 for the reverse
        // question, giving 4.
        assertEquals(4, activity.getScore());
        assertEquals("压力偏大，注意调节。", MMKV.defaultMMKV().getString("key_psychology_result", null));
    }

    @Test
    public void aQuestionLeftUnansweredGivesNoResultAndTheQuizStaysOnIt() {
        // Cleared first so a result left by an earlier test cannot make the null check at the end
        // pass or fail wrongly.
        MMKV.defaultMMKV().putString("key_psychology_result", null);
        PsychologyStokeActivity activity = quiz(1);
        pick(activity, R.id.two);
        pick(activity, R.id.two);
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // After two of three answers the pager is on item 2, the third question, and swiping is
        // disabled so the unanswered page cannot be passed by hand.
        assertEquals(2, pager.getCurrentItem());
        assertFalse(pager.isUserInputEnabled());
        assertEquals("已答 2/3 题", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(MMKV.defaultMMKV().getString("key_psychology_result", null));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPageReboundForAQuestionWithFewerOptionsHidesTheFifthAndSixthSlots() {
        PsychologyStokeActivity activity = quiz(2);
        // Copies question 4's options and adds three more, so a page for question 4 fills the
        // fifth and sixth slots.
        List<POption> six = new ArrayList<>(activity.getOptionsByQuestion().get(4));
        for (int score = 3; score <= 5; score++) {
            six.add(new POption(8 + score, "很多" + score, 2, 4, score));
        }
        activity.getOptionsByQuestion().put(4, six);
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        BaseViewHolder page = (BaseViewHolder) ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0);
        // Rebinding the same holder outside the RecyclerView reproduces recycling: the holder
        // keeps the visibility set for question 4, so binding question 5 must hide the extra slots
        // itself.
        activity.getAdapter().onBindViewHolder(page, 0);
        assertEquals(View.VISIBLE, page.getView(R.id.six).getVisibility());
        activity.getAdapter().onBindViewHolder(page, 1);   // question 5 has three options
        assertEquals(View.GONE, page.getView(R.id.five).getVisibility());
        assertEquals(View.GONE, page.getView(R.id.six).getVisibility());
    }
}
