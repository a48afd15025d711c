package app.ui.lambdas3

import E.K_2

/**
 * Must be called from a coroutine. It passes zero for both arguments of the sheet state's f.
 */
suspend fun CheckoutLoadCoroutine(sheetState: K_2) {
    sheetState.f(0, 0)
}
