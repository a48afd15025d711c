package ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import composeLambdas.CertificateInfoScreen
import dagger.hilt.android.AndroidEntryPoint
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseFragment
import ui.DefaultViewModel

@AndroidEntryPoint
class AboutPlasticCertificateFragment : Hilt_AboutPlasticCertificateFragment<Any, DefaultViewModel>() {

    override val viewModel: DefaultViewModel by viewModels()

    @Composable
    override fun Content() {
        // Back pops this screen. The action goes to certificate checkout through
        // its navigation action, the same route the corporate certificate screen uses.
        CertificateInfoScreen(
            onBackCLick = { navigateBack() },
            onActionClick = { navigate(ActionOnlyNavDirections(R.id.action_global_shops)) }
        )
    }
}
