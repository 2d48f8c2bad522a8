/*
 * Debounces clicks by storing the time of the last accepted click on the view itself, under the
 * repeat_click_tag key.
 */
package app.util;

import android.view.View;

import com.dravonex.healthy.R;

public class ClickUtils {
    //是否连续点击 true 连续点击 ，false 非连续
    public static  boolean isRepeatedClick(View view,long time){
        long curTime = System.currentTimeMillis();
        Object repeatedTag = view.getTag(R.id.repeat_click_tag);
        if (repeatedTag==null){
            view.setTag(R.id.repeat_click_tag, curTime);
            return false;
        }
        long lastClickTime = ((Long) repeatedTag);
        // 判断两次点击的间隔，如果小于time，认为是重复点击
        boolean invalidClick = curTime - lastClickTime < time;
        // A repeated click leaves the stored time alone, so with a 1000 ms window clicks at 0, 600
        // and 1100 ms are accepted, rejected and accepted.
        if (!invalidClick) {
            // 不是重复点击，更新时间
            view.setTag(R.id.repeat_click_tag, curTime);
        }
        return invalidClick;
    }
    public static boolean isInvalidClick(View view){
        return  isRepeatedClick(view, 1000);
    }
}
