/*
 * Hosts the address search screen. Content draws AddressSearchContent from the view model's UI
 * state and passes query edits and suggestion clicks back to the view model. handleEvent receives
 * the view model's results and, when an address is selected, returns it to the opening screen and
 * closes this one.
 */
package ru.galtano.mobile.ui.featureScreens.selectaddress

import address.search.ui.AddressSearchContent
import address.search.ui.SearchViewModel
import app.addresssearch.SelectAddressState
import app.addresssearch.SelectAddressState.Selected
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import systembars.SystemBarsController

@AndroidEntryPoint
class SelectAddressFragment : Hilt_SelectAddressFragment<app.addresssearch.SelectAddressState, address.search.ui.SearchViewModel>() {

    override val systemBarsController: SystemBarsController = SystemBarsController.Preset.DEFAULT

    override val viewModel: SearchViewModel by viewModels()

    @Composable
    override fun Content() {
        // Collected as Compose state, so the content recomposes each time uiState emits a new
        // value.
        val state by viewModel.eventSink.uiState.collectAsState()
        AddressSearchContent(
            state = state,
            onBackClick = { findNavController().navigateUp() },
            onAddressSelected = viewModel::onSuggestionClick,
            onQueryChange = viewModel::updateQuery,
        )
    }

    override fun handleEvent(result: SelectAddressState) {
        when (result) {
            is Selected -> {
                // Hand the chosen address back to the screen that opened this one
                val bundle = bundleOf("ADDRESS_RESULT_KEY" to result.result)
                // The result is posted on the activity's fragment manager, so the opening screen
                // must listen there under the same key to receive the bundle.
                requireActivity().supportFragmentManager.setFragmentResult("ADDRESS_RESULT_KEY", bundle)
                // Navigation back happens only after the result is set, so the caller can read it
                // when it becomes active again.
                findNavController().navigateUp()
            }
        }
    }
}
