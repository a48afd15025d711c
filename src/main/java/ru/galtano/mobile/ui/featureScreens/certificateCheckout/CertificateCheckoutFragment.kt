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
import app.di.CardPaymentAction
import app.ui.lambdas3.CertificateApplyValueBottomSheetArgs
import app.ui.lambdas3.CertificateCheckoutScreen
import app.ui.lambdas3.CertificateCheckoutViewModel
import app.certificate.checkout.CertificateCheckoutState
import app.certificate.checkout.CheckoutNavigation
import app.certificate.checkout.CheckoutNavigation.Destination
import app.certificate.checkout.CheckoutNavigation.ShowMessage
import checkout.Event
import app.certificate2.CertificateValue
import app.snackbar.SnackbarType

class CertificateCheckoutFragment : Hilt_CertificateCheckoutFragment<CheckoutNavigation, CertificateCheckoutViewModel>() {

    // The fragment itself owns the view model store
    private val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * The view model is scoped to this fragment's own store, with the fragment's default factory
     * and creation extras.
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
        val state: CertificateCheckoutState = viewModel.observeState().collectAsState().value
        CertificateCheckoutScreen(
            model = state,
            snackbarHost = snackbarHost,
            actionGoBack = { appBack() },
            actionHowToGiftSertMenuItemClick = viewModel::navigateToHowToGiftCert,
            actionCertificateCoverClick = viewModel::handleCoverClick,
            actionCertificateCoverDemoClick = viewModel::navigateToPreview,
            actionChooseCertificateValue = viewModel::handleFixedValueClick,
            actionChooseCertificateCustomValue = viewModel::handleCustomValueClick,
            actionWishesTooltipClick = viewModel::handleWriteWishesClick,
            actionWishesChange = viewModel::handleWishesTextChanged,
            actionIncrementCount = viewModel::handleCountInc,
            actionDecrementCount = viewModel::handleCountMinus,
            actionBuyCertificateClick = viewModel::createOrder,
            actionPlasticCertificateTooltipClick = viewModel::navigateToAboutPlasticCert,
            actionCorpTooltipClick = viewModel::navigateToAboutCorpCert,
            hideDialog = { dismissDialog() },
        )
    }

    override fun handleEvent(event: CheckoutNavigation) {
        // Used as an expression, so every CheckoutNavigation case must have a branch here.
        return when (val it = event) {
            is Destination.ToSolmeZo -> {
                navigate(CertificateApplyValueBottomSheetArgs(it.args))
            }

            is Destination.ToHowToGiftCertificate -> {
                navigate(ActionOnlyNavDirections(2131362749))
            }

            is Destination.ToAboutPlasticCertificate -> {
                navigate(ActionOnlyNavDirections(2131362748))
            }

            is Destination.ToAboutCorpCertificate -> {
                navigate(ActionOnlyNavDirections(2131362747))
            }

            is Destination.OpenLink -> {
                openLink(link = it.link)
            }

            is Destination.ToAuth -> {
                navigate(ActionOnlyNavDirections(2131361895))
            }

            is Destination.ToCardPayment -> {
                navigate(CardPaymentAction(it.args), null)
            }

            is ShowMessage -> {
                // Every message is shown with the error style.
                showSnackbar(it.message, type = SnackbarType.ERROR)
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Registered on the activity's fragment manager, so a sheet shown through it can deliver
        // the value here. With this fragment as lifecycle owner, results arrive only while it is
        // at least started. Registering again for the same key replaces the earlier listener.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "APPLY_CUSTOM_CERTIFICATE_VALUE_RESULT_KEY",
            this
        ) { _, result ->

            @Suppress("NAME_SHADOWING")
            val result = result.get("APPLY_CUSTOM_CERTIFICATE_VALUE_RESULT_KEY") as? Int
            // A missing or non-Int result under the same key is ignored and leaves the state
            // unchanged.
            when {
                result != null -> {

                    val value: CertificateValue = (viewModel.observeState().value).certificateValue
                    // Every fixed value is deselected so that only the custom value ends up
                    // selected. Example: fixed [500 selected, 1000] with result 1500 gives fixed
                    // [500, 1000], both unselected, and custom 1500 selected.
                    val list = value.fixedValues.map { it.copyWithSelected(false) }
                    val newCustomValue =
                        CertificateValue.Value(value = result, isSelected = true)

                    // Goes straight to the reducer and builds the new value from the state
                    // snapshot read above.
                    viewModel.reducer.dispatch(
                        Event.ErrorShown(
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
