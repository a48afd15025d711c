/*
 * Renders a screen whose whole content is one action button; clicking the button pops this
 * fragment off the navigation back stack.
 */
package ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.viewModels
import app.ui.composeLambdas.ActionButtonKt
import dagger.hilt.android.AndroidEntryPoint
import ru.galtano.mobile.ui.base.BaseFragment
import ui.DefaultViewModel

@AndroidEntryPoint
class HowToGiftCertificateFragment : Hilt_HowToGiftCertificateFragment<Any, DefaultViewModel>() {

    /**
     * Content never reads this view model, so it holds no screen state here.
     */
    override val viewModel: DefaultViewModel by viewModels()

    @Composable
    override fun Content() {
        ActionButtonKt.ActionButton({ navigateBack() }, currentComposer, 0, 0)
    }
}
