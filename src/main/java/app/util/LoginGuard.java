/*
 * Treats an empty stored user name as logged out, opens the login screen in that case and returns
 * false so the caller stops; otherwise returns true.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dravonex.healthy.AppPreferences;
import com.dravonex.healthy.LoginActivity;

/**
 * <pre>
 *     desc   : 登录拦截
 * </pre>
 */
public class LoginGuard {
    public static boolean checkLogin(Context context) {
        // 判断是否已登录
        if (TextUtils.isEmpty(AppPreferences.Companion.getInstance().getName())) {
            // 未登录，跳转登录页
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK lets the activity start from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return false; // 返回 false 表示拦截
        }
        return true; // 已登录，返回 true 表示放行
    }
}
