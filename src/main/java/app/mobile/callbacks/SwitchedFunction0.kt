/*
 * Runs one of several unrelated actions when called as a no-argument function, picking the action
 * by the integer switch and applying it to the single captured target. Each branch casts target to
 * the type it expects, so each switch value must be paired with a matching target, or the cast
 * throws ClassCastException. Most branches return Unit. Others return a Boolean, the mapped
 * result, or, for any switch outside 0 to 11, the size of a List target.
 */
package app.mobile.callbacks

import app.evrovex.DispatchingAction0
import androidx.compose.foundation.lazy.layout.f0_2
import androidx.compose.runtime.MutableState
import androidx.savedstate.Recreator
import app.imagedecoder.CategoryHelper
import cert.CertComposables
import app.certificate.checkout.CheckoutNavigation
import editprofile.EditProfileActions
import app.brinolio.GameEffect
import messages.ResourceMessage
import network.interceptors.AuthInterceptor
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.CertificateCheckoutFragment
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesFragment
import ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment
import ru.galtano.mobile.ui.featureScreens.sellaRio.SellaRioFragment

/**
 * Both values are fixed at construction, so every call to invoke re-runs the same branch on the
 * same target.
 */
public class SwitchedFunction0(public val target: Any?, public val switch: Int) : () -> Any? {
    override fun invoke(): Any? = when (switch) {
        11 -> {
            val node = target as w.a_2
            // If the value read here is not a w.U_2, the message call runs. The cast two lines
            // below then throws if execution continues.
            val indication = L0.i_2.a(node, androidx.compose.foundation.f_2.a) as w.P_2
            if (indication !is w.U_2) {
                B.d_2.a(
                    "clickable only supports IndicationNodeFactory instances provided to LocalIndication," +
        " but Indication was provided instead. Either migrate the Indication implementation to implement" +
        " IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter," +
        " and explicitly pass LocalIndication.current there. You can also use" +
        " ComposeFoundationFlags.isNonComposedClickableEnabled to temporarily opt-out;" +
        " note that this flag will be removed in a future release and is only intended " +
        "to be a temporary migration aid. The Indication instance provided here was: " +
        indication,
                )
            }
            val previousIndication = node.y_3
            node.y_3 = indication as w.U_2
            val currentIndication = node.y_3
            // The reset below happens only when a previous value existed and the new one differs.
            // The first assignment and reassigning the same instance leave the node's other fields
            // untouched.
            if (previousIndication != null && currentIndication != previousIndication) {
                val interaction = node.A
                // The reset happens when A is set or G is false. With A null and G true, nothing
                // is reset.
                if (interaction != null || !node.G) {
                    if (interaction != null) {
                        node.Y1(interaction)
                    }
                    // A is cleared before d2 runs, so d2 never sees the old value.
                    node.A = null
                    node.d2()
                }
            }
            Unit
        }
        10 -> {
            G.r_2.f(target as SellaRioFragment).n()
            Unit
        }
        9 -> {
            // Unlike most branches, this one returns the mapped value instead of Unit.
            CategoryHelper.toCategories(target as Pair<*, *>)
        }
        8 -> {
            CertComposables.NameField(null, 0L, 7, (target as EditProfileActions).changeName)
            Unit
        }
        7 -> {
            (target as MutableState<Any?>).value = a1.E_2(null, 0L, 7)
            Unit
        }
        6 -> {
            (target as f0_2).p.e()
        }
        5 -> {
            (target as AuthInterceptor).dispatcher.maxRequests = 1
            Unit
        }
        4 -> {
            (target as FlappyBirdGameFragment).viewModel.dispatch(GameEffect.ButtonClick)
            Unit
        }
        3 -> {
            // A null target short-circuits to false without building the action.
            val state = target as K.r1_2?
            if (state != null) {
                DispatchingAction0(state, 2).invoke() as Boolean
            } else false
        }
        2 -> {
            val owner = target as I3.c_2
            // The Recreator is built from the same owner whose lifecycle receives it.
            owner.lifecycle.a(Recreator(owner))
            Unit
        }
        1 -> {
            (target as CertificateCheckoutFragment).viewModel.postSingleEvents(
                CheckoutNavigation.Destination.OpenLink("https://www.bookstore.example/terms/certificate-rules"),
            )
            Unit
        }
        0 -> {
            (target as FavouritesFragment).showMessage(message = ResourceMessage(string = 2131361895))
            Unit
        }
        else -> (target as List<*>).size
    }
}
