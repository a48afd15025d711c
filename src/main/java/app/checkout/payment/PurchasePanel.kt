/*
 * Builds the checkout footer: an optional top divider, a padded block holding the total price row
 * and one action button, and a bottom divider that is always shown. The button kind and label are
 * chosen from the CheckoutAction subtype, with buttonLabel mapping each subtype to a localized
 * string. Every button reports a click by handing the same state back through onButtonClick.
 * PriceText lays out the total label and the formatted amount on one line.
 */
package app.checkout.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import checkout.ui.CheckoutAction
import app.ui.components.ActionButton
import app.ui.extensions.PriceFormatter
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.ChipButton
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions

/**
 * Panel showing the total price and the action button for the given [state].
 */
@Composable
fun PurchasePanel(
    modifier: Modifier,
    amount: Double,
    showDivider: Boolean,
    state: CheckoutAction,
    onButtonClick: (CheckoutAction) -> Unit
) {
    Column(modifier = modifier) {
        // Only the top divider depends on showDivider. zIndex(1f) draws each divider above any
        // overlapping sibling in this Column.
        if (showDivider) {
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(LocalAppColors.current.dividerColor, RectangleShape)
                    .zIndex(1f)
            )
        }

        // The panel background is applied before the padding, so the colour also fills the padded
        // area.
        Column(
            modifier = Modifier
                .background(LocalAppColors.current.panelBackground, RectangleShape)
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp)
        ) {
            PriceText(amount = amount)

            Spacer(modifier = Modifier.height(12.dp))

            // Ready picks one of two buttons depending on isOnline (SBP). Every other action shows
            // a ChipButton.
            when (state) {
                is CheckoutAction.Ready -> {
                    if (state.isOnline) {
                        // In the isOnline branch the button is enabled only while isVisiblePurchase
                        // is true.
                        ActionButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = LocalAppStrings.current.inConditionLabel,
                            onClick = { onButtonClick(state) },
                            enabled = state.isVisiblePurchase,
                            loading = state.isLoading
                        )
                    } else {
                        // The non-online Ready button takes its label from buttonLabel, so the
                        // text depends on isZero.
                        PrimaryButtonWithOptions(
                            modifier = Modifier.fillMaxWidth(),
                            label = buttonLabel(state),
                            onClick = { onButtonClick(state) },
                            enabled = state.isVisiblePurchase,
                            loading = state.isLoading
                        )
                    }
                }
                else -> {
                    // enabled is hard-coded to false, so onClick is never delivered for
                    // actions other than Ready.
                    ChipButton(
                        modifier = Modifier.fillMaxWidth(),
                        label = buttonLabel(state),
                        onClick = { onButtonClick(state) },
                        enabled = false,
                        loading = state.isLoading
                    )
                }
            }
        }

        // The bottom divider is drawn regardless of showDivider.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(LocalAppColors.current.dividerColor, RectangleShape)
                .zIndex(1f)
        )
    }
}

/**
 * Shows the total label at the start and the price at the end. Both use the same 20 sp centred
 * line height without font padding, so their text lines up vertically.
 */
@Composable
fun PriceText(amount: Double) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes the label take whatever width remains after the price and the 20 dp
        // spacer are measured. This pushes the price to the row's end, and a long label wraps
        // instead of squeezing the price.
        Text(
            text = LocalAppStrings.current.totalLabel,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.primaryText,
            style = LocalAppTypography.current.totalStyle.copy(
                lineHeight = 20.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None
                )
            )
        )
        Spacer(modifier = Modifier.width(20.dp))
        Text(
            text = PriceFormatter.formatPrice(amount, 3),
            color = LocalAppColors.current.primaryText,
            style = LocalAppTypography.current.totalStyle.copy(
                lineHeight = 20.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None
                )
            )
        )
    }
}

/**
 * Composable only because it reads LocalAppStrings. The when is an expression with no else branch,
 * so every CheckoutAction subtype needs its own branch, and a new subtype stops compilation until
 * one is added.
 */
@Composable
fun buttonLabel(state: CheckoutAction): String {
    return when (state) {
        is CheckoutAction.Ready -> {
            // For Ready, isZero set to true picks the alternate options label. NoRecipient and
            // Idle resolve to the same label.
            if (state.isZero) LocalAppStrings.current.optionsAlternateLabel else LocalAppStrings.current.optionsLabel
        }
        is CheckoutAction.NoDelivery -> LocalAppStrings.current.secondaryLabel
        is CheckoutAction.NoPayment -> LocalAppStrings.current.tertiaryLabel
        is CheckoutAction.NoRecipient -> LocalAppStrings.current.quaternaryLabel
        is CheckoutAction.Idle -> LocalAppStrings.current.quaternaryLabel
    }
}
