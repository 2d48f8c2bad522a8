/*
 * Collects dialog settings into a Bundle that becomes the BaseDialog's arguments, while the view
 * binder is handed over as a plain field; show() builds a new dialog on each call.
 */
package app.ui.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.ui.holder.BaseDialog
import app.ui.holder.DialogViewBinder

/**
 * 对话框构建器：DialogBuilder.create(fragmentManager) 之后设置布局、位置、宽度比例（屏幕宽度的比例）、
 * 背景暗度、主题和视图绑定器，show() 显示一个 BaseDialog。
 */
class DialogBuilder private constructor(private val fragmentManager: FragmentManager) {
    private val args = Bundle()
    private var viewBinder: DialogViewBinder? = null

    /**
     * Required: BaseDialog inflates whatever int is stored here, and an unset key reads as 0.
     */
    fun setLayoutRes(layoutRes: Int) = apply { args.putInt(BaseDialog.LAYOUT_RES, layoutRes) }

    fun setGravity(gravity: Int) = apply { args.putInt(BaseDialog.GRAVITY, gravity) }

    fun setWidthRatio(widthRatio: Float) = apply { args.putFloat(BaseDialog.WIDTH_RATIO, widthRatio) }

    fun setDimAmount(dimAmount: Float) = apply { args.putFloat(BaseDialog.DIM_AMOUNT, dimAmount) }

    fun setStyleRes(styleRes: Int) = apply { args.putInt(BaseDialog.STYLE_RES, styleRes) }

    fun setViewBinder(viewBinder: DialogViewBinder) = apply { this.viewBinder = viewBinder }

    /**
     * Every call shows a fresh dialog sharing this builder's Bundle and binder; with a null tag it
     * can't be found by tag later.
     */
    fun show() {
        val dialog = BaseDialog<DialogViewBinder>()
        dialog.arguments = args
        dialog.viewBinder = viewBinder
        dialog.show(fragmentManager, null)
    }

    companion object {
        fun create(fragmentManager: FragmentManager) = DialogBuilder(fragmentManager)
    }
}
