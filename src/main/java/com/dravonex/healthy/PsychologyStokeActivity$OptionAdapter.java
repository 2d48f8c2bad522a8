package com.dravonex.healthy;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravonex.healthy.service.bean.POption;
import com.dravonex.healthy.service.bean.Question;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Binds one question per page with up to six option slots. Tapping a slot scores that option and
 * advances.
 */
public final class PsychologyStokeActivity$OptionAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {
  final PsychologyStokeActivity activity;

  PsychologyStokeActivity$OptionAdapter(PsychologyStokeActivity paramPsychologyStokeActivity, int paramInt, List<Question> paramList) {
    super(paramInt, paramList);
    this.activity = paramPsychologyStokeActivity;
  }

  @Override
  protected void convert(BaseViewHolder paramBaseViewHolder, Question paramQuestion){
    final TextView textView1 = (TextView)paramBaseViewHolder.getView(R.id.one);
    final TextView textView2 = (TextView)paramBaseViewHolder.getView(R.id.two);
    final TextView textView3 = (TextView)paramBaseViewHolder.getView(R.id.three);
    final TextView textView4 = (TextView)paramBaseViewHolder.getView(R.id.four);
    final TextView textView5 = (TextView)paramBaseViewHolder.getView(R.id.five);
    final TextView textView6 = (TextView)paramBaseViewHolder.getView(R.id.six);
    paramBaseViewHolder.setText(R.id.tv_title, paramQuestion.getContent());
    // The first four slots are hidden before refilling so a recycled page drops options beyond the
    // current count.
    textView1.setVisibility(8);
    textView2.setVisibility(8);
    textView3.setVisibility(8);
    textView4.setVisibility(8);
    // Options are looked up per question, falling back to the shared set stored under -1.
    List<POption> options = new ArrayList<>();
    if (this.activity.getOptionsByQuestion().get(paramQuestion.getId()) == null) {
      // With neither a per-question nor a shared set, the page shows only its title.
      if (this.activity.getOptionsByQuestion().get(-1) == null)
        return;

      options = this.activity.getOptionsByQuestion().get(-1);
    } else {
      options = this.activity.getOptionsByQuestion().get(paramQuestion.getId());
    }
    // For reverse questions the maximum is the first plus the last option score, so options are
    // taken as ordered by score. This is one activity-wide field, so addScore uses the value from
    // the last reverse page that was bound.
    if ("reverse".equals(paramQuestion.getName())) {
      int score = options.get(0).getScore();
      int maxScore = options.get(options.size() - 1).getScore();
      this.activity.setMaxScore(score + maxScore);
    }
    Iterator<POption> iterator = options.iterator();
    int j = 0;
    while (iterator.hasNext()) {
      final POption option = iterator.next();
      // The loop index picks the slot. Options past the sixth hit default and are not shown.
      switch (j) {
        default:
          return;
        case 0:
          textView1.setText(option.getName());
          textView1.setVisibility(0);
          textView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View param1View) {
                  // The score must be added before nextQuestion, which may compute the result from
                  // it.
                  activity.addScore(option, paramQuestion);
                  activity.nextQuestion();
                }
              });
          break;
        case 1:
          textView2.setVisibility(0);
          textView2.setText(option.getName());
          textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View param1View) {
                  activity.addScore(option, paramQuestion);
                  activity.nextQuestion();
                }
              });
          break;
        case 2:
          textView3.setVisibility(0);
          textView3.setText(option.getName());
          textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View param1View) {
                  activity.addScore(option, paramQuestion);
                  activity.nextQuestion();
                }
              });
          break;
        case 3:
          textView4.setVisibility(0);
          textView4.setText(option.getName());
          textView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View param1View) {
                  activity.addScore(option, paramQuestion);
                  activity.nextQuestion();
                }
              });
          break;
        case 4:
          textView5.setVisibility(0);
          textView5.setText(option.getName());
          textView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View param1View) {
                  activity.addScore(option, paramQuestion);
                  activity.nextQuestion();
                }
              });
          break;
        case 5:
          textView6.setVisibility(0);
          textView6.setText(option.getName());
          textView6.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View param1View) {
                  activity.addScore(option, paramQuestion);
                  activity.nextQuestion();
                }
              });
          break;
      }
      j++;
    }
  }
}
