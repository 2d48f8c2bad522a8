/*
 * Runs a color-vision quiz whose questions are fetched from the server into a ViewPager2 with
 * swiping turned off. Each tap on an option button scores the current item and then goes through
 * nextQuestionOrFinish, which either moves the pager and progress bar forward one page or, after
 * the last question, opens the result screen with the total score and closes this one. The items
 * list is the single backing list shared by the adapter, the click handler and the progress bar.
 */
package com.dravonex.healthy;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravonex.base.BaseActivityMVC;
import com.dravonex.base.BaseBean;
import com.dravonex.base.BaseYObserver;
import com.dravonex.healthy.service.NetManager;
import com.dravonex.healthy.service.RetrofitService;
import com.dravonex.healthy.service.bean.ColorBlindNess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class VisionWeaknessActivity extends BaseActivityMVC {

    private final List<ColorBlindNess> items;
    private int score;
    private HashMap viewCache;
    /**
     * This is the 1-based index of the question on screen, and it equals items.size() on the last
     * page.
     */
    private int currentQuestion;

    public VisionWeaknessActivity() {
        this.items = new ArrayList<>();
        this.currentQuestion = 1;
    }

    /**
     * These static forwarders let the anonymous adapter and observer classes reach the private
     * step methods.
     */
    public static final void submitAnswer(VisionWeaknessActivity activity, ColorBlindNess nextItem) {
        activity.nextQuestionOrFinish(nextItem);
    }

    public static final void refreshProgress(VisionWeaknessActivity activity) {
        activity.updateProgress();
    }

    private final void disableUserInput() {
        ViewPager2 pager2 = (ViewPager2) this.findCachedView(R.id.viewPager);
        // With swiping off, pages change only through nextQuestionOrFinish.
        pager2.setUserInputEnabled(false);
    }

    private final void nextQuestionOrFinish(ColorBlindNess nextItem) {
        // Until data arrives the list is empty, so taps do nothing.
        if (this.items.size() <= 0) return;
        // With 5 questions, answers to questions 1 to 4 move the pager and the progress bar
        // forward one step. The answer to question 5 opens the result screen with the score and
        // type 4, then finishes.
        if (this.currentQuestion < this.items.size()) {
            ++this.currentQuestion;
            this.updateProgress();
            ViewPager2 pager2 = (ViewPager2) this.findCachedView(R.id.viewPager);
            pager2.setCurrentItem(pager2.getCurrentItem() + 1);
        } else {
            Toast.makeText(this, "目前处于" + this.currentQuestion + "得分:" + this.score + " 总共:" + this.items.size(), Toast.LENGTH_SHORT).show();
            VisionResultActivity.Companion.start(this, this.score, 4);
            this.finish();
        }
    }

    private final void updateProgress() {
        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.progress_circular);
        // Max is the question count and progress is the 1-based current question, so the bar is
        // full on the last question.
        progressBar.setMax(this.items.size());
        progressBar.setProgress(this.currentQuestion);
    }

    public View findCachedView(int id) {
        // Views are looked up once per id and cached. A null lookup is stored, but it reads as a
        // miss and is retried on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public final List<ColorBlindNess> getItems() {
        return this.items;
    }

    public final int getScore() {
        return this.score;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_color_blindness);
        super.onCreate(savedInstanceState);
        this.disableUserInput();
        RetrofitService retrofitService = NetManager.Companion.getInstance().getService();
        final BaseQuickAdapter<ColorBlindNess, BaseViewHolder> adapter = new BaseQuickAdapter<ColorBlindNess, BaseViewHolder>(R.layout.activity_color_blindness_item, this.items) {
            @Override
            protected void convert(BaseViewHolder helper, ColorBlindNess item) {
                helper.setText(R.id.btn_1, item.getA());
                helper.setText(R.id.btn_2, item.getB());
                helper.setText(R.id.btn_3, item.getC());
                Log.d("TAG", "img" + item.getImg());
                ImageView image = helper.getView(R.id.image_question);
                // The image path is the service base URL, then healthy/, then the item's img name.
                String imageUrl = NetManager.Companion.getInstance().getUrl() + "healthy/" + item.getImg();
                Glide.with(VisionWeaknessActivity.this).load(imageUrl).into(image);
            }
        };
        adapter.addChildClickViewIds(new int[]{R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_no});
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                TextView selected = (TextView) view;
                // Blank buttons are ignored. A non-blank btn_no skips scoring but still moves on.
                if (TextUtils.isEmpty(selected.getText())) {
                    return;
                }
                if (selected.getId() != R.id.btn_no) {
                    // A correct choice adds the item's flag rather than a fixed point, so the
                    // final score is the sum of the flags of the correctly answered items.
                    if (selected.getText().equals(items.get(position).getAnswer())) {
                        setScore(VisionWeaknessActivity.this.getScore() + items.get(position).getFlag());
                    }
                }

                submitAnswer(VisionWeaknessActivity.this, VisionWeaknessActivity.this.items.get(position));
            }
        });
        this.addDisposable(retrofitService.listColorBlindNess(), new BaseYObserver<BaseBean<List<ColorBlindNess>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<ColorBlindNess>> response) {
                if (response.data == null) {
                    return;
                }
                // Refilling the same list instance keeps the adapter bound to it, so
                // notifyDataSetChanged shows the new questions. Null data leaves the list
                // unchanged.
                VisionWeaknessActivity.this.getItems().clear();
                VisionWeaknessActivity.this.getItems().addAll(response.data);
                adapter.notifyDataSetChanged();
                VisionWeaknessActivity.refreshProgress(VisionWeaknessActivity.this);
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(VisionWeaknessActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
        ViewPager2 viewPager2 = (ViewPager2) this.findCachedView(R.id.viewPager);
        viewPager2.setAdapter(adapter);
    }
}
