/*
 * Hosts the card payment Compose screen, forwards user input to CardPaymentViewModel, and turns
 * its NavigationEvents into navigation, fragment results, error snackbars and progress updates on
 * the activity-scoped shared view model. In onCreate it registers two listeners on the activity's
 * fragment manager. One takes the payment web view outcome and dispatches it to the store. The
 * other takes a delete-card confirmation and runs the deletion through the repository. Error texts
 * are read during composition into lateinit fields that handleEvent reads later, so the two
 * error-snackbar events need Content to have composed first.
 */
package ru.galtano.mobile.ui.featureScreens.cardpayment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.errors.GenericError
import app.navigation.CardPaymentState
import app.navigation.NavigationEvent
import app.navigation.PaymentAction
import rxutils.applySchedulers
import app.snackbar.SnackbarType
import app.evrovex.EvroVexViewModel
import systembars.SystemBarsController
import app.ui.extensions.addBackPressCallback
import app.ui.sizing.AppStrings2
import cardpayment.ActionFromCardPaymentToCertificateThxForOrder
import cardpayment.ActionFromCardPaymentToDeleteSavedCardBottomSheet
import cardpayment.ActionFromCardPaymentToWebviewPayment
import cardpayment.CardPaymentScreen
import cardpayment.CardPaymentViewModel
import cardpayment.PaymentResultHandler
import dagger.hilt.android.AndroidEntryPoint
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.paymentwebview.model.PaymentWebViewResult
import ru.quasavia.sdk.models.ApiError

@AndroidEntryPoint
class CardPaymentFragment : Hilt_CardPaymentFragment<NavigationEvent, CardPaymentViewModel>() {

    /**
     * Scoped to this fragment, so card form state lives only as long as this screen.
     */
    private val cardViewModel: CardPaymentViewModel by viewModels()
    /**
     * Scoped to the activity, so updates made here are visible to other screens that share it.
     */
    private val sharedViewModel: EvroVexViewModel by activityViewModels()

    override val viewModel: CardPaymentViewModel
        get() = cardViewModel

    override val systemBarsController: SystemBarsController = SystemBarsController.Preset.DEFAULT

    /**
     * Both messages are filled only inside Content; reading them before the first composition
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var deleteCardErrorMsg: String
    private lateinit var loadSavedCardErrorMsg: String

    @Composable
    override fun Content() {
        // The delegate re-reads the store's state flow, so each new state recomposes
        // CardPaymentScreen.
        val state by viewModel.store.state.collectAsState()
        // Reassigned on every recomposition, so the fields hold the strings from the current
        // LocalAppStrings.
        deleteCardErrorMsg = AppStrings2.LocalAppStrings.current.deleteCardError
        loadSavedCardErrorMsg = AppStrings2.LocalAppStrings.current.loadSavedCardsError

        CardPaymentScreen(
            state = state,
            onBackClick = viewModel::onBackPressed,
            onCardNumberChanged = viewModel::changeCardNumber,
            onExpireDateChanged = viewModel::changeExpireDate,
            onCvvChanged = viewModel::changeCvv,
            onRememberCardChanged = viewModel::changeRememberCardToggle,
            onPayClick = viewModel::handlePayment,
            changeSavedCard = viewModel::handleSavedCardSelection,
            changeNewCard = viewModel::handleNewCardSelection,
            onDeleteCardClick = viewModel::handleDeleteSavedCard,
            onEditCardsClick = viewModel::editSavedCards,
            retry = viewModel::updateSavedCards,
            snackbarHost = this.snackbarHost
        )
    }

    override fun handleEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.NavigateToPaymentWebView -> navigate(
                ActionFromCardPaymentToWebviewPayment(
                    data = event.args
                )
            )

            is NavigationEvent.NavigateToZenriMex -> navigate(
                ActionOnlyNavDirections(R.id.action_cardPayment_to_zenriMex)
            )

            is NavigationEvent.PostResultAndBack -> {
                // The result goes to the activity's manager under the same key, with the value 1,
                // and is set before popping so a listener there can receive it.
                requireActivity().supportFragmentManager.setFragmentResult(
                    "CARD_PAYMENT_RESULT",
                    bundleOf("CARD_PAYMENT_RESULT" to 1)
                )
                findNavController().popBackStack()
            }

            is NavigationEvent.SetProgressVisible -> {
                // When the shared state is null, the progress flag is not updated and the event
                // has no effect.
                val sharedState = sharedViewModel.updateState.value
                if (sharedState != null) {
                    sharedViewModel.updateState(sharedState.withPayed(event.visible))
                }
            }

            is NavigationEvent.ShowText -> showSnackbar(
                ApiError.getFullErrorDescription(requireContext(), event.message),
                SnackbarType.ERROR
            )
            is NavigationEvent.ShowDeleteCardErrorSnackbar -> showSnackbar(deleteCardErrorMsg, SnackbarType.ERROR)
            is NavigationEvent.ShowCantLoadSavedCardsSnackbar -> showSnackbar(loadSavedCardErrorMsg, SnackbarType.ERROR)
            is NavigationEvent.NavigateToDeleteSavedCard -> {
                navigate(
                    ActionFromCardPaymentToDeleteSavedCardBottomSheet(
                        data = event.args
                    )
                )
            }

            is NavigationEvent.NavigateToCertificateThanks -> navigate(
                ActionFromCardPaymentToCertificateThxForOrder(
                    data = event.args
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Результат из WebView оплаты
        val webViewResultViewModel = viewModel
        // Passing this as lifecycle owner means results arrive only while the fragment is at least
        // STARTED, and the listener is removed when it is destroyed. The sender must use the
        // activity's manager too.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "PAYMENT_WEB_VIEW_RESULT_KEY",
            this
        ) { _, bundle ->
            val result = bundle.get("PAYMENT_WEB_VIEW_RESULT_KEY") as? PaymentWebViewResult ?: return@setFragmentResultListener

            with(webViewResultViewModel) {
                when (result) {
                    PaymentWebViewResult.Canceled -> store.dispatch(PaymentAction.PaymentAborted)
                    is PaymentWebViewResult.Failure -> store.dispatch(PaymentAction.ErrorReceived(GenericError("", result.message ?: "", "", null)))
                    PaymentWebViewResult.Success -> {
                        // The flag is set before posting SetProgressVisible, so that event always
                        // carries true.
                        isCertificate = true
                        refreshOrder()
                        postSingleEvents(NavigationEvent.SetProgressVisible(isCertificate))
                        store.dispatch(PaymentAction.PaymentSucceeded)
                        backWithDelay()
                    }
                }
            }
        }

        // Результат из BottomSheet подтверждения удаления сохранённой карты
        val deleteCardViewModel = viewModel
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "DELETE_SAVED_CARD_CONFIRM",
            this
        ) { _, bundle ->
            val cardId = bundle.get("DELETE_SAVED_CARD_CONFIRM") as? String ?: return@setFragmentResultListener
            // The card list is captured before deletion starts and handed to the handler. For
            // example, with exactly one saved card isLastCard is true and closeOnRemove is set.
            val prevCards = deleteCardViewModel.store.state.value.savedCards
            val isLastCard = prevCards.size == 1

            // The delete call runs through applySchedulers, and its outcome goes to
            // PaymentResultHandler via the view model's subscribeSingle.
            deleteCardViewModel.subscribeSingle(
                deleteCardViewModel.paymentRepository
                    .deleteSavedCard(cardId)
                    .applySchedulers(),
                PaymentResultHandler(
                    viewModel = deleteCardViewModel,
                    items = prevCards,
                    itemId = cardId,
                    closeOnRemove = isLastCard
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses go to the view model instead of the default pop, so it decides whether and
        // how to leave the screen.
        addBackPressCallback {
            viewModel.onBackPressed()
        }
    }
}
