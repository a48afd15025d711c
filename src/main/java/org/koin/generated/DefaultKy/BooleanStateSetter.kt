/*
 * Copies the pager's current page into scrollFlag before it stores the new Boolean, so the page at
 * the time of the change is already set when checked updates.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.Unit

internal class BooleanStateSetter(
    private val settings: PagerState,
    private val scrollFlag: MutableIntState,
    private val checked: MutableState<Boolean>,
) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        scrollFlag.intValue = settings.currentPage
        checked.value = value
    }
}
