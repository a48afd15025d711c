/*
 * Receives ResultState updates from a push-subscription request and turns them into screen events.
 * caseIndex 0 routes to a ZenriMexViewModel; every other value routes to a
 * ReservationDetailViewModel. Both paths do the same three things: while the request loads, they
 * set the toggle to the requested value; on Failure they set it back and post an error; on Success
 * they track the change and post a snackbar. Any other ResultState subtype throws
 * NoWhenBranchMatchedException.
 */
package app.evrovex

import app.core2.ResultState
import app.events.EventTracker
import app.network.HttpErrorMapper
import app.navigation4.SubscriptionType
import app.errors.ParsedError
import reservationdetail.callbacks.ReservationDetailViewModel
import reservationstate.ReservationDetailEffect
import reservationstate.ReservationDetailEvent
import app.snackbar.SnackbarType
import zenrimex.ZenriMexAction
import zenrimex.ZenriMexEvent
import toggle.ToggleState
import ui.BaseViewModel

/**
 * caseIndex 0 expects a ZenriMexViewModel owner, 1 a MainViewModel, and any other value a
 * ReservationDetailViewModel. The secondary constructor always uses 1.
 * (Case 1 and that constructor, for the main screen's splash and permission events, are not back yet:
 * the main view model in the tree has none of their members.)
 */
class ResultHandlerLambda(
  private val owner: BaseViewModel<*>,
  private val subscribe: Boolean,
  private val caseIndex: Int,
) : Function1<Any?, Unit> {

  /**
   * Each call handles exactly one branch. A Loading value skips both later blocks because of the
   * !isLoading checks. A Failure value skips the success block.
   */
  override fun invoke(p1: Any?) {
    when (caseIndex) {
      0 -> {
        val vm = this.owner as ZenriMexViewModel
        val handler = vm.repository
        val result = p1 as ResultState<*>
        // Loading is handled first so the user sees the new toggle at once. A later Failure
        // reverts it. For example, with subscribe = false, Loading sends WithToggle(false) and
        // then Failure sends WithToggle(true).
        val isLoading = result is ResultState.Loading
        // show the requested toggle state while the request is running
        if (isLoading) {
          // EvroVexIntentHandler handles PushToggled by replacing only
          // pushNotificationToggleState, so the rest of the screen state is left alone.
          handler.handle(
            ZenriMexEvent.PushToggled(
              ToggleState.WithToggle(this.subscribe)
            )
          )
        } else if (result !is ResultState.Failure && result !is ResultState.Success) {
          throw NoWhenBranchMatchedException()
        }

        if (!isLoading) {
          if (result is ResultState.Failure) {
            // The cast assumes every failure carries a ParsedError. Any other throwable type makes
            // this line throw.
            val error = result.throwable as ParsedError
            // roll the toggle back on failure
            handler.handle(
              ZenriMexEvent.PushToggled(
                ToggleState.WithToggle(!this.subscribe)
              )
            )
            // The message text comes from HttpErrorMapper and is posted after the toggle has been
            // reverted.
            vm.postSingleEvents(
              ZenriMexAction.ShowMessage(
                HttpErrorMapper.messageOf(error)
              )
            )
          } else if (result !is ResultState.Success) {
            throw NoWhenBranchMatchedException()
          }
        }

        if (!isLoading && result !is ResultState.Failure) {
          if (result !is ResultState.Success) {
            throw NoWhenBranchMatchedException()
          }
          val isSubscribed = result.value as Boolean

          // The tracked value is the requested subscribe flag, not the Boolean returned in the
          // result.
          EventTracker(vm.tracker).trackSubscription(SubscriptionType.THX_FOR_ORDER, this.subscribe)

          val successMessage =
            if (this.subscribe) {
              "Отлично, теперь вы подписаны на push-уведомления!"
            } else {
              null
            }

          // When subscribe is false, successMessage is null, so the fallback literal is used with
          // SnackbarType.INFO. When subscribe is true, the first literal is used with SUCCESS.
          vm.postSingleEvents(
            ZenriMexAction.ShowSnackbar(
              text = successMessage ?: "Вы отписались от push-уведомлений",
              snackbarStyle = if (this.subscribe) {
                SnackbarType.SUCCESS
              } else {
                SnackbarType.INFO
              },
            )
          )
        }
      }

      else -> {
        // This branch mirrors case 0, but events go to reservationDetailStore and effects go to
        // ReservationDetailEffect.
        val vm = this.owner as ReservationDetailViewModel
        val store = vm.reservationDetailStore
        val result = p1 as ResultState<*>
        val isLoading = result is ResultState.Loading
        // show the requested toggle state while the request is running
        if (isLoading) {
          // NotificationStatusChanged carries a plain Boolean rather than a ToggleState. Failure
          // sends the inverse, !subscribe.
          store.onEvent(
            ReservationDetailEvent.NotificationStatusChanged(
              this.subscribe
            )
          )
        } else if (result !is ResultState.Failure && result !is ResultState.Success) {
          throw NoWhenBranchMatchedException()
        }

        if (!isLoading) {
          if (result is ResultState.Failure) {
            val error = result.throwable as ParsedError
            // roll the toggle back on failure
            store.onEvent(
              ReservationDetailEvent.NotificationStatusChanged(
                !this.subscribe
              )
            )
            vm.postSingleEvents(
              ReservationDetailEffect.ShowError(
                HttpErrorMapper.messageOf(error)
              )
            )
          } else if (result !is ResultState.Success) {
            throw NoWhenBranchMatchedException()
          }
        }

        if (!isLoading && result !is ResultState.Failure) {
          if (result !is ResultState.Success) {
            throw NoWhenBranchMatchedException()
          }
          val isSubscribed = result.value as Boolean

          // The subscription type here is ORDER, where case 0 tracks THX_FOR_ORDER. The analytics
          // source is appAnalyticsManager.
          EventTracker(vm.appAnalyticsManager).trackSubscription(SubscriptionType.ORDER, this.subscribe)

          val successMessage =
            if (this.subscribe) {
              "Отлично, теперь вы подписаны на push-уведомления!"
            } else {
              null
            }

          // This uses the same message and style choice as case 0, passed as message and type.
          vm.postSingleEvents(
            ReservationDetailEffect.ShowSnackbar(
              message = successMessage ?: "Вы отписались от push-уведомлений",
              type = if (this.subscribe) {
                SnackbarType.SUCCESS
              } else {
                SnackbarType.INFO
              },
            )
          )
        }
      }
    }
  }
}
