/*
 * Adapts one single-argument function type to fifteen numbered behaviours plus a fallback. Each
 * instance pairs a captured target with a kind, and invoke casts both the target and its argument
 * to the types that kind expects. Some kinds mutate state on the target (view model flows, an int
 * state, a fragment's view model), some forward the argument to a callback, and others compute and
 * return a new value such as a mapped list, a Boolean match or an auth chain. A wrong pairing of
 * kind, target and argument fails with a ClassCastException at the first cast.
 */
package app.galtano.callbacks

import androidx.compose.runtime.MutableIntState
import app.callbacks3.ProductEvent
import app.compose.widgets.DisposeDispatcher
import constructor.ProductCatalogViewModel
import app.core2.ResultState
import app.errors.ParsedError
import app.filters.FilterListState
import app.contextmenu.ContextMenuState
import androidx.compose.ui.layout.LayoutCoordinates
import app.analytics.AnalyticsTracker
import app.productcard.ProductCardViewModel
import app.productpage2.ProductPageActions
import app.productscreen.state.ProductViewEvent
import reservation.map.MapEvent
import reservation.map.ReservationEvent
import app.shelves.ProductShelfState
import app.snackbar.FadeItem
import app.snackbar.SnackbarItem
import app.ui.extensions.shareText
import app.user.UserSessionRepository
import app.user.authCheckPrivate
import app.user.fetchAuthError
import kotlinx.coroutines.flow.update
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import paging.PagingCallback
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthData
import ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.additional.CertificateShareLinksFragment
import ru.galtano.mobile.ui.featureScreens.promodetail.PromoDetailViewModel

/** Single-argument callback whose behaviour is selected by [kind] and which acts on [target]. */
@OptIn(InternalSerializationApi::class)
class FunctionDispatcher(
  val target: Any?,
  val kind: Int,
) : (Any?) -> Any? {

  /**
   * Builds a kind-8 dispatcher over the event, so invoke maps a product list by that event's state
   * change.
   */
  constructor(viewModel: ProductCatalogViewModel, event: ProductViewEvent.ProductCatalogUpdate) :
  this(event, 8)

  /**
   * Any kind outside 0 to 14, including a negative one, falls through to the serializer-descriptor
   * branch at the end.
   */
  override fun invoke(p1: Any?): Any? {
    when (this.kind) {
      0 -> {
        p1 as Int
        target as FilterListState.Content
        // p1 is an index into boolFilters and must be within its range, and the branch returns
        // that filter's count.
        val filter = target.boolFilters[p1]
        return filter.value.count
      }
      1 -> {
        p1 as ResultState<*>
        target as ProductCardViewModel
        // Loading and Failure keep the shelf's existing products and change only the loading and
        // error fields, while Success replaces the whole shelf state.
        if (p1 is ResultState.Loading<*>) {
          target.stateFlow.update { it.copy(watchedShelve = it.watchedShelve.copy(isLoading = true)) }
        } else if (p1 is ResultState.Failure<*>) {
          target.stateFlow.update {
            it.copy(watchedShelve = it.watchedShelve.copy(error = p1.throwable as ParsedError, isLoading = false))
          }
        } else if (p1 is ResultState.Success<*>) {
          // Drops the product this card shows from its own watched list, so with productId 42
          // every entry whose bkId is "42" is removed.
          val newBooks = (p1.value as List<ProductCatalogStateful>).filterNot { it.bkId == target.productId.toString() }
          target.stateFlow.update {
            it.copy(
              watchedShelve = ProductShelfState.WatchedProducts(newBooks, null, false)
            )
          }
        }
        return Unit
      }
      2 -> {
        target as ContextMenuState
        return DisposeDispatcher(target, 0)
      }
      3 -> {
        p1 as OAuthData
        target as UserSessionRepository
        // Fetches user info with the OAuth access token and then runs the private auth check on
        // it, and any error in that chain is turned into fetchAuthError with the original auth
        // data.
        return target.fetchUserInfo(token = p1.accessToken)
          .flatMap { target.authCheckPrivate(it) }
          .onErrorResumeNext {
            fetchAuthError(
              throwable = it,
              authData = p1
            )
          }
      }
      4 -> {
        p1 as String
        target as CertificateShareLinksFragment
        target.shareText("Поделиться сертификатом", p1)
        return Unit
      }
      5 -> {
        // The target is a CompositeActionHandler (kept out of the build), called as the function it is.
        target as (Any?) -> Any?
        target.invoke(ResultState.Loading<Any?>())
        return Unit
      }
      6 -> {
        p1 as List<*>
        target as PagingCallback<Any?>
        // The safe call makes this a no-op when no additional-success callback is set.
        target.onAdditionalSuccess?.invoke(p1 as List<Any?>)
        return Unit
      }
      7 -> {
        p1 as Boolean
        target as SignUpFragment
        target.viewModel.onSubscribeChanged(p1)
        return Unit
      }
      8 -> {
        p1 as List<*>
        target as ProductViewEvent.ProductCatalogUpdate
        // The target must be the ProductStateChanged subtype, or this cast throws.
        val updatedGuid = (target as ProductViewEvent.ProductCatalogUpdate.ProductStateChanged).productID
        // Only the product whose bkId equals the changed ID gets the new state, and every other
        // item is returned as is, in order.
        return (p1 as List<ProductCatalogStateful>).map {
          if (it.bkId == updatedGuid) {
            it.changeProductState((target as ProductViewEvent.ProductCatalogUpdate.ProductStateChanged).newState)
          } else it
        }
      }
      9 -> {
        p1 as List<*>
        target as PromoDetailViewModel
        AnalyticsTracker.trackProductList(
          target.appAnalyticsManager,
          products = p1,
        )
        return Unit
      }
      10 -> {
        p1 as ProductCatalogStateful
        target as ProductEvent
        val event = target as ProductEvent.BasketItemsUpdate
        // Looks up the new state by the product's bkId, so a product missing from the map passes
        // null to changeProductState.
        return p1.changeProductState(event.products[p1.bkId])
      }
      11 -> {
        p1 as LayoutCoordinates
        target as MutableIntState
        // Stores the measured height in pixels each time this layout callback runs.
        target.intValue = p1.size.height
        return Unit
      }
      12 -> {
        p1 as MapEvent.OnMap
        target as ReservationEvent
        // Returns an updated copy of the map state rather than changing p1, with loading cleared
        // and the reservation error set.
        return p1.copy(
          isBottomSheetLoading = false,
          reservationError = (target as ReservationEvent.ShowReservationError).error
        )
      }
      13 -> {
        p1 as FadeItem<*>
        target as SnackbarItem
        // Works as a predicate that matches the fade item wrapping this exact snackbar item.
        return p1.key == target
      }
      14 -> {
        p1 as ProductDomain
        target as ProductPageActions
        target.onProductClick(p1)
        return Unit
      }
      else -> {
        // Describes a polymorphic value as two elements, a string "type" and a contextual "value"
        // named after the base class's simple name.
        target as PolymorphicSerializer<*>
        p1 as ClassSerialDescriptorBuilder
        p1.element("type", String.serializer().descriptor)
        p1.element(
          "value",
          buildSerialDescriptor(
            "kotlinx.serialization.Polymorphic<" + target.baseClass.simpleName + ">",
            SerialKind.CONTEXTUAL
          )
        )
        // The serializer's own (private) annotations, as its descriptor carries them.
        p1.annotations = target.descriptor.annotations
        return Unit
      }
    }
  }
}
