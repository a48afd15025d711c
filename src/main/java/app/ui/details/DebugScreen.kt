/*
 * Wires DebugActivity's callbacks into the server configuration screen. The state it shows comes
 * from the view model's store, and most screen events go straight to one callback. The first
 * field's two handlers are the exception: they call the view model instead, its action with true
 * and its change with false.
 */
package app.ui.details

import android.hardware.display.DisplayManager
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.shared.FeatureFlagsViewModel
import app.ui.shared.ServerConfigScreen
import app.user.AuthGrantType
import app.user.AuthMode
import app.user.InShopHost

/**
 * The debug screen of DebugActivity: the view model's endpoint and flag state on the endpoints and
 * feature-flags screen (ServerConfigScreen), each edit going to the activity's callbacks; the
 * enable-all / disable-all buttons switch every on/off flag through the view model.
 */
@Composable
fun DebugScreenContent(
    windowManager: WindowManager,
    displayManager: DisplayManager,
    viewModel: FeatureFlagsViewModel,
    onBack: () -> Unit,
    onAuthModeChange: (AuthMode) -> Unit,
    onInShopEndpointChange: (TextFieldValue) -> Unit,
    onInShopHostChange: (InShopHost) -> Unit,
    onBkEndpointChange: (TextFieldValue) -> Unit,
    onSearchQueryEndpointChange: (TextFieldValue) -> Unit,
    onBooleanSettingChange: (String, Boolean) -> Unit,
    onStringSettingChange: (String, String) -> Unit,
    onSave: () -> Unit,
    onAuthGrantTypeChange: (AuthGrantType) -> Unit,
    onPlatformEndpointChange: (TextFieldValue) -> Unit,
) {
    // collectAsState subscribes to the store's StateFlow, so each new state recomposes the screen.
    // The first composition uses the flow's current value.
    val state by viewModel.store.stateFlow.collectAsState()
    // The screen's parameter names do not match the callbacks they receive; for example, header
    // gets onAuthGrantTypeChange and onClear gets onInShopEndpointChange. Follow this wiring, not
    // the names, when changing either side. Flag edits pass on only the flag's key together with
    // the new value.
    ServerConfigScreen(
        state = state,
        onBackClick = onBack,
        onSearchQueryChanged = onSearchQueryEndpointChange,
        onFieldOneAction = { viewModel.setBooleanFlagsEnabled(true) },
        onFieldOneChanged = { viewModel.setBooleanFlagsEnabled(false) },
        onFieldTwoAction = { flag, checked -> onBooleanSettingChange(flag.key, checked) },
        onFieldTwoChanged = { flag, value -> onStringSettingChange(flag.key, value) },
        onFieldThreeAction = onSave,
        onFieldThreeChanged = onBkEndpointChange,
        header = onAuthGrantTypeChange,
        footer = onPlatformEndpointChange,
        onFilter = onAuthModeChange,
        onClear = onInShopEndpointChange,
        onFieldFourChanged = onInShopHostChange,
    )
}
