/*
 * Packs many one-argument callbacks into a single function class. The constructor stores a target
 * object and a case number, and each invoke casts the target and the argument to the types that
 * case expects, then runs that case's body. Most cases turn a UI input or a RequestResult into a
 * typed action sent to a view model's state machine or event channel. Others compute and return a
 * value, such as an IntOffset, a filter selection, a bookmarked list item or an Rx Single. Numbers
 * 0 to 14 are matched by their own branches and any other number falls to the reservation map
 * branch. A target of the wrong type therefore fails with a ClassCastException at the first cast.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import app.article.ui.ArticlesListViewModel
import articlesstate.ArticlesAction
import basket.interactor.BasketInteractor
import catalog.CatalogAction
import collection.CollectionViewModel
import collectionstate.CollectionEvent
import filterpanel.FilterPanelController
import filtering.FilterDisplayMode
import filtering.FilterModel
import app.filter2.FilterValue
import filtersource.ProductFilterSource
import io.reactivex.Single
import components.OffsetHolder
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import logging.Logger as ErrorLogger
import offsets.HorizontalShift
import paging2.PagingState
import app.auth.phoneinput.AuthPhoneInputViewModel
import phoneauthstate.PhoneInputAction
import productlist.ProductListItem
import app.product2.ProductScreenViewModel
import app.reservationmap.ReservationMapViewModel
import reservationstate.ReservationMapAction
import result.RequestResult
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.auth.phoneinput.AuthPhoneInputFragment
import ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardAction
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardViewModel
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsAction
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsViewModel
import app.errors.ParsedError
import stores.StoresData
import textinput.InputFieldState
import toggle.ToggleState

/**
 * Casts to generic types such as List<FilterValue> or MutableState<TextFieldValue> are checked
 * only against the raw type at run time. A list with the wrong element type passes the cast and
 * fails later, where an element is used.
 */
@Suppress("UNCHECKED_CAST")
public class DispatchFunction1(@JvmField val `_callback$self`: Any?, @JvmField val _number: Int) :
    (Any?) -> Any? {
  /**
   * Cases 2, 4, 7, 10 and 14 return a value that the caller consumes; every other case returns
   * Unit after its side effect.
   */
  override fun invoke(p1: Any?): Any? {
    val target = `_callback$self`
    return when (_number) {
      0 -> {
        val viewModel = target as CatalogViewModel
        val query = p1 as String
        viewModel.dispatch(CatalogAction.QueryChanged(query))
        Unit
      }

      1 -> {
        val controller = target as FilterPanelController
        val values = p1 as List<FilterValue>
        // The first emission only marks the controller as initialized
        if (controller.received) {
          // Every emission after the first merges the new values into the controller's current
          // model and pushes the result to the panel.
          controller.update(FilterModel.merge(controller.model, values))
        } else {
          controller.received = true
        }
        Unit
      }

      2 -> {
        val holder = target as OffsetHolder
        // The offset is read through State.value, so Compose snapshot tracking sees the read in
        // whatever scope calls this. The value must be a Number. For example, 12.6 rounds to 13,
        // giving IntOffset(13, 0).
        val offsetX = ((holder.offsetX as State<*>).value as Number).toFloat()
        IntOffset(offsetX.roundToInt(), 0)
      }

      3 -> {
        val viewModel = target as CollectionViewModel
        val result = p1 as RequestResult<*>
        // Loading and Failure are ignored, and only Success sends its data as ItemsLoaded. Any
        // other RequestResult subtype throws, and null data fails the List cast.
        if (result !is RequestResult.Loading && result !is RequestResult.Failure) {
          if (result !is RequestResult.Success<*>) {
            throw NoWhenBranchMatchedException()
          }
          val items = result.data as List<*>
          viewModel.events.send(CollectionEvent.ItemsLoaded(items))
        }
        Unit
      }

      4 -> {
        val shift = target as HorizontalShift
        // When amount is fractional, toInt truncates toward zero, unlike the rounding in case 2:
        // 12.6 gives x = 12.
        IntOffset(shift.amount.toInt(), 0)
      }

      5 -> {
        // The captured flag is only ever cleared here, never set back to true. If this runs over
        // several fields, it stays true only when every field's text is empty.
        val emptyFlag = target as Ref.BooleanRef
        if ((p1 as InputFieldState).input.value.text.length > 0) {
          emptyFlag.element = false
        }
        Unit
      }

      6 -> {
        val viewModel = target as ArticlesListViewModel
        val state = p1 as PagingState?
        val stateMachine = viewModel.stateMachine
        // The cast accepts null, but a null paging state then throws at the !! before anything is
        // sent.
        stateMachine.send(ArticlesAction.PagingUpdated(state!!))
        Unit
      }

      7 -> {
        val viewModel = target as ProductScreenViewModel
        val source = viewModel.filterSource
        val empty = emptyList<FilterValue>()
        // A null list is treated as empty. The result stays null when there is no filter source,
        // or when a Selection or fallback source has no selected values. Catalog, Tag and
        // Highlight sources always produce a selection.
        val values = (p1 as List<FilterValue>?) ?: empty
        var selection: FilterModel.Values? = null
        if (source != null) {
          if (source is ProductFilterSource.Catalog) {
            val selected = source.selectedValues()
            selection = FilterModel.Values(values, selected, null, 12)
          } else if (source is ProductFilterSource.Tag) {
            val selected = source.selectedValues()
            selection = FilterModel.Values(values, selected, null, 12)
          } else if (source is ProductFilterSource.Selection) {
            val selected = source.selectedValues()
            if (selected != null) {
              selection = FilterModel.Values(values, selected, null, 12)
            }
          } else if (source is ProductFilterSource.Highlight) {
            val displayMode = FilterDisplayMode.HIGHLIGHT
            // Highlight ignores the source's own selection and passes an empty list in its place.
            selection = FilterModel.Values(values, empty, null, 8)
          } else {
            val selected = source.selectedValues()
            if (selected != null) {
              selection = FilterModel.Values(values, selected, empty, 4)
            }
          }
        }
        selection
      }

      8 -> {
        val fragment = target as AuthPhoneInputFragment
        val value = p1 as TextFieldValue
        val viewModel = fragment.viewModel
        val stateMachine = viewModel.stateMachine
        val phoneValidator = viewModel.phoneValidator
        // Only the digits of the typed text are validated. The full TextFieldValue, including its
        // selection, is sent with the validation result.
        val digits = AuthPhoneInputViewModel.extractDigits(value.text)
        val validation = phoneValidator.validate(digits)
        stateMachine.send(PhoneInputAction.InputChanged(value, validation))
        Unit
      }

      9 -> {
        val fragment = target as SignUpFragment
        val value = p1 as TextFieldValue
        fragment.viewModel.onPhoneChanged(value)
        Unit
      }

      10 -> {
        // The target is the set of bookmarked ids. Each item is copied with its bookmark state set
        // from membership in that set: Domain items use product.id, and Catalog items use
        // bkIdIntOrZero. The set's element type must match the id being looked up, or contains is
        // always false.
        val bookmarkedIds = target as Set<*>
        val item = p1 as ProductListItem
        val changedItem: ProductListItem
        if (item is ProductListItem.Domain) {
          val product: ProductDomain = item.product
          changedItem = item.copy(product.changeBookmarkState(bookmarkedIds.contains(product.id)))
        } else {
          if (item !is ProductListItem.Catalog) {
            throw NoWhenBranchMatchedException()
          }
          val product: ProductCatalogStateful = item.product
          changedItem = item.copy(
            product.changeBookmarkState(product, bookmarkedIds.contains(product.bkIdIntOrZero))
          )
        }
        changedItem
      }

      11 -> {
        val viewModel = target as NotificationSettingsViewModel
        val result = p1 as RequestResult<*>
        // The whole result, including Loading and Failure, is forwarded unchanged.
        viewModel.stateMachine.send(NotificationSettingsAction.SettingsLoaded(result))
        Unit
      }

      12 -> {
        val viewModel = target as DashboardViewModel
        val result = p1 as RequestResult<*>
        // Success with false sends Disabled(false) and Success with true sends Enabled, so the
        // data must be a non-null Boolean. Loading sends nothing.
        val isLoading = result is RequestResult.Loading
        if (!isLoading && result !is RequestResult.Failure) {
          if (result !is RequestResult.Success<*>) {
            throw NoWhenBranchMatchedException()
          }
          val enabled = result.data as Boolean
          if (!enabled) {
            val stateMachine = viewModel.stateMachine
            val booleanValue = enabled
            val toggleState = ToggleState.Disabled(booleanValue)
            stateMachine.send(DashboardAction.NotificationsToggled(toggleState))
          } else {
            val stateMachine = viewModel.stateMachine
            val toggleState = ToggleState.Enabled
            stateMachine.send(DashboardAction.NotificationsToggled(toggleState))
          }
        }
        // This check runs after the toggle branch. A Failure only logs its error here, and that
        // error must be a ParsedError or the cast throws.
        if (!isLoading) {
          if (result is RequestResult.Failure) {
            val error = result.error as ParsedError
            ErrorLogger.e(error)
          } else if (result !is RequestResult.Success<*>) {
            throw NoWhenBranchMatchedException()
          }
        }
        Unit
      }

      13 -> {
        val state = target as MutableState<TextFieldValue>
        val value = p1 as TextFieldValue
        // An edit longer than five characters is dropped and the previous value kept, so typing a
        // sixth character or pasting "abcdef" changes nothing.
        if (value.text.length <= 5) {
          state.value = value
        }
        Unit
      }

      14 -> {
        val interactor = target as BasketInteractor
        val value = p1 as String
        val repository = interactor.repository
        val cachedId = repository.cache.cachedId()
        // A non-empty cached id returns at once as Single.just, with no request. A null or empty
        // cache entry falls through to requesting an id with the given value.
        if (cachedId != null && cachedId.length != 0) Single.just(cachedId) else repository.api.requestId(value)
      }

      else -> {
        // Loading sends only SetLoading(true). Success sends DataLoaded, and null data throws at
        // !!. Failure sends ShowError with its ParsedError.
        val stateMachine = (target as ReservationMapViewModel).stateMachine
        val result = p1 as RequestResult<*>
        val isLoading = result is RequestResult.Loading
        if (isLoading) {
          stateMachine.send(ReservationMapAction.SetLoading(true))
        } else if (result !is RequestResult.Failure && result !is RequestResult.Success<*>) {
          throw NoWhenBranchMatchedException()
        }
        if (!isLoading && result !is RequestResult.Failure) {
          if (result !is RequestResult.Success<*>) {
            throw NoWhenBranchMatchedException()
          }
          val data = result.data as StoresData?
          stateMachine.send(ReservationMapAction.DataLoaded(data!!))
        }
        if (!isLoading) {
          if (result is RequestResult.Failure) {
            val error = result.error as ParsedError
            stateMachine.send(ReservationMapAction.ShowError(error))
          } else if (result !is RequestResult.Success<*>) {
            throw NoWhenBranchMatchedException()
          }
        }
        Unit
      }
    }
  }
}
