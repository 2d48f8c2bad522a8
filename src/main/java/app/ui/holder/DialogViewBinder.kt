/*
 * Subclasses fill a BaseDialog's freshly inflated views through bind.
 */
package app.ui.holder

/**
 * 对话框视图绑定器：对话框视图创建后，用 ViewHolder 设置控件的内容和监听器。
 */
abstract class DialogViewBinder {
    abstract fun bind(holder: ViewHolder, dialog: BaseDialog<*>)
}
