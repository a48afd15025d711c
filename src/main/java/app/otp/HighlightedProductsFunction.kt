/*
 * Adapts two unrelated four-argument callbacks behind one Function4, and kind picks which one
 * runs. Kind 0 forwards a transform gesture to a ZoomableNode, and any other value loads
 * highlighted products for a PromoDetailViewModel. The source and the four untyped arguments are
 * cast to the types the chosen branch expects. Callers must pass them in that branch's order, or
 * the casts throw ClassCastException.
 */
package app.otp

import androidx.compose.ui.geometry.Offset
import app.filter2.ProductFilterType
import app.promo2.HighlightedProductsRequest
import mapping.FilterMappers
import sort2.SortDomain
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.featureScreens.promodetail.PromoDetailViewModel

class HighlightedProductsFunction(private val source: Any?, private val kind: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val node = source as ZoomableNode
                val centroid = p1 as Offset
                val pan = p2 as Offset
                val zoom = p3 as Float
                val timeMillis = p4 as Long
                // A detached node drops the gesture silently instead of launching work in its
                // coroutine scope.
                if (node.isAttached) {
                    node.coroutineScope.launch {
                        node.onTransform(pan, zoom, centroid, timeMillis)
                    }
                }
                return Unit
            }
            else -> {
                val viewModel = source as PromoDetailViewModel
                val page = p1 as Int
                val pageSize = p2 as Int
                val filters = p3 as List<*>
                val sort = p4 as SortDomain?
                val promoId = viewModel.promoId ?: return null
                val repository = viewModel.promoRepository
                val filterType = ProductFilterType.HIGHLIGHT
                val request = HighlightedProductsRequest(
                    page,
                    pageSize,
                    promoId,
                    FilterMappers.toQueryString(filters),
                    sort?.backendName,
                )
                // The loaded response goes to the view model on success, and only then is the
                // result narrowed to its product list.
                return repository.getHighlightedProducts(request)
                    .doOnSuccess { viewModel.onHighlightedProductsLoaded(it) }
                    .map { it.products }
            }
        }
    }
}
