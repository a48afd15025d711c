/*
 * Runs a Compose card-payment screen. The fragment collects the view model's store state, renders
 * CardPaymentScreenV2 and passes user actions to view model methods. One-off events from the view
 * model return through handleSingleEvent, which shows error toasts, opens the thank-you,
 * delete-card and payment web view destinations, or writes the web view result into the
 * activity-wide checkout state. Results from the web view and delete-confirmation screens come
 * back through activity-level fragment result listeners set up in onCreate. On PaymentFinished the
 * fragment posts a result under CARD_PAYMENT_RESULT_KEY and navigates up.
 */
package ru.galtano.mobile.ui.featureScreens.cardpaymentv2

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import du.CardPaymentSingleEvent

import lt.BaseComposeFragment

import oz.CheckoutSharedViewModel

import qs.StatusBarStyle

import ru.galtano.mobile.ui.featureScreens.paymentwebview.model.PaymentWebViewResult
import ru.quasavia.sdk.models.ApiError

import sq.setOnBackPressedCallback

import ws.ToastType

import wz.appStrings

@AndroidEntryPoint
class CardPaymentFragmentV2 : BaseComposeFragment<CardPaymentSingleEvent>() {

    override val statusBarStyle = StatusBarStyle.Light

    /**
     * Assigned only inside ScreenContent and read when a DeleteCardError or LoadSavedCardsError
     * event arrives, so such an event before the first composition throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadSavedCardErrorMsg: String
    lateinit var deleteCardErrorMsg: String

    override val viewModel: CardPaymentViewModelV2 by viewModels()

    /**
     * Scoped to the activity, so its checkoutState is the same instance other fragments in that
     * activity see.
     */
    private val sharedViewModel: CheckoutSharedViewModel by activityViewModels()

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.store.state.collectAsState()
        // Both messages are reassigned on every recomposition, so the toasts use the strings
        // current at the last composition.
        deleteCardErrorMsg = appStrings().cantDeleteSavedCard
        loadSavedCardErrorMsg = appStrings().cantLoadSavedCardsTryAgainLater
        CardPaymentScreenV2(
            state = viewState,
            toastState = toastState,
            handleBack = viewModel::onBackPressed,
            onCardNumberChanged = viewModel::changeCardNumber,
            onCardExpiryChanged = viewModel::changeExpireDate,
            onCardCvvChanged = viewModel::changeCvv,
            onSaaveCardCheckedChanged = viewModel::changeRememberCardToggle,
            onPayClick = viewModel::handlePayment,
            onCardSelected = viewModel::handleSavedCardSelection,
            resetCardSelectionState = viewModel::handleNewCardSelection,
            onCardSelectionCancel = { viewModel.setAllSelected(isSelected = true) },
            onCardSelectionConfirm = { viewModel.setAllSelected(isSelected = false) },
            onCardDelete = viewModel::handleDeleteSavedCard,
            onReloadSavedCards = viewModel::updateSavedCards,
        )
    }

    override fun handleSingleEvent(singleEvent: CardPaymentSingleEvent) {
        with(singleEvent) {
            when (this) {
                is CardPaymentSingleEvent.PaymentError -> {
                    // Turns the event's error code into readable text with the current context.
                    showErrorMessageToast(
                        ApiError.getFullErrorDescription(requireContext(), errorCode),
                        ToastType.ERROR
                    )
                }

                is CardPaymentSingleEvent.OpenThxForOrder -> {
                    CardPaymentFragmentV2Directions.actionFromCardPaymentToThxForOrder().let { navDirection ->
                        navigate(navDirection)
                    }
                }

                is CardPaymentSingleEvent.OpenDeleteCardConfirmation -> {
                    CardPaymentFragmentV2Directions.actionFromCardPaymentToDeleteCardBottomSheet(data)
                        .let { navDirection ->
                            navigate(navDirection)
                        }
                }

                is CardPaymentSingleEvent.DeleteCardError -> {
                    showErrorMessageToast(deleteCardErrorMsg, ToastType.ERROR)
                }

                is CardPaymentSingleEvent.LoadSavedCardsError -> {
                    showErrorMessageToast(loadSavedCardErrorMsg, ToastType.ERROR)
                }

                is CardPaymentSingleEvent.UpdatePaymentWebViewResult -> {
                    val result = paymentWebViewResult
                    with(sharedViewModel) {
                        // When the checkout state is null the web view result is dropped;
                        // otherwise copy keeps every other checkout field and replaces only
                        // paymentWebViewResult.
                        checkoutState.value?.let { checkout ->
                            checkoutState.value = checkout.copy(paymentWebViewResult = result)
                        }
                    }
                }

                is CardPaymentSingleEvent.OpenPaymentWebView -> {
                    CardPaymentFragmentV2Directions.actionFromCardPaymentToPaymentWebView(data)
                        .let { navDirection ->
                            navigate(navDirection)
                        }
                }

                is CardPaymentSingleEvent.PaymentFinished -> {
                    // The value 1 only marks completion; a listener has to use the same constant
                    // as its request key and as its bundle key.
                    val result = bundleOf(CARD_PAYMENT_RESULT_KEY to 1)
                    // Posted on the activity's fragment manager so a listener registered there
                    // receives it, and posted before navigateUp removes this screen.
                    requireActivity().supportFragmentManager.setFragmentResult(
                        CARD_PAYMENT_RESULT_KEY,
                        result
                    )
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            // With this fragment as lifecycle owner, a result is delivered only while it is at
            // least STARTED, and the listener is removed when it is destroyed. Registering in
            // onCreate means a result posted while the web view is on top arrives on return.
            requireActivity().supportFragmentManager.setFragmentResultListener(
                "PAYMENT_WEB_VIEW_RESULT_KEY",
                this@CardPaymentFragmentV2
            ) { _, bundle ->
                val result = bundle.get("PAYMENT_WEB_VIEW_RESULT_KEY") as? PaymentWebViewResult

                // The as? cast gives null for a missing or wrongly typed value, and that result is
                // ignored.
                result?.let { onPaymentWebViewResult(it) }
            }
        }

        with(viewModel) {
            requireActivity().supportFragmentManager.setFragmentResultListener(
                "DELETE_SAVED_CARD_CONFIRM",
                this@CardPaymentFragmentV2
            ) { _, bundle ->
                val cardIdTmp = bundle.get("DELETE_SAVED_CARD_CONFIRM") as? String
                // Only a String card id reaches deleteSavedCard; a missing or non-String value is
                // skipped.
                cardIdTmp
                    ?.let { deleteSavedCard(it) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses go to the view model, which decides what happens next.
        setOnBackPressedCallback {
            viewModel.onBackPressed()
        }
    }

    companion object {
        /**
         * Serves as both the fragment result request key and the key inside the result bundle.
         */
        const val CARD_PAYMENT_RESULT_KEY = "CARD_PAYMENT_RESULT"
    }
}
