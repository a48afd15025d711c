package ru.galtano.mobile.ui.featureScreens.flappy.flappywelcome

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.ui.promo.PromoComposables
import theme.StatusBarStyle
import product.ui.BottomSheetFragment
import ui.DefaultViewModel

/**
 * Lets Hilt inject dependencies into this fragment.
 */
@AndroidEntryPoint
class FlappyWelcomeFragment : BottomSheetFragment() {

    override val viewModel: DefaultViewModel by viewModels()

    @Composable
    override fun Content() {
        // Function references hand the promo container both the animated path and the direct path
        // to this fragment's actions.
        PromoComposables.renderPromoContainer(
            animateAndProceed = ::scheduleAction,
            proceed = ::performActionAfterTimeout,
        )
    }

    override val statusBarStyle: StatusBarStyle
        get() = StatusBarStyle.LIGHT
}
