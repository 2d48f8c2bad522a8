/*
 * Reads every setting from its arguments: the style in onCreate, the layout in onCreateView, and
 * the window's gravity, width and dim in onStart, once the dialog window exists. Only viewBinder
 * comes from a field.
 */
package app.ui.holder

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * 由 DialogBuilder 生成的对话框：布局、位置、宽度比例、背景暗度和主题来自 arguments，
 * 视图创建后交给 viewBinder 绑定控件。
 */
class BaseDialog<T : DialogViewBinder> : DialogFragment() {
    var viewBinder: T? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built; a style id of 0 lets
        // DialogFragment pick its default theme.
        setStyle(STYLE_NO_TITLE, requireArguments().getInt(STYLE_RES))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt(LAYOUT_RES), container, false)

    /** A dialog the system re-creates has lost its binder, so it shows the layout unbound. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinder?.bind(ViewHolder.create(view), this)
    }

    override fun onStart() {
        super.onStart()
        val args = requireArguments()
        // Without a window, none of the attributes below are applied.
        val window = requireDialog().window ?: return
        val params = window.attributes
        params.gravity = args.getInt(GRAVITY, Gravity.CENTER)
        // Example: a 1080 px wide screen with ratio 0.8 gives 864 px; an unset ratio gives the
        // full 1080.
        params.width = (resources.displayMetrics.widthPixels * args.getFloat(WIDTH_RATIO, 1f)).toInt()
        params.dimAmount = args.getFloat(DIM_AMOUNT, 0.5f)
        window.attributes = params
    }

    companion object {
        internal const val LAYOUT_RES = "layoutRes"
        internal const val GRAVITY = "gravity"
        internal const val WIDTH_RATIO = "widthRatio"
        internal const val DIM_AMOUNT = "dimAmount"
        internal const val STYLE_RES = "styleRes"
    }
}
