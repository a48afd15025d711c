/*
 * Draws a sheet footer with two full-width buttons and a closing divider line. Each button first
 * hides the sheet in the given scope, and its callbacks run only after that hide coroutine ends.
 * The alternate confirm button calls onSecondClick and then onFirstClick. The cancel button calls
 * only onSecondClick. All backgrounds and the divider take their colours from DefaultCache.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.composables.primitive.ChipButton
import ru.galtano.mobile.ui.composables.primitive.CompactButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsActionButtons(
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    state: SheetState,
    scope: CoroutineScope,
) {
    Column {
        ChipButton(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = DefaultCache.cache.current.background)
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 12.dp),
            label = LocalAppStrings.current.alternateConfirmText,
            onClick = {
                scope.launch { state.hide() }.invokeOnCompletion {
                    // invokeOnCompletion fires whether hide finishes or is cancelled, so the
                    // callbacks still run if the animation is cut short. onSecondClick always runs
                    // before onFirstClick.
                    onSecondClick()
                    onFirstClick()
                }
            },
        )

        // The top padding is zero, so this button sits right under the first one, and the first
        // button's 12 dp bottom padding forms the gap.
        CompactButton(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = DefaultCache.cache.current.background)
                .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp),
            label = LocalAppStrings.current.cancelText,
            onClick = {
                scope.launch { state.hide() }.invokeOnCompletion { onSecondClick() }
            },
        )

        // A 1 dp line in the divider colour closes the footer below both buttons.
        Box(
            Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(color = DefaultCache.cache.current.divider)
        )
    }
}
