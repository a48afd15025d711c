/*
 * Hosts the apply-certificate Compose screen in a fragment. Content renders the view model's store
 * state and passes certificate number, PIN and apply input to the view model, while handleEvent
 * turns emitted action states into navigation or error snackbars. The two error texts are read
 * from LocalAppStrings during composition and kept in fields, because handleEvent is not
 * composable and cannot read composition locals.
 */
package ru.galtano.mobile.ui.featureScreens.applycertificate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import certificate.ApplyCertificateContent
import app.ui.screens2.CertificateViewModel
import app.certificate.state.ActionState
import app.certificate.state.ApplyCertificateState
import dagger.hilt.android.AndroidEntryPoint
import ru.galtano.mobile.ui.base.BaseFragment
import app.snackbar.SnackbarType
import app.ui.sizing.LocalAppStrings
import systembars.SystemBarsController

@AndroidEntryPoint
class ApplyCertificateFragment : Hilt_ApplyCertificateFragment<ActionState, CertificateViewModel>() {
    override val viewModel: CertificateViewModel by viewModels()
    /**
     * Assigned on each composition of Content; it must be set before handleEvent receives an event
     * that shows a snackbar.
     */
    lateinit var cantUseCertificateErrorText: String
    lateinit var cantUseCertificateServerErrorText: String
    override val systemBarsController = SystemBarsController.Default
    override fun handleEvent(event: ActionState) {
        // Hidden pops the back stack and Navigate goes to the route it carries. Dismissed shows
        // the server error text and Shown shows the general text, both as error snackbars.
        when (event) {
            is ActionState.Hidden -> {
                findNavController().navigateUp()
            }

            is ActionState.Dismissed -> {
                showSnackbar(cantUseCertificateServerErrorText, SnackbarType.ERROR)
            }

            is ActionState.Navigate -> {
                findNavController().navigate(event.route)
            }

            is ActionState.Shown -> {
                showSnackbar(cantUseCertificateErrorText, SnackbarType.ERROR)
            }
        }
    }

    @Composable
    override fun Content() {
        // collectAsState recomposes Content each time the store's state flow emits.
        val screenState = viewModel.store.state.collectAsState().value
        cantUseCertificateErrorText = LocalAppStrings.current.CantUseCertificateErrorText
        cantUseCertificateServerErrorText = LocalAppStrings.current.CantUseCertServerErrorText
        ApplyCertificateContent(
            state = screenState,
            snackbarHostState = snackbarHost,
            onBackClick = {
                findNavController().navigateUp()
            },
            onCertChanged = viewModel::handleCertNumberChanged,
            onPinCodeChanged = viewModel::handlePinCodeChanged,
            onApplyClick = viewModel::checkCertificate
        )
    }
}
