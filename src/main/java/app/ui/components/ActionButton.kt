/*
 * Two accent-coloured Compose buttons that show a label followed by a right-arrow icon in one row.
 * ActionButton draws through StyledButton, and SecondaryActionButton through ContentButton with
 * its own padding and corner radius. Both build the same FullButtonColors from
 * DefaultCache.current, so normal, disabled and pressed colours follow the theme in scope.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.FullButtonColors
import buttons.ContentButton
import app.ui.sizing.LocalAppColors as DefaultCache
import app.ui.sizing.LocalAppTypography as LocalTypography
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.StyledButton

/**
 * loading defaults to false and enabled to true, and both go unchanged to StyledButton along with
 * onClick.
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    loading: Boolean = false,
    enabled: Boolean = true,
    text: String,
    onClick: () -> Unit
) {
    // Colours are read from the DefaultCache composition local during composition, so a change to
    // the provided value recomposes the button with new container colours.
    StyledButton(
        modifier = modifier,
        onClick = onClick,
        loading = loading,
        enabled = enabled,
        colors = FullButtonColors(
            containerColor = DefaultCache.current.accent(),
            contentColor = DefaultCache.current.onAccent,
            disabledContainerColor = DefaultCache.current.disabledAccent(),
            disabledContentColor = DefaultCache.current.disabledOnAccent(),
            touchContainerColor =  DefaultCache.current.pressedAccent()
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label colour is fixed to onAccent and does not switch to the disabled content
            // colour given in FullButtonColors.
            Text(
                text = text,
                color = DefaultCache.current.onAccent,
                style = LocalTypography.current.textStyleAk
            )
            // With a null contentDescription, accessibility services announce only the label; the
            // 12dp start padding separates the arrow from the text.
            Image(
                painter = painterResource(R.drawable.ic_24_arrow_right),
                contentDescription = null,
                modifier = Modifier.padding(start = 12.dp)
            )
        }
    }
}


/**
 * Unlike ActionButton, enabled has no default and there is no loading parameter.
 */
@Composable
fun SecondaryActionButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    enabled : Boolean
) {
    // Built on ContentButton with ShapedStyledButton's padding and radius, so enabled is passed
    // through; loading is fixed to false.
    ContentButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        loading = false,
        padding = PaddingValues(horizontal = 16.dp, vertical = 9.dp),
        cornerRadius = 6.dp,
        buttonColors = FullButtonColors(
            containerColor = DefaultCache.current.accent(),
            contentColor = DefaultCache.current.onAccent,
            disabledContainerColor = DefaultCache.current.disabledAccent(),
            disabledContentColor = DefaultCache.current.disabledOnAccent(),
            touchContainerColor =  DefaultCache.current.pressedAccent()
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = DefaultCache.current.onAccent,
                style = LocalTypography.current.textStyleAk
            )
            // This arrow is drawn in a fixed 36 by 20 dp box rather than at the drawable's own
            // size.
            Image(
                painter = painterResource(R.drawable.ic_24_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(width = 36.dp, height = 20.dp)
            )
        }
    }
}
