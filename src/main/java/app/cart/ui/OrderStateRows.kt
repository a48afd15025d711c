package app.cart.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppColors
import app.ui.sizing.AppTypography
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

/**
 * The order list's divider, loading and message rows whose restart lambdas are ProductDividerContent,
 * ProductLoadingContent and ProductMessageContent (Java reaches them through CartComposablesKt.OrderDivider and
 * OrderComposables.OrderLoading / OrderMessage).
 */

/** A divider line with [paddingTop] / [paddingBottom] dp of space above and below it. */
@Composable
fun OrderDivider(modifier: Modifier, paddingTop: Int, paddingBottom: Int) {
    HorizontalDivider(
        modifier = modifier.padding(top = paddingTop.dp, bottom = paddingBottom.dp),
        color = AppColors.current.divider(),
    )
}

/** The loading row of the order list: the app's spinner across the row. [itemCount] is what the caller passes. */
@Composable
fun OrderLoading(itemCount: Int) {
    LoadingSpinner(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp))
}

/** A message row: [title] above [message]; the message is drawn in the accent colour when [highlighted]. */
@Composable
fun OrderMessage(title: String, message: String, highlighted: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(text = title, style = AppTypography.title, color = AppColors.current.textPrimary)
        Text(
            text = message,
            style = AppTypography.body,
            color = if (highlighted) AppColors.current.accent else AppColors.current.textSecondary,
        )
    }
}
