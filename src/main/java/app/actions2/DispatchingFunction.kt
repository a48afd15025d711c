package app.actions2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import app.core2.ResultState
import app.errors.ParsedError
import app.otp.CardState
import app.product.state.ProductState
import kotlin.math.roundToInt
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import similarproducts.SimilarProductsViewModel
import visibility.Visibility

// One callback class shared by several call sites; [kind] selects what it does with [captured].
class DispatchingFunction(
    val captured: Any?,
    val kind: Int,
) : (@ParameterName(name = "p1") Any?) -> Any? {
    /**
     * Each kind casts captured and p1 to its own types, so a mismatched kind and argument throws
     * ClassCastException. Kinds 0-6, 8, 9 and 11-16 had no caller and were dropped.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            7 -> {
                val visible = captured as MutableState<Boolean>
                val state = p1 as Visibility
                // This only ever sets true, so a later invisible state leaves the flag unchanged.
                if (state.isVisible) {
                    visible.value = true
                }
                Unit
            }

            10 -> {
                val state = captured as CardState
                // The horizontal offset is rounded to the nearest pixel, e.g. 12.6 becomes 13; y
                // is always 0.
                IntOffset(state.offsetState.value.roundToInt(), 0)
            }

            else -> {
                // Every kind not matched above, including negatives, lands here.
                val viewModel = captured as SimilarProductsViewModel
                val store = viewModel.store
                val detail = p1 as ResultState<ProductDetailStateful>
                when (detail) {
                    is ResultState.Loading -> store.handle(ProductState.ShowInitLoading)
                    is ResultState.Success -> {
                        // Similar products are requested only after the detail has been dispatched
                        // as Loaded.
                        store.handle(ProductState.ProductDetailLoaded(detail.data))
                        viewModel.updateRecommendationProducts()
                    }
                    is ResultState.Error -> {
                        val error = detail.error as ParsedError
                        store.handle(ProductState.ErrorState(error))
                    }
                }
                Unit
            }
        }
    }
}
