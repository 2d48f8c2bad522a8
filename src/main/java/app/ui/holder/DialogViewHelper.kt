/*
 * Static helpers, callable from Java without an instance, that find a dialog view by id through
 * ViewHolder and set its text, text resource or click listener.
 */
package app.ui.holder

import android.view.View
import android.widget.TextView

/**
 * 在 DialogViewBinder 中设置对话框控件的文字和点击监听器。
 */
object DialogViewHelper {
    @JvmStatic
    fun setText(holder: ViewHolder, id: Int, text: CharSequence?) {
        holder.findView<TextView>(id).text = text
    }

    @JvmStatic
    fun setTextRes(holder: ViewHolder, id: Int, resId: Int) {
        holder.findView<TextView>(id).setText(resId)
    }

    @JvmStatic
    fun setOnClickListener(holder: ViewHolder, id: Int, listener: View.OnClickListener?) {
        holder.findView<View>(id).setOnClickListener(listener)
    }
}
