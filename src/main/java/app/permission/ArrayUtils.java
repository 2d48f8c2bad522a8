/*
 * Package-private list helper for the permission code. newArrayList copies a varargs array into a
 * new mutable ArrayList sized to the element count, and an empty call yields an empty list.
 */
package app.permission;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

final class ArrayUtils {
    
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    
    @SafeVarargs
    static <T> ArrayList<T> newArrayList(T... elements) {
        ArrayList<T> list = new ArrayList<>(elements.length);
        if (elements.length == 0) {
            return list;
        }
        for (T element : elements) {
            list.add(element);
        }
        return list;
    }
    
}
