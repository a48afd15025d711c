package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import sid.sdk.ui.models.root.ELKData

/*
 * Parts of the long info card bodies (OrderScreen.kt, OrderStatusRows.kt, StatusCardComponents.kt,
 * ElkSurfaceComposables.kt) that the first commit calls and holds nowhere.
 */

/** The status text the cards draw in their pending colour. */
private const val AWAITING_PAYMENT = "ожидает оплаты"

/** OrderItem's click: a tap hands the card and its click to the navigator; no click, no tap. */
fun Modifier.orderItemClickable(
    navigator: (ELKData?, Click?) -> Unit,
    data: ListSectionState,
    action: Click?,
    isSelected: MutableState<Boolean>,
): Modifier = if (action != null) clickable { navigator(data, action) } else this

/** OrderItemCard's click, as OrderItem's. */
fun Modifier.orderCardModifier(
    icon: (ELKData?, Click?) -> Unit,
    data: ListSectionState,
    onClick: Click?,
    animationFinished: MutableState<Boolean>,
): Modifier = orderItemClickable(icon, data, onClick, animationFinished)

/** The divider under a long info card. */
@Composable
fun ItemDivider() {
    HorizontalDivider()
}

/** The content over a shadow of the given elevation in the given colour. */
@Composable
fun TabBarContent(modifier: Modifier, shadowColor: Color, elevation: Dp, content: @Composable () -> Unit) {
    Box(modifier.shadow(elevation, ambientColor = shadowColor, spotColor = shadowColor)) {
        content()
    }
}

/** A card of the given colour and corner radius. */
@Composable
fun AppCard(modifier: Modifier, containerColor: Color, cornerRadius: Dp, content: @Composable () -> Unit) {
    Card(
        modifier,
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = containerColor),
    ) {
        content()
    }
}

/**
 * OrderItemCard's body, as OrderItem's: one row, or the stacked rows once a text overflowed (then
 * isAdaptiveShow is called once). The texts in decorationColor, the status in backgroundColor, in
 * borderColor while awaiting payment.
 */
@Composable
fun StyledContent(
    isAdaptiveShow: () -> Unit,
    modifier: Modifier,
    orderDate: String?,
    orderNumber: String?,
    statusText: String?,
    onClick: Click?,
    isClickable: Boolean,
    backgroundColor: Color,
    borderColor: Color,
    decorationColor: Color,
    iconFilter: ColorFilter?,
    onStateChange: (Boolean) -> Unit,
    animationFinished: MutableState<Boolean>,
) {
    if (animationFinished.value) {
        LaunchedEffect(Unit) { isAdaptiveShow() }
        AmountSummaryRow(
            decorationColor, backgroundColor, borderColor, modifier, iconFilter, orderDate ?: "", orderNumber,
            statusText, onClick, isClickable, onStateChange,
        )
    } else {
        StackedAmountRow(
            decorationColor, backgroundColor, borderColor, modifier, iconFilter, orderDate ?: "", orderNumber,
            statusText, onClick, isClickable, onStateChange,
        )
    }
}

/**
 * ElkSurface's body: the subtitle and the status text (in pendingColor while awaiting payment, else
 * accentColor, on a chip of currencyBackgroundColor), and the arrow when there is a click and it is enabled.
 */
@Composable
fun ElkSurfaceContent(
    subtitle: String?,
    statusText: String,
    accentColor: Color,
    pendingColor: Color,
    status: Click?,
    enabled: Boolean,
    currencyBackgroundColor: Color,
) {
    Row(Modifier.padding(ElkDimens.contentPadding), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            subtitle?.let { Text(it, color = accentColor) }
            Text(
                statusText,
                Modifier.background(currencyBackgroundColor, RoundedCornerShape(ElkDimens.extraSmallSpacing)),
                color = if (statusText.lowercase() == AWAITING_PAYMENT) pendingColor else accentColor,
            )
        }
        ShowClickIndicatorIfClickable(
            status != null && enabled,
            Modifier.padding(start = ElkDimens.arrowSpacing),
            accentColor.value.toLong(),
        )
    }
}
