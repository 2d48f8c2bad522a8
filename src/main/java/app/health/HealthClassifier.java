/*
 * Maps health measurements to category codes or display labels, and builds the tip and legend
 * lists that go with them. Each classifier checks its bands in a fixed order, so the first
 * matching band wins and a value falling between bands gets a fallback result. The blood pressure
 * and heart rate legend lists are ordered so that the box at index n describes the range the
 * matching classifier reports as code n.
 */
package app.health;

import android.content.Context;

import com.dravonex.healthy.R;
import com.dravonex.healthy.ReadyActivity;
import com.dravonex.healthy.bean.Box;

import java.util.ArrayList;
import java.util.List;

public final class HealthClassifier {
    public static final HealthClassifier INSTANCE = new HealthClassifier();

    private HealthClassifier() {
    }

    /**
     * Bands are checked from best to worst: above 4.9 up to 5.1, above 4.5 up to 4.9, above 4.1 up
     * to 4.5, then 4.1 or below. A value above 5.1 matches none of them and returns an empty
     * string.
     */
    public final String describeVisionAcuity(float acuity) {
        if (4.9f < acuity && acuity <= 5.1f) {
            return "视力很好";
        }
        if (4.5d < acuity && acuity <= 4.9f) {
            return "轻度近视";
        }
        if (4.1d < acuity && acuity <= 4.5d) {
            return "中度近视";
        }
        if (acuity <= 4.1d) {
            return "重度近视";
        }
        return "";
    }

    /**
     * Type 1 gives two tips, the first with 100 as its number; types 2 and 4 give one; types 3, 5
     * and 6 give the same two phone-image tips. Any other type returns an empty list.
     */
    public final List<ReadyActivity.Introduce> getReadyTips(Context context, int type) {
        String text;
        List<ReadyActivity.Introduce> tips = new ArrayList<>();
        ReadyActivity.Introduce lastTip;
        if (type == 1) {
            tips.add(new ReadyActivity.Introduce(context.getString(R.string.tip_vision_first), 100, ""));
            text = context.getString(R.string.tip_vision_second);
            lastTip = new ReadyActivity.Introduce(text, 0, "");
        } else if (type == 2) {
            text = context.getString(R.string.tip_hearing_first);
            lastTip = new ReadyActivity.Introduce(text, 0, "");
        } else if (type == 3) {
            tips.add(new ReadyActivity.Introduce(context.getString(R.string.notice_blood_pressure_1), 0, "bg_phone"));
            text = context.getString(R.string.notice_blood_pressure_2);
            lastTip = new ReadyActivity.Introduce(text, 0, "bg_phone_press");
        } else if (type == 4) {
            text = context.getString(R.string.color_blind_first);
            lastTip = new ReadyActivity.Introduce(text, 0, "colorblind");
        } else {
            if ((type != 5) && (type != 6)) {
                return tips;
            }
            tips.add(new ReadyActivity.Introduce(context.getString(R.string.notice_blood_pressure_1), 0, "bg_phone"));
            text = context.getString(R.string.notice_blood_pressure_2);
            lastTip = new ReadyActivity.Introduce(text, 0, "bg_phone_press");
        }
        tips.add(lastTip);
        return tips;
    }

    /**
     * Bands are checked from most severe down, so either pressure alone can raise the result.
     * Example: 125 over 85 gives 3 because diastolic 80-89 is checked before the 120-129 band,
     * while 125 over 70 gives 2. A value between the integer bands, such as 119.5 over 70, matches
     * none and returns -1.
     */
    public final int classifyBloodPressure(float sbp, float dbp) {
        if ((sbp > 180) || (dbp > 120)) {
            return 5;
        }
        if ((140 <= sbp && sbp <= 180) || (90 <= dbp && dbp <= 120)) {
            return 4;
        }
        if ((130 <= sbp && sbp <= 139) || (80 <= dbp && dbp <= 89)) {
            return 3;
        }
        if (120 <= sbp && sbp <= 129 && 60 <= dbp && dbp <= 79) {
            return 2;
        }
        if (90 <= sbp && sbp <= 119 && 60 <= dbp && dbp <= 79) {
            return 1;
        }
        return (sbp < 90 || dbp < 60) ? 0 : -1;
    }

    /**
     * 60 gives 0, 60.5 to 100 give 1, and 101 gives 2; only NaN fails every comparison and returns
     * -1.
     */
    public final int classifyHeartRate(float hr) {
        if (60 < hr && hr <= 100) {
            return 1;
        }
        if (hr > 100) {
            return 2;
        }
        return hr <= 60 ? 0 : -1;
    }

    public final String classifyOxygen(float oxygen) {
        // Above 97 gives the top label, 94 to 97 inclusive the middle one, and everything else,
        // NaN included, the lowest.
        return oxygen > 97 ? "完美" : (97 >= oxygen && oxygen >= 94) ? "正常" : "偏低";
    }

    /**
     * A score of exactly 8 has its own label. Above 8 counts as normal, above 5 and below 8 (such
     * as 6 or 7.5) gives the third label, and 5 or less gives the last. Only NaN reaches the empty
     * string.
     */
    public final String describeColorVision(Context context, float score) {
        if (score > 8) {
            return "正常";
        }
        if (score == 8) {
            return "可能红绿色盲";
        }
        if (score > 5) {
            return "红绿色弱";
        }
        if (score <= 5) {
            return "红绿色盲";
        }
        return "";
    }

    public final String getHearingText(Context context, float value) {
        // Any value above 0 picks the no-loss text; 0 or less picks the loss text.
        return context.getString(value > 0 ? R.string.result_dialog_no_hearing_loss_found_text : R.string.result_dialog_hearing_loss_found_text);
    }

    public final List<Box> getHeartRateBoxes() {
        // Index order slow, normal, fast follows classifyHeartRate's codes 0, 1 and 2.
        List<Box> boxes = new ArrayList<>();
        boxes.add(new Box(R.color.teal_200, "偏慢", "心率<60", ""));
        boxes.add(new Box(R.color.gold, "正常", "心率在60~100之间", ""));
        boxes.add(new Box(R.color.pink, "偏快", "心率>90", ""));
        return boxes;
    }

    public final List<Box> getBloodPressureBoxes() {
        // The six boxes run from low to severe, so index n holds the ranges for
        // classifyBloodPressure's code n, from 0 to 5.
        List<Box> boxes = new ArrayList<>();
        boxes.add(new Box(R.color.color_third, "低血压", "收缩压<90或者舒张压<60", "你的血压似乎有点低...如果情况持续，请及时咨询医生"));
        boxes.add(new Box(R.color.teal_200, "正常", "收缩压90-119，舒张压60-79", "请放心！你的血压状况良好，请继续保持"));
        boxes.add(new Box(R.color.gold, "正常高压", "收缩压120-129，舒张压60-79", "你的血压正常。"));
        boxes.add(new Box(R.color.pink, "高血压 一级", "收缩压130-139或舒张压80-89", "你的血压比正常水平稍高。我们建议你定期测量血压"));
        boxes.add(new Box(R.color.orange, "高血压 二级", "收缩压140-180或舒张压90-120", "你的血压测量值偏高，如果你有3次血压测量结果在此区域，请通过药物治疗和改变生活方式来改善自己的身体状况"));
        boxes.add(new Box(R.color.red, "重度高血压", "收缩压>180或者舒张压>120", "我们非常担心你。。。请尽快联系联系医生"));
        return boxes;
    }
}
