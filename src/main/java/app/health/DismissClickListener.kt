package app.health

import android.view.View
import app.ui.holder.BaseDialog

/**
 * 关闭对话框监听器。
 *
 * 功能：点击「取消」按钮时关闭指定的对话框。
 * Only closes the dialog and leaves the record untouched.
 *
 * @param dialog 待关闭的弹窗
 */
class DismissClickListener(private val dialog: BaseDialog<*>) : View.OnClickListener {
    /**
     * This only closes the dialog. Preferences and the selected tab stay unchanged, unlike with
     * the confirm button.
     */
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
