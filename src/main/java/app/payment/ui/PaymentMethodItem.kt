/*
 * Wraps PaymentMethodCardContent in a Material Card for an Sbp payment method, outlining it with a
 * 1.5dp border when paymentMethod.isSelected is true.
 */
package app.payment.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.selectpayment.PaymentMethod
import app.ui.sizing.AppColors
import app.ui.sizing.AppShapes

@Composable
public fun PaymentMethodItem(
    modifier: Modifier,
    paymentMethod: PaymentMethod.Sbp,
    selected: Boolean,
    onClick: (PaymentMethod.Sbp) -> Unit,
    onLongClick: () -> Unit,
) {
    val isSelected = paymentMethod.isSelected
    val selectedBorder = BorderStroke(1.5.dp, AppColors.current.borderColor)
    val border = if (isSelected) {
        selectedBorder
    } else {
        null
    }

    // The card click uses the separate selected flag and calls onClick only while it is false,
    // whereas the border and trailing icon follow paymentMethod.isSelected; onLongClick goes to
    // the content's title image tap.
    Card(
        modifier = modifier,
        shape = AppShapes.current.cardShape,
        colors = CardDefaults.cardColors(containerColor = AppColors.current.cardColor),
        border = border,
        onClick = { if (!selected) onClick(paymentMethod) },
        content = { PaymentMethodCardContent(isSelected, onLongClick) },
    )
}
