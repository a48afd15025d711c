/*
 * Shows a full-width cancel-order button as a lazy list item, but only while the order lists
 * CANCEL among its available actions. The click goes to the cancel handler in actions, and the
 * loading flag comes from the detail state.
 */
package app.cart.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.orders.OrderDetailActions
import app.orders.OrderDetailState
import ru.galtano.mobile.ui.composables.primitive.ShapedButton
import suggestion.Order
import suggestion.OrderAction
import app.ui.sizing.AppStrings

public class CancelButtonItem2(
  public val order: Order,
  private val modifier: Modifier,
  private val isLastItem: Boolean,
  private val actions: OrderDetailActions,
  private val listState: OrderDetailState,
) {
  @Composable
  public operator fun LazyItemScope.invoke() {
    if (OrderAction.CANCEL in order.availableActions) {
      // Bottom padding is 12 dp, or 96 dp (84 + 12) when this is the last item in the list.
      ShapedButton(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 32.dp, bottom = (if (isLastItem) 84.dp else 0.dp) + 12.dp),
        label = AppStrings.current.cancelOrderLabel,
        onClick = actions.onCancelOrderClick,
        loading = listState.isCancelLoading
      )
    }
  }
}
