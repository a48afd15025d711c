/*
 * Draws a certificate section whose appearance is driven entirely by the caller's flags, amounts
 * and callbacks. CertificateCard combines the flags into one active state that both dims the
 * content and enables the checkbox. It also turns the two amounts into a signed difference that
 * picks the payment label, the balance text and an extra hint. When the certificate is applied and
 * active, a summary panel appears with a menu that forwards change and clear actions to the
 * caller. The only state held here is whether that menu is open. Preview is a separate small row
 * of two dots.
 */
package app.certificate.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ui.sizing.LocalAppStrings as LocalStrings
import app.serializers.AppTheme
import app.ui.extensions.PriceFormatter
import kotlin.Unit
import kotlin.math.absoluteValue

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CertificateCard(
    modifier: Modifier = Modifier,
    showApply: Boolean,
    isLoaded: Boolean,
    hasBalance: Boolean,
    isOverLimit: Boolean,
    isEnabled: Boolean,
    isExtraHidden: Boolean,
    totalAmount: Int?,
    usedAmount: Int?,
    certificateLastFive: String,
    onCertificateApply: (Boolean) -> Unit,
    onChangeClick: () -> Unit,
    onClearClick: () -> Unit,
) {
    // Every one of the four conditions must hold for the checkbox to be usable and the content to
    // be drawn at full opacity.
    val isActive = isLoaded && hasBalance && isEnabled && !isOverLimit
    // Inactive content is drawn at half opacity rather than hidden, so the layout keeps the same
    // shape either way.
    val alpha =
        if (isActive) 1F else 0.5F


    // An equal or larger usedAmount counts as full payment. For example, 1000 against 1000 gives
    // true, and 800 against 1000 gives false.
    val hasChange = usedAmount!! >= totalAmount!!
    // The sign of change selects the branches below. With usedAmount 1500 and totalAmount 1000 it
    // is 500, and with 800 and 1000 it is -200.
    val change = usedAmount - totalAmount


    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.padding(vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = LocalStrings.current.certificateTitle,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary.copy(alpha = alpha),
                style = AppTheme.typography.caption,
            )
            Spacer(Modifier.width(12.dp))
            // Turning off minimum interactive size enforcement lets the checkbox keep its own size
            // instead of being padded out to the Material touch-target minimum, which keeps the
            // header row compact.
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                Checkbox(
                    checked = showApply,
                    onCheckedChange = onCertificateApply,
                    modifier = Modifier.alpha(alpha),
                    enabled = isActive,
                )
            }
        }
        // The branches are checked from top to bottom, so the first match wins. For example,
        // hasBalance true, isLoaded false and isOverLimit true shows the not-loaded message. The
        // over-limit message is shown even when hasBalance is false.
        val text = when {
            hasBalance && !isLoaded -> LocalStrings.current.notLoadedMessage
            hasBalance && !isEnabled -> LocalStrings.current.notEnabledMessage
            isOverLimit -> LocalStrings.current.overLimitMessage
            else -> null
        }
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier.padding(top = 8.dp, bottom = 12.dp),
                color = AppTheme.colors.textSecondary.copy(alpha = alpha),
                style = AppTheme.typography.body,
            )
        }
        // The summary panel and the hint need both the user's opt-in (showApply) and the active
        // state, so a checked but inactive certificate shows no panel.
        if (showApply && isActive) {
            // This state lives inside the conditional block. When the panel leaves composition,
            // the value is dropped and the menu starts closed the next time it appears.
            var showDialog by remember { mutableStateOf(false) }
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .background(AppTheme.colors.backgroundSecondary, RoundedCornerShape(4.dp))
                    .padding(start = 8.dp, top = 8.dp, end = 12.dp),
            ) {
                Image(
                    painter = painterResource(R.drawable.check_mark_cheked),
                    contentDescription = null,
                )
                Column(modifier = Modifier.weight(1f)) {
                    val prefix = if (hasChange) {
                        LocalStrings.current.fullPaymentLabel
                    } else {
                        LocalStrings.current.partialPaymentLabel
                    }
                    // The title is the prefix, then an inline icon, then the given
                    // certificateLastFive string. The "imageId" key must match the key in the
                    // inlineContent map below, or the icon will not be drawn.
                    val title = buildAnnotatedString {
                        append(prefix)
                        appendInlineContent("imageId")
                        append(certificateLastFive)
                    }
                    // The inline icon reserves a 20sp square placeholder centred on the text line,
                    // so it scales with the font size.
                    Text(
                        text = title,
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = AppTheme.colors.textPrimary.copy(alpha = alpha),
                        inlineContent = mapOf(
                            "imageId" to InlineTextContent(
                                Placeholder(20.sp, 20.sp, PlaceholderVerticalAlign.Center),
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_certificate),
                                    contentDescription = null,
                                )
                            },
                        ),
                        style = AppTheme.typography.bodyMedium,
                    )
                    // A zero difference and a positive difference use fixed strings. A negative
                    // difference builds a sentence from usedAmount and the absolute difference, so
                    // -200 is formatted as 200.
                    val balanceText = when {
                        change == 0 -> LocalStrings.current.exactBalanceMessage
                        change > 0 -> LocalStrings.current.remainingBalanceMessage
                        else -> "Сейчас на сертификате ${PriceFormatter.formatPrice(usedAmount, 3)}, останется доплатить ${PriceFormatter.formatPrice(change.absoluteValue, 3)}"
                    }
                    Text(
                        text = balanceText,
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = AppTheme.colors.textTertiary.copy(alpha = alpha),
                        style = AppTheme.typography.bodySmall,
                    )
                }
                Spacer(Modifier.width(8.dp))
                // Wrapping the icon and the menu in one Box anchors the dropdown to the clear icon
                // at its bottom-end corner.
                Box(modifier = Modifier.wrapContentSize(Alignment.BottomEnd)) {
                    Icon(
                        painter = painterResource(R.drawable.clear),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable { showDialog = true },
                    )
                    // The menu opens only through the icon's click and closes through
                    // onDismissRequest. The items below call the caller's callbacks directly and
                    // do not reset showDialog themselves.
                    DropdownMenu(
                        expanded = showDialog,
                        onDismissRequest = { showDialog = false },
                        modifier = Modifier,
                        containerColor = AppTheme.colors.menuBackground,
                    ) {
                        DropdownMenuItem(
                            text = { Text(text = LocalStrings.current.changeAction) },
                            onClick = onChangeClick,
                        )
                        DropdownMenuItem(
                            text = { Text(text = LocalStrings.current.clearAction) },
                            onClick = onClearClick,
                        )
                    }
                }
            }
            // The hint appears only when usedAmount exceeds totalAmount, and the caller can
            // suppress it with isExtraHidden. With a difference of 500, the hint shows the
            // formatted 500.
            if (change > 0 && !isExtraHidden) {
                Text(
                    text = "Добавьте в корзину товаров на ${PriceFormatter.formatPrice(change, 3)}, чтобы неиспользованный остаток сертификата не сгорел.",
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .background(AppTheme.colors.warningBackground, RoundedCornerShape(4.dp))
                        .padding(12.dp),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.captionMedium,
                )
            }
            // The bottom spacing is added only together with the panel, so an unapplied card ends
            // right after its header or status text.
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Draws two 5dp circles in the surface colour, 3dp apart, inside the modifier supplied by the
 * caller.
 */
@Composable
fun Preview(modifier: Modifier) {
    val dotModifier = Modifier
        .size(5.dp)
        .background(AppTheme.colors.surface, CircleShape)

    Row(
        modifier = modifier,
    ) {
        Box(modifier = dotModifier)
        Spacer(Modifier.width(3.dp))
        Box(modifier = dotModifier)
    }
}
