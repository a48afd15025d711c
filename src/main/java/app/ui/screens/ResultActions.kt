package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.basket.interactor.BasketEvent
import basket.interactor.BasketInteractor
import app.basket4.BasketAction
import app.brinolio.GameEffect
import cardpayment.CardPaymentViewModel
import app.city2.CitySearchState
import app.city2.CitySelectViewModel
import app.core2.ResultState
import solmezo.SolmeZoState
import app.flappybird.FlappyBirdGameViewModel
import logging.Logger as Logger2
import app.navigation.NavigationEvent
import app.navigation.PaymentAction
import app.navigation.SavedCardUi
import app.network.HttpErrorMapper
import cyteren.CyteRenViewModel
import almeza.CyteRenEvent
import almeza.CyteRenNavigation
import app.payment.CardData
import app.product.actions.ProductStateEvent
import app.product.state.ProductState.ProductStateUpdate
import similarproducts.SimilarProductsStore
import app.snackbar.SnackbarType
import app.textfield.ItemState
import app.textfield.TextLayoutHolder
import app.ui.state.StateActions
import utils.orZero
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import paging.PagingCallback
import paging.PagingController
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardAction
import ru.galtano.mobile.ui.featureScreens.zalmero.ZalmeRoFragment
import ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.solmeZoBottomSheet.SolmeZoBottomSheetFragment
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import app.errors.ParsedError

/**
 * One single-argument action picked by kind. Target and input are both cast to the types their
 * branch needs, and a mismatch throws ClassCastException. The else branch serves kind 15 and any
 * other unlisted kind.
 */
class ResultActions(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * store is ignored. The update becomes the target with kind 15, which falls into the else
     * branch.
     */
    constructor(store: SimilarProductsStore, update: ProductStateUpdate) : this(update, 15)

    override fun invoke(input: Any?): Any? =
        when (kind) {
            0 -> {
                (target as ZalmeRoFragment).onPointSelected((input as PointDomain).id)
                Unit
            }
            1 -> {
                val fragment = target as SolmeZoBottomSheetFragment
                val newValue = input as TextFieldValue
                (fragment.state as MutableStateFlow<SolmeZoState>).update {
                    // Only digits are kept, and the selection and composition come from newValue
                    // unchanged. For example, "1 2a3" becomes "123".
                    it.copy(enteredValue = newValue.copy(text = newValue.text.filter(Char::isDigit)))
                }
                Unit
            }
            2 -> {
                val event = target as ProductStateEvent
                (input as List<ProductCatalogStateful>).map { product ->
                    product.changeBookmarkState((event as ProductStateEvent.AnotherProductsBookmarksUpdate).products.contains(product.bkId)) as ProductCatalogStateful
                }
            }
            3 -> {
                val textState = target as TextLayoutHolder
                val showEndHandle = textState.showEndHandle as MutableState<Boolean>
                val value = input as TextFieldValue
                // Handles are reset only when the text really changed, so a change of selection
                // alone keeps them. Only one handle is hidden: the end handle if it is showing,
                // otherwise the start handle.
                if (value.text != textState.untransformedText?.text) {
                    (textState.handleState as MutableState<Any?>).value = ItemState.None
                    if (showEndHandle.value) showEndHandle.value = false else (textState.showStartHandle as MutableState<Boolean>).value = false
                }
                // Both preview ranges are cleared before the value is forwarded. The scope is then
                // invalidated so the cleared previews are redrawn.
                val zero = TextRange.Zero
                textState.setSelectionPreviewRange(zero)
                textState.setDeletionPreviewRange(zero)
                textState.onValueChange.invoke(value)
                textState.recomposeScope.invalidate()
                Unit
            }
            4 -> {
                FlappyBirdGameViewModel.onGameEvent((target as FlappyBirdGameFragment).viewModel(), GameEffect.PipeReset.INSTANCE, null, input as Int, 0, 10)
                Unit
            }
            5 -> {
                (target as (ResultState<*>) -> Unit).invoke(ResultState.Failure(input as Throwable))
                Unit
            }
            6 -> {
                (target as PagingCallback).onInitialError?.invoke(input as Throwable)
                Unit
            }
            7 -> {
                (target as PagingController).callback.onRefreshError?.invoke()
                Unit
            }
            8 -> {
                val viewModel = target as CitySelectViewModel
                // The same state is read twice. The first pass stores and posts the cities on
                // success. The second pass posts Loading, or logs the error and falls back to
                // Initial on failure.
                when (val state = input as ResultState<*>) {
                    is ResultState.Success -> {
                        val cities = state.data as List<*>
                        viewModel.popularCities = cities
                        viewModel.viewState.post(CitySearchState.PopularCitiesSucceed(cities))
                    }
                    is ResultState.Loading -> Unit
                    is ResultState.Failure -> Unit
                }
                when (val state = input as ResultState<*>) {
                    is ResultState.Loading -> viewModel.viewState.post(CitySearchState.Loading)
                    is ResultState.Failure -> {
                        val error = state.error as ParsedError
                        Logger2.shared.e(error)
                        viewModel.viewState.post(CitySearchState.Initial)
                    }
                    is ResultState.Success -> Unit
                }
                Unit
            }
            9 -> {
                val viewModel = target as CyteRenViewModel
                when (val state = input as ResultState<*>) {
                    is ResultState.Success -> {
                        // On success the selection, both selected collections and the top-bar
                        // selection mode are all reset together.
                        viewModel.selectionState.modify(StateActions(8))
                        viewModel.selectedNotifications.clear()
                        viewModel.selectedNotificationIds.clear()
                        viewModel.viewState.post(CyteRenEvent.NewTopBarState(false))
                    }
                    is ResultState.Failure -> {
                        val message = HttpErrorMapper.message(state.error as ParsedError)
                        viewModel.navigate(CyteRenNavigation.ShowSnackbar(message, SnackbarType.ERROR))
                    }
                    is ResultState.Loading -> Unit
                }
                Unit
            }
            10 -> {
                val transform = target as (ProductCatalogStateful) -> ProductCatalogStateful
                (input as List<ProductCatalogStateful>).map { product -> transform(product) }
            }
            11 -> {
                val action = target as DashboardAction
                val stateful = input as ProductCatalogStateful
                // Pairs are matched by numeric id. A first element that is not a number becomes 0
                // through orZero, so it matches only a product whose id also resolves to 0. For
                // example, "42" matches product 42 and "abc" matches id 0. The first match wins,
                // and with no match the product is returned unchanged.
                val attraction = (action as DashboardAction.ProductsStateAttractionUpdate).productsAttraction.firstOrNull { pair ->
                    pair.first.toIntOrNull().orZero() == stateful.bkIdIntOrZero
                }
                if (attraction != null) stateful.updateCustomerAttraction(attraction.second as CustomerAttraction) else stateful
            }
            12 -> BasketAction.ProductBookmarkOperationSuccess((target as ProductCatalogStateful).bkIdIntOrZero)
            13 -> {
                (target as BasketInteractor).events.publish(BasketEvent.Updated)
                Unit
            }
            14 -> {
                val viewModel = target as CardPaymentViewModel
                val viewState = viewModel.viewState
                // Loading posts BackClicked before the result is handled. Failure and Success are
                // dealt with only in the second pass.
                when (input as ResultState<*>) {
                    is ResultState.Loading -> viewState.post(PaymentAction.BackClicked)
                    is ResultState.Failure -> Unit
                    is ResultState.Success -> Unit
                }
                when (val result = input as ResultState<*>) {
                    is ResultState.Success -> viewState.post(PaymentAction.SavedCardsLoaded((result.data as List<CardData>).map { card -> SavedCardUi(card, card.id.equals(null), false) }))
                    is ResultState.Failure -> {
                        val error = result.error as ParsedError
                        Logger2.shared.e(error)
                        // The list is emptied before the snackbar, so cards from an earlier load
                        // are not left on screen.
                        viewState.post(PaymentAction.SavedCardsLoaded(emptyList()))
                        viewModel.navigate(NavigationEvent.ShowCantLoadSavedCardsSnackbar)
                    }
                    is ResultState.Loading -> Unit
                }
                Unit
            }
            else -> {
                // Any Change other than FavoritesUpdated fails the cast.
                val update = target as ProductStateUpdate
                (input as List<ProductCatalogStateful>).map { product ->
                    product.changeBookmarkState((update as ProductStateUpdate.FavoritesUpdated).favoriteProductsIDs.contains(product.bkId)) as ProductCatalogStateful
                }
            }
        }
}
