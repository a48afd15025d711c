/*
 * Dispatches a one-argument callback by an integer kind: each branch casts the captured target and
 * the argument to the types it expects, then either returns a transformed value or forwards an
 * event to a view model, store, fragment or callback. The class implements Function1, so one
 * instance can stand in for a lambda, with target fixed at construction and p1 arriving on each
 * call. Nothing checks that the types match kind, so a target or argument of the wrong type throws
 * ClassCastException. Branches that only cause side effects return Unit.
 */
package app.lazygrid

import app.analytics.AnalyticsTracker
import api.ApiResponse
import app.basket4.BasketAction
import app.core2.ResultState
import app.di.OrderDetailAction
import app.favorites.state.FavoriteUpdate
import app.orderdetail.OrderDetailViewModel
import app.orders.OrderDetailEvent
import app.product.actions.ProductCardState
import app.product.actions.ProductStateEvent
import app.product.state.ProductState
import app.receiver.ReceiverAction
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger as Logger2
import notification.settings.NotificationSettingsRepository
import notification.model.NotificationSetting
import paging.PagingCallback
import paging2.PagingState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import app.errors.GenericError
import app.errors.ParsedError
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.notifications.RemoteNotificationSettingDTO
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment
import ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverFragment
import similarproducts.SimilarProductsViewModel
import suggestion.Order

/**
 * kind selects the branch in invoke; any value without its own branch reaches the similar-products
 * handling, which requires target to be a SimilarProductsViewModel.
 */
class LazyDragHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * kind 0 takes a Float scroll delta. The other kinds take the values their branches cast to.
     * (Kinds 0, 2, 3, 6 and 13 are not back yet: the drag, screen, sign-up and map types they use
     * have no counterpart in the tree, so they take the last branch.)
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            1 -> {
                val event = target as ProductStateEvent
                val state = p1 as ProductCardState.ContentState

                val product = state.productMainData.product
                // The event must be the ProductStateChanged subtype. Only the product inside
                // productMainData is replaced; every other field of both state objects is copied
                // unchanged.
                val newProduct = product.changeProductState((event as ProductStateEvent.ProductStateChanged).newState)

                state.copy(productMainData = state.productMainData.copy(product = newProduct))
            }
            4 -> {
                val items = target as PagingCallback<*>
                val error = p1 as Throwable

                // onRefreshError is optional, so when it is null the error is dropped and nothing
                // else happens.
                items.onRefreshError?.invoke(error)
                Unit
            }
            5 -> {
                target as NotificationSettingsRepository
                val response = p1 as ApiResponse<*>

                // Null response data yields an empty list. A push entry stays enabled only when
                // both its server flag and target.isPushEnabled() are true.
                val settings: List<NotificationSetting> = (response.data as List<RemoteNotificationSettingDTO>?)
                    ?.map { dto ->
                        val s = dto.toDomain()
                        if (s.channel == NotificationSetting.Channel.mobilepush) {
                            s.copy(enabled = s.enabled && target.isPushEnabled())
                        } else s
                    }
                    ?: emptyList()

                val pushSettings = settings.filter { it.channel == NotificationSetting.Channel.mobilepush }
                // Only push settings are returned, and a single default PUSH stands in when there
                // are none. Example: an email entry plus an enabled mobilepush entry, with push
                // off on the device, returns one mobilepush entry with enabled false.
                if (pushSettings.isEmpty()) listOf(NotificationSetting.PUSH) else pushSettings
            }
            7 -> {
                val update = target as FavoriteUpdate
                val remoteId = p1 as ProductCatalogStateful

                // The update must be OnFavoriteItemsUpdate; the bookmark flag becomes true exactly
                // when the product's bkId is among newProducts, so it is also cleared for items
                // that left favorites.
                val isInFavorites = (update as FavoriteUpdate.OnFavoriteItemsUpdate).newProducts
                    .contains(remoteId.bkId)

                remoteId.changeBookmarkState(isInFavorites)
            }
            8 -> {
                target as DashboardFragment

                p1 as String

                // p1 is the order identifier handed to OrderDetailAction.
                target.navigate(OrderDetailAction(p1))
                Unit
            }
            9 -> {
                val function = target as Function1<Any?, Any?>

                (p1 as List<*>).map { function.invoke(it) }
            }
            10 -> {
                val stateHolder = (target as OrderDetailViewModel).stateHolder
                p1 as ResultState<*>

                // Loading shows the loader, Success sends the order with its bonus, and Failure
                // logs and sends the error; any other state sends nothing.
                val loading = p1 is ResultState.Loading<*>

                if (loading) {
                    stateHolder.onEvent(OrderDetailEvent.ShowLoading)
                }

                if (p1 is ResultState.Success<*>) {
                    val pair = p1.value as Pair<*, *>
                    val first = pair.first as Order
                    // Any Number is accepted, so an Int bonus of 150 arrives as 150.0.
                    val second = (pair.second as Number).toDouble()

                    stateHolder.onEvent(OrderDetailEvent.OrderBonusEvent(first, second))
                }

                if (p1 is ResultState.Failure<*>) {
                    // The failure must carry a ParsedError, and any other throwable fails the cast
                    // before it is logged.
                    val error = p1.throwable as ParsedError

                    Logger2.broadcaster.error(error)
                    stateHolder.onEvent(OrderDetailEvent.ErrorEvent(error = error))
                }
                Unit
            }
            11 -> {
                val receiver = target as ProductDomain
                val throwable = p1 as Throwable

                Logger2.broadcaster.error(throwable)
                // A throwable that is not a ParsedError becomes GenericError.UNKNOWN, and the product id becomes productId.
                BasketAction.ProductUpdatingError(productId = receiver.id, error = throwable as? ParsedError ?: GenericError.UNKNOWN)
            }
            12 -> {
                target as SelectReceiverFragment

                val viewModel = target.viewModel
                val actionName = ReceiverAction.DeliveryMailToggled(selected = true)
                // p1 is ignored, so every call sends a delivery-mail toggle with selected set to
                // true.
                viewModel.intents.accept(actionName)
                Unit
            }
            else -> {
                val sideEffectHandler = target as SimilarProductsViewModel
                val store = sideEffectHandler.store
                val mapState = p1 as ResultState<*>

                // Loading is dispatched as Idle, an empty result as Empty, and a non-empty
                // result as Content with 30 and false.
                val loading = mapState is ResultState.Loading

                if (loading) {
                    store.handle(ProductState.ProductsPagingLoaded(PagingState.Idle))
                }

                if (mapState is ResultState.Success) {
                    val products = mapState.value as List<*>
                    if (products.isEmpty()) {
                        store.handle(ProductState.ProductsPagingLoaded(PagingState.Empty))
                    } else {
                        store.handle(ProductState.ProductsPagingLoaded(PagingState.Content(products as List<ProductCatalogStateful>)))
                    }

                    // Analytics runs for empty and non-empty results alike. The last argument is
                    // the chgId of the product in the store's current state, or null when the
                    // state has no product.
                    AnalyticsTracker.trackProductList(
                        sideEffectHandler.appAnalyticsManager, products, "Похожие", null, null,
                        /* pdp = */ store.stateFlow.asStateFlow().value.product?.chgId
                    )
                }

                if (mapState is ResultState.Failure) {
                    // As in the order branch, only a ParsedError passes this cast; it is logged
                    // before the store receives InitialError.
                    val error = mapState.throwable as ParsedError
                    Logger2.broadcaster.error(error)
                    store.handle(ProductState.ProductsPagingLoaded(PagingState.InitialError(error)))
                }
                Unit
            }
        }
    }
}
