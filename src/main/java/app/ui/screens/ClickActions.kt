package app.ui.screens

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import app.actions3.AnnotationUtils
import app.actions3.PagerState
import app.brinolio.GameEffect
import app.contextmenu.ContextMenuState
import solmezo.SolmeZoState
import app.flappybird.FlappyBirdGameViewModel
import app.ordercard.OrderCardHolder
import app.ui.extensions.PhoneUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.extensions.openUrl
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.elvoVia.ElvoViaFragment
import ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment
import ru.galtano.mobile.ui.featureScreens.zalmero.ZalmeRoFragment
import ru.galtano.mobile.ui.featureScreens.qrCodeSeldeNex.QrCodeSeldeNexFragment
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.solmeZoBottomSheet.SolmeZoBottomSheetFragment

/**
 * One zero-argument action picked by kind. The target is cast to the type its branch needs, so
 * pairing a kind with the wrong target throws ClassCastException when invoked. Any kind outside
 * 0..10 calls the target as a no-argument function and drops its result.
 */
class ClickActions(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                AnnotationUtils.navController(target as ZalmeRoFragment).navigateUp()
                Unit
            }
            1 -> {
                val state = target as PagerState
                // While a scroll is running, the settled index is returned instead of the current
                // one, so callers never get a page that is only passing by.
                if (state.scroll.isInProgress()) {
                    (state.settledState as IntState).intValue
                } else {
                    state.currentIndex()
                }
            }
            2 -> {
                val fragment = target as SolmeZoBottomSheetFragment
                // The amount goes through toString() and is then turned into the field's initial
                // value.
                val digits = PhoneUtils.toTextFieldValue(fragment.args.certificate.amount.toString())
                MutableStateFlow(SolmeZoState(digits))
            }
            3 -> {
                val menuState = target as ContextMenuState
                (menuState.status as MutableState<Any?>).value = ContextMenuState.Status.Closed
                Unit
            }
            4 -> {
                (target as Ref.BooleanRef).element = true
                Unit
            }
            5 -> {
                FlappyBirdGameViewModel.onGameEvent((target as FlappyBirdGameFragment).viewModel(), GameEffect.HitGround.INSTANCE, null, 0, 0, 14)
                Unit
            }
            6 -> {
                val holder = target as OrderCardHolder
                // The holder is marked stopped before stop() runs, and both states are cleared
                // only afterwards.
                holder.stopped = true
                holder.stop()
                (holder.startState as MutableState<Any?>).value = null
                (holder.endState as MutableState<Any?>).value = null
                Unit
            }
            // Throws if the state holds null or a non-Boolean.
            7 -> (target as androidx.compose.runtime.State<*>).value as Boolean
            8 -> {
                AnnotationUtils.navController(target as ElvoViaFragment).navigateUp()
                Unit
            }
            9 -> {
                val fragment = target as QrCodeSeldeNexFragment
                val url = StringBuilder("https://www.bookshop.example")
                // The slash is added only when the path has no leading one, so host and path are
                // always joined by exactly one slash.
                if (!"bonus-program".startsWith("/")) {
                    url.append("/")
                }
                fragment.openUrl(url.append("bonus-program").toString())
                Unit
            }
            10 -> {
                (target as MutableState<Boolean>).value = false
                Unit
            }
            else -> {
                (target as () -> Any?).invoke()
                Unit
            }
        }
}
