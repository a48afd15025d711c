/*
 * Packs many one-argument callbacks into a single function type. The kind chosen at construction
 * picks a branch, target supplies the captured object, and each call's argument is cast to what
 * that branch expects, so a wrong type throws ClassCastException. Kinds 0 to 8 return Unit, kind 9
 * returns the network response, and the last branch returns a new product list.
 */
package app.mainactivity

import androidx.compose.runtime.MutableState
import app.analytics.reportProduct
import app.cards.CardModel
import app.catalog.CatalogViewModel
import app.catalogevent.CatalogEvent
import app.device.DeviceInfoProvider
import app.favorites.FavoritesSync
import app.input.InputHandler
import app.listing.ListingViewModel
import app.listingevent.ListingEvent
import app.mainstate.SplashNavEvent
import app.model.ItemModel
import app.options.OptionItem
import app.productpage2.ProductPageUpdate
import app.pageselection.detail.PageSelectionStore
import app.selection.SelectionHandler
import app.shelf.ShelfViewModel
import app.shelfevent.ShelfEvent
import app.shelfitems.ShelfItems
import okhttp3.Interceptor
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto

// Each kind selects one of the merged callbacks; target is the value that callback captured.
class DispatchingFunction(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Selects kind 10, which falls to the else branch, and keeps only update as the target.
     */
    constructor(
        store: PageSelectionStore,
        update: ProductPageUpdate
    ) : this(update, 10)

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val viewModel = target as MainViewModel
            // The argument must be a non-null Int and is forwarded to the router as the new
            // favourites count.
            viewModel.router.sendEvent(SplashNavEvent.FavouritesCount((arg as Int?)!!))
            Unit
        }

        1 -> {
            // The state holds a callback that is read on every call, so replacing the state's
            // value redirects later calls.
            val state = target as MutableState<*>
            (state.value as (Any?) -> Any?).invoke(arg)
            Unit
        }

        2 -> {
            val viewModel = target as ListingViewModel
            viewModel.reducer.sendEvent(ListingEvent.Select((arg as ItemModel?)!!))
            Unit
        }

        3 -> {
            val handler = target as InputHandler
            handler.onInput.invoke(arg as String)
            Unit
        }

        4 -> {
            val viewModel = target as CatalogViewModel
            val card = arg as CardModel
            viewModel.reducer.sendEvent(CatalogEvent.Open(card.item, viewModel.source))
            Unit
        }

        5 -> {
            val sync = target as FavoritesSync
            // The argument pairs a product list with a total. The total both updates the in-memory
            // count and is persisted under FAVORITE_COUNT.
            val result = arg as Pair<*, *>
            sync.favoritesState.countSubject.onNext((result.second as Number).toInt())
            val storage = sync.storage
            storage.preferences.sharedPreferences
                .edit()
                .putInt("FAVORITE_COUNT", (result.second as Number).toInt())
                .apply()
            // Products without an id are dropped and duplicates collapse, so ids 1, null, 1 give
            // the set {1}, which is written to memory and to storage.
            val ids = (result.first as Iterable<ProductDto>)
                .mapNotNull { it.id }
                .toSet()
            sync.favoritesState.setIds(ids)
            storage.saveIds(ids)
            Unit
        }

        6 -> {
            (target as (Any?) -> Any?).invoke(arg)
            Unit
        }

        7 -> {
            val viewModel = target as ShelfViewModel
            val action = arg as ShelfItems.Action
            viewModel.analytics.reportProduct(action.product)
            val events = viewModel.events
            val position = action.position
            // Sends the position both as it is and one-based, so position 0 becomes 0 and 1. A
            // missing title becomes an empty string.
            events.accept(
                ShelfEvent.ProductAction(
                    action.product,
                    action.title ?: "",
                    position,
                    position + 1
                )
            )
            Unit
        }

        8 -> {
            val handler = target as SelectionHandler
            // Expects a Pair of a numeric index and an OptionItem.
            val (index, option) = arg as Pair<*, *>
            handler.onSelected.invoke((index as Number).toInt(), option as OptionItem)
            Unit
        }

        9 -> {
            val deviceInfo = target as DeviceInfoProvider
            val chain = arg as Interceptor.Chain
            // Acts as an OkHttp interceptor: header() replaces any same-named header on the
            // request, and the branch returns the response from the rest of the chain.
            val builder = chain.request().newBuilder()
            builder.header("Platform", "Android")
            builder.header("deviceUUID", deviceInfo.deviceUuid)
            builder.header("DeviceName", deviceInfo.deviceName)
            builder.header("DeviceOS", deviceInfo.osVersion)
            builder.header("Version", "2.13.0")
            builder.header("User-Agent", "shopapp-android2.13.0 (26900)")
            builder.header("Accept", "application/json")
            builder.header("Content-Type", "application/json")
            // The provider's client id is read, but the header carries a fixed value.
            deviceInfo.clientId
            builder.header("x-oauth-client-id", "YOUR_OAUTH_CLIENT_ID")
            chain.proceed(builder.build())
        }

        else -> {
            val update = target as ProductPageUpdate.ProductUpdate.ProductInCartChanged
            // Returns a new list in which only products whose bkId matches have their bookmark
            // loading flag set from inCart. Other products pass through unchanged.
            val productId = update.productId
            (arg as List<ProductDomain>).map {
                if (it.bkId == productId) {
                    it.changeBookmarkLoading(loading = update.inCart)
                } else {
                    it
                }
            }
        }
    }
}
