/*
 * A no-argument function object whose kind, fixed at construction, selects one action to perform
 * on the held object. Most kinds trigger a side effect and return Unit. Examples are closing a
 * screen, popping the back stack, stopping or resetting a component, invoking a dialog or sheet
 * callback, flipping a Boolean state, or opening a web page. A few kinds return a value: the
 * progress as a Float (0), a new LocalStorage (6), the composer result (8) and a compiled Pattern
 * (9).
 */
package app.compose

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import animation.ProgressState
import app.receiver.ReceiverAction
import controls.Resettable
import ui.AppModule
import dialogs.DialogItem
import lifecycle.StoppableComponent
import ru.galtano.mobile.pushNotification.GaltanoFirebaseMessagingService
import ru.galtano.mobile.ui.featureScreens.aboutApp.AboutAppFragment
import ru.galtano.mobile.ui.featureScreens.paymentwebview.PaymentWebViewFragment
import ru.galtano.mobile.ui.featureScreens.paymentwebview.model.PaymentWebViewResult
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment
import ru.galtano.mobile.ui.featureScreens.reservationMap.ReservationMapFragment
import ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverFragment
import ru.galtano.mobile.ui.featureScreens.settings.SettingsFragment
import sheets.SheetCallbacks
import storage.LocalStorage
import java.util.regex.Pattern

class NavigationAction(
    @JvmField val block: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // The state's value must be a Number, and it is converted to Float regardless of its
        // original numeric type.
        0 -> ((block as ProgressState).value as Number).toFloat()
        1 -> {
            val fragment = block as PaymentWebViewFragment
            // The isAdded check avoids requireActivity throwing IllegalStateException when the
            // fragment is already detached.
            if (fragment.isAdded) {
                // The Canceled result is posted before the back stack is popped, so the listener
                // registered under the same key receives it.
                val result = bundleOf("PAYMENT_WEB_VIEW_RESULT_KEY" to PaymentWebViewResult.Canceled)
                fragment.requireActivity().supportFragmentManager
                    .setFragmentResult("PAYMENT_WEB_VIEW_RESULT_KEY", result)
                fragment.findNavController().popBackStack()
            }
            Unit
        }
        2 -> {
            (block as StoppableComponent).onStop()
            Unit
        }
        3 -> {
            (block as Resettable).reset()
            Unit
        }
        4 -> {
            (block as AboutAppFragment).viewModel.marketRepository.openStorePage()
            Unit
        }
        5 -> {
            (block as DialogItem).onClick?.invoke()
            Unit
        }
        // Each call creates a fresh LocalStorage from the module's context, and nothing is cached.
        6 -> LocalStorage((block as AppModule).contextHolder.context)
        7 -> {
            val fragment = block as ProfileFragment
            val url = StringBuilder("https://www.bookstore.example")
            // A slash is inserted only when the path lacks one, so the base and path are joined by
            // exactly one separator.
            if (!"bonus-program".startsWith("/")) {
                url.append("/")
            }
            fragment.openUrl(url.append("bonus-program").toString())
            Unit
        }
        8 -> (block as androidx.compose.runtime.Composer).S()
        9 -> {
            val service = block as GaltanoFirebaseMessagingService
            val leading: Pattern = service.leadingPattern
            val trailing: Pattern = service.trailingPattern
            // Concatenating the two Pattern objects uses their source text, and the combined
            // sequence must repeat one or more times to match.
            Pattern.compile("(" + leading + trailing + ")+")
        }
        10 -> {
            (block as MutableState<Boolean>).value = true
            Unit
        }
        11 -> {
            (block as SheetCallbacks).onClose.invoke()
            Unit
        }
        12 -> {
            val fragment = block as SelectReceiverFragment
            val viewModel = fragment.viewModel
            // The view model is told whether the screen was opened from checkout, so it can pick
            // where closing leads.
            val fromCheckout = fragment.args.params.fromCheckout
            viewModel.actions.accept(ReceiverAction.CloseClicked(fromCheckout))
            Unit
        }
        13 -> {
            (block as ReservationMapFragment).findNavController().popBackStack()
            Unit
        }
        else -> {
            val fragment = block as SettingsFragment
            val url = StringBuilder("https://www.bookstore.example")
            if (!"feedback".startsWith("/")) {
                url.append("/")
            }
            fragment.openUrl(url.append("feedback").toString())
            Unit
        }
    }
}
