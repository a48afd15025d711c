package app.lambdas

import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import app.actions2.LazyListScope
import app.pageselection.detail.DeferredAction
import app.pageselection.detail.SectionItem
import app.blocktext.BlockCaptionLambda
import reservation.map.MapReservationState
import reservation.map.SheetActions
import app.catalog.update.ProductShelfItemComposable
import app.ui.lambdas3.CheckoutProductItemContent
import app.composables.ComposableLambdaImpl
import app.compose.lambdas.ComposeScreenLambda
import app.content.ContentLambda
import app.core2.ResultState
import app.domain2.PickupPoint
import app.errors.ParsedError
import app.gestures.DraggableConfig
import app.gestures.DraggableEvent
import app.gestures.DraggableState
import app.gestures.Orientation
import logging.Logger as Logger2
import app.loyalty.ItemContentLambda
import app.mobile.callbacks.ActionLambda
import app.mobile.callbacks.DomainMapperLambda
import app.cart.ui.OrderListItemContent
import app.pageblocks.ItemDetails
import app.products.ui.gridItems
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import app.product.actions.ProductStateEvent
import app.productblocks.ProductsBlockHeader
import app.productcard.ProductCardViewModel
import app.productlist2.ProductListLambdas
import app.productpage2.ProductPageActions
import app.productpage2.ProductPageState
import app.range.Bounds
import app.reservation2.ReservationSectionLambda
import app.review2.ReviewListViewModel
import app.reviewlist.ReviewListItem
import app.selectdelivery.SelectDeliveryCourierLambda
import app.shelfitems.ShelfItemLambda
import app.pageselection.blocks.SingleBookBlockAdapter
import app.compose.widgets.TextLinkState
import app.views.ViewCompat
import kotlin.jvm.internal.Ref
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

/**
 * caseIndex selects the behaviour, and first, second and p1 are cast to the types that case
 * expects, so a mismatched combination throws ClassCastException.
 */
class MultiActionLambda2(
    val first: Any,
    val caseIndex: Int,
    val second: Any
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val insetsHolder = first as WindowInsetsHolder
                val windowInsetsView = second as View
                val disposableEffectScope = p1 as DisposableEffectScope
                // The listeners are installed only by the first user of the holder, and later
                // users only raise the count.
                if (insetsHolder.count == 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(windowInsetsView, insetsHolder.listener)
                    // Insets may already have been dispatched before the listener was set, so they
                    // are requested again, but only when the view is attached.
                    if (windowInsetsView.isAttachedToWindow) {
                        windowInsetsView.requestApplyInsets()
                    }
                    windowInsetsView.addOnAttachStateChangeListener(insetsHolder.listener)
                    ViewCompat.setWindowInsetsAnimationCallback(windowInsetsView, insetsHolder.listener)
                }
                // The count is raised on every call, including the one that installed the
                // listeners.
                insetsHolder.count++
                WindowInsetsDisposable(insetsHolder, windowInsetsView)
            }
            1 -> {
                val selectedReview = second as ReviewListViewModel
                val reviewUiModel = first as ReviewUiModel
                val resultState = p1 as ResultState
                // Loading applies an optimistic update before the request finishes, and Failure
                // later rolls it back.
                val z = resultState is ResultState.Loading
                if (z) {
                    // A like is removed if present, and dislikes go down by one if already
                    // disliked or up by one otherwise, e.g. likes 5 and dislikes 2 (liked) become
                    // 4 and 3.
                    val z3 = reviewUiModel.isDisliked
                    selectedReview.selectReview(
                        ReviewUiModel.copy(
                            reviewUiModel,
                            if (reviewUiModel.isLiked) reviewUiModel.likesCount - 1 else reviewUiModel.likesCount,
                            if (z3) reviewUiModel.dislikesCount - 1 else reviewUiModel.dislikesCount + 1,
                            false,
                            !z3,
                            false,
                        ),
                    )
                } else if (resultState !is ResultState.Failure && resultState !is ResultState.Success) {
                    // Any state other than Loading, Failure or Success throws.
                    throw NoWhenBranchMatchedException()
                }
                if (!z && resultState !is ResultState.Failure) {
                    if (resultState !is ResultState.Success) {
                        throw NoWhenBranchMatchedException()
                    }
                    // On success, Bounds.max goes in the likes position and Bounds.min in the
                    // dislikes position, replacing the optimistic counts, and the last flag
                    // becomes true.
                    selectedReview.selectReview(
                        ReviewUiModel.copy(
                            reviewUiModel,
                            (resultState.value as Bounds).max,
                            (resultState.value as Bounds).min,
                            false,
                            !reviewUiModel.isDisliked,
                            true,
                        ),
                    )
                    // The event is logged only after a successful result.
                    selectedReview.resourceProvider.logEvent(selectedReview.getState().data.product.id, "product")
                }
                if (!z) {
                    if (resultState is ResultState.Failure) {
                        // The failure's throwable must be a ParsedError, or the cast throws.
                        val parsedError = resultState.throwable as ParsedError
                        Logger2.broadcaster.logError(parsedError)
                        // Only this error code also dispatches LoadingState(true) before the
                        // rollback.
                        if (parsedError.code == "5cc1cc91-3ef5-4f69-816d-aaab60683025") {
                            selectedReview.store.dispatch(ReviewListItem.LoadingState(true))
                        }
                        // Restores the model captured before the request, undoing the optimistic
                        // change.
                        selectedReview.selectReview(reviewUiModel)
                    } else if (resultState !is ResultState.Success) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            2 -> {
                val selectedReview = second as ProductCardViewModel
                val reviewUiModel = first as ReviewUiModel
                val resultState = p1 as ResultState
                // This mirrors case 1 for a like on the product card, e.g. likes 5 (not liked)
                // become 6, and dislikes drop by one only if the review was disliked.
                val z = resultState is ResultState.Loading
                if (z) {
                    val z3 = reviewUiModel.isLiked
                    selectedReview.stateHolder.dispatch(
                        ProductStateEvent.ReviewUpdated(
                            ReviewUiModel.copy(
                                reviewUiModel,
                                if (z3) reviewUiModel.likesCount - 1 else reviewUiModel.likesCount + 1,
                                if (reviewUiModel.isDisliked) reviewUiModel.dislikesCount - 1 else reviewUiModel.dislikesCount,
                                !z3,
                                false,
                                false,
                            ),
                        ),
                    )
                } else if (resultState !is ResultState.Failure && resultState !is ResultState.Success) {
                    throw NoWhenBranchMatchedException()
                }
                if (!z && resultState !is ResultState.Failure) {
                    if (resultState !is ResultState.Success) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The server's Bounds replace the optimistic counts here as well.
                    selectedReview.stateHolder.dispatch(
                        ProductStateEvent.ReviewUpdated(
                            ReviewUiModel.copy(
                                reviewUiModel,
                                (resultState.value as Bounds).max,
                                (resultState.value as Bounds).min,
                                !reviewUiModel.isLiked,
                                false,
                                true,
                            ),
                        ),
                    )
                    selectedReview.featureFlagsSource.logEvent(selectedReview.productId.toString(), "product")
                }
                if (!z) {
                    if (resultState is ResultState.Failure) {
                        val parsedError = resultState.throwable as ParsedError
                        Logger2.broadcaster.logError(parsedError)
                        // This code additionally opens the no-authorization bottom sheet for
                        // reviews before the rollback.
                        if (parsedError.code == "5cc1cc91-3ef5-4f69-816d-aaab60683025") {
                            selectedReview.stateHolder.dispatch(
                                ProductStateEvent.NoAuthorizeBtmSheetVisibilityChanged(
                                    NoAuthType.REVIEW,
                                ),
                            )
                        }
                        selectedReview.stateHolder.dispatch(ProductStateEvent.ReviewUpdated(reviewUiModel))
                    } else if (resultState !is ResultState.Success) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            3 -> {
                val textLinkState = first as TextLinkState
                val function1 = second as Function1<Any, Unit>
                val disposableEffectScope = p1 as DisposableEffectScope
                // The returned ListenerRemover is the effect's disposal result and is paired with
                // this add.
                textLinkState.pendingListeners.add(function1)
                TextLinkState.ListenerRemover(textLinkState, function1)
            }
            4 -> {
                val pickupPoint = second as MapReservationState.Content
                // onReserveClick receives the sheet's product together with the chosen pickup
                // point.
                val pickupPoint1 = p1 as PickupPoint
                (first as SheetActions).onReserveClick.invoke(pickupPoint.product, pickupPoint1)
                Unit
            }
            5 -> {
                val productPageState = first as ProductPageState
                val productPageActions = second as ProductPageActions
                val lazyListScope = p1 as LazyListScope
                val productsMap = productPageState.productsMap
                val pageSelection = productPageState.page.pageSelection
                // The page-selection item is emitted first, and only when present.
                if (pageSelection != null) {
                    lazyListScope.item(
                        content = ComposableLambdaImpl(
                            1732075132,
                            ComposeScreenLambda(pageSelection, 3),
                            true,
                        ),
                    )
                }
                val paging = productPageState.page.productsPaging
                // Null paging emits no block items.
                for (item in if (paging != null) paging.blocks else emptyList()) {
                    if (item is ItemDetails.Block) {
                        lazyListScope.item(content = ComposableLambdaImpl(780899461, SectionItem(productPageState, item), true))
                    } else if (item is ItemDetails.Order) {
                        lazyListScope.item(content = ComposableLambdaImpl(-367120949, OrderListItemContent(productPageState, 1, item), true))
                    } else if (item is ItemDetails.Products) {
                        // A Products block without an entry in productsMap is skipped entirely,
                        // header included.
                        val products = productsMap[item.id] ?: continue
                        val title = item
                        lazyListScope.item(content = ComposableLambdaImpl(-698996065, ProductsBlockHeader(productPageState, 3, title), true))
                        // Both a null and an empty caption skip the caption item, and the
                        // description below works the same way.
                        if ((title.caption ?: "").isNotEmpty()) {
                            lazyListScope.item(content = ComposableLambdaImpl(1719943908, BlockCaptionLambda(title, 2), true))
                        }
                        if ((title.description ?: "").isNotEmpty()) {
                            lazyListScope.item(content = ComposableLambdaImpl(1265942669, ProductListLambdas(title, 2), true))
                        }
                        // This is called each time this list content is built, with the whole
                        // product list.
                        productPageActions.onProductsIsSeen(products)
                        // Keyed by product id; the item callback does nothing.
                        lazyListScope.gridItems(
                            products,
                            Arrangement.spacedBy(24.dp),
                            itemKey = { (it as ProductDomain).id },
                            itemCallback = {},
                        ) { product, index -> SingleBookBlockAdapter(productPageActions)(product as ProductDomain, index) }
                    } else if (item is ItemDetails.Catalog) {
                        lazyListScope.item(content = ComposableLambdaImpl(-1940594392, ProductShelfItemComposable(productPageState, 1, item), true))
                    } else if (item is ItemDetails.Courier) {
                        lazyListScope.item(content = ComposableLambdaImpl(1589025964, SelectDeliveryCourierLambda(productPageState, item, productPageActions, 1), true))
                    } else if (item is ItemDetails.Section) {
                        lazyListScope.item(content = ComposableLambdaImpl(1971699434, SingleBookSectionItem(productPageState, item, productPageActions), true))
                    } else if (item is ItemDetails.Reservation) {
                        lazyListScope.item(content = ComposableLambdaImpl(398225991, ReservationSectionLambda(productPageState, 1, item), true))
                    } else if (item is ItemDetails.Shelf) {
                        lazyListScope.item(content = ComposableLambdaImpl(-1756436029, ShelfItemLambda(productPageState, item, productPageActions, 3), true))
                    } else if (item is ItemDetails.Content) {
                        lazyListScope.item(content = ComposableLambdaImpl(15552521, ContentLambda(productPageState, item, productPageActions, 1), true))
                    } else if (item is ItemDetails.Loyalty) {
                        lazyListScope.item(content = ComposableLambdaImpl(-1557920922, ItemContentLambda(productPageState, 1, item), true))
                    } else if (item is ItemDetails.Checkout) {
                        lazyListScope.item(content = ComposableLambdaImpl(-475408309, CheckoutProductItemContent(productPageState, item, productPageActions, 2), true))
                    } else {
                        // Every subtype not matched above must be Deferred, or this throws.
                        if (!(item is ItemDetails.Deferred)) {
                            throw NoWhenBranchMatchedException()
                        }
                        lazyListScope.item(content = ComposableLambdaImpl(-1175247452, DeferredAction(productPageState, 0, item), true))
                    }
                }
                Unit
            }
            6 -> {
                val draggableState = first as DraggableState
                val draggableConfig = second as DraggableConfig
                // reverseDirection flips the sign, and only the axis matching the orientation is
                // passed on, e.g. a vertical delta (3, -8) reversed gives 8.
                val offset = (p1 as DraggableEvent.DragDelta).offset * (if (draggableConfig.reverseDirection) -1.0f else 1.0f)
                draggableState.dragBy(
                    if (draggableConfig.orientation == Orientation.Vertical) offset.y else offset.x,
                )
                Unit
            }
            else -> {
                val animate = first as Ref.FloatRef
                val function1 = second as Function1<Float, Unit>
                // Each amount is subtracted from the running total and the remainder is reported,
                // e.g. 10 then 4 reports 6.
                animate.element -= p1 as Float
                function1.invoke(animate.element)
                Unit
            }
        }
    }
}
