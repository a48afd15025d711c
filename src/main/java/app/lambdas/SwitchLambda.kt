package app.lambdas

import app.actions2.LazyListScope
import auth.OAuthHelper
import app.callbacks.ReviewImageClickListener
import app.composables.ComposableItemLambda
import app.errors.ParsedError
import app.group.ReservedOrderDomain
import app.myreviews.ReviewListItemContent
import app.network.HttpErrorMapper
import app.placement.Placeable
import app.product.actions.ProductStateEvent
import app.ui.details.ListItemAccessor
import basket.interactor.BasketInteractor
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

// Runs one of several lambda bodies, chosen by switchOn, over the two captured values.
class SwitchLambda(
    @JvmField
    val v: Any?,
    @JvmField
    val switchOn: Int,
    @JvmField
    val w: Any?
) : Function1<Any?, Any?> {
    override operator fun invoke(p: Any?): Any? {
        // Branches 1 and 5 return their computed value through lu; every other branch returns Unit
        // directly, so p is consumed only for its effect.
        val lu = when (switchOn) {
            0 -> {
                val node = v as ElkSubtype
                val placeable = w as Placeable
                p as Placeable.PlacementScope
                // x is packed into the high 32 bits, y into the low 32 bits
                val offset = node.offset.invoke(p).packedValue
                // Both calls get the same unpacked pair. For packed 0x0000000A00000014, x is 10
                // and y is 20; a low word of 0xFFFFFFFF converts back to y = -1.
                if (node.relative) {
                    p.placeRelative(placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    p.place(placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                }
                return Unit
            }
            1 -> {
                p as List<ProductCatalogStateful>
                w as ProductStateEvent.AnotherProductBookmarkingError
                // Builds a new list of the same size; only entries whose bkId equals productId
                // have bookmark loading cleared, the rest pass through unchanged.
                p.map {
                    if (w.productId == it.bkId) {
                        it.changeBookmarkLoading(false)
                    } else {
                        it
                    }
                }
            }
            2 -> {
                val callback = v as Function1<Any?, Any?>
                val oAuthHelper = w as OAuthHelper
                p as Throwable
                // The throwable is mapped to an API error with the helper's moshi before reaching
                // the callback, so the callback never sees the raw exception.
                callback.invoke(HttpErrorMapper.toApiError(p, oAuthHelper.appInfoProvider.moshi))
                return Unit
            }
            4 -> {
                val model = v as ReviewUiModel
                val clickListener = w as ReviewImageClickListener
                p as LazyListScope
                val items = model.imageList
                val items2 = items.size
                val item0 = ListItemAccessor(1, items)
                val adapterDelegate = ReviewListItemContent(items, clickListener, model)
                // Emits one lazy item per image with no keys; an empty imageList emits nothing.
                p.items(items2, null, item0, ComposableItemLambda(2039820996, adapterDelegate, true))
                return Unit
            }
            5 -> {
                val interactor = (v as BasketInteractor)
                interactor.loadBasket(w as String)
            }
            else -> {
                (v as Function1<ReservedOrderDomain, Any?>).invoke(w as ReservedOrderDomain)
                return Unit
            }
        }
        return lu
    }
}
