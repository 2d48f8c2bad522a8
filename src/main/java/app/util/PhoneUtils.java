/*
 * Checks a phone number as digits only: 1, then 3 to 9, then nine more digits for length 11 or
 * eight more for length 10; any other length is rejected before a pattern runs.
 */
package app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 *     desc   : 手机号校验
 * </pre>
 */
public class PhoneUtils {
    /**
     * 判断手机号是否正确
     */
    public static boolean isPhoneNumber(String phone) {
        if (phone.length()== 11){
            Pattern pattern = Pattern.compile("^(1[3-9]\\d{9}$)");
            Matcher matcher = pattern.matcher(phone);
            return  matcher.matches();
        }
        else if (phone.length()==10){
            Pattern pattern = Pattern.compile("^(1[3-9]\\d{8}$)");
            Matcher matcher = pattern.matcher(phone);

            return  matcher.matches();

        }
        else {
            return  false;
        }

    }
}
