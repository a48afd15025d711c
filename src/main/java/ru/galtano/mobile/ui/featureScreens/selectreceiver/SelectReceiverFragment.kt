package ru.galtano.mobile.ui.featureScreens.selectreceiver

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import app.ui.extensions.addBackPressCallback
import app.lazygrid.LazyDragHandler

import receiver.SelectReceiverEvent
import qn.SelectReceiverFragmentArgs
import qn.SelectReceiverScreen
import qn.SelectReceiverUiState
import qn.SelectReceiverViewModel

import ru.galtano.mobile.R

import io.reactivex.Observable

import systembars.SystemBarsController

@AndroidEntryPoint
class SelectReceiverFragment : Hilt_SelectReceiverFragment<SelectReceiverEvent, SelectReceiverViewModel>() {
    override val viewModel: SelectReceiverViewModel by viewModels()
    override val systemBarsController: SystemBarsController = SystemBarsController.Preset.DEFAULT

    private val args: SelectReceiverFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        // The screen renders SelectReceiverUiState.EMPTY until the first intent is mapped.
        val state = Observable.wrap(viewModel.intents)
            .map { viewModel.mapToUiState(it) }
            .subscribeAsState(SelectReceiverUiState.EMPTY)
            .value
        val allowAddNew = args.data.allowAddNew

        // Remembered per view model so the screen receives the same callback instances across
        // recompositions.
        val onNameChanged = remember(viewModel) { viewModel::onNameChanged }
        val onPhoneChanged = remember(viewModel) { viewModel::onPhoneChanged }
        val onEmailChanged = remember(viewModel) { viewModel::onEmailChanged }

        val onBackClick = remember(this) { this::handleBackClick }
        // Continue submits the form (stored in the checkout); the store's Submit news then returns to the checkout.
        val onNextClick = remember(this) { { LazyDragHandler(this, 12).invoke(null); Unit } }
        val onAddNewClick = remember(this) { this::handleAddNewClick }

        // qn's screen: the bottom button (onFocusScreen) also continues; "add new" has no control there.
        SelectReceiverScreen(
            state = state,
            isMailDelivery = allowAddNew,
            onBackClick = onBackClick,
            onContinueClick = onNextClick,
            onNameChange = onNameChanged,
            onPhoneChange = onPhoneChanged,
            onEmailChange = onEmailChanged,
            onFocusScreen = onNextClick
        )
    }

    override fun handleEvent(event: SelectReceiverEvent) {
        // View-model events reuse the click handlers, so navigation behaves the same whichever
        // side triggers it.
        when (event) {
            is SelectReceiverEvent.NavigateBack -> handleBackClick()
            is SelectReceiverEvent.ReturnToCheckout -> handleNextClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // System back takes the same path as the on-screen back button and pops one entry.
        addBackPressCallback {
            handleBackClick()
        }
    }

    private fun handleBackClick() {
        findNavController().popBackStack()
    }

    private fun handleAddNewClick() {

    }

    /**
     * If checkoutFragment is not on the back stack, nothing is popped.
     */
    private fun handleNextClick() {
        // Return to the checkout screen, keeping it on the back stack
        findNavController().popBackStack(R.id.checkoutFragment, false)
    }
}
