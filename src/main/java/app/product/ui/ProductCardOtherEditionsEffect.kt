/*
 * Watches a lazy list's scrolling and, each time a scroll finishes, calls onHide, reports the
 * current editions and copies them into the mutable state.
 */
package app.product.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

@Composable
fun ProductCardOtherEditionsEffect(
    stateHolder: LazyListState,
    onHide: () -> Unit,
    onEditionsChanged: (List<ProductCatalogStateful>) -> Unit,
    editionsState: State<List<ProductCatalogStateful>>,
    editionsMutableState: MutableState<List<ProductCatalogStateful>>
) {
    // Keying on stateHolder restarts collection and resets wasTrue when a new list state is
    // passed.
    LaunchedEffect(stateHolder) {
        var wasTrue = false
        // snapshotFlow emits only on change, so the first emission false triggers nothing and each
        // true→false pair fires once.
        snapshotFlow { stateHolder.isScrollInProgress }
            .collect { currentValue ->
                // Если предыдущее значение было true,
                // а текущее стало false → значит изменение завершено.
                if (wasTrue && !currentValue) {
                    onHide()
                    onEditionsChanged(editionsState.value)
                    editionsMutableState.value = editionsState.value
                }
                wasTrue = currentValue
            }
    }
}
