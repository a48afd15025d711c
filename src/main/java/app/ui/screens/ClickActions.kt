package app.ui.screens

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.foundation.pager.PagerState
import app.brinolio.GameEffect
import app.contextmenu.ContextMenuState
import kotlin.jvm.internal.Ref
import app.ui.extensions.openUrl
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.elvoVia.ElvoViaFragment
import ru.galtano.mobile.ui.featureScreens.zalmero.ZalmeRoFragment
import ru.galtano.mobile.ui.featureScreens.qrCodeSeldeNex.QrCodeSeldeNexFragment
import ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment

/**
 * One zero-argument action picked by kind. The target is cast to the type its branch needs, so
 * pairing a kind with the wrong target throws ClassCastException when invoked. Any kind outside
 * 0..10 calls the target as a no-argument function and drops its result.
 * (Kinds 2 and 6 are not back yet: their sheet arguments and order-card holder have no
 * counterpart in the tree, so they take the last branch too.)
 */
class ClickActions(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                NavHostFragment.findNavController(target as ZalmeRoFragment).navigateUp()
                Unit
            }
            1 -> {
                val state = target as PagerState
                // While a scroll is running, the settled index is returned instead of the current
                // one, so callers never get a page that is only passing by.
                if (state.isScrollInProgress) {
                    state.settledPage
                } else {
                    state.currentPage
                }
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
            // Throws if the state holds null or a non-Boolean.
            5 -> {
                (target as FlappyBirdGameFragment).viewModel.dispatch(GameEffect.HitGround.INSTANCE)
                Unit
            }
            7 -> (target as androidx.compose.runtime.State<*>).value as Boolean
            8 -> {
                NavHostFragment.findNavController(target as ElvoViaFragment).navigateUp()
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
