/*
 * Draws a scrollable empty-state screen that stacks an illustration, a title, a message and a
 * button in one column. Its text, colors and type styles come from the app's composition locals,
 * and the caller supplies only the modifier and the button's click handler.
 */
package app.otp

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

@Composable
fun showEmptyState(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        // Because fillMaxWidth comes before the padding, the image spans the full width minus 20dp
        // on each side, and FillWidth sets its height from its aspect ratio.
        Image(
            painter = painterResource(2131231292),
            contentDescription = "laying cat ^_^",
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 12.dp)
                .padding(horizontal = 20.dp),
            contentScale = ContentScale.FillWidth
        )
        // The 20dp horizontal inset matches the image and button, so their edges line up.
        Text(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 16.dp),
            text = LocalAppStrings.current.emptyStateTitle,
            color = LocalAppColors.current.contentText,
            style = LocalAppTypography.current.headline
        )
        Text(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 16.dp),
            text = LocalAppStrings.current.emptyStateMessage,
            color = LocalAppColors.current.contentText,
            style = LocalAppTypography.current.body
        )
        Spacer(Modifier.weight(1f))
        // A tap calls the caller's onClick directly; this screen keeps no state of its own.
        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 20.dp)
                .padding(top = 12.dp, bottom = 20.dp),
            label = LocalAppStrings.current.emptyStateButton,
            onClick = onClick
        )
    }
}
