/*
 * Single-argument callback with four branches chosen by kind, each using up to three captured
 * values. Kinds 0 and 2 add rows to a LazyListScope: kind 0 adds a fixed list of pickup points,
 * and kind 2 adds paged items whose rows depend on the refresh and append load states. Kind 1
 * moves a product media pager to its first video and marks that positioning as done. The last kind
 * applies a payment method, and a card when one is given, to a payment feature's container.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import checkout.CheckoutSummary
import checkoutstate.CheckoutState
import pagingstates.PagingStateContent
import app.visibility.PaymentFeature
import app.checkout3.PaymentMethodDomain
import pickuplist.ErrorFooter
import pickuplist.LoadingFooter
import pickuplist.PagedItems
import productcard.ProductCardUiState
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

/**
 * Лямбда-диспетчер с одним аргументом: наполняет `LazyColumn`, прокручивает галерею товара
 * к первому видео и применяет выбранный способ оплаты; ветка выбирается по [kind].
 */
class ListCallbackFunction1(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val items = first as List<*>
                val itemClickAction = second as Function1<*, *>
                val clickable = third as Map<*, *>
                val scope = p1 as LazyListScope
                val count = items.size
                // The content type, the item content and the count all come from the same items
                // list, so every row index from 0 until items.size is valid for both lookups.
                val contentType = ZalmeRoContent.PointContentType(items)
                val itemContent = ZalmeRoContent.PointItemContent(items, itemClickAction, clickable)
                scope.items(count, null, contentType, g0.f_2(802480018, itemContent, true))
                return Unit
            }
            1 -> {
                val pagerState = first as PagerState
                val contentState = second as ProductCardUiState.ContentState
                val videoPositionAssigned = third as MutableState<Boolean>
                val it = p1 as Boolean
                // The media scan runs only when the argument is true. Example: media of image,
                // image, video gives 2, and media with no video gives -1, which is passed to
                // PagerState.u as it is.
                if (it) {
                    val target = contentState.productMainData.product.media.iterator()
                    var firstIndex = 0
                    // index of the first video, or -1 when there is none
                    while (true) {
                        if (target.hasNext()) {
                            val element = target.next()
                            if ((element is ProductDetailStateful.ProductMedia.Video).not()) {
                                ++firstIndex
                                continue
                            }
                        } else {
                            firstIndex = -1
                        }
                        break
                    }
                    PagerState.u(pagerState, firstIndex)
                }
                // The flag is set to true whatever the argument was, so it ends true even when no
                // scan ran.
                videoPositionAssigned.value = true
                return Unit
            }
            2 -> {
                val pagingItems = first as LazyPagingItems<*>
                val pagedContent = second as g0.f_2
                val loadingContent = third as (Any?, Any?) -> Any?
                val scope = p1 as LazyListScope
                // A refresh error adds one error item in place of rows, and NotLoading adds
                // pagingItems.itemCount rows. While refresh is Loading, neither is added.
                val status = pagingItems.loadState.refresh
                if (status is LoadState.Error) {
                    val itemContent = PagingStateContent(pagingItems, 2)
                    scope.item(null, null, g0.f_2(2129602255, itemContent, true))
                } else if (status is LoadState.NotLoading) {
                    val count = pagingItems.itemCount
                    val itemContent = PagedItems(pagingItems, pagedContent)
                    scope.items(count, itemContent = g0.f_2(-979373283, itemContent, true))
                }
                // The append state is checked on its own, so a loading or error footer can follow
                // rows that are already shown.
                val status2 = pagingItems.loadState.append
                if (status2 is LoadState.Loading) {
                    val itemContent2 = LoadingFooter(loadingContent, 0)
                    scope.item(null, null, g0.f_2(-1162847880, itemContent2, true))
                } else if (status2 is LoadState.Error) {
                    val itemContent2 = ErrorFooter(pagingItems)
                    scope.item(null, null, g0.f_2(-966353809, itemContent2, true))
                }
                return Unit
            }
            else -> {
                val feature = first as PaymentFeature
                val method = second as PaymentMethodDomain
                val selectedCard = third as CheckoutSummary?
                val it = p1 as CheckoutState
                // The method is selected before the card is applied. A null selectedCard applies
                // no card, and the CheckoutState argument is only cast, never read.
                feature.container.selectMethod(method)
                if (selectedCard != null) {
                    feature.container.applyCard(selectedCard)
                }
                return Unit
            }
        }
    }
}
