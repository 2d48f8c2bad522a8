/*
 * Counts a TextView up from zero to a target with a ValueAnimator, writing each frame's value
 * followed by a suffix. valueType picks the branch: "FloatType" shows two decimals through
 * NumberFormats and "IntType" animates whole numbers; the animator is only created for those two
 * exact strings. Duration is in milliseconds, and the accelerate interpolator makes the count
 * start slowly and speed up.
 */
package app.util;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

/**
 * <pre>
 *     desc   :文本数字动画类
 * </pre>
 */
public class TextAnimator {
    //legal values  FloatType  IntType
    public static void animate(String valueType,TextView view ,float targetValue,boolean isIntValue,String suffix,int duration)
    {
        ValueAnimator valueAnimator = null;
        if (valueType.equals("FloatType")){
            //分配内存空间
            valueAnimator= ValueAnimator.ofFloat(0f,targetValue);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float curValue = (float) animation.getAnimatedValue();
                    Log.e("curValue ",curValue+"");
                    //保留两位小数
                    view.setText(NumberFormats.formatTwoDecimals(curValue)+suffix);
                }
            });
        }else if (valueType.equals("IntType")){
            // For a target of 99.7, isIntValue true animates 0 to 100 and false animates 0 to 99.
            valueAnimator= ValueAnimator.ofInt(0,Integer.parseInt(NumberFormats.formatNumber(isIntValue,targetValue)));
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int curValue = (int) animation.getAnimatedValue();
                    view.setText(curValue+suffix);
                }
            });
        }
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.start();

    }
}
