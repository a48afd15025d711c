/*
 * Renders a status card from a ListSectionState. StatusCard reads the state's text fields, falling
 * back to empty strings or to the status name, and wraps the content in a clickable AppCard. It
 * passes the bottom status line to StatusLabel, which places the status text and a click indicator
 * at the end or the start depending on isAwaitingPayment. StatusIndicatorRow is a right-aligned
 * variant that shows only the indicator. A tap reports the original state and its click value to
 * the caller.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign

@Composable
fun StatusCard(
    data: ListSectionState,
    onClick: (ListSectionState, Click?) -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.cardContainer,
    contentColor: Color = Color.cardContent,
    borderColor: Color = Color.cardBorder,
    shadowColor: Color = Color.cardShadow,
    isAdaptiveShow: () -> Boolean = { false },
) {
    // statusLabel wins over statusName; when both are null the text is null and StatusLabel draws
    // only the indicator.
    val statusText = data.statusLabel ?: data.statusName
    val title = data.title ?: ""
    val subtitle = data.subtitle ?: ""
    // The same click value goes to onClick and also decides, in StatusLabel, whether an indicator
    // is shown.
    val status = data.click
    // A null enabled counts as enabled, so only an explicit false hides the indicator.
    val isIndicatorEnabled = data.enabled != false
    // Иконка подкрашивается только при явном флаге
    val iconColorFilter = remember(data.tintImage, shadowColor) {
        if (data.tintImage == true) ColorFilter.tint(shadowColor) else null
    }
    AppCard(
        modifier.composed { clickable { onClick(data, status) } },
        containerColor,
        ElkDimens.surfaceCornerRadius,
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    imageVector = Icons.Default.Info,
                    contentDescription = null,
                    colorFilter = iconColorFilter,
                )
                // Weight 1f gives the text column all row width left after the icon.
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = title, color = contentColor)
                    Text(text = subtitle, color = contentColor)
                }
            }
            StatusLabel(
                text = statusText,
                status = status,
                activeColor = borderColor,
                inactiveColor = contentColor,
                enabled = isIndicatorEnabled,
                isAwaitingPayment = isAdaptiveShow(),
                onTextLayout = {},
            )
        }
    }
}

@Composable
fun StatusLabel(
    text: String?,
    status: Click?,
    activeColor: Color,
    inactiveColor: Color,
    enabled: Boolean,
    isAwaitingPayment: Boolean,
    onTextLayout: (TextLayoutResult) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (!isAwaitingPayment) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.weight(1f, fill = false),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (text != null) {
                // Статус «ожидает оплаты» выделяется отдельным цветом
                val textColor = if (text.lowercase() == "ожидает оплаты") activeColor else inactiveColor
                SelectableStyledText(
                    text,
                    Modifier.weight(1f, fill = isAwaitingPayment),
                    if (!isAwaitingPayment) TextAlign.End else TextAlign.Start,
                    textColor,
                    onTextLayout = { onTextLayout(it) },
                )
                if (!isAwaitingPayment) {
                    // The gap exists only in end-aligned mode, between the text and the indicator.
                    Spacer(Modifier.width(ElkDimens.extraSmallSpacing).weight(0.001f))
                }
            }
            // The indicator needs both a click value and enabled; the color is passed as the raw
            // packed value of Color.
            ShowClickIndicatorIfClickable(
                status != null && enabled,
                Modifier.padding(start = ElkDimens.arrowSpacing),
                inactiveColor.value.toLong(),
            )
        }
    }
}

@Composable
fun StatusIndicatorRow(
    status: Click?,
    color: Color,
    enabled: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Absolute.Right,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading spacer keeps at least mediumSpacing of room before the right-aligned
        // indicator.
        Spacer(Modifier.widthIn(min = ElkDimens.mediumSpacing).weight(0.001f))
        Row(
            modifier = Modifier.weight(1f, fill = false),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ShowClickIndicatorIfClickable(
                status != null && enabled,
                Modifier.padding(start = ElkDimens.arrowSpacing),
                color.value.toLong(),
            )
        }
    }
}
