// Stand-in for the Sber ID SDK's long info card bodies (OrderItem, StatusCard, OrderItemCard, ElkSurface, ElkDivider): the SDK part is not in this program.
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import sid.sdk.ui.models.root.ELKData

/** The card's title and description on its background; a tap calls onClick. */
@Composable
private fun OrderCardText(data: OrderData, modifier: Modifier, backgroundColor: Color, contentColor: Color, onClick: () -> Unit) {
    Surface(modifier.clickable(onClick = onClick), color = backgroundColor, contentColor = contentColor) {
        Column(Modifier.padding(ElkDimens.contentPadding)) {
            data.title?.let { Text(it) }
            data.description?.let { Text(it) }
        }
    }
}

@Composable
fun OrderItem(
    data: OrderData, content: (ELKData?, Click?) -> Unit, modifier: Modifier = Modifier, backgroundColor: Color,
    contentColor: Color, shadowColor: Color, borderColor: Color, onAction: () -> Unit,
) = OrderCardText(data, modifier, backgroundColor, contentColor, onAction)

@Composable
fun StatusCard(
    data: OrderData, content: (ELKData?, Click?) -> Unit, modifier: Modifier = Modifier, borderColor: Color,
    backgroundColor: Color, contentColor: Color, shadowColor: Color,
) = OrderCardText(data, modifier, backgroundColor, contentColor) { content(data, data.click) }

@Composable
fun OrderItemCard(
    data: OrderData, content: (ELKData?, Click?) -> Unit, modifier: Modifier = Modifier, borderColor: Color,
    contentColor: Color, shadowColor: Color, onAction: () -> Unit,
) = OrderCardText(data, modifier, Color.Transparent, contentColor, onAction)

@Composable
fun ElkSurface(
    data: OrderData, content: (ELKData?, Click?) -> Unit, modifier: Modifier = Modifier, backgroundColor: Color,
    contentColor: Color, shadowColor: Color, onAction: () -> Unit,
) = OrderCardText(data, modifier, backgroundColor, contentColor, onAction)

@Composable
fun ElkDivider() = HorizontalDivider()
