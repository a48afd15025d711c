package app.callbacks

import app.favorites.toggleFavoriteStateful
import app.product.state.SimilarProductsState
import flows.StateFlows
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.featureScreens.similarProducts.SimilarProductsFragment

/**
 * Dispatches one Function1 over several callbacks by kind. captured must match the cast in the
 * chosen branch. Every kind runs the similar products favorite toggle (kinds 0..13 had no caller
 * and were dropped; kind 11 stands in QrCodeSeldeNexViewModel).
 */
@Suppress("RedundantLambdaArrow", "ComplexRedundantLet", "ClassName", "LocalVariableName", "ConstructorParameterNaming", "OVERRIDE_BY_INLINE", "LocalFunctionName", "UNCHECKED_CAST")
class GuardedMultiLambda(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {



    override fun invoke(it: Any?): Any? {
        val result = when (kind) {
            // Toggles the favorite state of a similar product.
            else -> run {
                val similarProductsFragment = captured as SimilarProductsFragment
                val it = it
                val productCatalogStateful = it as ProductCatalogStateful

                val viewModel = similarProductsFragment.viewModel
                // The state is read once per click. A null product passes null as
                // contentProductFrom.
                val value = StateFlows.readOnly(similarProductsFragment.viewModel.store.stateFlow).source.value

                toggleFavoriteStateful(
                    viewModel,
                    productCatalogStateful,
                    sourceScreen = "Похожие",
                    contentProductFrom = (value as SimilarProductsState).product?.chgId,
                )
                Unit
            }
        }
        return result
    }
}
