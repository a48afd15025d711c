/*
 * Puts three unrelated single-argument functions behind one Function1, with kind choosing the
 * branch and payload and callback cast to what that branch expects. Kind 0 transforms products
 * inside an EventDomain, kind 1 builds a magnifier from a center provider and a size-change
 * handler, and any other kind transforms matching products in a catalog list. A payload, callback
 * or argument of the wrong type fails with a ClassCastException only when invoke runs.
 */
package app.handlers

import android.os.Build
import androidx.compose.ui.unit.Density
import app.events.EventDomain
import app.layout.SizeChangeHandler
import app.magnifier.Api28MagnifierFactory
import app.magnifier.Api29MagnifierFactory
import app.magnifier.MagnifierSupport
import app.selection.CenterProvider
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

/**
 * Single-argument function with two captured values; [kind] selects what it does.
 */
class ProductUpdateLambda(
    val payload: Any?,
    val kind: Int,
    val callback: Any?
) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                // A null payload means every product is transformed.
                val bkIds = payload as Set<String>?
                val transform = callback as Function1<ProductDomain, ProductDomain>
                val eventDomain = argument as EventDomain
                val products = eventDomain.products
                // Without ids every product is transformed, otherwise only the listed ones
                val updated = if (bkIds != null) {
                    products.map { product ->
                        product.takeIf { bkIds.contains(it.bkId) }?.let(transform) ?: product
                    }
                } else {
                    products.map { product -> transform(product) }
                }
                eventDomain.copy(products = updated)
            }
            1 -> {
                val density = payload as Density
                val center = argument as Function0<*>
                val sourceCenter = CenterProvider(center, 6)
                val onSizeChanged = SizeChangeHandler(density, 2, callback)
                // The support check runs after both helpers are built but before magnifier is
                // called, so unsupported devices throw here.
                if (!MagnifierSupport.isSupported()) {
                    throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
                }
                MagnifierSupport.magnifier(
                    sourceCenter,
                    onSizeChanged,
                    if (Build.VERSION.SDK_INT == 28) Api28MagnifierFactory else Api29MagnifierFactory
                )
            }
            else -> {
                val bkId = payload as String?
                val transform = callback as Function1<ProductCatalogStateful, ProductCatalogStateful>
                val oldProducts = argument as List<ProductCatalogStateful>
                oldProducts.map { product ->
                    if (bkId == product.bkId) transform(product) else product
                }
            }
        }
    }
}
