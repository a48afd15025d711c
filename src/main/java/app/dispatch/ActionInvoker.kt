/*
 * Adapts many unrelated callbacks to one single-argument function type. Each instance captures a
 * receiver and an integer kind, and each call casts that receiver and the incoming argument to the
 * types the chosen branch expects before acting. Kinds 0 through 20 each have their own branch,
 * and every other value falls to the snackbar semantics branch, so the kind must match the
 * receiver given at construction or a ClassCastException follows. Several branches turn a loading,
 * success or failure result into view-model state or events, while others forward a value to a
 * state holder, a focus mover or a semantics receiver. Most branches return Unit, but kinds 3, 12,
 * 16 and 20 return a computed value to the caller.
 */
package app.dispatch

import actions.KeyedLambda
import android.content.Context
import androidx.compose.runtime.D_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.basket3.ProductStateReducer
import app.callbacks3.ProductEvent
import app.callbacks3.ProductViewModel
import app.catalog.basket.BasketDomain
import app.core2.ResultState
import app.core2.TextFieldWithCheck
import editprofile.EditProfileActions
import app.editprofile.EditProfileEvent
import editprofile.EditProfileState
import app.errors.ParsedError
import logging.Logger
import app.preorder.PreorderProductItemState
import app.preorder2.BookmarkState
import app.productlist2.ProductListChange
import app.productlist2.ProductListState
import app.signup.SignupSuggestionDomain
import app.signup2.SignupViewModel
import app.snackbar.SnackbarItem
import app.snackbar.SnackbarType
import app.ui.extensions.PhoneUtils
import app.editprofile.UserInfoViewModel
import callbacks.ResultCallback
import catalog.CatalogViewModel
import filters.FilterType
import filters.ProductFilter
import app.filter2.ProductFilterType
import focus.FocusMover
import layoutsize.LayoutSize
import reservation.map.MapEvent
import reservation.map.ReservationEvent
import app.navigation2.PreorderViewModel
import productinfo.ProductInfoAction
import productlist.CombinedMapper
import productlist.ProductListViewModel
import semantics.AccessibleAction
import semantics.SemanticsActionKeys
import semantics.SemanticsExtensions
import semantics.SemanticsReceiver
import navigation.SignupChange
import sortedlist.SortedListState
import app.user.SortsState
import state.StateFlows
import textinput.InputValue
import zenrimex.ZenriMexAction
import zenrimex.ZenriMexState
import uistate.UiValue
import updates.StateUpdates
import usersettings.UserSettings
import kotlin.Unit
import kotlin.jvm.functions.Function1
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.promodetail.PromoDetailViewModel
import ru.galtano.mobile.ui.featureScreens.searchsuggestions.SearchSuggestionsFragment
import ru.galtano.mobile.ui.featureScreens.zenrimex.ZenriMexFragment

/**
 * Single-argument function whose behaviour is selected by [kind] and applied to the captured [target].
 */
class ActionInvoker(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The suppression covers casts to generic types such as the mutable state, the map of ints and
     * D_2, which the runtime checks only against their raw type.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p: Any?): Any? = when (kind) {
        // Forwards the argument to the checkout view model, and an argument that is not a
        // CheckoutSummary throws ClassCastException here.
        0 -> {
            (target as PreorderCheckoutViewModel).onSummaryChanged(p as CheckoutSummary)
            Unit
        }
        1 -> {
            // This branch only logs the received string and does not use the target.
            val uuid = p as String
            Logger.tag("GALVENOR")
            Logger.debug("GET NEW UUID $uuid")
            Unit
        }
        2 -> {
            // The current ZenriMex state is read synchronously and picks the action: a paid state
            // dispatches Refresh(true), and any other state dispatches Close. The argument p is
            // ignored.
            val fragment = target as ZenriMexFragment
            val viewModel = fragment.getViewModel()
            val state = StateFlows.readOnly(viewModel.store.state).source.value as ZenriMexState
            if (state.isPayed) {
                viewModel.dispatch(ZenriMexAction.Refresh(true))
            } else {
                viewModel.dispatch(ZenriMexAction.Close)
            }
            Unit
        }
        3 -> {
            val action = target as ProductInfoAction
            val domain = p as ProductDomain
            // The target must be the BookmarkStateChanged subtype. Its new state is applied to the
            // product passed in, and whatever changeBookmarkState returns becomes this call's
            // result.
            domain.changeBookmarkState((action as ProductInfoAction.BookmarkStateChanged).newState)
        }
        4 -> {
            val viewModel = target as PreorderViewModel
            val events = viewModel.events
            val result = p as ResultState<*>
            // Loading, Success and Failure are handled by separate checks, so a ResultState of any
            // other type sends no event.
            val loading = result is ResultState.Loading
            if (loading) events.send(BookmarkState.ShowFullScreenLoading)
            if (!loading && result is ResultState.Success) {
                val product = result.value as ProductDetailStateful
                // The preorder item starts with a quantity of 1 and takes both its normal and
                // discount prices from the loaded product.
                val item = PreorderProductItemState(product, 1, false, product.normalPrice, product.discountPrice, null)
                val authorized = viewModel.userInteractor.isAuthorized()
                events.send(BookmarkState.BookmarkInfoUpdate(item, authorized))
                // The settings flow is observed only after a successful load, and every success
                // starts a collection of it.
                val settings = viewModel.settingsStore.observe()
                viewModel.collect(settings, PreorderFlowCollector(viewModel, settings))
            }
            if (!loading && result is ResultState.Failure) {
                val error = result.throwable as ParsedError
                Logger.error(error)
                events.send(BookmarkState.ShowError(error))
            }
            Unit
        }
        5 -> {
            val viewModel = target as CatalogViewModel
            val result = p as ResultState<*>
            val loading = result is ResultState.Loading
            if (loading) {
                viewModel.store.dispatch(ProductListChange.StateChanged(ProductListState.Loading))
            }
            if (!loading && result is ResultState.Success) {
                val products = result.value as List<*>
                viewModel.store.dispatch(ProductListChange.StateChanged(ProductListState.Success(products)))
            }
            if (!loading && result is ResultState.Failure) {
                val error = result.throwable as ParsedError
                Logger.error(error)
                // A failure is logged, then dispatched as a Success with an empty list, so the
                // list shows no products instead of an error state.
                viewModel.store.dispatch(ProductListChange.StateChanged(ProductListState.Success(emptyList<Any?>())))
            }
            Unit
        }
        6 -> {
            (target as SearchSuggestionsFragment).getViewModel().requestSuggestions()
            Unit
        }
        7 -> {
            val callback = target as ResultCallback
            // Wraps the argument in a Failure before handing it to the callback, so an argument
            // that is not a Throwable throws ClassCastException.
            callback.invoke(ResultState.Failure(p as Throwable))
            Unit
        }
        8 -> {
            (target as MutableState<UiValue>).setValue(p as UiValue)
            Unit
        }
        9 -> {
            val context = target as Context
            // The player is built from the context and released in the same call, so it does not
            // outlive this call. The argument is not used.
            val player = ExoPlayer.Builder(context).build()
            player.N(2)
            player.release()
            Unit
        }
        10 -> {
            (target as D_2<Any?>).b(p)
            Unit
        }
        11 -> {
            val viewModel = target as SignupViewModel
            val events = viewModel.events
            val result = p as ResultState<*>
            val loading = result is ResultState.Loading
            if (!loading && result is ResultState.Success) {
                val suggestion = result.value as SignupSuggestionDomain
                val email = suggestion.email
                val lastName = suggestion.lastName
                val firstName = suggestion.firstName
                viewModel.lastEmail = email
                viewModel.lastName = firstName
                viewModel.lastSurname = lastName
                // Each of the three fields falls back to TextFieldWithCheck(0) when its suggested
                // value is null. Otherwise the text goes through PhoneUtils.toSpan and is paired
                // with the matching validation result.
                val emailField = if (email != null) {
                    TextFieldWithCheck(PhoneUtils.toSpan(email), viewModel.validateEmail(email))
                } else {
                    TextFieldWithCheck(0)
                }
                val firstNameField = if (firstName != null) {
                    TextFieldWithCheck(PhoneUtils.toSpan(firstName), viewModel.validateName(firstName))
                } else {
                    TextFieldWithCheck(0)
                }
                val lastNameField = if (lastName != null) {
                    TextFieldWithCheck(PhoneUtils.toSpan(lastName), viewModel.validateName(lastName))
                } else {
                    TextFieldWithCheck(0)
                }
                events.send(SignupChange.SuggestionRequestSuccess(emailField, firstNameField, lastNameField))
            }
            if (!loading && result is ResultState.Failure) {
                // The cast only checks the throwable's type and throws ClassCastException if it is
                // not a ParsedError. The error itself is not put into the failure event.
                result.throwable as ParsedError
                events.send(SignupChange.SuggestionRequestFailed)
            }
            Unit
        }
        12 -> {
            val viewModel = target as PromoDetailViewModel
            val list = p as List<*>?
            val code = viewModel.highlightCode
            // Without a highlight code the branch returns null. With one it returns a highlight
            // preset whose product list defaults to empty when p is null.
            if (code != null) {
                ProductFilter.Preset(FilterType.HIGHLIGHT, code, ProductFilterType.HIGHLIGHT, list ?: emptyList<Any?>(), emptyList<Any?>())
            } else {
                null
            }
        }
        13 -> {
            val viewModel = target as ProductViewModel
            val items = p as Map<Int, Int>
            // Forwards the map unchanged as a basket items update event.
            viewModel.onEvent(ProductEvent.BasketItemsUpdate(items))
            Unit
        }
        14 -> {
            val viewModel = target as ProductListViewModel
            val sortState = p as SortsState
            Logger.debug("SortReqStateObs: ${sortState::class}")
            val listState = viewModel.listState
            // The update runs only when a sorted list state is already present. While the current
            // value is null, the new sort state is logged and dropped.
            val current = listState.currentValue() as SortedListState?
            if (current != null) {
                StateUpdates.update(listState, CombinedMapper(current, viewModel, sortState))
            }
            Unit
        }
        15 -> {
            val intState = target as MutableIntState
            val size = p as LayoutSize
            // The mask keeps the low 32 bits of the packed value before narrowing to Int; for
            // example, a packed value of 0x00000064000000C8 gives 0xC8, which is 200.
            intState.e((size.packedValue() and 0xffffffffL).toInt())
            Unit
        }
        16 -> {
            val reducer = target as ProductStateReducer
            val basketDomain = p as BasketDomain
            // The result is the reducer's copy with only the basket argument replaced, and it is
            // returned to the caller.
            reducer.copy(basketDomain = basketDomain)
        }
        17 -> {
            (target as FocusMover).moveFocus(6)
            Unit
        }
        18 -> {
            val actions = target as EditProfileActions
            val value = p as InputValue
            // Passes the input value straight to the onValueChange callback held by the actions.
            actions.onValueChange.invoke(value)
            Unit
        }
        19 -> {
            val viewModel = target as UserInfoViewModel
            val result = p as ResultState<*>
            val loading = result is ResultState.Loading
            // Loading sets the state first. On failure the state holds the error, and a snackbar
            // shows the error's message, or an empty string when the message is null.
            if (loading) viewModel.state.update(EditProfileState.Loading)
            if (!loading && result is ResultState.Failure) {
                val error = result.throwable as ParsedError
                viewModel.state.update(EditProfileState.Error(error))
                val message = error.message
                viewModel.sendEvents(EditProfileEvent.ShowSnackbar(message ?: "", SnackbarType.ERROR))
            }
            if (!loading && result is ResultState.Success) {
                val pair = result.value as Pair<*, *>
                val user = pair.first as UserInfoDomain
                val settings = pair.second as UserSettings
                val state = viewModel.state
                val config = viewModel.profileConfig
                // The same-user flag is computed from the new user and settings before the Loaded
                // state is built. A success snackbar with a fixed message follows the state
                // update.
                val sameUser = viewModel.isSameUser(user, settings)
                state.update(EditProfileState.Loaded(user, settings, config, sameUser))
                viewModel.sendEvents(EditProfileEvent.ShowSnackbar("Личные данные обновлены", SnackbarType.SUCCESS))
            }
            Unit
        }
        20 -> {
            val event = target as ReservationEvent
            val onMap = p as MapEvent.OnMap
            // Returns a copy of the OnMap event whose points are transformed by a bound invoker
            // over the reservation event and the original OnMap.
            onMap.copy(points = onMap.points.transform(BoundActionInvoker(event, 7, onMap)))
        }
        else -> {
            // Any kind below 0 or above 20 ends here. The receiver is prepared before the primary
            // action is set, and that action wraps a KeyedLambda over the snackbar item, with null
            // as AccessibleAction's first argument.
            val item = target as SnackbarItem
            val receiver = p as SemanticsReceiver
            SemanticsExtensions.prepare(receiver)
            val action = KeyedLambda(item, 11)
            receiver.set(SemanticsActionKeys.primaryAction, AccessibleAction(null, action))
            Unit
        }
    }
}
