/*
 * Draws the about screen from an AboutAppState as one scrolling column: a centred header with the
 * app icon, the version, selectable device details and a tap-to-copy row, then a card with licence
 * and back buttons. It keeps no state of its own; the scroll position, clipboard and all three
 * callbacks come from the caller, and the copy row writes to the clipboard before calling onCopy.
 */
package ui.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppStrings
import app.ui.sizing.DefaultCache
import app.ui.sizing.AppTypography as Typography
import res.R

@Composable
internal fun AboutAppContent(
    scrollState: ScrollState,
    state: AboutAppState,
    clipboardManager: ClipboardManager,
    onCopy: () -> Unit,
    onLicenses: () -> Unit,
    onBack: () -> Unit
) {
    // Backgrounds, text and accent colours below all come from this palette; the two text buttons
    // at the end take none from it.
    val palette = DefaultCache.cache.current

    // The whole screen scrolls as one, driven by the caller's scrollState, so the caller owns the
    // scroll position and it survives recomposition.
    Column(
        modifier = Modifier
            .background(palette.background)
            .verticalScroll(scrollState)
    ) {
        // The header differs from the outer background by using the surface colour, and its
        // children are centred horizontally.
        Column(
            modifier = Modifier
                .background(palette.surface)
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 44.dp, bottom = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services treat the icon as decorative.
            Image(
                painter = painterResource(R.drawable.ic_app),
                contentDescription = null
            )
            Text(
                "Версия приложения — ${state.appVersion}",
                modifier = Modifier.padding(top = 20.dp),
                color = palette.text,
                textAlign = TextAlign.Center,
                style = Typography.caption
            )
            // Device details, selectable so the user can copy them by hand
            SelectionContainer {
                // Only userId is nullable, so listOfNotNull can drop only that value; empty
                // strings are kept, and each still takes its own line in the joined text.
                Text(
                    listOfNotNull(
                        state.appBuildNumber,
                        state.deviceId,
                        state.userId,
                        state.OSVersion,
                        state.deviceName
                    ).joinToString("\n"),
                    color = palette.text,
                    textAlign = TextAlign.Center
                )
            }
            // Tapping the row copies the device info to the clipboard
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .clickable {
                        // Only deviceId goes to the clipboard, not the joined list shown above,
                        // and it is set before onCopy runs so the callback sees the new clipboard
                        // content.
                        clipboardManager.setText(AnnotatedString(state.deviceId))
                        onCopy()
                    }
            ) {
                Text(
                    AppStrings.copyInfo,
                    color = palette.accent,
                    textAlign = TextAlign.Center,
                    style = Typography.body
                )
                // A 4 dp gap keeps the label and the icon apart on the row.
                Spacer(modifier = Modifier.width(4.dp))
                // The icon gets the same accent tint as the label, so the row reads as one tap
                // target.
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier.clip(CircleShape),
                    tint = palette.accent
                )
            }
        }
        // The two actions sit together in a rounded card padded 20 dp from the screen edges.
        Surface(
            modifier = Modifier.padding(20.dp),
            shape = RoundedCornerShape(4.dp),
            color = palette.buttonBackground
        ) {
            Column {
                // The callbacks are passed straight through, so the caller handles licences and
                // back navigation.
                TextButton(onClick = onLicenses) {
                    Text(AppStrings.licenses)
                }
                TextButton(onClick = onBack) {
                    Text(AppStrings.back)
                }
            }
        }
    }
}
