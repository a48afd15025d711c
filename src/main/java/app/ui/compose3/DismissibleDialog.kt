/*
 * Shows a bottom sheet that skips the partially expanded state and hands one onDismissRequest to
 * both the sheet host and its close button. The sheet body is a column: a row with the header
 * title and an image on the header background, then the description text on the surface colour.
 * The close button goes in the host's scrimContent slot and here sits on the surface colour rather
 * than its default bottom bar colour. Colours come from DefaultCache.cache.current at composition
 * time, so both the sheet and the button read the same colour set.
 */
package app.ui.compose3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.DefaultCache
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DismissibleDialog(onDismissRequest: () -> Unit) {
    // Host and button share one callback, so both places that receive it run the same dismissal
    // code.
    BottomSheetHost(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        scrimContent = { DialogCloseButton(onDismissRequest, DefaultCache.cache.current.surface()) },
        containerColor = DefaultCache.cache.current.sheetBackground(),
        content = {
            // Was ContentRenderer kind 0 (through ComposableSingletonC): the header row (title, picture) over the description.
            val colors = DefaultCache.cache.current
            Column(modifier = Modifier.padding(PaddingValues(0.dp))) {
                // The row spans the full width on the header colour, and its title and image are
                // laid out side by side within it.
                Row(modifier = Modifier.fillMaxWidth().background(colors.headerBackground(), RectangleShape)) {
                    Text(
                        text = AppStrings.headerTitle,
                        modifier = Modifier.fillMaxWidth(0.5f).align(Alignment.CenterVertically)
                            .padding(start = 20.dp, top = 50.dp, end = 0.dp, bottom = 50.dp),
                        color = colors.textPrimary(),
                        style = AppTypography.titleStyle,
                    )
                    // The image ratio is intrinsic width over height, so a 120 by 60 image gets
                    // 2.0. weight(1.0f, false) gives it the row width left by the title without
                    // forcing it to fill that space.
                    val painter = painterResource(2131231138)
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.weight(1.0f, false)
                            .aspectRatio(painter.intrinsicSize.width / painter.intrinsicSize.height)
                            .offset(x = 30.dp),
                        contentScale = ContentScale.Fit,
                    )
                }
                // The description sits outside the Row, so it is placed below the header rather
                // than beside it.
                Text(
                    text = AppStrings.headerDescription,
                    modifier = Modifier.background(colors.surface(), RectangleShape)
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 12.dp),
                    color = colors.textPrimary(),
                    style = AppTypography.bodyStyle,
                )
            }
        }
    )
}

/**
 * The sheet's full-width close button, by default on the bottom bar colour (ActionSlotContent kind 1); this dialog's
 * sits on the surface colour (compose3 ActionLambda kind 0).
 */
@Composable
internal fun DialogCloseButton(onClick: () -> Unit, background: Color = DefaultCache.cache.current.bottomBarBackground()) {
    // background comes before padding in the chain, so the colour also covers the padded area
    // around the button. The label is LocalAppStrings.current.close.
    PrimaryButtonWithOptions(
        modifier = Modifier.fillMaxWidth().background(background, RectangleShape)
            .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
        label = LocalAppStrings.current.close,
        onClick = onClick,
    )
}
