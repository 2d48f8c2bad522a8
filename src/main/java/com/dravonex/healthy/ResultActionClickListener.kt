/*
 * Click listener that may open FixValueActivitiy, passing its result type, two float values and a
 * label held in Kotlin Ref boxes.
 */
package com.dravonex.healthy

import android.view.View
import kotlin.jvm.internal.Ref

internal class ResultActionClickListener(
    private val type: Int,
    private val firstValue: Ref.FloatRef,
    private val secondValue: Ref.FloatRef,
    private val label: Ref.ObjectRef<String>
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // Only types 3, 5 and 6 open FixValueActivitiy; any other type ignores the click.
            6, 5, 3 -> {
                // The Ref elements are read at click time, so anything written to the boxes after
                // this listener is built is what gets passed.
                FixValueActivitiy.Companion.launchFix(
                    view.context,
                    type,
                    firstValue.element,
                    secondValue.element,
                    label.element
                )
            }
        }
    }
}
