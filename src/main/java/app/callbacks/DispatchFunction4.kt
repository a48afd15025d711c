/*
 * Packs four-argument callbacks into one function class, and invoke casts the stored target and
 * arguments for the case number. Case 0 loads a page of catalog products in a coroutine, exposes
 * it as an Rx Single and maps it through ProductsPageMapper. Cases 1 and 2 open a product from a
 * fragment through ProductActions. Every other number draws a product grid, using only the third
 * and fourth arguments, a Composer and its changed flags.
 */
package app.callbacks

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.RectangleShape
import components.ProductGrid
import errors.ErrorPlaceholders
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.rx2.rxSingle
import navigation.ProductActions
import pageselection.PageSelectionUiState
import productpage.ProductPageScreen
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.constructor.ConstructorFragment
import ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.PageSelectionDetailFragment
import scrolling.ScrollModifiers
import sorting.SortOption
import app.ui.sizing.AppColors
import app.ui.sizing.LocalAppColors

public class DispatchFunction4(@JvmField val `_callback$self`: Any?, @JvmField val _number: Int) : (
        Any?,
        Any?,
        Any?,
        Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (_number) {
        0 -> {
            val viewModel = `_callback$self` as CatalogViewModel
            val offset = p1 as Int
            val limit = p2 as Int
            val filters = p3 as List<*>
            val sortOption = p4 as SortOption
            val mapper = ProductsPageMapper(viewModel, offset)
            // rxSingle starts loadProducts only when the Single is subscribed. Each loaded page
            // goes through a mapper built with the same offset, so offset 40 with limit 20 asks
            // for products starting at 40, and the mapper is told that page starts at 40.
            rxSingle(EmptyCoroutineContext) {
                viewModel.loadProducts(offset, limit, sortOption, filters)
            }.map { mapper(it) }
        }

        1 -> {
            val fragment = `_callback$self` as ConstructorFragment
            val product = p1 as ProductCatalogStateful
            ProductActions.openCatalogProduct(
                fragment.viewModel, product, null, null, null, fragment.productSource(), null, 92
            )
            Unit
        }

        2 -> {
            val fragment = `_callback$self` as PageSelectionDetailFragment
            val product = p1 as ProductDomain
            // The page source is read from the state machine's current state at click time. Any
            // state that is not a PageSelectionUiState throws at the cast.
            val uiState = fragment.viewModel.stateMachine.state.asStateFlow().value as PageSelectionUiState
            ProductActions.openDomainProduct(fragment.viewModel, product, null, null, uiState.page.source, 92)
            Unit
        }

        else -> {
            val screen = `_callback$self` as ProductPageScreen
            val composer = p3 as Composer
            val changed = p4 as Int
            // The mask 0x81 reads bits 0 and 7. The second argument is false only when bit 7 is
            // set and bit 0 is clear, for example changed = 128. p1 and p2 are never read.
            if (composer.p(changed and 1, (changed and 0x81) != 128)) {
                // The grid fills the available size on the surface color, scrolls with a
                // remembered scroll state, and uses the Catalog error placeholders.
                ProductGrid(
                    ScrollModifiers.scrollable(
                        compose.fillMaxSize(androidx.compose.ui.Modifier, 1.0f).background((composer.consume(LocalAppColors) as AppColors).surface, RectangleShape),
                        ScrollModifiers.rememberScroll(composer),
                        true
                    ),
                    screen.products, ErrorPlaceholders.Catalog, null, null,
                    composer, 0, 56
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
