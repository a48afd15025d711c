/*
 * Hosts the certificate checkout Compose screen, passes its UI callbacks to the view model, and
 * turns the view model's navigation events into screen transitions, link openings or error
 * snackbars. Content redraws each time the view model's state flow emits a new state.
 * onViewCreated also listens for an Int amount sent as a fragment result. When one arrives, the
 * fragment rebuilds the certificate value around that amount and hands it to the reducer.
 */
package ru.galtano.mobile.ui.featureScreens.certificateCheckout

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ui.lambdas3.createOrder
import app.di.CardPaymentAction
import app.ui.lambdas3.CertificateApplyValueBottomSheetArgs
import app.ui.lambdas3.CertificateCheckoutScreen
import app.ui.lambdas3.CertificateCheckoutViewModel
import app.certificate.checkout.CertificateCheckoutState
import app.certificate.checkout.CheckoutNavigation
import app.certificate.checkout.CheckoutNavigation.Destination
import app.certificate.checkout.CheckoutNavigation.ShowMessage
import app.certificate.checkout.CertificateCheckoutEvent
import app.certificate2.CertificateValue
import app.snackbar.SnackbarType
import ru.galtano.mobile.R

class CertificateCheckoutFragment : Hilt_CertificateCheckoutFragment<CheckoutNavigation, CertificateCheckoutViewModel>() {

    // The fragment itself owns the view model store
    private val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * The store comes from the fragment itself, so the view model lives as long as this fragment.
     * Extras and factory come from the owner when it implements
     * HasDefaultViewModelProviderFactory; otherwise empty extras and the fragment's default
     * factory are used.
     */
    override val viewModel: CertificateCheckoutViewModel by createViewModelLazy(
        CertificateCheckoutViewModel::class,
        { owner.value.viewModelStore },
        { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty },
        { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: defaultViewModelProviderFactory }
    )

    @Composable
    override fun Content() {
        // collectAsState subscribes to the state flow, and reading value here makes Content
        // recompose whenever a new state is emitted.
        val state: CertificateCheckoutState = viewModel.state.collectAsState().value
        // Back pops the nav back stack directly. Every other callback goes through the view model,
        // which reports navigation back through handleEvent.
        CertificateCheckoutScreen(
            state = state,
            snackbarHostState = snackbarHost,
            onBack = { findNavController().popBackStack() },
            onDismiss = viewModel::navigateToHowToGiftCert,
            onChoose = viewModel::handleCoverClick,
            onChange = viewModel::navigateToPreview,
            onSelectPayment = viewModel::handleFixedValueClick,
            onSelectDelivery = viewModel::handleCustomValueClick,
            onSubmit = viewModel::handleWriteWishesClick,
            onAddress = viewModel::handleWishesTextChanged,
            onRetry = viewModel::handleCountInc,
            onAction = viewModel::handleCountMinus,
            onToolbar = viewModel::createOrder,
            onClose = viewModel::navigateToAboutPlasticCert,
            onOpen = viewModel::navigateToAboutCorpCert,
            // The rules link of the about section.
            onMore = { viewModel.postSingleEvents(Destination.OpenLink("https://www.bookstore.example/terms/certificate-rules")) },
        )
    }

    override fun handleEvent(event: CheckoutNavigation) {
        // Each event maps to exactly one action; only ToSolmeZo and ToCardPayment pass on
        // arguments carried by the event.
        when (val it = event) {
            is Destination.ToSolmeZo -> {
                navigate(CertificateApplyValueBottomSheetArgs(it.args))
            }

            is Destination.ToHowToGiftCertificate -> {
                navigate(ActionOnlyNavDirections(R.id.toHowToGiftCertificate))
            }

            is Destination.ToAboutPlasticCertificate -> {
                navigate(ActionOnlyNavDirections(R.id.toAboutPlasticCertificate))
            }

            is Destination.ToAboutCorpCertificate -> {
                navigate(ActionOnlyNavDirections(R.id.toAboutCorpCertificate))
            }

            is Destination.OpenLink -> {
                openLink(link = it.link)
            }

            is Destination.ToAuth -> {
                navigate(ActionOnlyNavDirections(R.id.action_global_auth))
            }

            is Destination.ToCardPayment -> {
                navigate(CardPaymentAction(it.args), null)
            }

            is ShowMessage -> {
                // Every ShowMessage is shown with the ERROR snackbar type, whatever its text.
                showSnackbar(it.message, type = SnackbarType.ERROR)
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The listener sits on the activity's fragment manager with this fragment as lifecycle
        // owner, so results arrive only while the fragment is started. It is removed when the
        // fragment is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "APPLY_CUSTOM_CERTIFICATE_VALUE_RESULT_KEY",
            this
        ) { _, result ->

            @Suppress("NAME_SHADOWING")
            val result = result.get("APPLY_CUSTOM_CERTIFICATE_VALUE_RESULT_KEY") as? Int
            // A missing or non-Int value under the key is ignored.
            when {
                result != null -> {

                    // The current state is read synchronously, so the rebuilt value starts from
                    // the latest fixed values.
                    val value: CertificateValue = (viewModel.state.value).certificateValue
                    // Only the new amount stays selected. For example, fixed values 500 (selected)
                    // and 1000 both become unselected, and a returned 1500 becomes the selected
                    // custom value.
                    val list = value.fixedValues.map { it.copy(isSelected = false) }
                    val newCustomValue =
                        CertificateValue.Value(value = result, isSelected = true)

                    // The event goes straight to the reducer rather than through a view model
                    // method.
                    viewModel.reducer.onEvent(
                        CertificateCheckoutEvent.ErrorShown(
                            CertificateValue(
                                fixedValues = list,
                                customValue = newCustomValue
                            )
                        )
                    )
                }

                else -> Unit
            }
        }
    }
}
