/*
 * One function object whose behaviour is chosen by selector, each case casting captured and value
 * to the types that case needs and throwing ClassCastException on a mismatch. The cases cover
 * review-page mapping, layout placement, search and dashboard state handling, checkout lookups,
 * navigation events, focus, drawing and text-field updates. Cases with side effects return Unit,
 * while mapping cases return a result or an RxJava Single. The selector chosen at construction
 * fixes the case for the object's lifetime.
 */
package app.review2

import adapters.FunctionBridge
import androidx.compose.runtime.MutableState
import app.dashboard.model.DomainBanner
import app.checkout.rx.CheckoutActor
import checkout.LastOrderInfoFunction
import app.productscreen.state.ProductNavigationEvent
import constructor.ConstructorViewModel
import app.core2.ResultState
import app.dashboard.ContentState
import app.dashboard.DashboardCallbacks
import app.cache.disk.DiskLruCache
import editprofile.EditProfileActions
import app.errors.ParsedError
import focus.FocusController
import graphics.ColorUtils
import graphics.ColorValue
import graphics.LayerScope
import io.reactivex.Single
import app.compose.widgets.KeyboardActionScope
import lambdas.DualCaptureFunction
import app.checkout.state.CheckResult
import app.checkout.state.LastOrderDomain
import app.checkout.state.LastOrderInfo
import app.checkout.state.PaymentKind
import layout.Placeable
import logging.Logger
import app.network.HttpErrorMapper
import suggestion.PointOption
import overlay.OverlayState
import paging2.PagingRequestResult
import app.product2.ProductScreenViewModel
import app.productlist.ProductScreenEffect
import productreviews.ProductReviewsViewModel
import app.range.ProductReviews
import app.range.ReviewDomain
import app.review3.ReviewMapper
import reviews.ReviewsAction
import app.reviewlist.ReviewListState
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthData
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.basket.BasketFragment
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardAction
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardViewModel
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType
import rxsingle.MappedSingle
import rxsingle.TransformedSingle
import search.ui.SearchEvent
import searchsuggestions.TextFieldContent
import smsinput.AuthSmsInputViewModel
import textinput.TextFieldValue
import kotlin.jvm.functions.Function1
import java.io.IOException

class MultiCaseFunction(
    val captured: Any?,
    val selector: Int,
) : Function1<Any?, Any?> {
    /**
     * Any selector other than 0 to 15 takes the final branch, the disk-cache case.
     */
    override fun invoke(value: Any?): Any? = when (selector) {
        0 -> run {
            val t = captured as ReviewListViewModel
            val v0 = value as ProductReviews

            ReviewMapper.toReviewUiModels(
                ProductReviews.withReviews(
                    v0,
                    v0.reviews
                        .filter { it.id != (t.store.state.value as ReviewListState).selfReview?.reviewId }
                        .map {
                            // The flag is read once per review inside map, so all reviews in one
                            // call follow the flag's value at that moment.
                            if (!(t.reviewPhotoFeatureFlag.currentValue() as Boolean)) {
                                ReviewDomain.withoutImages(it)
                            } else {
                                it
                            }
                        }
                )
            ).let {
                // The mapped page is wrapped with null as the second argument.
                PagingRequestResult(it, null)
            }

        }

        1 -> run {
            val j0 = captured as Placeable
            val v0 = value as Placeable.PlacementScope

            // Places the captured Placeable at offset (0, 0) inside the scope it receives.
            Placeable.PlacementScope.place(v0, j0, 0, 0)

            Unit
        }

        2 -> run {
            val r = captured as TextFieldContent
            val v0 = value as ResultState<*>

            // Only a successful load sends an event; failures and loading are ignored.
            when (v0) {
                is ResultState.Failure -> Unit
                ResultState.Loading -> Unit
                is ResultState.Success<*> -> {
                    r.events.send(
                        SearchEvent.SearchHistoryLoaded(v0.value as List<Nothing>)
                    )
                }
            }

            Unit
        }

        3 -> run {
            val data = captured as OAuthData
            value as UserInfoDomain

            // The value is only type-checked; the captured OAuthData is returned unchanged
            // whatever user it carries.
            data
        }

        4 -> run {
            val vm = captured as ProductScreenViewModel
            val s = value as String

            vm.postSingleEvents(
                ProductScreenEffect.NavOnFilters(s)
            )

            Unit
        }

        5 -> run {
            val checkout = captured as CheckoutActor
            val presenter = checkout.dependencies

            val v0 = value as LastOrderDomain
            val order = v0.order
            val point = order?.point

            // Without an order or its point there is nothing to check, so the info is returned
            // with no check result.
            if (order == null || point == null) {
                return@run Single.just(
                    LastOrderInfo(v0)
                )
            }

            // A point in a different city than the current user's fails at once with ANOTHER_TOWN
            // and makes no request.
            if (checkout.userInteractor.userStore.currentUser().cityCode != point.cityCode()) {
                return@run Single.just(
                    LastOrderInfo(
                        v0,
                        CheckResult.Failed(PaymentKind.ANOTHER_TOWN)
                    )
                )
            }

            val source = when (point) {
                is PointOption.Locker -> {
                    // ordinals 3..5 of the point kind are shop pickups
                    val ordinal = point.kind.ordinal
                    // For example, ordinal 4 gives STORE and ordinal 2 gives PICKUP_POINT.
                    val pType = if (ordinal != 3 && ordinal != 4 && ordinal != 5) {
                        PickupType.PICKUP_POINT
                    } else {
                        PickupType.STORE
                    }

                    presenter.pickupPointOptions(
                        pType,
                        point.pointCode,
                        point.cityId,
                        point.address,
                        point.storeCode.toString()
                    )
                }

                is PointOption.Courier -> {
                    // The last two options are passed as null.
                    presenter.courierDeliveryOptions(
                        point.storeCode.toString(),
                        point.cityId,
                        point.timeIntervalId,
                        point.slotId,
                        null,
                        null,
                    )
                }

                is PointOption.Pickup -> {
                    presenter.courierTimeSlots(
                        point.storeCode.toString(),
                        point.cityId,
                        point.slotId
                    )
                }
            }

            // The chosen request is wrapped twice, first with a function given v0 and the actor,
            // then with one given v0, so each branch of this case yields a Single.
            MappedSingle(
                TransformedSingle(
                    source,
                    FunctionBridge(DualCaptureFunction(v0, 1, checkout), 4)
                ),
                LastOrderInfoFunction(v0, 0)
            )
        }

        6 -> run {
            val l = captured as FocusController
            value as KeyboardActionScope

            // The keyboard scope is only type-checked; the call itself is just moveFocus with the
            // fixed argument.
            l.moveFocus(6)

            Unit
        }

        7 -> run {
            val vm = captured as ConstructorViewModel
            val s = value as String

            vm.postSingleEvents(
                ProductNavigationEvent.NavigateToRequestor(s)
            )

            Unit
        }

        8 -> run {
            val vm = captured as ProductReviewsViewModel
            val v0 = value as ProductReviews

            // The total count is dispatched before mapping; unlike case 0, no own review is
            // filtered out of this page.
            vm.reducer.dispatch(
                ReviewsAction.SetTotalCount(v0.meta.totalCount)
            )

            ReviewMapper.toReviewUiModels(
                ProductReviews.withReviews(
                    v0,
                    v0.reviews.map {
                        if (!(vm.photoFeatureFlag.currentValue() as Boolean)) {
                            ReviewDomain.withoutImages(it)
                        } else {
                            it
                        }
                    }
                )
            ).let {
                PagingRequestResult(it, null)
            }
        }

        9 -> run {
            val h1 = captured as AuthSmsInputViewModel
            val v0 = value as Throwable

            val apiError = HttpErrorMapper.toApiError(
                v0,
                h1.appInfoProvider.messageProvider
            )

            // The mapped error is returned inside a failed Single rather than thrown.
            Single.error<Any>(apiError)
        }

        10 -> run {
            val m = captured as OverlayState
            val d = value as LayerScope

            d.setColor(ColorUtils.withAlpha(ColorValue.BASE, 0.1f))

            d.setAlpha(
                if (m.progress.floatValue() != 0f) {
                    // Any nonzero progress, for example 0.5, hides the layer; it shows at full
                    // alpha only when progress is exactly 0.
                    0f
                } else {
                    1f
                }
            )

            Unit
        }

        11 -> run {
            val fragment: BaseFragment = captured as BasketFragment
            val v0 = value as Float

            // Strictly greater than 30, so exactly 30 keeps the snackbar; a missing host or
            // snackbar does nothing.
            if (v0 > 30f) {
                fragment.snackbarHost?.currentSnackbar()?.dismiss()
            }

            Unit
        }

        12 -> run {
            val callbacks = captured as DashboardCallbacks
            val (first, second) = value as Pair<*, *>
            // Number.toInt truncates a fractional index, so 2.7 would become 2.
            val bannerIndex = (first as Number).toInt()
            val banner = second as DomainBanner

            callbacks.onBannerVisible.invoke(bannerIndex, banner)

            Unit
        }

        13 -> run {
            val vm = captured as DashboardViewModel
            val v0 = value as ResultState<*>
            val isLoading = v0 is ResultState.Loading

            // Loading sends a loading catalog and skips the rest.
            if (isLoading) {
                vm.viewActions.send(
                    DashboardAction.ShowProductCatalog(
                        ContentState.Loading
                    )
                )
            }

            if (!isLoading) {
                when (v0) {
                    is ResultState.Failure -> {
                        // The failure's throwable must be a ParsedError; anything else throws
                        // ClassCastException before logging.
                        val error = v0.throwable as ParsedError

                        Logger.shared.e(error)

                        vm.viewActions.send(
                            DashboardAction.ShowProductCatalog(
                                ContentState.Error(error)
                            )
                        )
                    }

                    ResultState.Loading -> Unit

                    is ResultState.Success<*> -> {
                        vm.viewActions.send(
                            DashboardAction.ShowProductCatalog(
                                ContentState.Content(v0.value as List<Nothing>)
                            )
                        )
                    }
                }
            }

            Unit
        }

        14 -> run {
            val n0 = captured as MutableState<TextFieldValue>
            val it = value as TextFieldValue

            // Writing the state value lets its readers see the new text.
            n0.value = it

            Unit
        }

        15 -> run {
            val a = captured as EditProfileActions
            val it = value as TextFieldValue

            // Forwards the new field value to the surname callback unchanged.
            a.changeSurname.invoke(it)

            Unit
        }

        else -> run {
            val b2 = captured as DiskLruCache
            value as IOException

            // The IOException is only type-checked; the cache just records that journal errors
            // occurred.
            b2.hasJournalErrors = true

            Unit
        }
    }
}
