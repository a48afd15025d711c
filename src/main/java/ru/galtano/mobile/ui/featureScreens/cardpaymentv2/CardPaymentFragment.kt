/*
 * Hosts the card payment Compose screen inside a fragment. Content renders the view model's state
 * and passes user actions to it, except dismissal, which pops the back stack. Effects collected
 * after the view exists become navigation, fragment results, order updates or error messages.
 * onCreate registers fragment result listeners on the activity's fragment manager for the payment
 * web view outcome and the saved-card delete confirmation, and passes their values to the view
 * model. handleEffect reads error strings stored during composition, so Content must run before
 * those error effects arrive.
 */
package ru.galtano.mobile.ui.featureScreens.cardpaymentv2

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import cardpayment.CardPaymentScreen
import cardpayment.CardPaymentViewModel
import cardpayment.ToCertificateThanksDirection
import cardpayment.ToDeleteSavedCardDirection
import cardpayment.ToPaymentWebViewDirection

import cardpaymentmodel.CardPaymentEffect

import dagger.hilt.android.AndroidEntryPoint

import extensions.viewModelCollectWithLifecycle

import message.MessageType

import order.OrderViewModel

import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.paymentwebview.model.PaymentWebViewResult
import ru.quasavia.sdk.models.ApiError

import app.ui.sizing.LocalAppStrings

import topbar.TopBarConfig

@AndroidEntryPoint
class CardPaymentFragment : BaseFragment<CardPaymentViewModel, CardPaymentEffect>() {

    /**
     * Set from LocalAppStrings on each composition of Content and read by handleEffect when a
     * delete-card error effect arrives.
     */
    lateinit var deleteCardErrorMsg: String
    lateinit var loadSavedCardErrorMsg: String

    override val viewModel: CardPaymentViewModel by viewModels()

    private val orderViewModel: OrderViewModel by activityViewModels()

    override val topBarConfig = TopBarConfig.None

    @Composable
    override fun Content() {
        // collectAsState triggers recomposition whenever the store state changes, and value takes
        // the current snapshot for this pass.
        val state = viewModel.store.state.collectAsState().value

        deleteCardErrorMsg = LocalAppStrings.current.deleteCardError
        loadSavedCardErrorMsg = LocalAppStrings.current.loadSavedCardError

        CardPaymentScreen(
            state = state,
            messageHostState = messageHostState,
            onBackPressed = viewModel::onBackPressed,
            onCardNumberChange = viewModel::changeCardNumber,
            onExpireDateChange = viewModel::changeExpireDate,
            onCvvChange = viewModel::changeCvv,
            onPayment = viewModel::handlePayment,
            onRememberCardToggle = viewModel::changeRememberCardToggle,
            onSavedCardSelected = viewModel::handleSavedCardSelection,
            onNewCardSelected = viewModel::handleNewCardSelection,
            onDeleteSavedCard = viewModel::handleDeleteSavedCard,
            onUpdateSavedCards = viewModel::updateSavedCards,
            onDismissCardPayment = { findNavController().popBackStack() },
            onRetry = { viewModel.handlePayment() },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val vm = viewModel
        // The listener sits on the activity's fragment manager with this fragment as lifecycle
        // owner, so a result set under this key is delivered once this fragment is at least
        // started.
        requireActivity().supportFragmentManager
            .setFragmentResultListener(
                "PAYMENT_WEB_VIEW_RESULT_KEY",
                this,
            ) { _, bundle ->
                val result = bundle.get("PAYMENT_WEB_VIEW_RESULT_KEY") as? PaymentWebViewResult
                // The as? cast gives null for a missing or differently typed value, and such a
                // result is ignored.
                if (result != null) {
                    vm.onPaymentWebViewResult(result)
                }
            }

        val deleteVm = viewModel
        requireActivity().supportFragmentManager
            .setFragmentResultListener(
                "DELETE_SAVED_CARD_CONFIRM",
                this,
            ) { _, bundle ->
                val id = bundle.get("DELETE_SAVED_CARD_CONFIRM") as? String
                // Only a non-null String id under the key starts a deletion, and any other bundle
                // content is dropped.
                if (id != null) {
                    deleteVm.deleteSavedCard(id)
                }
            }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are collected from onViewCreated on through viewModelCollectWithLifecycle, and
        // each one is passed to handleEffect.
        viewModelCollectWithLifecycle { viewModel.store.effects.collect(::handleEffect) }
    }

    override fun handleEffect(effect: CardPaymentEffect) {
        when (effect) {
            is CardPaymentEffect.NavigateToPaymentWebView ->
                navigate(ToPaymentWebViewDirection(effect.args))

            is CardPaymentEffect.NavigateToZenriMex ->
                navigate(ActionOnlyNavDirections(R.id.action_cardPaymentV2_to_zenriMex))

            is CardPaymentEffect.Finish -> {
                // The result uses the same string as its key and bundle entry, with the value 1.
                val result = bundleOf("CARD_PAYMENT_RESULT" to 1)
                // The result is set before the back stack is popped, so the destination that is
                // revealed can find it on the activity's fragment manager.
                requireActivity().supportFragmentManager.setFragmentResult("CARD_PAYMENT_RESULT", result)
                findNavController().popBackStack()
            }

            is CardPaymentEffect.UpdateOrder -> {
                // The order state is scoped to the activity, so this change is visible to other
                // screens that share OrderViewModel.
                val orderFlow = orderViewModel.state
                val current = orderFlow.value
                // With no current order the effect does nothing; otherwise copy keeps all fields
                // and replaces only isCardSaved.
                if (current != null) {
                    orderFlow.value = current.copy(isCardSaved = effect.isCardSaved)
                }
            }

            is CardPaymentEffect.ShowApiError -> {
                // The full error text is built from the context and the API error, then shown as
                // an error message.
                val text = ApiError.getFullErrorDescription(requireContext(), effect.error)
                showMessage(text, MessageType.ERROR)
            }

            is CardPaymentEffect.ShowDeleteCardError ->
                showMessage(deleteCardErrorMsg, MessageType.ERROR)

            is CardPaymentEffect.ShowLoadSavedCardError ->
                showMessage(loadSavedCardErrorMsg, MessageType.ERROR)

            is CardPaymentEffect.ShowDeleteSavedCard -> {
                // Opens the delete confirmation, whose answer returns through the
                // DELETE_SAVED_CARD_CONFIRM listener registered in onCreate.
                navigate(ToDeleteSavedCardDirection(effect.args))
            }
            is CardPaymentEffect.NavigateToCertificateThanks -> {
                navigate(ToCertificateThanksDirection(effect.args))
            }
        }
    }
}
