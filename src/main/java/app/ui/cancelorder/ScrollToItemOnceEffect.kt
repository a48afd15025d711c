package app.ui.cancelorder

import w.p0_2

/**
 * No range check here; the index reaches f unchanged.
 */
suspend fun ScrollToItemOnceEffect(scrollState: p0_2, anotherReasonIndex: Int) {
    scrollState.f(anotherReasonIndex)
}
