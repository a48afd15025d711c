/*
 * Holds the one-argument callbacks, which mostly turn an incoming value into new UI data or state:
 * product lists with fresh bookmark flags, copied map events, a handled promo load result, or
 * basket contents written into the shared product states. Branches that only cause effects return
 * Unit, while the mapping and copying ones return the new value. The last branch hides the
 * keyboard and does nothing when the target is null.
 */
package app.mobile.callbacks

import androidx.compose.ui.layout.Placeable
import basket.interactor.BasketInteractor
import app.basket2.BasketProductState
import app.filter.ContentState
import constructor.ProductCatalogViewModel
import navigation.BasketDestination
import network.interceptors.AuthInterceptor
import pages.PageContent
import app.productscreen.state.ProductViewEvent
import app.promo2.PromoDomain
import reservation.map.MapEvent
import reservation.map.ReservationEvent
import app.core2.ResultState
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesFragment
import ru.galtano.mobile.ui.featureScreens.promodetail.PromoDetailViewModel
import app.catalog.basket.ItemsSummary
import androidx.compose.ui.platform.SoftwareKeyboardController
import logging.Logger
import product.ProductEffect

/**
 * Each instance runs one branch picked by switch. target holds the captured value and p1 the call
 * argument, each cast to the type that branch expects, so a wrong type throws ClassCastException.
 * A switch value with no branch of its own falls to the last branch.
 * (Switches 1, 4-6, 8, 9, 14, 15, 18 and 19 are not back yet: the types they use have no
 * counterpart in the tree, so they fall to the last branch too.)
 */
public class SwitchedFunction1(public val target: Any?, public val switch: Int) : (Any?) -> Any? {

    /**
     * Builds a switch-10 instance whose target is the given event.
     */
    public constructor(viewModel: ProductCatalogViewModel, event: ProductViewEvent) : this(event, 10)

    override fun invoke(p1: Any?): Any? {
        return when (switch) {
            10 -> {
                val event = target as ProductViewEvent
                val list = p1 as List<ProductCatalogStateful>
                // Each item gets its bookmark flag from the loaded favourite IDs, so with IDs {5}
                // and items whose bkId are 5 and 7 the flags become true and false. Any event
                // other than FavoriteProductsLoaded throws when cast.
                list.map { stateful ->
                    stateful.changeBookmarkState(
                        (event as ProductViewEvent.ProductCatalogUpdate.FavoriteProductsLoaded)
                            .favoriteProductsIDs.contains(stateful.bkId),
                    ) as ProductCatalogStateful
                }
            }
            7 -> {
                (target as AuthInterceptor).dispatcher.maxRequests = 64
                Unit
            }
            3 -> {
                val placeable = target as Placeable
                // The placeable goes at the scope's origin, offset zero on both axes.
                with(p1 as Placeable.PlacementScope) { placeable.place(0, 0) }
                Unit
            }
            13 -> {
                val onPage = target as (PageContent) -> Unit
                val page = p1 as PageContent
                onPage.invoke(page)
                Unit
            }
            2 -> {
                val index = p1 as Int
                (target as ContentState.Content).values[index].value
            }
            11 -> {
                val viewModel = target as PromoDetailViewModel
                val stateHolder = viewModel.store
                // A loading result asks for the auth bottom sheet, and a failure is logged and
                // then shown as an error. A success stores the highlight ID, loads the next page
                // only when the promo is a highlight, and then pushes the promo into the detail
                // effect.
                when (val result = p1 as ResultState<*>) {
                    is ResultState.Loading -> stateHolder.handleEffect(ProductEffect.ShowAuthBottomSheet)
                    is ResultState.Failure -> {
                        val error = result.parsedError
                        Logger.broadcaster.e(error)
                        stateHolder.handleEffect(ProductEffect.ShowError(error))
                    }
                    is ResultState.Success -> {
                        val promo = result.value as PromoDomain
                        viewModel.promoId = promo.highlightId
                        if (promo.isHighlight) {
                            viewModel.loadNextPage()
                        }
                        stateHolder.handleEffect(ProductEffect.UpdatePromoDetail(promo))
                    }
                }
                Unit
            }
            17 -> {
                val event = target as ReservationEvent
                val onMap = p1 as MapEvent.OnMap
                // Only the loading flag changes; every other field of the map event is copied as
                // is.
                onMap.copy(isBottomSheetLoading = (event as ReservationEvent.ChangeBottomSheetLoading).isLoading)
            }
            16 -> {
                val interactor = target as BasketInteractor
                // A null summary leaves the product states untouched.
                val basketDomain = p1 as ItemsSummary?
                if (basketDomain != null) {
                    val products = basketDomain.items
                    val stateManager = interactor.productsStateManagerRef
                    // Product IDs are turned into strings, the form used as keys in productStates,
                    // so product 42 is stored under "42".
                    val addedProductsIds = products.map { it.productId.toString() }
                    synchronized(stateManager) {
                        // Clearing the previous added-to-cart marks first means a product no
                        // longer in the basket loses its mark, so with items 3 and 8 now, only "3"
                        // and "8" end up ADDED_TO_CART. The lock on stateManager is held across
                        // the clear, the refill and the emit.
                        stateManager.removeAddedToCartStates()
                        synchronized(stateManager) {
                            for (id in addedProductsIds) {
                                stateManager.productStates.put(id, LocalProductState.ADDED_TO_CART)
                            }
                            // Subscribers receive the whole productStates map once after the
                            // refill, not one emission per ID.
                            stateManager.stateSubject.onNext(stateManager.productStates)
                        }
                    }
                }
                Unit
            }
            12 -> {
                val favouriteIds = target as Set<*>
                val item = p1 as BasketProductState
                val basketItem = item.item
                // Only the nested product's bookmark flag changes, set by whether the favourite
                // set holds the basket item's id.
                item.copy(
                    item = basketItem.copy(
                        product = basketItem.product.changeBookmarkState(favouriteIds.contains(basketItem.id)),
                    ),
                )
            }
            0 -> {
                (target as FavouritesFragment).navigate(BasketDestination.dashboard)
                Unit
            }
            else -> {
                (target as SoftwareKeyboardController?)?.hide()
                Unit
            }
        }
    }
}
