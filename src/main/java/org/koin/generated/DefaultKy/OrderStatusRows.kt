/*
 * Renders an order card and two row layouts built from a label, a value and a status text.
 * OrderItemCard reads its fields from OrderData and fills in defaults for missing ones. It keeps
 * one remembered flag, which a callback can set. It hands that flag both to the card's composed
 * modifier and to StyledContent inside TabBarContent. AmountSummaryRow and StackedAmountRow take
 * the same inputs but lay them out differently: the summary row puts the status on its own line
 * under the label and value, while the stacked row keeps everything on one line with the status
 * aligned to the end. In both rows the status color depends on a fixed string match, and the click
 * indicator shows only when a click handler exists and the row is clickable.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign

@Composable
fun OrderItemCard(
    data: OrderData,
    icon: Yd.n,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.background(),
    borderColor: Color = Color.border(),
    iconColor: Color = Color.icon(),
    textColor: Color = Color.text(),
    shadowColor: Color = Color.shadow(),
    isAdaptiveShow: () -> Unit
) {
    val orderNumber = data.orderNumber
    val orderDate = data.orderDate
    // statusText is used when it is non-null; otherwise fallbackStatus takes its place.
    val statusText = data.statusText ?: data.fallbackStatus
    val onClick = data.click
    // Comparing with `!= false` means a null isClickable counts as clickable, so only an explicit
    // false turns clicks off.
    val isClickable = data.isClickable != false
    // The filter is remembered by `highlighted` alone, so a new textColor on its own does not
    // rebuild it. Only `true` gives a tint, while `false` and `null` both give no filter.
    val statusColor = remember(data.highlighted) {
        if (data.highlighted == true) ColorFilter.tint(textColor) else null
    }
    // The flag outlives recompositions and is shared: orderCardModifier reads it, and
    // StyledContent receives the same object.
    val animationFinished = remember { mutableStateOf(false) }
    // Keying remember on the state object keeps the same lambda across recompositions, so
    // StyledContent does not get a new callback each time.
    val onStateChange: (Boolean) -> Unit = remember(animationFinished) {
        { animationFinished.value = it }
    }

    // `composed` runs orderCardModifier at each place the modifier is used, which lets it read
    // composition state. The caller's `modifier` goes to StyledContent, not to this outer card.
    TabBarContent(
        modifier = Modifier.composed { orderCardModifier(icon, data, onClick, animationFinished) },
        shadowColor = shadowColor,
        elevation = Dimens.elevation
    ) {
        StyledContent(
            isAdaptiveShow = isAdaptiveShow,
            modifier = modifier,
            orderDate = orderDate,
            orderNumber = orderNumber,
            statusText = statusText,
            onClick = onClick,
            isClickable = isClickable,
            backgroundColor = backgroundColor,
            borderColor = borderColor,
            decorationColor = iconColor,
            iconFilter = statusColor,
            onStateChange = onStateChange,
            animationFinished = animationFinished
        )
    }
}

@Composable
fun AmountSummaryRow(
    validationColor: Color,
    captionColor: Color,
    selectedDateColor: Color,
    modifier: Modifier,
    iconColor: ColorFilter?,
    text: String,
    subtitle: String?,
    textToCopy: String?,
    onClick: Click?,
    isClickable: Boolean,
    onLongTap: (Boolean) -> Unit
) {
    // A null subtitle is shown as empty text.
    val subtitleText = subtitle ?: ""
    // "Awaiting payment" status is shown in its own color
    val textColor =
        if (textToCopy?.lowercase() == "ожидает оплаты") selectedDateColor
        else captionColor
    // A null textToCopy becomes empty text. Its color has already fallen back to captionColor,
    // because the safe call gives null, and null never equals the status string.
    val copyableText = textToCopy ?: ""

    Row(modifier.padding(Dimens.contentPadding)) {
        // weight(1f) gives the column the width left over after the click indicator.
        // IntrinsicSize.Min fits its height to the content, and defaultMinSize sets a floor under
        // both sizes.
        Column(
            modifier = modifier
                .weight(1f)
                .height(IntrinsicSize.Min)
                .defaultMinSize(minHeight = Dimens.minRowHeight, minWidth = Dimens.minRowWidth),
            verticalArrangement = Arrangement.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed labelWidth makes the value start at the same offset in every row.
                RemoteImage(
                    text,
                    subtitle,
                    Modifier.width(Dimens.labelWidth).align(Alignment.CenterVertically),
                    colorFilter = iconColor
                )
                Spacer(modifier = Modifier.size(Dimens.spacerHeight))
                SelectableStyledText(
                    text = subtitleText,
                    modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                    textAlign = TextAlign.Start,
                    color = validationColor,
                    onLongTap = onLongTap
                )
            }
            Spacer(modifier = Modifier.size(Dimens.rowSpacing))
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Indent the status under the value column
                Spacer(modifier = Modifier.size(Dimens.labelWidth + Dimens.rowSpacing))
                // The status link gets onLongTap as its onClick, so a tap here calls the same
                // (Boolean) callback as a long press on the value.
                LinkText(
                    text = copyableText,
                    modifier = Modifier,
                    textAlign = TextAlign.Start,
                    color = textColor,
                    onClick = onLongTap
                )
            }
        }
        // Both conditions must hold. For example, isClickable = true with onClick = null hides the
        // indicator.
        showClickIndicatorIfClickable(
            isClickable = onClick != null && isClickable,
            modifier = Modifier.padding(start = Dimens.rowSpacing),
            iconColor = captionColor
        )
    }
}

/**
 * This is the one-line version of AmountSummaryRow: the label and value sit on the left and the
 * status sits on the right, all in one row.
 */
@Composable
fun StackedAmountRow(
    validationColor: Color,
    captionColor: Color,
    selectedDateColor: Color,
    modifier: Modifier,
    iconFilter: ColorFilter?,
    label: String,
    value: String?,
    textToCopy: String?,
    onClick: Click?,
    isClickable: Boolean,
    onLongTap: (Boolean) -> Unit
) {
    val valueText = value ?: ""
    // "Awaiting payment" status is shown in its own color
    val textColor =
        if (textToCopy?.lowercase() == "ожидает оплаты") selectedDateColor
        else captionColor
    val copyableText = textToCopy ?: ""

    // fillMaxWidth together with IntrinsicSize.Min gives both halves one shared height, so
    // vertical centering lines them up.
    Row(
        modifier = modifier
            .padding(Dimens.contentPadding)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RemoteImage(
                label,
                value,
                Modifier.width(Dimens.labelWidth).align(Alignment.CenterVertically),
                colorFilter = iconFilter
            )
            Spacer(modifier = Modifier.size(Dimens.spacerHeight))
            // weight(1f, fill = false) lets a long value shrink instead of overflowing, but a
            // short value does not take up extra width.
            SelectableStyledText(
                text = valueText,
                modifier = Modifier.weight(1f, fill = false).align(Alignment.CenterVertically),
                textAlign = TextAlign.Start,
                color = validationColor,
                onLongTap = onLongTap
            )
        }
        // This half takes the remaining width. With its own weight and End alignment, the status
        // sits flush against the click indicator at the right edge.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LinkText(
                text = copyableText,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                color = textColor,
                onClick = onLongTap
            )
            showClickIndicatorIfClickable(
                isClickable = onClick != null && isClickable,
                modifier = Modifier.padding(start = Dimens.endPadding),
                iconColor = captionColor
            )
        }
    }
}
