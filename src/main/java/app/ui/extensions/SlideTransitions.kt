/*
 * Sends a navigation command to the given directions that keeps the current back stack and
 * requests a horizontal slide animation.
 */
package app.ui.extensions

import androidx.navigation.NavDirections
import app.navigation3.NavigationCommand
import ui.BaseViewModel
import ui.TransitionType

public fun BaseViewModel<*>.addSlideTransition(actionDirections: NavDirections){
    sendNavigationEvent(
        NavigationCommand.ToScreen(
            direction = actionDirections,
            clearCurrentStack = false,
            animationTypeFlag = TransitionType.SLIDE_HORIZONTAL
        )
    )
}
