/*
 * Renders an order card and two layouts of a row that shows an image, a value and a status text
 * with Compose. OrderItemCard takes the title, icon, status text, click and enabled flag from
 * OrderData. It remembers a tint filter and a boolean state holder, then passes them to
 * StyledContent inside TabBarContent, whose modifier comes from orderCardModifier and shares that
 * same state. AmountSummaryRow puts the image and value line above an indented status line, while
 * StackedAmountRow puts both on one line with the status at the end. In both rows, overflowing
 * value or status text calls onLongTap(true).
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
import coil.compose.AsyncImage

/**
 * The icon callback goes only to orderCardModifier and isAdaptiveShow only to StyledContent; the
 * caller's modifier is applied to StyledContent, not to the outer TabBarContent.
 */
@Composable
fun OrderItemCard(
    data: OrderData,
    icon: (sid.sdk.ui.models.root.ELKData?, Click?) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.background(),
    borderColor: Color = Color.border(),
    iconColor: Color = Color.icon(),
    textColor: Color = Color.text(),
    shadowColor: Color = Color.shadow(),
    isAdaptiveShow: () -> Unit
) {
    val orderNumber = data.title
    val orderDate = data.icon
    // statusName is used only when statusLabel is null, so an empty statusLabel still wins.
    val statusText = data.statusLabel ?: data.statusName
    val onClick = data.click
    // A null enabled flag counts as enabled; only an explicit false turns clicking off.
    val isClickable = data.enabled != false
    // Recomputed when highlighted or the text color changes. Only true gets a tint; null and false
    // both give no filter.
    val statusColor = remember(data.tintImage, textColor) {
        if (data.tintImage == true) ColorFilter.tint(textColor) else null
    }
    // This one MutableState is shared by orderCardModifier and StyledContent, so a write from
    // either side is seen by both; it has no keys and lives as long as this composition.
    val animationFinished = remember { mutableStateOf(false) }
    // Keyed on the state object, so the setter lambda keeps the same identity across
    // recompositions.
    val onStateChange: (Boolean) -> Unit = remember(animationFinished) {
        { animationFinished.value = it }
    }

    // composed builds orderCardModifier inside composition for the element it is applied to, so it
    // can read and hold the shared state.
    TabBarContent(
        modifier = Modifier.composed { orderCardModifier(icon, data, onClick, animationFinished) },
        shadowColor = shadowColor,
        elevation = ElkDimens.elevationDefault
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
    // The empty string is only for display; AsyncImage still receives the raw nullable subtitle.
    val subtitleText = subtitle ?: ""
    // "Awaiting payment" status is shown in its own color
    val textColor =
        if (textToCopy?.lowercase() == "ожидает оплаты") selectedDateColor
        else captionColor
    // For a null textToCopy the status line is blank and the color check gives captionColor,
    // because null never equals the status string.
    val copyableText = textToCopy ?: ""

    // The caller's modifier gets the content padding, and the click indicator sits to the right of
    // the weighted column.
    Row(modifier.padding(ElkDimens.contentPadding)) {
        // weight(1f) gives the column all the width the indicator leaves; the min size sets a
        // floor on its height and width.
        Column(
            modifier = Modifier
                .weight(1f)
                .height(IntrinsicSize.Min)
                .defaultMinSize(minHeight = ElkDimens.minColumnHeight, minWidth = ElkDimens.minColumnWidth),
            verticalArrangement = Arrangement.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // By position, text is the image model and subtitle is the content description.
                AsyncImage(
                    text,
                    subtitle,
                    Modifier.width(ElkDimens.iconSize).align(Alignment.CenterVertically),
                    colorFilter = iconColor
                )
                Spacer(modifier = Modifier.size(ElkDimens.rowSpacing))
                SelectableStyledText(
                    text = subtitleText,
                    modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                    alignment = TextAlign.Start,
                    color = validationColor,
                    onTextLayout = { if (it.hasVisualOverflow) onLongTap(true) }
                )
            }
            Spacer(modifier = Modifier.size(ElkDimens.rowSpacing))
            // The first row has no weight, so this row takes whatever height is left in the
            // column.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Indent the status under the value column
                Spacer(modifier = Modifier.size(ElkDimens.iconSize + ElkDimens.rowSpacing))
                // An overflow of the status reaches onLongTap, the same callback the selectable text gets.
                LinkText(
                    text = copyableText,
                    modifier = Modifier,
                    alignment = TextAlign.Start,
                    color = textColor,
                    onClick = { if (it.hasVisualOverflow) onLongTap(true) }
                )
            }
        }
        // The indicator is clickable only when a click handler exists and isClickable is true.
        ShowClickIndicatorIfClickable(
            clickable = onClick != null && isClickable,
            modifier = Modifier.padding(start = ElkDimens.rowSpacing),
            color = captionColor.value.toLong()
        )
    }
}

/**
 * Takes the same inputs as AmountSummaryRow, but lays the value and status on a single line.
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
    // A null value shows as blank text, while AsyncImage still gets the null as its content
    // description.
    val valueText = value ?: ""
    // "Awaiting payment" status is shown in its own color
    val textColor =
        if (textToCopy?.lowercase() == "ожидает оплаты") selectedDateColor
        else captionColor
    val copyableText = textToCopy ?: ""

    // IntrinsicSize.Min makes the row as tall as the minimum intrinsic height of its tallest
    // child.
    Row(
        modifier = modifier
            .padding(ElkDimens.contentPadding)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                label,
                value,
                Modifier.width(ElkDimens.iconSize).align(Alignment.CenterVertically),
                colorFilter = iconFilter
            )
            Spacer(modifier = Modifier.size(ElkDimens.rowSpacing))
            // weight(1f, fill = false) lets a long value shrink to fit, but a short value does not
            // stretch.
            SelectableStyledText(
                text = valueText,
                modifier = Modifier.weight(1f, fill = false).align(Alignment.CenterVertically),
                alignment = TextAlign.Start,
                color = validationColor,
                onTextLayout = { if (it.hasVisualOverflow) onLongTap(true) }
            )
        }
        // The weighted status row gets the width that is left after the unweighted image and value
        // group is measured.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) makes the status fill the row and pushes the indicator to the far end,
            // and TextAlign.End keeps the text flush against it.
            LinkText(
                text = copyableText,
                modifier = Modifier.weight(1f),
                alignment = TextAlign.End,
                color = textColor,
                onClick = { if (it.hasVisualOverflow) onLongTap(true) }
            )
            ShowClickIndicatorIfClickable(
                clickable = onClick != null && isClickable,
                modifier = Modifier.padding(start = ElkDimens.rowSpacing),
                color = captionColor.value.toLong()
            )
        }
    }
}
