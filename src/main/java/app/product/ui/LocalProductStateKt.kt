/*
 * Builds a button for a product's state, choosing its label and color set for that state and
 * passing both, with the caller's options, to LabeledButton. Strings, colors and the default text
 * style are read from the app's composition locals, so each recomposition uses the current values.
 */
package app.product.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.buttons.LabeledButton
import app.ui.buttons.FullButtonColors
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * The caller must always pass selected, since it has no default; enabled defaults to true and
 * padding defaults to 16 dp on every side. onClick is passed on unchanged.
 */
@Composable
fun ProductStateButton(
    modifier: Modifier,
    state: LocalProductState,
    textStyle: TextStyle = LocalAppTypography.current.button,
    enabled: Boolean = true,
    selected: Boolean,
    padding: PaddingValues = PaddingValues(16.dp),
    onClick: () -> Unit,
) {
    // This when has no else branch, so adding a state fails to compile until it gets a label here
    // and a color set below.
    val text = when (state) {
        LocalProductState.ADDED_TO_CART -> LocalAppStrings.current.addedToCart
        LocalProductState.UNAVAILABLE -> "UNAVAILABLE"
        LocalProductState.WHERE_TO_BUY -> LocalAppStrings.current.whereToBuy
        LocalProductState.BUY -> LocalAppStrings.current.buy
        LocalProductState.PREORDER -> LocalAppStrings.current.preorder
        LocalProductState.IS_WAITING -> LocalAppStrings.current.isWaiting
        LocalProductState.WILL_WAITING -> LocalAppStrings.current.willWaiting
    }
    // Each state maps to a FullButtonColors with container, content and pressed (touch) container
    // colors. Only PREORDER sets borderColor, so the other states use that parameter's default.
    // WHERE_TO_BUY and WILL_WAITING share the same secondary/link set.
    val colors = when (state) {
        LocalProductState.ADDED_TO_CART -> {
            FullButtonColors(
                containerColor = LocalAppColors.current.accent,
                contentColor = LocalAppColors.current.white,
                touchContainerColor = LocalAppColors.current.accentPressed,
            )
        }
        LocalProductState.UNAVAILABLE -> {
            FullButtonColors(
                containerColor = LocalAppColors.current.accent,
                contentColor = LocalAppColors.current.white,
                touchContainerColor = LocalAppColors.current.accentPressed,
            )
        }
        LocalProductState.WHERE_TO_BUY -> {
            FullButtonColors(
                containerColor = LocalAppColors.current.secondary,
                contentColor = LocalAppColors.current.link,
                touchContainerColor = LocalAppColors.current.secondaryPressed,
            )
        }
        LocalProductState.BUY -> {
            FullButtonColors(
                containerColor = LocalAppColors.current.primary,
                contentColor = LocalAppColors.current.white,
                touchContainerColor = LocalAppColors.current.primaryPressed,
            )
        }
        LocalProductState.PREORDER -> {
            FullButtonColors(
                containerColor = LocalAppColors.current.link,
                contentColor = LocalAppColors.current.onLink,
                touchContainerColor = LocalAppColors.current.linkPressed,
                borderColor = LocalAppColors.current.linkBorder,
            )
        }
        LocalProductState.IS_WAITING -> {
            FullButtonColors(
                containerColor = LocalAppColors.current.neutral,
                contentColor = LocalAppColors.current.secondaryPressed,
                touchContainerColor = LocalAppColors.current.neutralPressed,
            )
        }
        LocalProductState.WILL_WAITING -> {
            FullButtonColors(
                containerColor = LocalAppColors.current.secondary,
                contentColor = LocalAppColors.current.link,
                touchContainerColor = LocalAppColors.current.secondaryPressed,
            )
        }
    }
    // All styling is settled by this point: padding becomes contentPadding and textStyle becomes
    // labelStyle. The other arguments pass through under the same names.
    LabeledButton(
        modifier = modifier,
        label = text,
        colors = colors,
        enabled = enabled,
        selected = selected,
        contentPadding = padding,
        labelStyle = textStyle,
        onClick = onClick,
    )
}
