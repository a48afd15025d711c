/*
 * Builds a scrollable debug screen in Compose from one DebugActivityState and passes every user
 * action to the callbacks given to the constructor. The screen keeps no state of its own besides
 * the scroll position. From top to bottom it shows a crash button, three endpoint sections, an
 * apply button, reset and back controls and a search field. Below those come the feature flags,
 * filtered by the search text, with boolean flags first and string flags after them.
 */
package app.ui.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.endpoints.DebugActivityState
import app.endpoints.FeatureFlag
import app.ui.components.ActionButton
import app.user.AuthGrantType as BkEndpointOption
import app.user.AuthMode as PlatformEndpointOption
import app.user.InShopHost as InShopEndpointOption
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.composables.primitive.SearchField
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

/**
 * Содержимое экрана отладки: эндпоинты и фича флаги.
 * Конструктор сохраняет обратные вызовы.
 */
class FeatureFlagsScreen(
    val state: DebugActivityState,
    val onFieldOneChanged: (TextFieldValue) -> Unit,
    val onFieldOneAction: (BkEndpointOption) -> Unit,
    val onFieldTwoChanged: (TextFieldValue) -> Unit,
    val onFieldTwoAction: (PlatformEndpointOption) -> Unit,
    val onFieldThreeChanged: (TextFieldValue) -> Unit,
    val onFieldThreeAction: (InShopEndpointOption) -> Unit,
    val onApplyClick: () -> Unit,
    val onResetClick: () -> Unit,
    val onBackClick: () -> Unit,
    val onSearchQueryChanged: (TextFieldValue) -> Unit,
    val booleanFlagHandler: (FeatureFlag.BooleanFeatureFlag, Boolean) -> Unit,
    val stringFlagHandler: (FeatureFlag.StringFeatureFlag, String) -> Unit,
) {
    /**
     * Declared as the invoke operator, so an instance is called like a composable function, as
     * screen(padding), with the outer padding it should respect.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Remembered, so the scroll position survives recomposition.
        val scrollState = rememberScrollState()
        // The padding modifier comes after verticalScroll, so it applies inside the scrolling area
        // and scrolls with the content rather than staying fixed around it.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState, true)
                .fillMaxSize()
                .padding(padding),
        ) {
            // The click handler throws an IllegalStateException that nothing here catches, so
            // pressing this button ends in an uncaught exception.
            PrimaryButton(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 16.dp),
                "Краш",
                onClick = { throw IllegalStateException() },
            )
            // Each of the three endpoint sections gets the entered custom text, the currently
            // chosen option and every entry of its option enum. It reports text edits and option
            // picks through its own pair of callbacks.
            EndpointListSection(
                Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 16.dp),
                state.bkEndpoint,
                state.currentBkEndpoint,
                BkEndpointOption.entries,
                onCustomChange = onFieldOneChanged,
                onItemClick = onFieldOneAction,
            )
            PlatformEndpointListSection(
                Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 16.dp),
                state.platformEndpoint,
                state.currentPlatformEnpoint,
                PlatformEndpointOption.entries,
                onCustomChange = onFieldTwoChanged,
                onItemClick = onFieldTwoAction,
            )
            TestEndpointListSection(
                Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 16.dp),
                state.inShopEndpoint,
                state.currentInShopEnpoint,
                InShopEndpointOption.entries,
                onCustomChange = onFieldThreeChanged,
                onItemClick = onFieldThreeAction,
            )
            // Apply Button
            ActionButton(
                Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 36.dp)
                    .fillMaxWidth(),
                text = "Применить изменения к эндпоинтам",
                loading = false,
                onClick = onApplyClick,
            )
            // Only the reset and back callbacks reach this component; the screen draws nothing for
            // them itself.
            FeatureFlagsToggles(
                Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 16.dp),
                onResetClick,
                onBackClick,
            )
            Text(
                "Фича флаги",
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 12.dp),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.heading,
            )
            // The controller can be null, so the hide call below uses a safe call and does nothing
            // in that case.
            val keyboardController = LocalSoftwareKeyboardController.current
            // Clearing the field sends an empty TextFieldValue through the same change callback,
            // which empties the query and brings back the full flag list. The lambda after it
            // hides the keyboard.
            SearchField(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .padding(horizontal = 20.dp),
                state.searchQuery,
                onSearchQueryChanged,
                { onSearchQueryChanged(TextFieldValue()) },
                { keyboardController?.hide() },
                false,
                true,
                "Поиск по ключу или описанию",
                null,
            )

            val search = state.searchQuery.text
            // Matches on description or key without regard to case; for example, the search "pay"
            // keeps a flag with the key "NEW_PAYMENT". An empty query skips filtering and shows
            // every flag.
            val filteredFlags = if (search.isNotEmpty()) {
                state.featureFlags.filter {
                    it.description.contains(search, ignoreCase = true) ||
                            it.key.contains(search, ignoreCase = true)
                }
            } else {
                state.featureFlags
            }
            // Render booleans section
            Column(
                modifier = Modifier.padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A flag that is neither a BooleanFeatureFlag nor a StringFeatureFlag passes the
                // search filter but is never drawn.
                for (flag in filteredFlags.filterIsInstance<FeatureFlag.BooleanFeatureFlag>()) {
                    // The switch callback pairs the new checked state with this flag before it
                    // calls booleanFlagHandler.
                    FlagsHeaderSection(
                        Modifier.padding(horizontal = 20.dp),
                        flag,
                        { checked -> booleanFlagHandler(flag, checked) },
                    )
                }
            }
            // Render strings section
            Column(
                modifier = Modifier.padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                for (flag in filteredFlags.filterIsInstance<FeatureFlag.StringFeatureFlag>()) {
                    // Every string flag is offered the same three options, and the list is built
                    // anew for each flag on every recomposition.
                    val options = listOf("A", "B", "C")
                    // Picking an option passes the chosen string together with the flag to
                    // stringFlagHandler.
                    FlagsGroupSection(
                        Modifier.padding(horizontal = 20.dp),
                        flag,
                        options,
                        { option -> stringFlagHandler(flag, option) },
                    )
                }
            }
        }
    }
}
