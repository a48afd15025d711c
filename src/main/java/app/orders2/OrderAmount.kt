/*
 * Shows the order's pay button, labelled with the formatted order total, and calls onClick when it
 * is tapped. The button type depends on order.paymentMethod: SecondaryActionButton, explicitly
 * enabled, for DeliveryMethod.SBP, and SecondaryButton otherwise.
 */
package app.orders2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checkout3.DeliveryMethod
import app.ui.components.SecondaryActionButton
import app.ui.extensions.PriceFormatter
import app.ui.sizing.AppLocals
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton
import suggestion.Order

@Composable
fun OrderAmount(
    modifier: Modifier,
    order: Order,
    onClick: () -> Unit
) {
    val amount = order.amount
    val delivery = order.paymentMethod
    // The safe call means a null amount passes a null total to formatPrice.
    val formattedPrice = PriceFormatter.formatPrice(amount?.total, 3)

    if (delivery == DeliveryMethod.SBP) {
        val strings = AppLocals.strings.current

        SecondaryActionButton(
            text = strings.payButtonText(formattedPrice),
            onClick = onClick,
            modifier = modifier,
            enabled = true
        )
    }
    else {
        val strings = AppLocals.strings.current

        SecondaryButton(
            label = strings.payButtonText(formattedPrice),
            onClick = onClick,
            modifier = modifier
        )
    }
}
