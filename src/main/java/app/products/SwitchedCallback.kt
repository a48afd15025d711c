package app.products

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.layer.GraphicsLayer
import app.callbacks3.ProductEvent
import app.callbacks3.ProductViewModel
import app.core2.ResultState
import form.InputForm
import logging.Logger
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import app.errors.ParsedError

/** Callback shared by several screens; [variant] selects which behaviour runs on [owner] and [extra]. */
class SwitchedCallback(
    val owner: Any?,
    val variant: Int,
    val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * Every branch casts owner, extra and obj without checks, so a caller must pass exactly the
     * types its variant expects or the cast throws ClassCastException. Branches with no meaningful
     * result return Unit.
     */
    override fun invoke(obj: Any?): Any? = when (variant) {
        1 -> {
            val layer = owner as GraphicsLayer
            val onLayerPropertyChanged = extra as () -> Unit
            val animatable = obj as Animatable<*, *>
            // The animated value is read as a Number, so this variant only works with numeric
            // Animatables.
            layer.alpha = (animatable.value as Number).toFloat()
            onLayerPropertyChanged.invoke()
            Unit
        }

        4 -> {
            val productViewModel = owner as ProductViewModel<*>
            val productDomain = extra as ProductDomain
            val data = if (obj is Throwable) ResultState.Failure<Any?>(obj) else ResultState.Success(obj)
            // Loading also posts an event, so the screen can mark the product as changing before
            // the result arrives. Success always reports ADDED_TO_CART.
            when (data) {
                is ResultState.Loading ->
                    productViewModel.postNavigationEvents(ProductEvent.ProductStateChanging(productDomain.id.toString()))
                is ResultState.Success ->
                    productViewModel.postNavigationEvents(
                        ProductEvent.ProductStateChanged(productDomain.id.toString(), LocalProductState.ADDED_TO_CART)
                    )
                is ResultState.Failure -> {
                    val parsedError = data.throwable as ParsedError
                    Logger.logThrowable(parsedError)
                    productViewModel.postNavigationEvents(ProductEvent.ErrorEvent(productDomain.id.toString(), parsedError))
                }
            }
            Unit
        }

        5 -> {
            val first = owner as (Any?) -> Any?
            val second = extra as (Any?) -> Any?
            first.invoke(obj)
            second.invoke(obj)
            Unit
        }

        6 -> {
            val updatedStates = owner as List<Pair<String, Any?>>
            val productListComposable = extra as (ProductDomain, Any?) -> Any?
            val oldProducts = obj as List<ProductDomain>
            // For each product, the first pair whose key equals the product id string wins, and
            // later duplicates are ignored. A product with no match, or whose update returns null,
            // is kept unchanged.
            oldProducts.map { product ->
                val update = updatedStates.firstOrNull { it.first == product.id.toString() }
                update?.let { productListComposable.invoke(product, it.second) as ProductDomain? } ?: product
            }
        }

        else -> { // 8
            // Variant 8 and any unlisted value land here.
            val onValueChanged = owner as (String, String) -> Unit
            val field = extra as InputForm.Field
            val value = obj as String
            onValueChanged.invoke(field.key, value)
            Unit
        }
    }
}
