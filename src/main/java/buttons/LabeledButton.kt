package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.buttons.FullButtonColors
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

/**
 * The button the primitives of ru.galtano.mobile.ui.composables.primitive.ButtonsKt are built on: its colours come from
 * [buttonColors] (container, content, their disabled forms and the border), and while [loading] a progress indicator
 * in the loader colour takes the place of the content and clicks are ignored.
 */
@Composable
fun ContentButton(
    modifier: Modifier,
    buttonColors: FullButtonColors,
    enabled: Boolean,
    loading: Boolean,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 13.dp),
    cornerRadius: Dp = 12.dp,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = { if (!loading) onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonColors.containerColor,
            contentColor = buttonColors.contentColor ?: Color.Unspecified,
            disabledContainerColor = buttonColors.disabledContainerColor,
            disabledContentColor = buttonColors.disabledContentColor ?: Color.Unspecified,
        ),
        border = (if (enabled) buttonColors.borderColor else buttonColors.disabledBorderColor)?.let { BorderStroke(1.dp, it) },
        contentPadding = padding,
    ) {
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = buttonColors.resolveLoaderColor(), strokeWidth = 2.dp)
        } else {
            content()
        }
    }
}

/** [ContentButton] showing [text] and/or the drawable [icon] (tinted with the icon colours). */
@Composable
fun LabeledButton(
    modifier: Modifier,
    text: String?,
    buttonColors: FullButtonColors,
    enabled: Boolean,
    loading: Boolean,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 13.dp),
    icon: Int? = null,
    cornerRadius: Dp = 12.dp,
    textStyle: TextStyle = LocalAppTypography.current.button,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit,
) {
    ContentButton(modifier, buttonColors, enabled, loading, padding, cornerRadius, onClick) {
        // Centred content wraps as before; any other arrangement spreads the content over the button's width.
        Row(Modifier.weight(1f, fill = horizontalArrangement != Arrangement.Center), horizontalArrangement, Alignment.CenterVertically) {
            if (icon != null) {
                val tint = if (enabled) buttonColors.iconColor else buttonColors.disabledIconColor
                Icon(painter = painterResource(icon), contentDescription = null, tint = tint ?: Color.Unspecified)
            }
            if (text != null) Text(text = text, style = textStyle, maxLines = maxLines)
        }
    }
}

/** The colours of [AppButton]: the same set as [FullButtonColors]. */
typealias AppButtonColors = FullButtonColors

/** [LabeledButton] under the names the steppers and sheets call it by; without [colors] it is the brand (primary) button. */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String?,
    colors: AppButtonColors = FullButtonColors(
        containerColor = LocalAppColors.current.brandPrimary,
        touchContainerColor = LocalAppColors.current.brandPrimaryTouch,
        disabledContainerColor = LocalAppColors.current.backgroundSecondary,
        disabledContentColor = LocalAppColors.current.textDisabled,
        contentColor = LocalAppColors.current.textInverted,
    ),
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 13.dp),
    iconRes: Int? = null,
    textStyle: TextStyle = LocalAppTypography.current.button,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit,
) = LabeledButton(
    modifier, text, colors, enabled, loading, contentPadding, iconRes,
    textStyle = textStyle, horizontalArrangement = horizontalArrangement, maxLines = maxLines, onClick = onClick,
)
