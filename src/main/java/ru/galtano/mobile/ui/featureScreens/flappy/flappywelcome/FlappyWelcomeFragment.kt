/*
 * Shows a promo welcome screen with Compose inside a Hilt-injected fragment: the promo container's
 * two callbacks either pop back or move to the game destination, and the screen requests a light
 * status bar.
 */
package ru.galtano.mobile.ui.featureScreens.flappy.flappywelcome

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.ActionOnlyNavDirections
import app.ui.promo.renderPromoContainer
import theme.StatusBarStyle
import ru.galtano.mobile.R
import ui.DefaultViewModel

@AndroidEntryPoint
class FlappyWelcomeFragment : Hilt_FlappyWelcomeFragment<Any, DefaultViewModel>() {

    /**
     * No screen-specific state is needed, so the shared default view model is used, scoped to this
     * fragment by viewModels().
     */
    override val viewModel: DefaultViewModel by viewModels()

    @Composable
    override fun Content() {
        // The close icon goes back; the button opens the game screen.
        renderPromoContainer(
            onFirstClick = { navigateBack() },
            onSecondClick = { navigate(ActionOnlyNavDirections(R.id.flappyBirdGameFragment)) },
        )
    }

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.LIGHT
}
