/*
 * Wraps a dialog's root view and caches its child views by id, so repeated findView calls for the
 * same id reuse the first findViewById result.
 */
package app.ui.holder

import android.util.SparseArray
import android.view.View

/**
 * 对话框控件"视图持有器"类。
 * 用于"DialogViewBinder"回调方法中参数。
 * 适用于在"DialogViewBinder"对象中操作对话框中的控件对象。
 * 本类对对话框控件对象进行缓存。
 */
class ViewHolder private constructor(private val rootView: View) {
    private val views: SparseArray<View>
    
    /**
     * 构造函数：私有。
     * @param rootView 对话框视图（布局）根视图
     */
    init {
        views = SparseArray()
    }
    
    /**
     * 获取对话框控件。
     * @param id 布局中控件ID
     * @param <T> "View"子类
     * @return 控件对象；找不到控件时抛出异常
     */
    fun <T : View> findView(id: Int): T {
        // A missing id yields null, which is cached too but still reads as a miss, so the lookup
        // is repeated on the next call.
        var view: View? = views[id]
        if (view == null) {
            view = rootView.findViewById(id)
            views.put(id, view)
        }
        return view as T
    }

    /**
     * 伴生对象，用于实例工厂方法。
     */
    companion object ViewHolderFactory {
        /**
         * 工厂方法，获取"ViewHolder"对象。
         * @param view 对话框视图
         * @return "ViewHolder"对象
         */
        fun create(view: View): ViewHolder {
            return ViewHolder(view)
        }
    }
}
