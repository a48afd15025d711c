package app.lazygrid

import api.ApiResponse
import app.analytics.SignUpEvent
import app.basket4.BasketAction
import app.core2.ResultState
import app.di.OrderDetailAction
import app.favorites.state.FavoriteUpdate
import app.imagedecoder.CategoryHelper
import app.mainactivity.DispatchingFunction
import app.orderdetail.OrderDetailViewModel
import app.product.state.ProductState
import app.receiver.ReceiverAction
import logging.Logger
import app.network.HttpErrorMapper
import gestures.Orientation
import gridmetrics.sizeOf
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger as Logger2
import mapupdate.MapDataUpdate
import mathext.IndexMath
import navigation.NavigationEvent
import notification.settings.NotificationSettingsRepository
import notification.model.NotificationSetting
import paging.PagingCallback
import paging2.PagingState
import productscreen.ProductDetailScreen
import productscreen.ScreenLambda
import reservation.map.MapEvent
import reservation.map.MapState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.notifications.RemoteNotificationSettingDTO
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment
import ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverFragment
import app.errors.ParsedError
import similarproducts.SimilarProductsViewModel
import snapshots.ViewHolderFactory
import kotlin.math.abs

/**
 * One Function1 serves several callbacks, selected by kind. Each kind expects target and p1 of
 * particular types, and any other type throws ClassCastException.
 */
class LazyDragHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * kind 0 takes a Float scroll delta. The other kinds take the values their branches cast to.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val dragState = target as DragState
                val anchor = dragState.anchor
                val snapshot = dragState.snapshot

                // The incoming delta is negated here and the result is negated again on return.
                val consumedFromPointer = -(p1 as Float)
                val unconsumed = if ((consumedFromPointer < 0f && !dragState.canScrollBackward()) ||
                    (consumedFromPointer > 0f && !dragState.canScrollForward())
                ) {
                    0f
                } else {
                    // Every exit below resets pendingScroll to 0 once it exceeds 0.5, so anything
                    // larger on entry is only logged, and the new delta is added on top of it.
                    if (!(abs(dragState.pendingScroll) <= 0.5f)) {
                        Logger.warn("entered drag with non-zero pending scroll")
                    }
                    dragState.pendingScroll += consumedFromPointer
                    // Deltas of 0.5 or less only accumulate. For example, three drags of 0.2 reach
                    // 0.6, and only the third one runs the update below.
                    if (abs(dragState.pendingScroll) > 0.5f) {
                        val scrollTriggerOffset = dragState.pendingScroll

                        val targetIndex = IndexMath.indexAt(scrollTriggerOffset)

                        val predictedItemAtIndex = (dragState.state.value as LazyLayoutItemInfo).itemAt(targetIndex, !dragState.useCachedItem)
                        // With a cached item present, the prediction only holds if the cached item can be shifted as well.
                        val predictedLayoutInfo = predictedItemAtIndex?.let { info ->
                            val cached = dragState.cachedItem
                            if (cached != null) {
                                // If the cached item cannot be shifted to targetIndex, the whole
                                // prediction becomes null and the fallback path below runs.
                                cached.itemAt(index = targetIndex, layoutChanged = true)?.let { shifted ->
                                    dragState.cachedItem = shifted
                                    info
                                }
                            } else info
                        }

                        // Only a non-null prediction is applied and invalidated. Otherwise the
                        // fallback path cancels pendingJob and works from currentLayout without
                        // updating any item.
                        if (predictedLayoutInfo != null) {
                            dragState.updateItem(predictedLayoutInfo, dragState.useCachedItem, updateCacheVersion = true)

                            // The Unit written carries no data. The assignment itself is the
                            // signal to readers of invalidator.
                            dragState.invalidator.value = Unit

                            // This is the part of the trigger offset no longer pending. For
                            // example, pendingScroll going from 10 to 2 gives 8, and it is 0 if
                            // nothing changed it.
                            val scrollDelta = scrollTriggerOffset - dragState.pendingScroll

                            if (dragState.isAutoScroll) {
                                val callbackList = snapshot.callbacks
                                val layoutInfo = predictedLayoutInfo
                                if (layoutInfo.items.isNotEmpty()) {
                                    // A delta of exactly 0 counts as backward.
                                    val isForward = scrollDelta < 0f

                                    // Going forward, the lane is one past the last item's lane
                                    // (vertical) or span (horizontal). Going backward, it is one
                                    // before the first item's. It can therefore be -1 at the
                                    // start.
                                    val lane: Int
                                    val predictedIndex: Int
                                    if (isForward) {
                                        val lastVisibleItem = layoutInfo.items.last()
                                        lane = (if (layoutInfo.orientation == Orientation.Vertical) {
                                            lastVisibleItem.getLane()
                                        } else {
                                            lastVisibleItem.getSpan()
                                        }) + 1
                                        predictedIndex = layoutInfo.items.last().index + 1
                                    } else {
                                        val firstVisibleItem = layoutInfo.items.first()
                                        lane = (if (layoutInfo.orientation == Orientation.Vertical) {
                                            firstVisibleItem.getLane()
                                        } else {
                                            firstVisibleItem.getSpan()
                                        }) - 1
                                        predictedIndex = layoutInfo.items.first().index - 1
                                    }

                                    // At either end of the list predictedIndex falls outside 0
                                    // until itemCount, so nothing is scheduled or triggered.
                                    if (predictedIndex in 0 until layoutInfo.itemCount) {
                                        // Handles are rebuilt only when the lane changes to a
                                        // non-negative value. Repeated drags toward the same lane
                                        // keep the existing list.
                                        val laneChanged = lane != snapshot.lastIndex
                                        val laneFisrt = lane >= 0
                                        if (laneChanged && laneFisrt) {
                                            val directionChanged = snapshot.lastForward != isForward
                                            // Outstanding handles are cancelled only when the
                                            // direction reverses. In the same direction they are
                                            // dropped by reset without cancel.
                                            if (directionChanged) {
                                                for (i in 0 until callbackList.size) {
                                                    val callback = callbackList.items[i]
                                                    (callback as androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.PrefetchHandle).cancel()
                                                }
                                            }
                                            // lastIndex is updated before itemInfo is checked, so
                                            // a null item schedules nothing for this lane until
                                            // the lane changes again.
                                            snapshot.lastForward = isForward
                                            snapshot.lastIndex = lane
                                            callbackList.reset()

                                            val prefetchHandles = ArrayList<Any?>()
                                            val callbackList1 = anchor.dragState

                                            // Items are scheduled without recording state reads.
                                            val previous: ViewHolderFactory? = ViewHolderFactory.Companion.current()
                                            val previousObserverHolder = previous?.observer()
                                            val currentHolder = ViewHolderFactory.Companion.makeCurrent(previous)
                                            try {
                                                // The cached item is used when useCachedItem is set.
                                                // Otherwise the current state value is used.
                                                val itemInfo = if (callbackList1.useCachedItem) callbackList1.cachedItem else callbackList1.state.value as LazyLayoutItemInfo
                                                if (itemInfo != null) {
                                                    val measuredCount = kotlin.jvm.internal.Ref.IntRef()
                                                    // A single counter starting at 1 is shared by every
                                                    // ItemMeasureLambda created in this batch.
                                                    measuredCount.element = 1
                                                    val itemConstraints = itemInfo.constraintsFor(lane)

                                                    val size: Int = itemConstraints.size
                                                    var index: Int = 0
                                                    while (index < size) {
                                                        val entry = itemConstraints.get(index)

                                                        // One handle per constraint entry of the lane;
                                                        // entry.first is the item index being measured.
                                                        prefetchHandles.add(callbackList1.itemProvider.measureItem(
                                                            index = entry.first,
                                                            constraints = entry.second.constraints,
                                                            graphicsContext = false,
                                                            block = ItemMeasureLambda(renderNode = null, dispatchTouchEvent = measuredCount, cachedItemConstraints = itemConstraints, cachedItemIndex = lane, cachedItemInfo = itemInfo)
                                                        ))
                                                        index++
                                                    }
                                                }
                                            } finally {
                                                // This runs in finally so the previous holder comes
                                                // back even if measuring throws.
                                                ViewHolderFactory.Companion.restore(previous, currentHolder, previousObserverHolder)
                                            }

                                            // Handles are appended only after the loop, so
                                            // callbackList never holds a partial batch from this
                                            // pass.
                                            callbackList.insertAll(callbackList.size, prefetchHandles)
                                        }

                                        if (isForward) {
                                            val lastVisibleItem = layoutInfo.items.last()
                                            val lastVisibleItemScrollOffset = lastVisibleItem.getSize()
                                            val lastItemScrollOffset = if (layoutInfo.orientation == Orientation.Vertical) {
                                                // getSize packs two 32-bit values into one Long: the
                                                // low half is read for vertical, the high half for
                                                // horizontal. For example, (100 shl 32) or 200 gives
                                                // 200 vertically and 100 horizontally.
                                                lastVisibleItemScrollOffset and 4294967295L
                                            } else lastVisibleItemScrollOffset shr 32
                                            // Distance from the viewport start to the last item's
                                            // end, including the padding after the content.
                                            val lastItemEnd = lastVisibleItem.sizeOf(layoutInfo.orientation) + lastItemScrollOffset.toInt() + layoutInfo.afterContentPadding - layoutInfo.viewportStartOffset

                                            // scrollDelta is negative going forward, so its
                                            // negation is the forward distance. For example,
                                            // lastItemEnd 40 against scrollDelta -60 gives 40 <
                                            // 60, and every handle gets markAsUrgent().
                                            if (lastItemEnd < -scrollDelta) {
                                                for (i in 0 until callbackList.size) {
                                                    val callback = callbackList.items[i]
                                                    (callback as androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.PrefetchHandle).markAsUrgent()
                                                }
                                            }
                                        } else {
                                            val firstVisibleItem = layoutInfo.items.first()

                                            // Backward counterpart: distance from the first item's
                                            // far side to the viewport end, compared with the
                                            // positive backward delta.
                                            val firstItemStart = layoutInfo.viewportEndOffset - firstVisibleItem.sizeOf(layoutInfo.orientation)
                                            if (firstItemStart < scrollDelta) {
                                                for (i in 0 until callbackList.size) {
                                                    val callback = callbackList.items[i]
                                                    (callback as androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.PrefetchHandle).markAsUrgent()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Fallback path: cancels any pending job and then repeats the prefetch
                            // logic above against the current layout.
                            dragState.pendingJob?.cancel()

                            val scrollDelta = scrollTriggerOffset - dragState.pendingScroll
                            val layoutInfo = dragState.currentLayout()
                            if (dragState.isAutoScroll) {
                                val callbackList = snapshot.callbacks
                                if (layoutInfo.items.isNotEmpty()) {
                                    val isForward = scrollDelta < 0f

                                    val lane: Int
                                    val predictedIndex: Int
                                    if (isForward) {
                                        val lastVisibleItem = layoutInfo.items.last()
                                        lane = (if (layoutInfo.orientation == Orientation.Vertical) {
                                            lastVisibleItem.getLane()
                                        } else {
                                            lastVisibleItem.getSpan()
                                        }) + 1
                                        predictedIndex = layoutInfo.items.last().index + 1
                                    } else {
                                        val firstVisibleItem = layoutInfo.items.first()
                                        lane = (if (layoutInfo.orientation == Orientation.Vertical) {
                                            firstVisibleItem.getLane()
                                        } else {
                                            firstVisibleItem.getSpan()
                                        }) - 1
                                        predictedIndex = layoutInfo.items.first().index - 1
                                    }

                                    if (predictedIndex in 0 until layoutInfo.itemCount) {
                                        val laneChanged = lane != snapshot.lastIndex
                                        val laneFisrt = lane >= 0
                                        if (laneChanged && laneFisrt) {
                                            val directionChanged = snapshot.lastForward != isForward
                                            if (directionChanged) {
                                                for (i in 0 until callbackList.size) {
                                                    val callback = callbackList.items[i]
                                                    (callback as androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.PrefetchHandle).cancel()
                                                }
                                            }
                                            snapshot.lastForward = isForward
                                            snapshot.lastIndex = lane
                                            callbackList.reset()

                                            val prefetchHandles = ArrayList<Any?>()
                                            val callbackList1 = anchor.dragState

                                            // Items are scheduled without recording state reads.
                                            val previous: ViewHolderFactory? = ViewHolderFactory.Companion.current()
                                            val previousObserverHolder = previous?.observer()
                                            val currentHolder = ViewHolderFactory.Companion.makeCurrent(previous)
                                            try {
                                                val itemInfo = if (callbackList1.useCachedItem) callbackList1.cachedItem else callbackList1.state.value as LazyLayoutItemInfo
                                                if (itemInfo != null) {
                                                    val measuredCount = kotlin.jvm.internal.Ref.IntRef()
                                                    measuredCount.element = 1
                                                    val itemConstraints = itemInfo.constraintsFor(lane)

                                                    val size: Int = itemConstraints.size
                                                    var index: Int = 0
                                                    while (index < size) {
                                                        val entry = itemConstraints.get(index)

                                                        prefetchHandles.add(callbackList1.itemProvider.measureItem(
                                                            index = entry.first,
                                                            constraints = entry.second.constraints,
                                                            graphicsContext = false,
                                                            block = ItemMeasureLambda(renderNode = null, dispatchTouchEvent = measuredCount, cachedItemConstraints = itemConstraints, cachedItemIndex = lane, cachedItemInfo = itemInfo)
                                                        ))
                                                        index++
                                                    }
                                                }
                                            } finally {
                                                ViewHolderFactory.Companion.restore(previous, currentHolder, previousObserverHolder)
                                            }

                                            callbackList.insertAll(callbackList.size, prefetchHandles)
                                        }

                                        if (isForward) {
                                            val lastVisibleItem = layoutInfo.items.last()
                                            val lastVisibleItemScrollOffset = lastVisibleItem.getSize()
                                            val lastItemScrollOffset = if (layoutInfo.orientation == Orientation.Vertical) {
                                                lastVisibleItemScrollOffset and 4294967295L
                                            } else lastVisibleItemScrollOffset shr 32
                                            val lastItemEnd = lastVisibleItem.sizeOf(layoutInfo.orientation) + lastItemScrollOffset.toInt() + layoutInfo.afterContentPadding - layoutInfo.viewportStartOffset

                                            if (lastItemEnd < -scrollDelta) {
                                                for (i in 0 until callbackList.size) {
                                                    val callback = callbackList.items[i]
                                                    (callback as androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.PrefetchHandle).markAsUrgent()
                                                }
                                            }
                                        } else {
                                            val firstVisibleItem = layoutInfo.items.first()

                                            val firstItemStart = layoutInfo.viewportEndOffset - firstVisibleItem.sizeOf(layoutInfo.orientation)
                                            if (firstItemStart < scrollDelta) {
                                                for (i in 0 until callbackList.size) {
                                                    val callback = callbackList.items[i]
                                                    (callback as androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.PrefetchHandle).markAsUrgent()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A remainder above 0.5 is taken off the reported amount and cleared. For
                    // example, a delta of 10 with 3 still pending reports 7. A remainder of 0.5 or
                    // less stays pending, and the full delta is reported.
                    if (!(abs(dragState.pendingScroll) <= 0.5f)) {
                        val consumed = consumedFromPointer - dragState.pendingScroll
                        dragState.pendingScroll = 0f
                        consumed
                    } else consumedFromPointer
                }
                -unconsumed
            }
            // Wraps p1 in Success before forwarding it.
            2 -> {
                (target as DispatchingFunction).invoke(ResultState.Success(p1))
                Unit
            }
            // p1 is ignored, and each call builds a new ScreenLambda around the same screen.
            3 -> {
                val kType: ProductDetailScreen = target as ProductDetailScreen

                ScreenLambda(kType)
            }
            4 -> {
                val items = target as PagingCallback
                val error = p1 as Throwable

                // Nothing happens when no refresh-error handler is set.
                items.onRefreshError?.invoke(error)
                Unit
            }
            // Null response data is treated as an empty list.
            5 -> {
                target as NotificationSettingsRepository
                val response = p1 as ApiResponse<*>

                val settings: List<NotificationSetting> = (response.data as List<RemoteNotificationSettingDTO>?)
                    ?.map { dto ->
                        val s = dto.toDomain()
                        // A push setting stays enabled only if the server enables it and
                        // isPushEnabled also returns true.
                        if (s.channel == NotificationSetting.Channel.mobilepush) {
                            s.copy(enabled = s.enabled && target.isPushEnabled())
                        } else s
                    }
                    ?: emptyList()

                val pushSettings = settings.filter { it.channel == NotificationSetting.Channel.mobilepush }
                // Only mobilepush settings are returned. When there are none, a single default
                // setting is wrapped instead.
                if (pushSettings.isEmpty()) CategoryHelper.wrap(NotificationSetting.PUSH) else pushSettings
            }
            7 -> {
                val update = target as FavoriteUpdate
                val remoteId = p1 as ProductCatalogStateful

                // The favorite flag is true only when bkId appears in newProducts.
                val isInFavorites = (update as FavoriteUpdate.OnFavoriteItemsUpdate).newProducts
                    .contains(remoteId.bkId)

                remoteId.changeBookmarkState(isInFavorites)
            }
            8 -> {
                target as DashboardFragment

                p1 as String

                target.handleAction(OrderDetailAction(p1))
                Unit
            }
            // Applies target to each element and returns a new list of the same size; an empty
            // list gives an empty list.
            9 -> {
                val function = target as Function1<Any?, Any?>

                (p1 as List<*>).map { function.invoke(it) }
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                (target as OrderDetailViewModel).onOrderLoaded(p1 as ResultState<Any?>)
            }
            11 -> {
                val receiver = target as ProductDomain
                val throwable = p1 as Throwable

                Logger2.broadcaster.error(throwable)
                // The throwable must be a ParsedError, and the product id becomes bkprdid.
                BasketAction.ProductUpdatingError(bkprdid = receiver.id, error = throwable as ParsedError)
            }
            12 -> {
                target as SelectReceiverFragment

                // p1 is ignored, and this always sends receivesMail = true.
                val viewModel = target.viewModel
                val actionName = ReceiverAction.DeliveryMailToggled(receivesMail = true)
                viewModel.actions.accept(actionName)
                Unit
            }
            13 -> {
                val event = target as MapEvent
                val data = p1 as MapState.OnMap

                // Only mapData is replaced, and every other field of the map state is copied
                // unchanged.
                data.copy(mapData = data.mapData.transform(MapDataUpdate(event, 6, data)))
            }
            else -> {
                val sideEffectHandler = target as SimilarProductsViewModel
                val store = sideEffectHandler.store
                val mapState = p1 as ResultState<*>

                // Loading is dispatched as Idle, an empty result as Loading, and a non-empty
                // result as Content with 30 and false.
                val loading = mapState is ResultState.Loading

                if (loading) {
                    store.handle(ProductState.ProductsPagingLoaded(PagingState.Idle))
                }

                if (mapState is ResultState.Success) {
                    val products = mapState.value as List<*>
                    if (products.isEmpty()) {
                        store.handle(ProductState.ProductsPagingLoaded(PagingState.Loading))
                    } else {
                        store.handle(ProductState.ProductsPagingLoaded(PagingState.Content(products as List<ProductCatalogStateful>)))
                    }

                    // Analytics are sent for empty and non-empty results alike, and chgId is read
                    // from the store state after the dispatch above.
                    sideEffectHandler.appAnalyticsManager.trackProductList(
                        products = products,
                        listName = "Похожие",
                        chgId = store.stateFlow.asStateFlow().value.product?.chgId
                    )
                }

                if (mapState is ResultState.Failure) {
                    // A failure that is not a ParsedError throws ClassCastException here.
                    val error = mapState.throwable as ParsedError
                    Logger2.broadcaster.error(error)
                    store.handle(ProductState.ProductsPagingLoaded(PagingState.InitialError(error)))
                }
                Unit
            }
        }
    }
}
