/*
 * Uses the same pattern as SwitchedCallback with its own action numbering: binder holds the
 * captured object, action picks a branch in invoke, and each branch casts binder and p1 before
 * acting. Effect-only branches return Unit, and mapping branches return a pair, an offset or a
 * transformed list. Mismatched types make the unchecked casts throw ClassCastException.
 */
package app.handlers

import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsTracker
import app.clickable.ClickableBase
import app.clickable.ComposableState
import app.crashreport.CustomKeysBuilder
import app.eventpage.ProductEvent
import app.geometry.Offset
import app.layout.Placeable
import app.mapping.fromDto
import cyteren.CyteRenViewModel
import almeza.CyteRenEvent
import paging2.PagingState
import app.product.state.ProductState
import app.products2.ProductsStateHolder
import app.slots.ComposerSlot
import similarproducts.SimilarProductsStore
import app.tracking.ValueTracker
import app.ui.paged.ProductListViewModel
import domain.AccountDomain
import domain.PersonalDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardAction
import ru.galtano.mobile.ui.featureScreens.sbpPayment.SbpPaymentFragment

/**
 * Shared callback: [action] selects which body runs, [binder] is the captured object it works on.
 */
class SwitchedCallbackAlt(@JvmField val binder: Any?, @JvmField val action: Int) :
    Function1<Any?, Any?> {

    /**
     * The store argument is dropped, and action 12 matches no numbered branch, so invoke runs the
     * else branch with similarStore as binder.
     */
    constructor(store: SimilarProductsStore, similarStore: ProductState) : this(
        similarStore,
        12
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (action) {
        0 -> {
            // The new state is looked up by the product's bkId, so a product absent from the map
            // gets null.
            val domain = p1 as ProductDomain
            domain.changeProductState(
                (binder as ProductEvent.ProductStatesUpdated).products[domain.bkId]
            )
        }
        // Pairs the account with the personal data, with the account first.
        1 -> {
            (binder as AccountDomain) to (p1 as PersonalDomain)
        }
        2 -> {
            (binder as SbpPaymentFragment).run {
                viewModel.onBackPressed()
            }
            Unit
        }
        3 -> {
            // Places binder at the origin (0, 0) within the placement scope given as p1.
            Placeable.PlacementScope.place(p1 as Placeable.PlacementScope, binder as Placeable, 0, 0)
            Unit
        }
        4 -> {
            val builder = p1 as CustomKeysBuilder
            // Copies each map entry into the builder, and any non-String key or value fails the
            // cast.
            for ((key, value) in binder as Map<*, *>) {
                builder.key(key as String, value as String)
            }
            Unit
        }
        5 -> {
            val tracker = binder as ValueTracker
            // Acts only when the current source accepts the value; it then bumps changes,
            // refreshes and notifies, in that order.
            if (tracker.source.current().accepts(p1 as Long)) {
                (tracker.changes as MutableState<Unit>).value = Unit
                tracker.refresh()
                tracker.notifyChanged()
            }
            Unit
        }
        6 -> {
            // Passes the product list to analytics for tracking.
            val analytics: AnalyticsTracker = (binder as ProductListViewModel).analytics
            analytics.trackProductList(p1 as List<ProductCatalogStateful>)
            Unit
        }
        7 -> {
            (binder as ProductsStateHolder).let {
                (p1 as List<ProductDto>).map { dto -> fromDto(it, dto) }
            }
        }
        8 -> {
            (binder as CyteRenViewModel).router.handleEvent(
                CyteRenEvent.NewNotificationFeedState(
                    (p1 as PagingState)
                )
            )
            Unit
        }
        // A product whose bkId is missing from the map gets null as its new state.
        9 -> {
            ((p1 as ProductCatalogStateful).changeProductState(
                p1,
                (binder as DashboardAction.ProductsStateUpdated).products[p1.bkId]
            ) as ProductCatalogStateful)
        }
        10 -> {
            val node: ClickableBase = binder as ComposableState
            // Calls onTap only while the node is enabled.
            if (node.isEnabled) {
                node.onTap.invoke()
            }
            Unit
        }
        11 -> {
            val slot = binder as ComposerSlot
            // Adjusts the packed offset along the slot's axis and direction and wraps the result
            // in a new Offset.
            Offset(slot.adjust(slot.axis, (p1 as Offset).packedValue, slot.direction))
        }
        else -> {
            // Like the stock update in SwitchedCallback, but applies newState through
            // changeProductState to items whose bkId matches and returns the rest unchanged.
            val update = binder as ProductState.ProductStateUpdate.ProductStateChanged
            (p1 as List<ProductCatalogStateful>).map {
                if (it.bkId == update.productId) {
                    it.changeProductState(it, update.newState)
                } else {
                    it
                }
            }
        }
    }

}
