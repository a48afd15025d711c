/*
 * Runs one of sixteen single-argument callbacks, chosen by kind, against a captured target. invoke
 * casts target and p1 to the types that kind needs, then runs that branch. Kinds 6, 10, 11, 12,
 * 14, 15 and the fallback return a computed value, and the rest return Unit. Any kind outside 0 to
 * 15 falls through to the remote-item list conversion. A target or argument of the wrong type for
 * the chosen kind throws ClassCastException at the cast.
 */
package app.ui.compose2

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import author.AuthorViewModel
import authorstate.AuthorUiState
import bookclub.BookClub
import bookdetails.BookDetailsViewModel
import collections.EmptyItems
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView
import conversions.ItemConversions
import converters.ItemConverter
import documents.Document
import app.productpage2.ProductUpdate
import app.filter2.CatalogFilter
import filters.FilterOption
import androidx.compose.ui.graphics.Color
import graphics.LayerScope
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import links.LinkOpener
import listscreen.ListViewModel
import liststate.ListState
import logging.Logger
import navanim.NavAnimations
import navtransitions.Transitions
import offsets.OffsetHolder
import paging.PageResults
import productdata.ProductData
import productevents.ProductEvent
import productmappers.ProductMapper
import productscreen.ProductViewModel
import promoblocks.PromoBlock
import promoloading.PromoPageParser
import promonavigation.AdvertisementDirection
import radar.RadarState
import radarupdates.RadarUpdate
import app.range2.Ranges
import remoteitems.RemoteItem
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.promo.Meta
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.constructor.advertisment.AdvertisementBottomSheetArgs
import ru.galtano.mobile.ui.featureScreens.product.ProductCardFragment
import ru.galtano.mobile.ui.featureScreens.promoConstructorList.PromoConstructorListFragment
import scroll.ScrollTracker
import text.Matches
import textinput.TextValue
import textutil.Texts
import tuples.ValuePair

class CallbackLambda2(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Builds the kind-12 callback, with viewModel as its target.
     */
    constructor(currentBookClub: BookClub, viewModel: ProductUpdate) : this(viewModel, 12)

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 copies each incoming text value into the captured state.
        0 -> {
            val current = target as MutableState<TextValue>
            val newValue = p1 as TextValue
            current.value = newValue
            Unit
        }

        1 -> {
            val fragment = target as ProductCardFragment
            // A null URL leaves the fragment untouched; otherwise the string is parsed to a Uri
            // and opened from the fragment.
            val btnPositiveUrl = p1 as String?
            if (btnPositiveUrl != null) {
                LinkOpener.open(fragment, Uri.parse(btnPositiveUrl))
            }
            Unit
        }

        2 -> {
            val viewModel = target as ProductViewModel
            // The pair carries the retired flag first and the product data second, and one Loaded
            // event sends the mapped product, the details id and that flag.
            val pair = p1 as ValuePair<*, *>
            val retiredBook = pair.first as Boolean
            val data = pair.second as ProductData
            viewModel.events.send(ProductEvent.Loaded(ProductMapper.map(data), data.details.id, retiredBook))
            Unit
        }

        3 -> {
            val viewModel = target as AuthorViewModel
            // Any error, null included, is logged, and the author screen moves to Failed with
            // empty items.
            val error = p1 as Throwable?
            Logger.global.e(error)
            viewModel.state.post(AuthorUiState.Failed(EmptyItems))
            Unit
        }

        4 -> {
            val viewModel = target as BookDetailsViewModel
            val updatedBkId = p1 as Long
            // The next-author state and the next-collection state are each cleared only when their
            // id equals the updated id; null details skip both checks.
            val bookDetails = viewModel.details()
            if (bookDetails != null) {
                val nextAuthor = bookDetails.nextAuthor
                if (nextAuthor != null && updatedBkId == nextAuthor.id) {
                    (viewModel.nextAuthorState as MutableState<Any?>).value = null
                }
            }
            val bookDetails1 = viewModel.details()
            if (bookDetails1 != null) {
                val nextCollection = bookDetails1.nextCollection
                if (nextCollection != null && updatedBkId == nextCollection.id) {
                    (viewModel.nextCollectionState as MutableState<Any?>).value = null
                }
            }
            // The reload depends only on the source's ids containing the updated one, not on the
            // two checks above.
            if (viewModel.source.ids().contains(updatedBkId)) {
                viewModel.reload()
            }
            Unit
        }

        5 -> {
            val viewModel = target as ListViewModel
            // Kind 5 ignores its argument and pushes Loading to the list states.
            viewModel.states.onNext(ListState.Loading)
            Unit
        }

        6 -> {
            val filter = target as CatalogFilter.OptionFilter
            val it = p1 as FilterOption
            // Returns the text of parameterName("") joined by "=" to the chosen option's value.
            Texts.concat(filter.parameterName(""), "=", it.value)
        }

        7 -> {
            val fragment = target as PromoConstructorListFragment
            val tab = p1 as PromoBlock.Advertisement
            // The advertisement's details and label become the bottom sheet args before
            // navigation.
            val args = AdvertisementBottomSheetArgs(
                tab.details, tab.label
            )
            BaseFragment.navigate(fragment, AdvertisementDirection(args), null, 6)
            Unit
        }

        8 -> {
            val data = target as NavAnimations
            val updatedDate = p1 as Transitions
            // Copies all four animations onto the passed Transitions, changing that object in
            // place.
            updatedDate.enter = data.enter
            updatedDate.exit = data.exit
            updatedDate.popEnter = data.popEnter
            updatedDate.popExit = data.popExit
            Unit
        }

        9 -> {
            val driver = target as OffsetHolder
            val layer = p1 as LayerScope
            layer.setShadowColor(Color.Black.copy(alpha = 0.1f))
            // The layer is fully visible only when the offset is exactly 0.0f; any other offset,
            // however small, hides it.
            layer.setAlpha(if (driver.state.offset() == 0.0f) 1.0f else 0.0f)
            Unit
        }

        10 -> (target as Matches.Groups).get(p1 as Int?)

        11 -> {
            val radarSecondState = target as RadarState
            val k = p1 as RadarUpdate
            // Returns a new RadarState that takes primary and secondary from the update.
            RadarState.copy(radarSecondState, k.primary, null, null, k.secondary, 11)
        }

        12 -> {
            // The target must be a ProductUpdate.States.Changed or the cast inside map throws;
            // each product gets whatever states yields for its bk id.
            val viewModel = target as ProductUpdate
            (p1 as List<ProductDomain>).map { item ->
                item.changeProductState((viewModel as ProductUpdate.States.Changed).states[item.getBkId()])
            }
        }

        13 -> {
            val onStop = target as Function0<Unit>
            val it = p1 as MapView
            // The global MapKit instance stops first, then the view, and only after both the
            // caller's onStop runs.
            MapKitFactory.getInstance().onStop()
            it.onStop()
            onStop.invoke()
            Unit
        }

        14 -> {
            val scrollState = target as ScrollTracker
            val dy = p1 as Float
            val position = scrollState.position as MutableIntState
            val oldValue = position.p()
            // The fraction left over from earlier scrolls is carried into this one
            val newValue = oldValue + dy + scrollState.remainder
            // newValue is clamped to the range from 0 to maxPosition.
            val coerced = Ranges.clamp(newValue, 0.0f, (scrollState.maxPosition as MutableIntState).intValue.toFloat())
            // True when clamping left the value unchanged.
            val absorbedRemainder = newValue == coerced
            val pixels = coerced - oldValue
            // Example: old 10, dy 3.4, remainder 0.3 and max 100 give pixels 3.7, consumed 4,
            // position 14, remainder -0.3, and dy 3.4 is returned; old 98, dy 5 and max 100 give
            // position 100, and 2 is returned.
            val consumed = Math.round(pixels)
            position.e(oldValue + consumed)
            scrollState.remainder = pixels - consumed
            if (absorbedRemainder) dy else pixels
        }

        15 -> {
            val filter = target as PromoPageParser
            val it = p1 as Document
            val metaHolder = it.meta
            // Meta is read only when the document has a meta holder, using the parser's configured
            // key; without meta, total and total pages are passed as null, and null data returns
            // null.
            val meta: Meta? = if (metaHolder != null) metaHolder.read(Meta::class.java, filter.config.metaKey) else null
            (it.data as List<*>?)?.let { items ->
                PageResults.of(
                    items,
                    meta?.getPagination()?.getTotal(),
                    meta?.getPagination()?.getTotalPages()
                )
            }
        }

        else -> {
            // Every unlisted kind lands here, and each RemoteItem is converted through
            // ItemConversions with the captured converter.
            val parsed = target as ItemConverter
            (p1 as List<RemoteItem>).map { item ->
                ItemConversions.convert(parsed, item, null, 6)
            }
        }
    }

}
