/*
 * Bundles many small single-argument callbacks into one function object. A caller builds a
 * ResultActions from a target and a kind, then passes it wherever an (Any?) -> Any? is expected,
 * and each invoke sends the input to the branch for that kind. Some branches forward the input
 * into a view model, store or callback and return Unit. Others map a product or product list into
 * updated copies and return them. No state is held between calls beyond the two constructor
 * values.
 */
package app.ui.screens

import app.basket4.BasketAction
import app.brinolio.GameEffect
import cardpayment.CardPaymentViewModel
import app.core2.ResultState
import app.navigation.NavigationEvent
import app.navigation.PaymentAction
import app.navigation.SavedCardUi
import app.payment.CardData
import app.product.actions.ProductStateEvent
import similarproducts.SimilarProductsStore
import kotlinx.coroutines.flow.update
import paging.PagingCallback
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardAction
import ru.galtano.mobile.ui.featureScreens.zalmero.ZalmeRoFragment
import ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import app.product.state.ProductState.ProductStateUpdate
import logging.Logger as Logger2
import app.errors.ParsedError
import utils.orZero

/**
 * One single-argument action picked by kind. Target and input are both cast to the types their
 * branch needs, and a mismatch throws ClassCastException. The else branch serves kind 15 and any
 * other unlisted kind.
 * (Kinds 1, 3, 7, 8, 9 and 13 are not back yet: the sheet, text-selection,
 * paging, city, notification and basket members they use have no counterpart in the
 * tree, so they take the else branch too.)
 */
class ResultActions(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds a kind-15 action whose target is the update, so invoke reaches the else branch; the
     * store argument is not kept.
     */
    constructor(store: SimilarProductsStore, update: ProductStateUpdate) : this(update, 15)

    override fun invoke(input: Any?): Any? =
        when (kind) {
            // Kind 0 hands the input point to the checkout view model of the target fragment.
            0 -> {
                (target as ZalmeRoFragment).viewModel.applyPointForCheckout(input as PointDomain)
                Unit
            }
            2 -> {
                // The event must be an AnotherProductsBookmarksUpdate. Each product is marked
                // bookmarked exactly when its bkId is in that update's product list, so with ids
                // [7, 9] product 7 is marked and product 8 is unmarked.
                val event = target as ProductStateEvent
                (input as List<ProductCatalogStateful>).map { product ->
                    product.changeBookmarkState((event as ProductStateEvent.AnotherProductsBookmarksUpdate).products.contains(product.bkId)) as ProductCatalogStateful
                }
            }
            4 -> {
                (target as FlappyBirdGameFragment).viewModel.dispatch(GameEffect.PipeReset.INSTANCE, pipeIndex = input as Int)
                Unit
            }
            5 -> {
                (target as (ResultState<*>) -> Unit).invoke(ResultState.Failure<Any?>(input as Throwable))
                Unit
            }
            6 -> {
                (target as PagingCallback<*>).onInitialError?.invoke(input as Throwable)
                Unit
            }
            10 -> {
                val transform = target as (ProductCatalogStateful) -> ProductCatalogStateful
                (input as List<ProductCatalogStateful>).map { product -> transform(product) }
            }
            11 -> {
                val action = target as DashboardAction
                val stateful = input as ProductCatalogStateful
                // Pair ids are strings. A non-numeric id becomes 0 through orZero, so it matches
                // any product whose bkIdIntOrZero is also 0.
                val attraction = (action as DashboardAction.ProductsStateAttractionUpdate).productsAttraction.firstOrNull { pair ->
                    pair.first.toIntOrNull().orZero() == stateful.bkIdIntOrZero
                }
                // With no matching pair, the same product instance is returned unchanged.
                if (attraction != null) stateful.updateCustomerAttraction(attraction.second as CustomerAttraction) else stateful
            }
            // Ignores the input and builds the success action from the target product's numeric
            // id.
            12 -> BasketAction.ProductBookmarkOperationSuccess((target as ProductCatalogStateful).bkIdIntOrZero)
            14 -> {
                val viewModel = target as CardPaymentViewModel
                val viewState = viewModel.store
                // Loading posts SavedCardsLoadingStarted before the result is handled. Failure and Success are
                // dealt with only in the second pass.
                when (input as ResultState<*>) {
                    is ResultState.Loading -> viewState.dispatch(PaymentAction.SavedCardsLoadingStarted)
                    is ResultState.Failure -> Unit
                    is ResultState.Success -> Unit
                }
                when (val result = input as ResultState<*>) {
                    is ResultState.Success -> viewState.dispatch(PaymentAction.SavedCardsLoaded((result.value as List<CardData>).map { card -> SavedCardUi(card, card.cardNumber.equals(null), false) }))
                    is ResultState.Failure -> {
                        // The failure's throwable must be a ParsedError, or this cast throws
                        // before anything is logged.
                        val error = result.throwable as ParsedError
                        Logger2.e(error)
                        // On failure the saved-card list is set to empty before the snackbar event
                        // is posted.
                        viewState.dispatch(PaymentAction.SavedCardsLoaded(emptyList()))
                        viewModel.postSingleEvents(NavigationEvent.ShowCantLoadSavedCardsSnackbar.INSTANCE)
                    }
                    is ResultState.Loading -> Unit
                }
                Unit
            }
            else -> {
                // Works like kind 2, but membership is checked against the favoriteProductsIDs of
                // a FavoritesUpdated update.
                val update = target as ProductStateUpdate
                (input as List<ProductCatalogStateful>).map { product ->
                    product.changeBookmarkState((update as ProductStateUpdate.FavoritesUpdated).favoriteProductsIDs.contains(product.bkId)) as ProductCatalogStateful
                }
            }
        }
}
