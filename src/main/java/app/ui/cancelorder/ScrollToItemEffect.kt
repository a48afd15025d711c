package app.ui.cancelorder

import w.p0_2

/**
 * Same call as ScrollToItemOnceEffect; the index reaches f unchanged.
 */
suspend fun ScrollToItemEffect(scrollState: p0_2, it: Int) {
    scrollState.f(it)
}
