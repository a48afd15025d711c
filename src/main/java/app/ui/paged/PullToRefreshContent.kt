/*
 * Packs two three-argument composable callbacks into one function object chosen by kind. Kind 0
 * builds the library Scaffold with its collapsing top bar, snackbar host and a body drawn by
 * LibraryScaffoldContent. Any other kind fills the basket screen's padded area with a scrolling
 * summary and shelves, or with the fragment's error content when there are no shelves. The four
 * constructor fields change type with kind. Only p1 is read, and only by the non-zero kind.
 */
package app.ui.paged

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import app.basket.state.ProductSectionState
import app.basket2.BasketShelvesActions
import app.shelf3.ShelfHeader
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.titlebar.CollapsingToolbarScrollBehavior
import app.topbar.LibraryTopBar
import app.ui.sizing.LocalAppColors
import library.LibraryActions
import library.LibraryViewState
import ru.galtano.mobile.ui.featureScreens.basket.BasketFragment

class PullToRefreshContent(
    private val data: Any,
    private val parent: Any,
    private val callback: Any,
    private val listener: Any,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        if (this.kind != 0) {
            val error = this.data as ProductSectionState
            val products = this.parent as BasketFragment
            val onSeeAll = this.callback as () -> Unit
            val actions = this.listener as BasketShelvesActions
            val paddingValues = p1 as PaddingValues
            // Shelves go in a plain Column that scrolls as a whole, so every shelf is composed at
            // once.
            if (error.hasShelves) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .verticalScroll(rememberScrollState())
                ) {
                    products.SummarySection(
                        Modifier.padding(start = 20.dp, top = 52.dp, end = 20.dp, bottom = 72.dp),
                        onSeeAll
                    )
                    // Each shelf header is drawn with the same shared actions, followed by a
                    // spacer.
                    error.shelves.forEachIndexed { index, it ->
                        ShelfHeader.showShelf(
                            product = it,
                            actions = actions,
                        )
                        // Example: with three shelves, the first two are followed by 52 dp and the
                        // last by 32 dp; a single shelf gets only 32 dp.
                        Spacer(
                            modifier = Modifier.height(if (index < error.shelves.lastIndex) 52.dp else 32.dp)
                        )
                    }
                }
            } else {
                // Without shelves, the same see-all callback goes to the error content, which
                // fills the padded area.
                products.ErrorContent(Modifier.padding(paddingValues).fillMaxSize(), onSeeAll)
            }
        } else {
            val fullWidth = this.data as CollapsingToolbarScrollBehavior
            val actions = this.parent as LibraryActions
            val snackbarHostState = this.callback as SnackbarHostState
            val viewState = this.listener as LibraryViewState
            // The scroll behavior feeds both the Scaffold's nested scroll and the top bar, so
            // scrolling the content drives the bar.
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(fullWidth.nestedScrollConnection),
                topBar = { LibraryTopBar(actions, fullWidth) },
                snackbarHost = { AppSnackbarHost(snackbarHostState) },
                containerColor = LocalAppColors.current.background,
            ) { paddingValues ->
                LibraryScaffoldContent(paddingValues, viewState, actions)
            }
        }
    }
}
