/*
 * Pager indicator measurements as a Parcelable, so they can be saved in a Bundle; EMPTY is the
 * all-zero starting value.
 */
package ru.galtano.mobile.ui.composables.primitive

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class PagerIndicatorState(
    val visibleIndicatorsCount: Int,
    val roundedIndicatorSize: Float,
    val addStartPadd: Float,
    val addEndPadd: Float
) : Parcelable {
    companion object {
        val EMPTY = PagerIndicatorState(
            0,
            0f, 0f, 0f
        )
    }
}
