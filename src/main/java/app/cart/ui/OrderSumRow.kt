/*
 * Shows the order total as a button label and picks the button kind by payment method. Both
 * variants get the same modifier, label text and click handler.
 */
package app.cart.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.ActionButton
import app.checkout3.DeliveryMethod
import extensions.formatPrice
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions
import suggestion.Order
import app.ui.sizing.AppStrings
import utils.orZero

@Composable
internal fun showOrderSum(modifier: Modifier, order: Order, function: () -> Unit) {
  // A missing amount or total goes through orZero, so the label still has a price to format.
  val price = order.amount?.total.orZero()
  // SBP payments get ActionButton, and any other method uses PrimaryButtonWithOptions.
  if (order.paymentMethod == DeliveryMethod.SBP) {
    ActionButton(
      modifier,
      text = AppStrings.current.sumLabel(
        price.formatPrice()
      ),
      onClick = function
    )
  } else {
    PrimaryButtonWithOptions(
      modifier,
      label = AppStrings.current.sumLabel(
        price.formatPrice()
      ),
      onClick = function
    )
  }
}
