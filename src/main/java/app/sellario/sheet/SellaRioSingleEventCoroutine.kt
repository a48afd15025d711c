/*
 * Expands the fragment's sheet when sheetState is set; otherwise does nothing.
 */
package app.sellario.sheet

import ru.galtano.mobile.ui.featureScreens.sellaRio.SellaRioFragment

private suspend fun SellaRioFragment.SellaRioSingleEventCoroutine() {
    sheetState?.expand()
}
