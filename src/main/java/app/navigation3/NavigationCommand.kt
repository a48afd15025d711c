/*
 * Models navigation requests as a closed set: open a screen by direction, switch to a tab with an
 * optional follow-up direction, or open the store page.
 */
package app.navigation3

import androidx.navigation.NavDirections as ActionDirections
import bottomnav.BasketDestination
import ui.TransitionType

sealed class NavigationCommand {
    /**
     * By default the current stack is kept and a horizontal slide is used.
     */
    data class ToScreen(
        val direction: ActionDirections,
        val clearCurrentStack: Boolean = false,
        val animationTypeFlag: TransitionType = TransitionType.SLIDE_HORIZONTAL
    ) : NavigationCommand()

    /**
     * Defaults keep the current stack, clear the next one and give no follow-up direction.
     */
    data class ToTab(
        val tab: BasketDestination = BasketDestination.basket,
        val clearCurrentStack: Boolean = false,
        val nextDirection: ActionDirections? = null,
        val clearNextStack: Boolean = true
    ) : NavigationCommand()

    /** To this app's page in the store app. */
    data object ToMarket : NavigationCommand()
}
