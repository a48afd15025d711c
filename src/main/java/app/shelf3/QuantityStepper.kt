/*
 * Draws a quantity stepper: a rounded row with a minus button, the current quantity in the middle
 * and a plus button, on the control background colour. QuantityStepper keeps no state of its own.
 * The caller supplies the quantity, the loading flag and whether plus is enabled, and gets taps
 * back through the two callbacks. StepperButton wraps AppButton as a square, icon-only button
 * coloured from LocalAppColors.
 */
package app.shelf3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import buttons.AppButton
import buttons.AppButtonColors
import app.ui.extensions.conditional
import app.ui.sizing.LocalAppColors
import app.ui.sizing.AppTypography as Typography
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

/**
 * Minus has no enabled flag, so it can be tapped at any quantity while not loading; onMinusClick
 * must cope with low counts itself.
 */
@Composable
fun QuantityStepper(
    modifier: Modifier = Modifier,
    quantity: Int,
    isLoading: Boolean,
    plusEnabled: Boolean,
    onMinusClick: () -> Unit,
    onPlusClick: () -> Unit
) {
    // The outer Box lets the overlay below use matchParentSize to cover exactly the area of the
    // Row.
    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(LocalAppColors.current.controlBackground)
                .padding(2.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            StepperButton(
                icon = 2131231188,
                onClick = { onMinusClick() }
            )
            // The fixed 25dp slot keeps the buttons in place when the count gains a digit, as from
            // 9 to 10, or switches to the spinner.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .width(25.dp)
            ) {
                // The same isLoading flag also turns on the overlay at the end of QuantityStepper.
                if (isLoading) {
                    LoadingSpinner(
                        modifier = Modifier.align(Alignment.Center),
                        size = 16.dp,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(
                        text = quantity.toString(),
                        modifier = Modifier.align(Alignment.Center),
                        color = LocalAppColors.current.textPrimary,
                        style = Typography.counterText
                    )
                }
            }

            // plusEnabled is passed straight through as enabled; StepperButton's textDisabled icon
            // colour covers the disabled case.
            StepperButton(
                enabled = plusEnabled,
                icon = 2131231207,
                onClick = { onPlusClick() }
            )
        }
        // Covers the stepper while loading so it cannot be tapped
        Box(Modifier.matchParentSize().conditional(isLoading) { clickable {} })
    }
}

/**
 * Zero content padding leaves the whole 32dp square for the icon, and a null text with loading off
 * keeps it icon-only.
 */
@Composable
fun StepperButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: Int,
    onClick: () -> Unit
) {
    // Read once, so all four colour slots come from the same palette.
    val colors = LocalAppColors.current
    AppButton(
        modifier = modifier
            .size(32.dp)
            .clip(RoundedCornerShape(4.dp)),
        text = null,
        colors = AppButtonColors(
            containerColor = colors.controlBackground,
            contentColor = colors.controlContent,
            iconColor = colors.textPrimary,
            disabledIconColor = colors.textDisabled
        ),
        enabled = enabled,
        loading = false,
        contentPadding = PaddingValues(0.dp),
        iconRes = icon,
        onClick = onClick
    )
}
