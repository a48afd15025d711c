/*
 * Packs many small single-argument callbacks into one Function1 class. Each instance holds a
 * captured object in binder and an integer action, and invoke branches on action, casts binder and
 * the argument p1 to that branch's types, and runs its body. Branches that only cause effects
 * return Unit, while the rest return a value such as an updated product, a copied state, a string
 * or a mapped list. The casts are unchecked, so each action number must be paired with a binder
 * and argument of the matching types, or a ClassCastException is thrown.
 */
package app.handlers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.A1_2
import androidx.compose.ui.platform.y0_2
import app.basket.BasketAction
import app.basket4.CartNavigation
import app.catalog.update.ProductsViewModel
import app.ui.lambdas3.CertificateCheckoutViewModel
import app.certificate.events.CertificateCheckoutEvent
import app.city2.CitySearchState
import app.city2.CitySelectViewModel
import app.clickable.ComposableState
import app.core2.ResultState
import app.di.SimilarProductsAction
import app.eventpage.ProductEvent
import app.favorites.state.FavoriteUpdate
import app.feedback.Feedback
import ladder.filter.LadderFilterState
import logging.Logger
import app.mvi.AuthSmsInputViewModel
import app.navigation.openScreen
import app.nodes.readLocal
import app.owner.ProductOwner
import app.owner.ProductOwnerEffects
import app.product.actions.ProductCardState
import app.product.actions.ProductStateEvent
import app.product.actions.RetailStatsState
import app.product.state.ProductState
import app.productcard.ProductCardViewModel
import app.shelfactions.ShelfAction
import app.shelves.ProductCardShelves
import similarproducts.SimilarProductsStore
import app.text.AnnotatedText
import app.units.LongValue
import domain.RetailStats
import ru.galtano.mobile.domain.filters.model.CityFilterValue
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.elvoVia.ElvoViaFragment
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardAction
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesViewModel
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs
import ru.galtano.mobile.ui.featureScreens.similarProducts.model.SimilarProductsArgs
import app.errors.ParsedError

/**
 * Shared callback: [action] selects which body runs, [binder] is the captured object it works on.
 */
class SwitchedCallback(@JvmField val binder: Any?, @JvmField val action: Int) :
    Function1<Any?, Any?> {

    /**
     * The store argument is not kept: similarStore becomes binder and action is 17, which matches
     * no numbered branch, so invoke runs the else branch.
     */
    constructor(store: SimilarProductsStore, similarStore: ProductState) : this(
        similarStore,
        17
    )

    /**
     * The suppression covers the generic casts, such as the function type in branch 5 and the
     * MutableState<Boolean> casts in branch 7.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (action) {
        // Applies the state carried by a ProductStateUpdated event to the product passed in, and
        // returns whatever changeProductState returns.
        0 -> {
            (p1 as ProductDomain).changeProductState(
                (binder as ProductEvent.ProductStateUpdated).state
            )
        }
        // Ignores p1 and only marks the favourites view model as loading.
        1 -> {
            (binder as FavouritesViewModel).isLoading = true
            Unit
        }
        // Forwards the boolean argument to the reducer as a LoadingChanged event.
        2 -> {
            (binder as CertificateCheckoutViewModel).reducer.onEvent(
                CertificateCheckoutEvent.LoadingChanged(
                    (p1 as Boolean)
                )
            )
            Unit
        }
        // Looks up the filter value at index p1 and falls back to "-1" whenever the lookup or its
        // value is null, so a missing index yields "-1" instead of null.
        3 -> {
            (binder as LadderFilterState.ContentState).filter.values[(p1 as Int)]?.value ?: "-1"
        }
        4 -> {
            // Reads the State's current value and returns a new LongValue with the same inner
            // value, not the held instance.
            LongValue(((binder as State<*>).value as LongValue).value)
        }
        5 -> {
            // binder is a list transform applied in turn to the products of each of the three
            // shelves.
            val transform = binder as (List<ProductCatalogStateful>) -> List<ProductCatalogStateful>
            (p1 as ProductCardState.ContentState).let { contentState ->
                val productShelves = contentState.productShelves

                // Each shelf is copied with only its products replaced, so its other fields carry
                // over unchanged.
                val productShelvesNew = ProductCardShelves(
                    similarShelve = productShelves.similarShelve
                        .copy(products = transform(productShelves.similarShelve.products)),
                    recommendationShelve = productShelves.recommendationShelve
                        .copy(products = transform(productShelves.recommendationShelve.products)),
                    watchedShelve = productShelves.watchedShelve
                        .copy(products = transform(productShelves.watchedShelve.products))
                )

                // Returns a copy of the content state with the new shelves, leaving the passed
                // state as it was.
                contentState.copy(productShelves = productShelvesNew)
            }
        }
        6 -> {
            val vm = binder as ProductCardViewModel
            // Maps a ResultState onto a WhereToBuyStateUpdated event: Loading stays Loading,
            // Success becomes Loaded with the RetailStats, and Failure is logged and becomes
            // Error.
            when (val result = p1 as ResultState<*>) {
                is ResultState.Loading ->
                    vm.stateHolder.handleEvent(ProductStateEvent.WhereToBuyStateUpdated(RetailStatsState.Loading))
                is ResultState.Success -> {
                    val state = RetailStatsState.Loaded(result.value as RetailStats)
                    vm.stateHolder.handleEvent(ProductStateEvent.WhereToBuyStateUpdated(state))
                }
                is ResultState.Failure -> {
                    // The throwable is cast to ParsedError before logging, so any other throwable
                    // type would throw here.
                    val error = result.throwable as ParsedError
                    Logger.e(error)
                    vm.stateHolder.handleEvent(ProductStateEvent.WhereToBuyStateUpdated(RetailStatsState.Error))
                }
            }
            Unit
        }
        7 -> {
            // Marks the input as changed and shown before applying the text, and the branch
            // returns true.
            val viewModel = binder as AuthSmsInputViewModel
            viewModel.inputState.let {
                (it.isChanged as MutableState<Boolean>).value = true
                (it.isShown as MutableState<Boolean>).value = true
            }
            AuthSmsInputViewModel.applyText(viewModel.inputState, (p1 as AnnotatedText).text, viewModel.options)
            true
        }
        // Runs the captured no-argument function and ignores p1.
        8 -> {
            (binder as Function0<Unit>).invoke()
            Unit
        }
        // Clears the city search and ignores p1.
        9 -> {
            (binder as CitySelectViewModel).store.dispatch(CitySearchState.Cleared)
            Unit
        }
        // Converts the chosen city filter value into a point and passes it to the fragment.
        10 -> {
            (binder as ElvoViaFragment).onPointSelected(
                (p1 as CityFilterValue).toPoint()
            )
            Unit
        }
        11 -> {
            // Sets the bookmark flag to whether the product id, as a string, appears in
            // newProducts; for id 42 the flag is true only if "42" is in the list.
            val domain = p1 as ProductDomain
            domain.changeBookmarkState(
                (binder as FavoriteUpdate.OnFavoriteItemsUpdate).newProducts.contains(
                    domain.id.toString()
                )
            )
        }
        // Routes a clicked shelf product by its state, always using its bkId: BUY adds it to the
        // basket, PREORDER opens preorder, UNAVAILABLE opens similar products, WHERE_TO_BUY opens
        // the reservation map, and any other state does nothing.
        12 -> {
            (binder as ProductsViewModel).let {
                val product = (p1 as ShelfAction.ProductClicked).product
                when (product.state) {
                    LocalProductState.BUY -> it.store.accept(BasketAction.AddProductPlatform(product))
                    LocalProductState.PREORDER -> it.navigate(
                        CartNavigation.NavigateToPreorder(
                            PreorderArgs(product.bkId)
                        )
                    )
                    LocalProductState.UNAVAILABLE -> openScreen(it, SimilarProductsAction(SimilarProductsArgs(product.bkId)))
                    LocalProductState.WHERE_TO_BUY -> it.navigate(
                        CartNavigation.NavigateReservations(
                            ReservationMapArgs(product.bkId)
                        )
                    )
                    else -> Unit
                }
            }
            Unit
        }
        // p1 is passed both as receiver and first argument, together with the new state from the
        // dashboard action, and the result is cast back to ProductCatalogStateful.
        13 -> {
            ((p1 as ProductCatalogStateful).changeProductState(
                p1,
                (binder as DashboardAction.ProductStateUpdated).newState
            ) as ProductCatalogStateful)
        }
        // binder may be null, and then nothing is called.
        14 -> {
            (binder as A1_2?)?.a()
            Unit
        }
        // Wraps the owner in a Disposer and returns it, ignoring p1.
        15 -> ProductOwnerEffects.Disposer(binder as ProductOwner)
        // Runs the optional click handler first, then performs haptic feedback with argument 0
        // only when haptics are enabled.
        16 -> {
            val node = binder as ComposableState
            node.onClick?.invoke()
            if (node.hapticEnabled) {
                (readLocal(node, y0_2.l_3) as Feedback).perform(0)
            }
            Unit
        }
        else -> {
            // Returns a new list of the same size and order in which only items whose bkId equals
            // productId go through changeProductActionLoading with isInStock; for bkIds [1, 2] and
            // productId 2, only the second item changes.
            val update = binder as ProductState.ProductStateUpdate.ProductStockUpdated
            (p1 as List<ProductCatalogStateful>).map {
                if (it.bkId == update.productId) {
                    it.changeProductActionLoading(it, update.isInStock)
                } else {
                    it
                }
            }
        }
    }

}
