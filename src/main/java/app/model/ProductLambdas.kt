/*
 * Packs sixteen unrelated lambda bodies into one Function1 class. At each invoke, caseId picks the
 * body, captured supplies its single closed-over value, and the argument is cast to the type that
 * body expects. The bodies cover serial-descriptor text, product list updates, Compose placement
 * and state writes, paging, clipboard and keyboard callbacks, and turning an event-page load
 * result into page events. A wrong argument or captured type fails with ClassCastException, and
 * any caseId other than 0 to 14 runs the event-load body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.model

import androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.core2.ResultState
import app.core2.ResultState.Failure
import app.core2.ResultState.Loading
import app.core2.ResultState.Success
import app.event.page.EventPageViewModel
import app.eventpage.ProductEvent
import app.events.EventDomain
import app.notifications2.NotificationDomain
import app.product.actions.ProductStateEvent
import app.productcard.ProductDetailViewModel
import paging.PagingController
import app.user.UserSessionRepository
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesViewModel
import app.errors.ParsedError

// Shared function object; caseId selects the body, captured is the value it closes over.
class ProductLambdas(val captured: Any?, val caseId: Int): Function1<Any?,Any?>{


  /**
   * The view model argument is not kept: only the event is captured, and caseId is fixed at 7, the
   * body that updates catalog products from that event.
   */
  constructor(viewModel: ProductDetailViewModel, event: ProductStateEvent):this(event, 7)
  override fun invoke(input: Any?): Any? {
    when(caseId){
      0->{
        val descriptor = captured as kotlinx.serialization.descriptors.SerialDescriptor
        val index = input as Int
        // Labels one element, e.g. index 0 named "id" whose descriptor's serialName is
        // "kotlin.Int" gives "id: kotlin.Int".
        return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
      }
      1->{
        val event = captured as ProductEvent
        val product = input as ProductDomain
      // The event must be ProductsBookmarkStateUpdated or the cast throws; the product is marked
      // bookmarked exactly when its bkId is among the favourite IDs.
      return product.changeBookmarkState((event as ProductEvent.ProductsBookmarkStateUpdated).favoriteProductsIDs.contains(product.bkId))
      }
      2->{
        val placeable = captured as androidx.compose.ui.layout.Placeable
        val scope = input as androidx.compose.ui.layout.Placeable.PlacementScope
        // Left-to-right parents, and parents of zero width, place the child at x = 0; right-to-left
        // parents mirror x.
        with(scope) { placeable.placeRelative(0, 0) }
        return  Unit
      }
      3->{
        val viewModel =  captured as FavouritesViewModel
        input as List<*>
     // The list's contents are ignored; any emission ends the screen's loading.
     viewModel.isLoading = false
      return Unit
      }
      4->{
        input as Int
       // The index is ignored, so every index maps to the same captured value.
       return  captured
      }
      5->{
        val items =  captured as ArrayList<androidx.compose.foundation.pager.MeasuredPage>
        val scope = input as androidx.compose.ui.layout.Placeable.PlacementScope
        // Each page places its placeables at their offsets; a page not yet positioned fails with
        // "position() should be called first".
        items.forEach { it.place(scope) }
        return Unit
      }
      6->{
        val state =  captured as State<*>
        input as androidx.compose.ui.unit.Density
      // Density is ignored; the offset is read from the state at call time, so later writes to the
      // state are picked up.
      return state.value as androidx.compose.ui.unit.IntOffset
      }
      7->{
        val event = captured as ProductStateEvent
        val products = input as List<ProductCatalogStateful>
         return  (products as Iterable<ProductCatalogStateful>).map {
           // Each product's new state is looked up by its bkId in the event's products; the event
           // must be AnotherProductsStatesUpdate or the cast throws.
           it.changeProductState((event as ProductStateEvent.AnotherProductsStatesUpdate).products[it.bkId])
         }
      }
      8->{
        val repository =  captured as UserSessionRepository
        val userInfo = input as UserInfoDomain

          // Passes the signed-in user's id to analytics.
          repository.appAnalyticsManager.setUserId(userInfo.id)
         return Unit
      }
      9->{
        val target =  captured as androidx.compose.runtime.MutableState<Boolean>
        val checked = input as Boolean

        // Writing the MutableState recomposes whatever reads it.
        target.value = checked
        return Unit
      }
      10->{
        val controller = captured as PagingController<*>
        // The Disposable is ignored; only the start of the subscription matters, and an unset
        // onInitialLoading callback means nothing happens.
        input as Disposable?
        when(val callback = controller.callbacks.onInitialLoading){
          null-> Unit
          else->{
            callback.invoke()
          }
        }
return Unit
      }
      11->{
        val ref = captured as Ref.ObjectRef<MutableList<LazyLayoutPrefetchState>?>
        val node = input as androidx.compose.ui.node.TraversableNode
        val state = (node as TraversablePrefetchStateNode).prefetchState
        var states = ref.element
        // The list is created on the first prefetch node found and appended to afterwards, so the
        // ref collects every visited node's state in traversal order.
        states = if(states!=null)  states.apply { this.add(state)}  else mutableListOf(state)
         ref.element = states
        // Skipping the subtree means prefetch nodes nested under one already found are not
        // collected.
        return androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
      }
      12->{
        val target = captured as androidx.compose.ui.platform.ClipboardManager
        val notification = input as NotificationDomain
        // Only the notification body goes to the clipboard, as text without styling.
        target.setText(androidx.compose.ui.text.AnnotatedString(notification.body))
        return Unit
      }
      13->{
        val transform = captured as Function1<Any?, Any?>
        val items = input as List<*>
      // Builds a new list of the same length; an empty list gives an empty list.
      return items.map { transform.invoke(it) }
      }
      14->{
      val controller = captured as SoftwareKeyboardController?
      input as androidx.compose.ui.text.input.TextFieldValue
      // Any text change hides the keyboard; with no controller nothing happens.
      controller?.hide()
    return Unit
      }
      else->{
        val result = input as ResultState<EventDomain>?
        val eventSink = (captured as EventPageViewModel).eventSink
        val isLoading = result is Loading
        when(isLoading){
          true-> {  eventSink.handle(ProductEvent.EventLoadStarted)}
          else->{
            // A result that is not Loading, Failure or Success, including null, throws
            // NoWhenBranchMatchedException here.
            if (result !is Failure && result !is Success) throw NoWhenBranchMatchedException()
          }
        }
        when(isLoading){
          true->{}
          false->{
           when(result){
              is Failure->{
            // The failure's throwable must be a ParsedError or the cast throws.
            val error = (result.throwable)as ParsedError
            eventSink.handle(ProductEvent.EventLoadFailed(error))
              }
              else->{
                when(result){
                  is Success->{

                    val event =   result.data as EventDomain
                    eventSink.handle( ProductEvent.EventLoaded(event))
                  }
                  else->{
                    if(result !is Failure)  throw NoWhenBranchMatchedException()

                  }
                }
              }
            }
          }
        }
        return Unit
      }

    }




  }

}
