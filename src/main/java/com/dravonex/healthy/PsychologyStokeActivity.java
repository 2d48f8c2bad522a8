/*
 * Runs a paged questionnaire for one group. onCreate reads the group id from the intent, fetches
 * that group's questions and then its options, and shows one question per ViewPager2 page with up
 * to six tappable option views. Each tap calls addScore and then nextQuestion, which adds to the
 * running score and moves the pager one page, since swiping is disabled. After the last question,
 * computeResult fetches the group's answer ranges and passes each range holding the score to
 * saveResult. saveResult posts the completion and, on a true reply, stores the answer text and
 * opens the result screen.
 */
package com.dravonex.healthy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mmkv.MMKV;
import com.dravonex.base.BaseActivityMVC;
import com.dravonex.base.BaseBean;
import com.dravonex.base.BaseYObserver;
import com.dravonex.healthy.service.NetManager;
import com.dravonex.healthy.service.bean.Answer;
import com.dravonex.healthy.service.bean.POption;
import com.dravonex.healthy.service.bean.Question;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PsychologyStokeActivity extends BaseActivityMVC {
  public static final Companion Companion = new Companion();

  /**
   * Lazily created map of views looked up by id in findViewCached.
   */
  private HashMap<Integer, View> viewCache;

  /**
   * Created in setupPager, and fetchOptions calls notifyDataSetChanged on it, so setupPager must
   * have run before the options reply arrives.
   */
  public BaseQuickAdapter<Question, BaseViewHolder> adapter;

  private int groupId;
  /**
   * Sum of the first and last option scores of the reverse question the adapter bound most
   * recently; addScore subtracts the picked score from it.
   */
  private int maxScore;
  /**
   * Number of questions answered so far; it drives the progress bar and decides when computeResult
   * runs.
   */
  private int questionIndex;
  /**
   * Running total after reverse adjustment; this is the value matched against answer ranges and
   * passed on to the result screen.
   */
  private int score;
  /**
   * Options grouped by their qid; the key -1 holds the set used by any question that has no entry
   * of its own.
   */
  private final HashMap<Integer, List<POption>> optionsByQuestion = new HashMap<>();
  /**
   * The adapter wraps this same list instance, so fetchQuestions refills it in place rather than
   * replacing it.
   */
  private final List<Question> questions = new ArrayList<>();
  /**
   * Raw option scores in answer order, without reverse adjustment; they are used only for the
   * comparison logged in computeResult.
   */
  private final List<Integer> scores = new ArrayList<>();

  // Reverse-scored questions count from the opposite end of the scale.
  final void addScore(POption option, Question question) {
    // With options scored 1 to 5, maxScore is 6, so picking the option worth 2 on a reverse
    // question adds 4.
    if ("reverse".equals(question.getName())) {
      this.score += this.maxScore - option.getScore();
    } else {
      this.score += option.getScore();
    }
    // The unadjusted score is recorded in both branches.
    this.scores.add(option.getScore());
  }

  private final void fetchOptions(int groupId) {
    addDisposable(NetManager.Companion.getInstance().getService().getPsyOption(groupId), new BaseYObserver<BaseBean<List<POption>>>(this, true) {
          @Override
          public void onSuccess(BaseBean<List<POption>> o) {
            if (o != null) {
              // Clearing first keeps a repeated fetch from appending duplicate options.
              PsychologyStokeActivity.this.getOptionsByQuestion().clear();

              for (POption pOption : o.data) {
                // The first option seen for a qid creates its list and later ones append, so the
                // server's order sets which slot each option takes.
                if (!PsychologyStokeActivity.this.getOptionsByQuestion().containsKey(pOption.getQid()))
                  PsychologyStokeActivity.this.getOptionsByQuestion().put(pOption.getQid(), new ArrayList<POption>());

                List<POption> list = PsychologyStokeActivity.this.getOptionsByQuestion().get(pOption.getQid());

                if (list != null) {
                  list.add(pOption);
                }
              }

              // Rebinds the pages now that options exist; until then convert finds no options and
              // leaves every slot hidden.
              PsychologyStokeActivity.this.getAdapter().notifyDataSetChanged();
            }
          }

          @Override
          public void onError(String msg) {
            Toast.makeText(PsychologyStokeActivity.this, msg, Toast.LENGTH_SHORT).show();
          }
        });
  }

  private final void fetchQuestions(final int groupId) {
    addDisposable(NetManager.Companion.getInstance().getService().getPsyQuestion(groupId), new BaseYObserver<BaseBean<List<Question>>>(this, true) {
          @Override
          public void onSuccess(BaseBean<List<Question>> o) {
            if (o != null) {
              PsychologyStokeActivity.this.getQuestions().clear();
              PsychologyStokeActivity.this.getQuestions().addAll(o.data);
              // Options are requested only after the questions arrive, so the rebind in
              // fetchOptions sees both.
              PsychologyStokeActivity.this.fetchOptions(groupId);
            }
          }

          @Override
          public void onError(String msg) {
            Toast.makeText(PsychologyStokeActivity.this, msg, Toast.LENGTH_SHORT).show();
          }
        });
  }

  private final void setupPager() {
    ViewPager2 viewPager2 = (ViewPager2)findViewCached(R.id.viewPager);
    // Swiping is turned off, so a page changes only through nextQuestion, which keeps
    // questionIndex in step with the visible page.
    viewPager2.setUserInputEnabled(false);
    // The adapter is given the activity's own questions list, not a copy.
    this.adapter = new OptionAdapter(this, R.layout.item_checkbox, this.questions);
    viewPager2.setAdapter(getAdapter());
    viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
    viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
          @Override
          public void onPageSelected(int position) {
            PsychologyStokeActivity.this.getAdapter().getItemCount();
          }
        });
  }

  private final void computeResult() {
    int rawSum = 0;
    for (int pick : this.scores)
      rawSum += pick;
    String str;
    // The two totals differ when reverse answers changed a value, though a reverse pick of 3 with
    // maxScore 6 adds 3 either way; the outcome is only logged.
    if (this.score == rawSum) {
      str = "score equals sdfd";
    } else {
      str = "score not equals sdfd";
    }
    Log.d("TAG", str);
    addDisposable(NetManager.Companion.getInstance().getService().getPsyAnswer(this.groupId), new BaseYObserver<BaseBean<List<Answer>>>(this, true) {
          @Override
          public void onSuccess(BaseBean<List<Answer>> o) {
            if (o != null) {
              List<Answer> answers = o.data;

              if (answers != null) {
                for (Answer answer : answers) {
                  // Ranges include both ends. Every answer whose range holds the score triggers
                  // its own saveResult call, and none is made if no range matches.
                  if (answer.getMin() <= PsychologyStokeActivity.this.getScore() && PsychologyStokeActivity.this.getScore() <= answer.getMax()) {
                    PsychologyStokeActivity.this.saveResult(answer.getContent());
                    Log.d("TAG", "Psy测试结果" + (float) PsychologyStokeActivity.this.getScore());
                  }
                }
              }
            }
          }

          @Override
          public void onError(String msg) {
            Toast.makeText(PsychologyStokeActivity.this, msg, Toast.LENGTH_SHORT).show();
          }
        });
  }

  final void nextQuestion() {
    questionIndex++;
    // With 3 questions, the third tap raises questionIndex to 3, which is not below 3, so the
    // result is computed instead of paging.
    if (questionIndex >= questions.size()) {
      computeResult();
    } else {
      ViewPager2 viewPager2 = (ViewPager2)findViewCached(R.id.viewPager);
      viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
    }
    // Progress is refreshed in both branches, so the last tap shows 3 of 3.
    updateProgress();
  }

  /**
   * Each id is looked up once and then served from the map; a null lookup is stored but retried on
   * the next call, because a stored null reads the same as a missing key.
   */
  public View findViewCached(int groupId) {
    if (this.viewCache == null)
      this.viewCache = new HashMap<Integer, View>();

    View view = this.viewCache.get(groupId);
    if (view == null) {
      view = findViewById(groupId);
      this.viewCache.put(groupId, view);
    }
    return view;
  }

  public final BaseQuickAdapter<Question, BaseViewHolder> getAdapter() {
    return this.adapter;
  }

  public final HashMap<Integer, List<POption>> getOptionsByQuestion() {
    return this.optionsByQuestion;
  }

  public final List<Question> getQuestions() {
    return this.questions;
  }

  public final int getScore() {
    return score;
  }

  public final void loadQuestions(int groupId) {
    fetchQuestions(groupId);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_psychology_stoke);
    // 0 is used when the caller supplied no group id; Companion.start writes this same key.
    this.groupId = getIntent().getIntExtra("intent_group_id", 0);
    loadQuestions(this.groupId);
    setupPager();
    super.onCreate(savedInstanceState);
  }

  private final void saveResult(final String content) {
    // The completion is posted to the server first. The answer text is stored and the result
    // screen opened only when the reply's data is true; otherwise the activity stays open.
    addDisposable(NetManager.Companion.getInstance().getService().starPsy(this.groupId), new BaseYObserver<BaseBean<Boolean>>(this, true) {
          @Override
          public void onSuccess(BaseBean<Boolean> o) {
            if (o != null) {
              if (o.data != null) {
                if (o.data) {
                  MMKV.defaultMMKV().putString("key_psychology_result", content);
                  // The running score is passed on to the result screen, and finishing removes
                  // this activity from the back stack.
                  VisionResultActivity.Companion.start(PsychologyStokeActivity.this, PsychologyStokeActivity.this.getScore(), 8);
                  PsychologyStokeActivity.this.finish();
                }
              }
            }
          }

          @Override
          public void onError(String msg) {
            Toast.makeText(PsychologyStokeActivity.this, msg, Toast.LENGTH_SHORT).show();
          }
        });
  }

  public final void setMaxScore(int maxScore) {
    this.maxScore = maxScore;
  }

  private final void updateProgress() {
    ProgressBar progressBar = (ProgressBar)findViewCached(R.id.progress_circular);
    // The maximum is reset on each call because the question count is known only after
    // fetchQuestions has run.
    progressBar.setMax(this.questions.size());
    progressBar.setProgress(this.questionIndex);
    String str = getString(R.string.tip_psy_number);
    // The string resource takes the answered count and then the total, for example 2 and 5 after
    // two answers out of five.
    str = String.format(str, Arrays.copyOf(new Object[]{Integer.valueOf(this.questionIndex), Integer.valueOf(this.questions.size())}, 2));
    ((TextView)findViewCached(R.id.tv_title)).setText(str);
  }

  public static final class Companion {
    private Companion() {}

    /**
     * Launches the questionnaire for groupId, which onCreate reads back from the intent.
     */
    public final void start(Context context, int groupId) {
      Intent intent = new Intent(context, PsychologyStokeActivity.class);
      intent.putExtra("intent_group_id", groupId);
      context.startActivity(intent);
    }
  }

  static final class OptionAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {
    /**
     * Held so that option taps can reach addScore and nextQuestion, and so convert can read
     * optionsByQuestion.
     */
    final PsychologyStokeActivity activity;

    OptionAdapter(PsychologyStokeActivity activity, int layoutResId, List<Question> questions) {
      super(layoutResId, questions);
      this.activity = activity;
    }

    /**
     * Binds one question page: it sets the title, fills up to six option views in order and wires
     * each one to score and advance.
     */
    @Override
    protected void convert(BaseViewHolder holder, Question question){
      final TextView textView1 = holder.getView(R.id.one);
      final TextView textView2 = holder.getView(R.id.two);
      final TextView textView3 = holder.getView(R.id.three);
      final TextView textView4 = holder.getView(R.id.four);
      final TextView textView5 = holder.getView(R.id.five);
      final TextView textView6 = holder.getView(R.id.six);
      holder.setText(R.id.tv_title, question.getContent());
      // All six slots are hidden before refilling so a recycled page drops options beyond the
      // current count.
      textView1.setVisibility(View.GONE);
      textView2.setVisibility(View.GONE);
      textView3.setVisibility(View.GONE);
      textView4.setVisibility(View.GONE);
      textView5.setVisibility(View.GONE);
      textView6.setVisibility(View.GONE);
      // Options are looked up per question, falling back to the shared set stored under -1.
      List<POption> options = new ArrayList<>();
      if (this.activity.getOptionsByQuestion().get(question.getId()) == null) {
        if (this.activity.getOptionsByQuestion().get(-1) == null)
          return;

        options = this.activity.getOptionsByQuestion().get(-1);
      } else {
        options = this.activity.getOptionsByQuestion().get(question.getId());
      }
      // For a reverse question the scale bound is taken from the first and last options, for
      // example scores 1 and 5 give 6; this overwrites the shared maxScore that addScore reads.
      if ("reverse".equals(question.getName())) {
        int firstScore = options.get(0).getScore();
        int lastScore = options.get(options.size() - 1).getScore();
        this.activity.setMaxScore(firstScore + lastScore);
      }
      Iterator<POption> iterator = options.iterator();
      int slot = 0;
      while (iterator.hasNext()) {
        final POption option = iterator.next();
        switch (slot) {
          default:
            // This case is reached once six slots are filled and stops binding, so options past
            // the sixth are never shown.
            return;
          case 0:
            textView1.setText(option.getName());
            textView1.setVisibility(View.VISIBLE);
            // Each listener captures its own option and question, so a tap scores the value shown
            // in that slot, and setting a new listener replaces the one left on a recycled view.
            textView1.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View view) {
                    activity.addScore(option, question);
                    activity.nextQuestion();
                  }
                });
            break;
          case 1:
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(option.getName());
            textView2.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View view) {
                    activity.addScore(option, question);
                    activity.nextQuestion();
                  }
                });
            break;
          case 2:
            textView3.setVisibility(View.VISIBLE);
            textView3.setText(option.getName());
            textView3.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View view) {
                    activity.addScore(option, question);
                    activity.nextQuestion();
                  }
                });
            break;
          case 3:
            textView4.setVisibility(View.VISIBLE);
            textView4.setText(option.getName());
            textView4.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View view) {
                    activity.addScore(option, question);
                    activity.nextQuestion();
                  }
                });
            break;
          case 4:
            textView5.setVisibility(View.VISIBLE);
            textView5.setText(option.getName());
            textView5.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View view) {
                    activity.addScore(option, question);
                    activity.nextQuestion();
                  }
                });
            break;
          case 5:
            textView6.setVisibility(View.VISIBLE);
            textView6.setText(option.getName());
            textView6.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View view) {
                    activity.addScore(option, question);
                    activity.nextQuestion();
                  }
                });
            break;
        }
        slot++;
      }
    }
  }
}
