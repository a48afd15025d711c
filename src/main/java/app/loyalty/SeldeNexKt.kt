/*
 * Builds the SeldeNex screen: a label that draws text in a fixed 181dp box with small rounded
 * corners, and a full-screen scaffold. SeldeNexBottomBar fills the scaffold's bottom slot and
 * SeldeNexBody its content, both receiving the same state.
 */
package app.loyalty

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.bonus.SeldeNexState
import app.errors.ParsedError
import app.ui.sizing.LocalAppColors
import app.sizing.LocalAppDimens
import ru.galtano.mobile.ui.composables.primitive.Text

@Composable
fun SeldeNexLabel(
    modifier: Modifier,
    text: String
) {
    // The caller's modifier sizes and places only this outer box, while the text keeps its own
    // fixed size.
    Box(
        modifier = modifier
    ) {
        Text(
            text = text,
            modifier = Modifier
                .size(181.dp)
                .clip(RoundedCornerShape(LocalAppDimens.current.radiusSmall))
        )
    }
}

@Composable
fun SeldeNexContent(
    modifier: Modifier,
    seldeNexState: SeldeNexState,
    error: ParsedError,
    onClick: () -> Unit
) {

    // The scaffold always fills the screen on the card colour, so the caller's modifier reaches
    // only the body.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.cardColor(), RectangleShape),
        bottomBar = {
            SeldeNexBottomBar(seldeNexState, onClick)
        },
    ) {
        // Only the body receives the error; the bottom bar gets the state and click handler.
        SeldeNexBody(modifier, seldeNexState, error)
    }
}
