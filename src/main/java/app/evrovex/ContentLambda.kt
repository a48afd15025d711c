/*
 * Shows a column of action buttons chosen by state.isReserve: a single continue-shopping button
 * when true, otherwise an add-to-home-screen button above a share-to-Telegram button. The state
 * and three click callbacks are fixed at construction, and invoke makes an instance callable as a
 * composable, so a caller can write instance() inside a composition.
 */
package app.evrovex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton
import zenrimex.ZenriMexState

class ContentLambda(
    private val state: ZenriMexState,
    private val onContinueShoppingClick: () -> Unit,
    private val onAddToHomeScreenClick: () -> Unit,
    private val onTelegramShareClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.background(LocalAppColors.current.background)
        ) {
            if (state.isReserve) {
                // Horizontal padding is 20dp, top 12dp and bottom 20dp, so this lone button keeps
                // the same outer spacing as the two-button branch.
                PrimaryButtonWithOptions(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalAppColors.current.background)
                        .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
                    label = LocalAppStrings.current.continueShopping,
                    onClick = onContinueShoppingClick
                )
            } else {
                // Has no bottom padding because the button below adds 12dp on top, leaving a 12dp
                // gap between the two.
                PrimaryButtonWithOptions(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(top = 12.dp),
                    label = LocalAppStrings.current.addToHomeScreen,
                    onClick = onAddToHomeScreenClick
                )
                // The 20dp bottom padding here gives the column the same bottom edge as the
                // reserve branch.
                SecondaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(top = 12.dp, bottom = 20.dp),
                    text = LocalAppStrings.current.shareToTelegram,
                    onClick = onTelegramShareClick
                )
            }
        }
    }
}
