package app.evrovex

import android.os.Build
import app.core2.AnalyticsTracker
import app.core2.ResultState
import app.mainactivity.MainViewModel
import app.mainactivity.models.NotificationPermissionEvent
import app.mainactivity.models.SplashNavEvent
import app.network.HttpErrorMapper
import app.navigation4.SubscriptionType
import app.errors.ParsedError
import reservationdetail.callbacks.ReservationDetailViewModel
import reservationdetail.models.ReservationDetailEffect
import reservationdetail.models.ReservationDetailEvent
import app.snackbar.SnackbarType
import zenrimex.ZenriMexAction
import zenrimex.ZenriMexEvent
import toggle.ToggleState
import ui.BaseViewModel

/**
 * caseIndex 0 expects a ZenriMexViewModel owner, 1 a MainViewModel, and any other value a
 * ReservationDetailViewModel. The secondary constructor always uses 1.
 */
class ResultHandlerLambda(
  private val owner: BaseViewModel<*>,
  private val subscribe: Boolean,
  private val caseIndex: Int,
) : Function1<Any?, Unit> {
  constructor(subscribe: Boolean, owner: MainViewModel) : this(owner, subscribe, 1)

  override fun invoke(p1: Any?) {
    when (caseIndex) {
      0 -> {
        val vm = this.owner as ZenriMexViewModel
        val handler = vm.repository
        val result = p1 as ResultState<*>
        // Loading shows the requested toggle. Failure reverts it and shows the error, while
        // Success tracks the change and shows a snackbar. Any other ResultState throws
        // NoWhenBranchMatchedException.
        val isLoading = result is ResultState.Loading
        // show the requested toggle state while the request is running
        if (isLoading) {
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
            // The cast runs before the rollback, so a throwable that is not a ParsedError throws
            // and the toggle keeps the requested state.
            val error = result.throwable as ParsedError
            // roll the toggle back on failure
            handler.handle(
              ZenriMexEvent.PushToggled(
                ToggleState.WithToggle(!this.subscribe)
              )
            )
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
          // A Success whose value is not a Boolean throws here, before tracking or the snackbar.
          val isSubscribed = result.value as Boolean

          vm.tracker.onPushSubscriptionChanged(SubscriptionType.THX_FOR_ORDER, this.subscribe)

          // When subscribe is false this is null, and the elvis supplies the unsubscribe text. The
          // snackbar type is SUCCESS for subscribe and INFO otherwise.
          val successMessage =
            if (this.subscribe) {
              "Отлично, теперь вы подписаны на push-уведомления!"
            } else {
              null
            }

          vm.postSingleEvents(
            ZenriMexAction.ShowSnackbar(
              msg = successMessage ?: "Вы отписались от push-уведомлений",
              type = if (this.subscribe) {
                SnackbarType.SUCCESS
              } else {
                SnackbarType.INFO
              },
            )
          )
        }
      }

      1 -> {
        val vm = this.owner as MainViewModel
        val router = vm.router
        val tracker = vm.analyticsTracker
        val result = p1 as ResultState<*>
        // Loading does nothing here. Failure and Success take the same path: subscribe closes the
        // splash, and otherwise notification permission is requested. Failure also passes its
        // throwable to fo.a_2.a.e afterwards.
        if (result !is ResultState.Loading) {
          if (result is ResultState.Failure) {
            val mapError = ResultState.Failure<Any?>(result.throwable)
            if (this.subscribe) {
              tracker.track(AnalyticsTracker.Event.SPLASH_CLOSE)
              router.sendEvent(SplashNavEvent.Close)
            } else {
              // notification permission has to be requested at runtime from Android 13 (API 33)
              val pushEnabled = Build.VERSION.SDK_INT >= 33
              vm.postSingleEvents(
                NotificationPermissionEvent.Request(pushEnabled)
              )
            }
            fo.a_2.a.e(mapError.throwable)
          } else if (result !is ResultState.Success) {
            throw NoWhenBranchMatchedException()
          } else {
            val value = result.value
            val step = ResultState.Success(value)

            if (this.subscribe) {
              tracker.track(AnalyticsTracker.Event.SPLASH_CLOSE)
              router.sendEvent(SplashNavEvent.Close)
            } else {
              val pushEnabled = Build.VERSION.SDK_INT >= 33
              vm.postSingleEvents(
                NotificationPermissionEvent.Request(pushEnabled)
              )
            }
          }
        }
      }

      else -> {
        val vm = this.owner as ReservationDetailViewModel
        val store = vm.store
        val result = p1 as ResultState<*>
        // This follows case 0 step for step, but sends events through store.onEvent and reports
        // SubscriptionType.ORDER.
        val isLoading = result is ResultState.Loading
        // show the requested toggle state while the request is running
        if (isLoading) {
          store.onEvent(
            ReservationDetailEvent.PushToggled(
              ToggleState.WithToggle(this.subscribe)
            )
          )
        } else if (result !is ResultState.Failure && result !is ResultState.Success) {
          throw NoWhenBranchMatchedException()
        }

        if (!isLoading) {
          if (result is ResultState.Failure) {
            // As in case 0, a throwable that is not a ParsedError throws before the toggle is
            // reverted.
            val error = result.throwable as ParsedError
            // roll the toggle back on failure
            store.onEvent(
              ReservationDetailEvent.PushToggled(
                ToggleState.WithToggle(!this.subscribe)
              )
            )
            vm.postSingleEvents(
              ReservationDetailEffect.ShowMessage(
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

          vm.resourceProvider.onPushSubscriptionChanged(SubscriptionType.ORDER, this.subscribe)

          val successMessage =
            if (this.subscribe) {
              "Отлично, теперь вы подписаны на push-уведомления!"
            } else {
              null
            }

          vm.postSingleEvents(
            ReservationDetailEffect.ShowSnackbar(
              msg = successMessage ?: "Вы отписались от push-уведомлений",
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
