/*
 * Creates and shows a new PreSelectDialog on each click, using the clicked view's context.
 */
package app.health

import android.view.View
import com.dravonex.healthy.widget.PreSelectDialog

/**
 * 历史记录入口点击监听器。
 *
 * 功能：打开历史记录弹窗（PreSelectDialog）。
 */
object PreSelectClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        val dialog = PreSelectDialog(v.context)
        dialog.show()
    }
}
