/*
 * Draws the certificate value tiles with no state of their own: the selection flags and amounts
 * all come from the CertificateValue passed in. A fixed tile reports only its own Value through
 * onAction. The custom tile reports the whole CertificateValue through onSelect, so the caller
 * decides how a custom amount is entered. The tiles are emitted straight into the caller's layout
 * scope, which sets their arrangement.
 */
package app.certificate.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.certificate2.CertificateValue
import app.ui.components.AppIcon
import app.ui.extensions.PriceFormatter
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * The value tiles of the certificate checkout: one per fixed value (onAction with that value),
 * then the custom-amount tile (onSelect with the whole value), which reads "other amount" until a
 * custom amount is set. Selected tiles use the accent background with onAccent text.
 */
@Composable
fun CertificateValueOptions(
    amount: CertificateValue,
    onSelect: (CertificateValue) -> Unit,
    onAction: (CertificateValue.Value) -> Unit
) {
    val colors = LocalAppColors.current
    // There is no wrapping container here, so each tile becomes a direct child of whatever layout
    // calls this.
    for (option in amount.fixedValues) {
        Text(
            text = PriceFormatter.formatPrice(option.value, 1),
            modifier = Modifier
                .background(if (option.isSelected) colors.accent else colors.surface, RoundedCornerShape(4.dp))
                .clickable { onAction(option) }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = if (option.isSelected) colors.onAccent else colors.accent,
            style = LocalAppTypography.current.body
        )
    }
    val custom = amount.customValue
    // One colour drives both the icon tint and the label, so they switch together when the custom
    // tile is selected.
    val textColor = if (custom.isSelected) colors.onAccent else colors.accent
    Row(
        modifier = Modifier
            .background(if (custom.isSelected) colors.accent else colors.surface, RoundedCornerShape(4.dp))
            .clickable { onSelect(amount) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppIcon(null, Modifier.size(16.dp), textColor, 2131231144)
        // A custom value of 0 counts as unset and shows the "other amount" label. A value such as
        // 1500 shows as a formatted price.
        Text(
            text = if (custom.value == 0) LocalAppStrings.current.otherAmount else PriceFormatter.formatPrice(custom.value, 1),
            modifier = Modifier.padding(start = 6.dp),
            color = textColor,
            style = LocalAppTypography.current.body
        )
    }
}
