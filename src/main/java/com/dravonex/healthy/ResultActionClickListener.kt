package com.dravonex.healthy

import android.view.View
import e8.m_2
import e8.n_2

internal class ResultActionClickListener(
    private val type: Int,
    private val firstValue: m_2,
    private val secondValue: m_2,
    private val label: n_2
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // Only types 3, 5 and 6 open FixValueActivitiy; any other type ignores the click.
            // label.a must be a String.
            6, 5, 3 -> {
                FixValueActivitiy.launchFix(
                    view.context,
                    type,
                    firstValue.a,
                    secondValue.a,
                    label.a as String
                )
            }
        }
    }
}
