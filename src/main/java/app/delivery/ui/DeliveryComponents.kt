/*
 * Shows the delivery methods as a tab row under a localized heading, with selection read from each
 * method's isSelected flag. DeliveryMethods works out the highlighted index and passes it to
 * TabIndicator. Each DeliveryMethodItem reports its method through the shared click callback, and
 * the highlight moves only when the caller supplies a new list.
 */
package app.delivery.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.mobile.callbacks.DeliveryMethod
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalTypography

@Composable
fun DeliveryMethods(
    modifier: Modifier = Modifier,
    deliveryMethods: (List<DeliveryMethod>),
    onDeliveryMethodClick: (method: DeliveryMethod) -> Unit
) {
    // With exactly one method there is nothing to choose, so nothing is drawn, not even the
    // heading. An empty list still draws the heading and an empty tab row.
    if (deliveryMethods.size != 1) {
        // If no method is flagged, indexOfFirst gives -1 and coerceAtLeast turns it into 0, so the
        // first tab gets the indicator. If several are flagged, the indicator sits under the
        // first, while each tab's text colour still follows its own flag.
        val selectedIndex = deliveryMethods.indexOfFirst { it.isSelected }.coerceAtLeast(0)
        Text(
            text = LocalAppStrings.current.deliveryTitle,
            modifier = Modifier.padding(bottom = 8.dp),
            color = LocalAppColors.current.textSecondary,
            style = LocalTypography.current.textStyleK
        )
        // divider is emptied to drop the default line under the row, and the indicator is replaced
        // by the app-coloured TabIndicator.
        TabRow(selectedTabIndex = selectedIndex,
            modifier = Modifier.clip(RoundedCornerShape(4.dp)),
            containerColor = LocalAppColors.current.surface,
            indicator = { tabPositions -> TabIndicator(tabPositions, selectedIndex) },
            divider = {},
            tabs = {
                deliveryMethods.forEach { method ->
                    DeliveryMethodItem(
                        item = method,
                        enabled = true,
                        visible = method.isSelected,
                        onClick = onDeliveryMethodClick
                    )
                }
            }
        )
    }
}

@Composable
fun DeliveryMethodItem(
    visible: Boolean,
    enabled: Boolean,
    item: DeliveryMethod,
    onClick: (method: DeliveryMethod) -> Unit
) {
    // visible serves as the tab's selected state and also switches the title to the accent colour.
    Tab(
        selected = visible,
        onClick = { onClick(item) },
        enabled = enabled,
        text = {
            Text(
                text = item.title,
                color = if (visible) LocalAppColors.current.accent else LocalAppColors.current.textPrimary
            )
        }
    )
}
