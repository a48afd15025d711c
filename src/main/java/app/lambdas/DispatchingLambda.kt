package app.lambdas

import android.location.Location
import android.widget.ImageView
import androidx.activity.m_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.actions2.ListLayoutInfo
import app.actions2.ListScrollState
import app.actions2.PrefetchDoneCallback
import app.certificate.thanks.ThanksEffect
import app.compose.widgets.KeyboardActionScope
import app.mobile.callbacks.SwitchedFunction1
import app.model.Descriptor
import app.model.DescriptorBuilder
import app.model.SerialKind
import app.model.buildDescriptor
import app.productscreen.state.ProductViewEvent
import basket2.CreateBasketRepository
import app.serializers.StringSerializer
import checks.throwIllegalState
import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.ui_view.ViewProvider
import deferred.DeferredCall
import execution.runOn
import focus.FocusController
import kotlin.math.abs
import layout.LayoutBounds
import layout.Placeable
import network.interceptors.AuthInterceptor
import paging.PagingController
import paging2.LoadState
import reservation.map.MapEvent
import reservation.map.ReservationEvent
import ru.galtano.mobile.R
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.base.map.BaseComposeMapFragment
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.CertificateZenriMexFragment
import serialization.SealedSerializer
import snapshots.StateSnapshot
import viewmodels.ProductViewModel

/**
 * Dispatches on kind, the same way as MultiActionLambda but without a captured arg.
 */
class DispatchingLambda(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * The view model is not stored. Only the event is kept, with kind 7.
     */
    constructor(
        viewModel: ProductViewModel,
        action: ProductViewEvent,
    ) : this(action, 7)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val placeable = target as Placeable
                (p1 as Placeable.PlacementScope).place(placeable, 0, 0)
            }
            1 -> {
                // Scroll handler: consumes the part of the delta the list can scroll.
                val state = target as ListScrollState
                // The input is negated into the pending-scroll sign, and the result is negated
                // back so the caller sees what was consumed in its own sign. At a list end the
                // delta becomes 0, so nothing is consumed.
                var delta = -(p1 as Float)
                if (delta < 0f && !state.canScrollForward || delta > 0f && !state.canScrollBackward) {
                    delta = 0f
                } else {
                    // Precondition: a drag step starts with at most half a pixel pending.
                    if (!(abs(state.pendingScroll) <= 0.5f)) {
                        throwIllegalState("entered drag with non-zero pending scroll")
                    }
                    state.dragStarted = true
                    state.pendingScroll += delta
                    // Shifts only once more than half a pixel has accumulated. For example, 0.3
                    // stays pending and the whole delta is reported as consumed, while 3.6 shifts
                    // by 4.
                    if (abs(state.pendingScroll) > 0.5f) {
                        val pending = state.pendingScroll
                        val intDelta = Math.round(pending)
                        // Tries to offset the current layout without remeasuring; null means it
                        // cannot. If an approach result exists it must shift too, otherwise both
                        // fall back.
                        var result = state.layoutState.value.copyWithScrollDelta(intDelta, !state.lookahead)
                        if (result != null) {
                            val approach = state.approachResult
                            if (approach != null) {
                                val scrolledApproach = approach.copyWithScrollDelta(intDelta, true)
                                if (scrolledApproach != null) {
                                    state.approachResult = scrolledApproach
                                } else {
                                    result = null
                                }
                            }
                        }
                        if (result != null) {
                            state.applyResult(result, state.lookahead, true)
                            state.placementInvalidation.value = Unit
                            notifyPrefetch(state, pending - state.pendingScroll, result)
                        } else {
                            // Fallback path: force a remeasure and give prefetch the previous
                            // layout info. The difference passed is the part of the pending amount
                            // used up in this step.
                            state.remeasurement?.forceRemeasure()
                            notifyPrefetch(state, pending - state.pendingScroll, state.layoutInfo)
                        }
                    }
                    // Anything still pending beyond half a pixel was not consumed, so it is
                    // removed from delta and dropped. For example, a delta of -10 with 2 left
                    // pending becomes -8 and returns 8.
                    if (!(abs(state.pendingScroll) <= 0.5f)) {
                        delta -= state.pendingScroll
                        state.pendingScroll = 0f
                    }
                }
                return -delta
            }
            2 -> {
                val fragment = target as CertificateZenriMexFragment
                val callback = p1 as m_2
                fragment.viewModel.postSingleEvents(ThanksEffect.NavigationEffect.NavigateToDashboard)
            }
            3 -> {
                val controller = target as PagingController
                val loadState = p1 as LoadState?
                val handler = controller.stateHandler
                // A null load state throws NullPointerException here. The work runs on the
                // handler's executor, not on the caller's thread.
                runOn(handler.executor, DeferredCall(handler, 8, loadState!!))
            }
            4 -> {
                val interceptor = target as AuthInterceptor
                val actionError = p1 as Throwable
                // Any Throwable reported here sets the dispatcher's concurrent-request limit to
                // 64.
                interceptor.dispatcher.maxRequests = 64
            }
            5 -> {
                val repo = target as CreateBasketRepository
                val customerId = p1 as String?
                repo.basketPrefs.preferences.edit().putString("CUSTOMER_ID_PREFS_KEY", customerId).apply()
            }
            6 -> {
                val fragment = target as BaseComposeMapFragment
                val location = p1 as Location?
                location?.let {
                    val point =
                        Point(location.latitude, location.longitude)
                    try {
                        val placemark = fragment.selectedPlacemark
                        if (placemark == null) {
                            val view = ImageView(fragment.requireContext()).apply {
                                setImageResource(R.drawable.ic_map_pin_location)
                            }
                            // If the map view or map is absent, the placemark stays null and the
                            // next fix tries again.
                            fragment.selectedPlacemark =
                                fragment.mapView?.map?.mapObjects?.addPlacemark(point, ViewProvider(view))
                        } else {
                            placemark.setGeometry(point)
                        }
                    }catch (ex: Throwable){
                        // Clearing the reference on any failure makes the next fix create a new
                        // placemark. The camera still moves afterwards.
                        fragment.selectedPlacemark = null
                    }
                    fragment.moveCamera(point, 10.0f)
                }
            }
            7 -> {
                val event = target as ProductViewEvent.ProductCatalogUpdate.ProductFavoriteRemoved
                val list = p1 as List<ProductCatalogStateful>
                // Returns a new list. Only the item whose bkId matches gets the new bookmark
                // state.
                return list.map {
                    if (it.bkId == event.productID) it.changeBookmarkState(event.isFavorite) else it
                }
            }
            8 -> {
                val ref = target as MutableIntState
                val bounds = p1 as LayoutBounds
                // Passes only the lower 32 bits of the packed size.
                ref.intValue = (bounds.size and 0xffffffffL).toInt()
            }
            9 -> {
                val event = target as ReservationEvent.UpdateReceiver
                val onMap = p1 as MapEvent.OnMap
                return onMap.copy(
                    isBottomSheetLoading = false,
                    receiver = event.receiver,
                )
            }
            10 -> {
                val ref: State<*> = target as MutableState<*>
                val value = p1 as Float
                (ref.value as (Float) -> Unit).invoke(value)
            }
            11 -> {
                val serializer = target as SealedSerializer<*>
                val builder = p1 as DescriptorBuilder
                // Element order fixes the indices: "type" is 0 and "value" is 1. A base class
                // Shape gives the name "kotlinx.serialization.Sealed<Shape>".
                builder.element(
                    "type",
                    StringSerializer.descriptor,
                )
                builder.element(
                    "value",
                    buildDescriptor(
                        "kotlinx.serialization.Sealed<" + serializer.baseClass.simpleName + ">",
                        SerialKind.ClassKind2,
                        arrayOf<Descriptor>(),
                        SwitchedFunction1(
                            serializer,
                            19,
                        )
                    ),
                )
                builder.annotations = serializer.annotations
            }
            else -> {
                val focus = target as FocusController
                val actionScope = p1 as KeyboardActionScope
                focus.moveFocus(1)
            }
        }
        return Unit
    }

    private fun notifyPrefetch(state: ListScrollState, delta: Float, info: ListLayoutInfo) {
        val tracker = state.prefetchTracker
        if (!state.prefetchEnabled || info.visibleItems.isEmpty()) return
        // A negative delta means scrolling forward. The prefetch target is the index just past the
        // last visible item, or just before the first; out-of-range targets are skipped.
        val forward = delta < 0f
        val index = if (forward) info.visibleItems.last().index + 1 else info.visibleItems.first().index - 1
        if (index < 0 || index >= info.totalItemsCount) return
        // The same target is not rescheduled. A change of direction cancels the earlier request.
        if (index != tracker.index) {
            if (tracker.forward != forward) {
                tracker.handle?.cancel()
            }
            tracker.forward = forward
            tracker.index = index
            val scopeState = state.prefetchScope.state
            // Reads the current layout result without recording a snapshot read.
            val snapshot = StateSnapshot.current()
            val observer = snapshot?.readObserver
            val previous = StateSnapshot.makeCurrentNonObservable(snapshot)
            val measured = try {
                scopeState.layoutState.value
            } finally {
                StateSnapshot.restoreNonObservable(snapshot, previous, observer)
            }
            tracker.handle = scopeState.prefetchState.schedule(
                index,
                measured.constraints,
                scopeState.dragStarted,
                PrefetchDoneCallback(index, measured),
            )
        }
        if (forward) {
            val last = info.visibleItems.last()
            // Triggers when the scroll exceeds what remains of the last item. For example, size
            // 100, offset 950, padding 0 and viewport end 1000 leave 50, so a delta of -60
            // triggers.
            if (last.size + last.offset + info.afterContentPadding - info.viewportEndOffset < -delta) {
                tracker.handle?.a()
            }
        } else {
            val first = info.visibleItems.first()
            // For example, with viewport start 0 and first offset -30, 30 is hidden, so a delta of
            // 40 triggers.
            if (info.viewportStartOffset - first.offset < delta) {
                tracker.handle?.a()
            }
        }
    }
}
