/*
 * Renders a card-like row stating that the given delivery method is the only way to receive an
 * order in this locality, with an icon before the text. The card colour and the small shape come
 * from composition locals. Padding is applied after background, so the 12.dp inset lies inside the
 * coloured shape.
 */
package app.delivery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.delivery.model.DeliveryMethod
import app.ui.sizing.LocalColors
import app.ui.sizing.LocalShapes
import app.ui.sizing.LocalStrings
import app.ui.sizing.LocalTypography

object DeliveryMethodRow {
    @Composable
    fun showDeliveryMethod(
        modifier: Modifier,
        deliveryMethod: DeliveryMethod,
    ) {
        Row(
            modifier = modifier
                .background(LocalColors.current.cardColor, LocalShapes.current.small)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon keeps its default size. CenterVertically centres it against the text, which
            // may wrap onto several lines.
            Icon(
                painter = painterResource(id = R.drawable.ic_delivery),
                contentDescription = null,
                tint = LocalColors.current.iconColor,
            )

            Spacer(modifier = Modifier.width(8.dp))

            // This when is used as an expression with no else, so it must cover every
            // DeliveryMethod case. A new case will not compile until a branch is added here. Each
            // branch joins the localized method name with the same literal suffix, which is not
            // read from LocalStrings.
            Text(
                text = when (deliveryMethod) {
                    is DeliveryMethod.Courier -> LocalStrings.current.deliveryCourier + " — единственный способ получения в этом населённом пункте."
                    is DeliveryMethod.Pickup -> LocalStrings.current.deliveryPickup + " — единственный способ получения в этом населённом пункте."
                    is DeliveryMethod.Post -> LocalStrings.current.deliveryPost + " — единственный способ получения в этом населённом пункте."
                },
                modifier = Modifier.weight(1f),
                color = LocalColors.current.textColor,
                style = LocalTypography.current.textStyleQ,
            )
        }
    }
}
