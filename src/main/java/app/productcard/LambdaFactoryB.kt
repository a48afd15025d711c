/*
 * A single no-argument callback whose kind chooses what it does. Each branch casts target to the
 * type that branch expects, then does one action, such as navigating up, resetting state,
 * invalidating a cached node or submitting the phone number for sign-in. A target of the wrong
 * type for its kind fails with a ClassCastException only when the callback is invoked. Some
 * branches return Unit, while others return a Boolean, a snapshot, a wrapper or the target itself,
 * so a caller must know which kind it built.
 */
package app.productcard

import app.analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import authphone.AuthNavigationEvent
import authphone.AuthPhoneInputState
import callbacks.Callbacks
import checkout2.CheckoutAction
import events.AnalyticsEvents
import app.handlers.ActionDispatchHandler
import holder.MaybeHolder
import input.TextInputValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import R.MenuState
import menu.MenuStateJobs
import menu.SizeProvider
import model.ProductOwner
import modifiers.CachingModifierNode
import app.sorting.NodeRequestHelper
import app.sorting.NodeUtils
import pager.UiHelpers
import app.auth.phoneinput.AuthByPlatformCoroutine
import app.auth.phoneinput.AuthPhoneInputViewModel
import ru.galtano.mobile.ui.featureScreens.auth.phoneinput.AuthPhoneInputFragment
import ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment
import ru.galtano.mobile.ui.featureScreens.checkout.CheckoutFragment
import ru.galtano.mobile.ui.featureScreens.orderlist.OrdersListFragment
import ru.galtano.mobile.ui.featureScreens.product.ProductCardFragment
import text.StringHelpers
import widgets.WidgetSnapshot

class LambdaFactoryB(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0 to 12 each have their own branch. Any other value, negatives included, goes to
        // the last branch. That branch returns true if the value state differs from the source's
        // current value, if there are pending changes, or if the flag state is true, tested in
        // that order with short-circuiting.
        return when (kind) {
            0 -> { val f = target as ProductCardFragment
                UiHelpers.navController(f).navigateUp()
                Unit
            }
            // Passes Unit to the success callback and also returns it.
            1 -> { val cb = target as Callbacks.UnitCallback
                val result = Unit
                cb.onSuccess(result)
                result
            }
            2 -> { val l = target as WidgetSnapshot
                l.snapshot()
            }
            3 -> { val h = target as MaybeHolder
                MaybeHolder.Wrapper(h)
            }
            // The cached value is cleared before new measure and draw passes are requested, so
            // those passes cannot reuse the old value. The branch reports true.
            4 -> { val node = target as CachingModifierNode
                node.cachedValue = null
                NodeUtils.nodeOf(node).invalidateMeasure()
                NodeUtils.nodeOf(node).invalidateDraw()
                NodeRequestHelper.requestUpdate(node)
                true
            }
            // Returns true when the packed size is specified. The mask clears the top bit of each
            // 32-bit half before the comparison.
            5 -> { val size = target as SizeProvider
                // 0x7FC000007FC00000: both packed halves are NaN, i.e. the size is unspecified
                (size.packedSize() and 0x7fffffff7fffffffL) != 9205357640488583168L
            }
            6 -> { val state = target as MenuState
                val scope = state.scope
                if (scope != null) {
                    // UNDISPATCHED starts the close job on the current thread at once, so it runs
                    // up to its first suspension before clearState below. With no scope, only
                    // clearState runs.
                    scope.launch(
                        start = CoroutineStart.UNDISPATCHED,
                        block = MenuStateJobs.Close(state, null) as suspend CoroutineScope.() -> Unit,
                    )
                }
                state.clearState()
                Unit
            }
            7 -> { val f = target as CheckoutFragment
                f.getViewModel().input.accept(CheckoutAction.SetCheckoutActionLoading(true))
                Unit
            }
            8 -> { val state = target as MutableState<Boolean>
                state.value = false
                Unit
            }
            9 -> { val f = target as AuthPhoneInputFragment
                val viewModel = f.getViewModel()
                val store = viewModel.flagStore
                // The local-format number is used by the platform-auth branch, where "7" is put in
                // front of it.
                val phoneDigits = AuthPhoneInputViewModel.toLocalNumber(
                    (store.state.value as AuthPhoneInputState).phone.annotatedString.text
                )
                // The flags choose one of three paths. With platform auth off, a code request is
                // sent for the request-format number. With platform auth on and the captcha flag
                // off, the platform sign-in coroutine starts. With both flags on, a captcha
                // navigation event is posted. Each flag value is cast to Boolean, so a non-Boolean
                // value throws.
                if (!(viewModel.platformAuthFeatureFlag.value as Boolean)) {
                    val rawPhone = AuthPhoneInputViewModel.toRequestNumber(
                        (store.state.value as AuthPhoneInputState).phone.annotatedString.text
                    )
                    viewModel.requestAndHandle(
                        viewModel.userInteractor.requestCode(rawPhone),
                        ActionDispatchHandler(viewModel, 9)
                    )
                } else if (!(viewModel.yandexCaptchaFeatureFlag.value as Boolean)) {
                    val fullPhone = StringHelpers.combine("7", phoneDigits)
                    viewModel.viewModelScope.launch(
                        block = AuthByPlatformCoroutine(viewModel, fullPhone, null, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    viewModel.postSingleEvents(AuthNavigationEvent.NavCaptcha())
                }
                // The submit analytics event is sent after whichever of the three paths ran.
                val tracker = f.getAppAnalyticsManager()
                AnalyticsTracker.trackElementView(6, tracker, AnalyticsEvents.authPhoneSubmit, null, null)
                Unit
            }
            10 -> { val f = target as SignUpFragment
                f.getViewModel().onTextChanged(TextInputValue(null, 0L, 7))
                Unit
            }
            // Returns the target unchanged.
            11 -> { target }
            12 -> { val f = target as OrdersListFragment
                UiHelpers.navController(f).navigateUp()
                Unit
            }
            else -> { val st = target as ProductOwner
                (st.valueState as MutableState<*>).value != st.source.currentValue() ||
                    st.hasPendingChanges() ||
                    (st.flagState as MutableState<*>).value as Boolean
            }
        }
    }
}
