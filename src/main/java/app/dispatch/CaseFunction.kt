/*
 * Dispatches one incoming argument to one of eighteen unrelated callbacks, chosen by the integer
 * `kind` given at construction. `target` and `kind` never change, so an instance always runs the
 * same branch. Each branch casts `target` and the argument to the types it expects; a mismatch
 * throws ClassCastException. Side-effect branches return Unit, and the rest return a value: a
 * repository result, a string, an adapter or null, a basket action, a mapped list, or a review
 * result. Any `kind` not listed falls through to the review-photo branch.
 */
package app.dispatch

import address.search.ui.SearchViewModel
import androidx.compose.runtime.MutableIntState
import compose.internal.AnimationSpec
import app.basket4.BasketAction
import callbacks.LayoutUtils
import app.mobile.callbacks.PagedComposeLambda
import app.callbacks3.ProductEvent
import app.callbacks3.ProductViewModel
import app.checkout.state.CheckoutSource
import composeruntime.ComposableContent
import app.dashboard.ContentState
import app.core2.ResultState
import graphics.LayerScope
import io.reactivex.Single
import json.QualifierUtils
import app.json2.JsonApiAdapter
import api.ApiResponse
import layout.Coordinates
import layoutstate.BoundsHolder
import lazylayout.LazyRowScope
import logging.Logger2
import app.mainactivity.MainViewModel
import app.navigation4.SubscriptionType
import app.network.HttpErrorMapper
import notifications.PushSubscription
import app.product.ReviewMapper
import app.product.actions.ProductStateEvent
import productcard.ProductCardViewModel
import products.ProductsViewModel
import app.productpage2.ProductUpdate
import reservationdetail.callbacks.ReservationDetailViewModel
import reservationevents.ReservationDetailEvent
import sytetra.ReviewPhotoRepository
import searchevents.AddressSearchEvent
import zenrimex.ZenriMexEvent
import app.evrovex.ZenriMexViewModel
import toggle.ToggleState
import zoom.ZoomState
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.promo.Meta
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardEvent
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardViewModel
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsEffect
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsEvent
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsViewModel
import ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.PageSelectionDetailFragment
import app.errors.ParsedError
import kotlin.jvm.functions.Function1

/**
 * Лямбда с одним аргументом; ветка выбирается по `kind`.
 */
class CaseFunction(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Binds the view model to kind 10, the notification-settings result handler.
     */
    constructor(viewModel: NotificationSettingsViewModel) : this(viewModel, 10) {
        val mobilepush = PushSubscription.Channel.mobilepush
    }

    /**
     * Builds a kind 17 mapper whose target is the update itself; the products view model is not
     * stored.
     */
    constructor(productsViewModel: ProductsViewModel, update: ProductUpdate) : this(update, 17)

    /**
     * Each branch reinterprets `msg` for its own use, so callers must pass the argument type that
     * matches `kind`.
     */
    override fun invoke(msg: Any?): Any? {
        return when (kind) {
            0 -> {
                val checkoutPresenter = target as CheckoutPresenter
                val id = msg as String
                // The basket source pairs the incoming id with the location read from storage at
                // call time. The repository result is returned as is.
                val result = checkoutPresenter.pickupRepository.getLastOrder(
                    CheckoutSource.Basket(
                        id,
                        checkoutPresenter.locationStorage.getLocation()
                    )
                )
                result
            }

            1 -> {
                val viewModel = target as ZenriMexViewModel
                // Only a Success holding false triggers an event. True and Loading do nothing, and
                // Error is only logged.
                when (val resultState = msg as ResultState<*>) {
                    is ResultState.Success -> {
                        val value = resultState.value as Boolean
                        if (!value) {
                            val repository = viewModel.repository
                            val toggleState = ToggleState.WithToggle(false)
                            repository.handleEvent(
                                ZenriMexEvent.PushToggled(
                                    toggleState
                                )
                            )
                        }
                    }

                    is ResultState.Error -> {
                        // An error whose throwable is not a ParsedError throws here instead of
                        // being logged.
                        val parsedError = resultState.throwable as ParsedError
                        Logger2.broadcaster.e(parsedError)
                    }

                    is ResultState.Loading -> Unit
                }
                Unit
            }

            2 -> {
                val zoomState = target as ZoomState
                // Returns "name: elementName" for the index. For example, index 1 with names ["a",
                // "b"] yields "b: " followed by the element's name. An index outside `names`
                // throws.
                val index = msg as Int
                "${zoomState.names[index]}: ${zoomState.getElement(index).name()}"
            }

            3 -> {
                // The argument is ignored; every call only marks reviews as loading.
                val productStateHolder = (target as ProductCardViewModel).stateHolder
                productStateHolder.handleEvent(ProductStateEvent.ReviewsLoading)
                Unit
            }

            4 -> {
                val viewModel = target as MainViewModel
                val list = msg as List<*>
                // Only the first subscription in the list is examined. An empty list gives null,
                // so the result is `Single.just(true)`.
                val entity = list.firstOrNull() as PushSubscription?
                if (entity != null) {
                    if (entity.enabled) {
                        // An enabled subscription is turned off for the mobile push channel, and
                        // the storage call's result becomes the return value. Disabled or missing
                        // entries return an immediate `Single.just(true)`.
                        viewModel.locationStorage.updateSubscription(false, PushSubscription.Channel.mobilepush)
                    } else {
                        Single.just(true)
                    }
                } else {
                    Single.just(true)
                }
            }

            5 -> {
                val boundsHolder = target as BoundsHolder
                val coordinates = msg as Coordinates
                // Each call recomputes the bounds from the latest coordinates and overwrites the
                // previous value.
                boundsHolder.bounds = LayoutUtils.boundsOf(coordinates)
                Unit
            }

            6 -> {
                (target as SearchViewModel).eventSink
                    .onEvent(AddressSearchEvent.SuggestionsLoaded(msg as List<*>))
                Unit
            }

            // A new adapter is produced only when a matching qualifier for the requested class is
            // found in the target set. Otherwise null is returned.
            7 -> if (QualifierUtils.findQualifier(target as Set<*>, msg as Class<*>) != null) {
                JsonApiAdapter<Any>()
            } else {
                null
            }

            8 -> {
                val graphicsLayer = msg as LayerScope
                val floatRef = (target as AnimationSpec).floatRef
                // The animated value is read when the layer block runs, so each run applies the
                // current value rather than the value at construction.
                graphicsLayer.applyAnimatedValue(floatRef.currentValue())
                Unit
            }

            9 -> {
                val productViewModel = target as ProductViewModel
                productViewModel.handleNavigationEvent(msg as ProductEvent)
                Unit
            }

            10 -> {
                val viewModel = target as NotificationSettingsViewModel
                val mobilepush = PushSubscription.Channel.mobilepush
                // Only Error is acted on; Loading and Success return Unit with no effect.
                when (val resultState = msg as ResultState<*>) {
                    is ResultState.Error -> {
                        val parsedError = resultState.throwable as ParsedError
                        val message = HttpErrorMapper.messageOf(parsedError)
                        // The order is a snackbar with the mapped HTTP message, then the mobile
                        // push channel reset to off in the reducer, then a tracked subscription of
                        // false. This keeps the switch consistent with the failed request.
                        viewModel.postSingleEvents(
                            NotificationSettingsEffect.ShowErrorSnackbar(
                                message
                            )
                        )
                        viewModel.reducer.handleEvent(
                            NotificationSettingsEvent.TurnNotificationChannel(
                                false,
                                mobilepush
                            )
                        )
                        viewModel.tracker.trackSubscription(
                            SubscriptionType.NOTIFICATIONS,
                            false
                        )
                    }

                    is ResultState.Loading, is ResultState.Success -> Unit
                }
                Unit
            }

            11 -> {
                val dashboardViewModel = target as DashboardViewModel
                // Each result state is wrapped in the same DashboardOpened event with the matching
                // ContentState. Success casts its value to a list, and Error is logged before it
                // is forwarded.
                when (val resultState = msg as ResultState<*>) {
                    is ResultState.Loading -> {
                        val reducer = dashboardViewModel.viewActions
                        val loading = ContentState.Loading
                        reducer.handleEvent(DashboardEvent.DashboardOpened(loading))
                    }

                    is ResultState.Success -> {
                        val reducer = dashboardViewModel.viewActions
                        val content = ContentState.Content(resultState.value as List<*>)
                        reducer.handleEvent(DashboardEvent.DashboardOpened(content))
                    }

                    is ResultState.Error -> {
                        val parsedError = resultState.throwable as ParsedError
                        Logger2.broadcaster.e(parsedError)
                        val reducer = dashboardViewModel.viewActions
                        val errorState = ContentState.Error(parsedError)
                        reducer.handleEvent(DashboardEvent.DashboardOpened(errorState))
                    }
                }
                Unit
            }

            12 -> {
                val modifier = target as androidx.compose.ui.e_2
                val scope = msg as LazyRowScope
                // The modifier is captured in a paged lambda of kind 1, which becomes the content
                // for the three items added to the row scope.
                val pagedComposeLambda = PagedComposeLambda(modifier, 1)
                val content = ComposableContent(173171026, pagedComposeLambda, true)
                LazyRowScope.items(
                    scope,
                    3,
                    null,
                    null,
                    content,
                    6
                )
                Unit
            }

            13 -> {
                val productDomain = target as ProductDomain
                val e = msg as Throwable
                val parsedError = e as ParsedError
                // A ParsedError with this exact code yields the not-authorized sheet action for
                // the product. Any other code is logged and yields a bookmark error action
                // carrying the parsed error. A throwable that is not a ParsedError throws at the
                // cast.
                if (parsedError.code == "5cc1cc91-3ef5-4f69-816d-aaab60683025") {
                    val id = productDomain.id
                    BasketAction.ShowNoAuthorizeBtmSheet(id)
                } else {
                    Logger2.broadcaster.e(e)
                    val id = productDomain.id
                    BasketAction.ProductBookmarkOperationError(id, parsedError)
                }
            }

            14 -> {
                val viewModel = target as ReservationDetailViewModel
                // Same handling as kind 1, but the toggle-off event goes to the reservation store.
                when (val resultState = msg as ResultState<*>) {
                    is ResultState.Success -> {
                        val value = resultState.value as Boolean
                        if (!value) {
                            val reservationStore = viewModel.store
                            val toggleState = ToggleState.WithToggle(false)
                            reservationStore.onEvent(
                                ReservationDetailEvent.PushToggled(
                                    toggleState
                                )
                            )
                        }
                    }

                    is ResultState.Error -> {
                        val parsedError = resultState.throwable as ParsedError
                        Logger2.broadcaster.e(parsedError)
                    }

                    is ResultState.Loading -> Unit
                }
                Unit
            }

            // For example, a packed size of 0x500000003 yields 3.
            15 -> {
                // Младшие 32 бита упакованного размера
                (target as MutableIntState)
                    .e(((msg as Coordinates).packedSize() and 0xffffffffL).toInt())
                Unit
            }

            16 -> {
                // The static helper shows the incoming text on the given fragment.
                BaseFragment.showMessage(
                    target as PageSelectionDetailFragment,
                    msg as String
                )
                Unit
            }

            17 -> {
                val update = target as ProductUpdate
                val productDomains = msg as List<ProductDomain>
                // Only a ProductSubscribedChanged update is accepted; any other update type throws
                // here.
                val productId = (update as ProductUpdate.Change.ProductSubscribedChanged).productId
                // The result keeps the input order and size. Only products whose bkId equals the
                // update's productId are replaced by a copy with the subscribed loading state; all
                // others are returned unchanged. For example, with ids [1, 2, 3] and productId 2,
                // only the second entry is replaced.
                productDomains.map {
                    if (it.bkId == productId) {
                        it.changeProductActionLoading(update.subscribed)
                    } else {
                        it
                    }
                }
            }

            else -> {
                val photoRepository = target as ReviewPhotoRepository
                val document = msg as ApiResponse<*>
                // Meta is decoded with the app's Moshi instance. When meta or its pagination is
                // absent, the total and page count passed on are null.
                val meta = document.meta?.get(Meta::class.java, photoRepository.appInfoProvider.moshi)
                (document.data as List<*>?)?.let {
                    ReviewMapper.mapToReviewResult(
                        it,
                        meta?.pagination?.total,
                        meta?.pagination?.totalPages
                    )
                }
            }
        }
    }
}
