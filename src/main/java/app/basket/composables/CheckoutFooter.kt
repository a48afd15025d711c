/*
 * Builds the basket's checkout footer: a bar with an optional top divider, then either a notice or
 * an items-and-total row, then the checkout button, plus an optional badge that overlaps the bar's
 * top edge. __layoutFooter reads its flags to decide which of these pieces appear. It hands count
 * and total to __totalLabel, which puts the label on the left and the formatted amount on the
 * right. Colors, strings and text styles come from composition locals, so both functions need a
 * composition that provides them.
 */
package app.basket.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.ui.extensions.PriceFormatter
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import app.ui.sizing.AppTypography as Typography

@Composable
internal fun __layoutFooter(
    modifier: Modifier = Modifier,
    count: Int,
    total: Int,
    iconResId: Int,
    paddingTop: Boolean,
    addDivider: Boolean,
    paddingBottom: Boolean,
    isLoading: Boolean,
    showTotal: Boolean,
    onCheckOutBtnClick: Function0<Unit>
) {
    // Box stacks its children in the order they are declared. The badge comes first, so without
    // zIndex the Column declared after it would draw over it.
    Box(modifier = modifier) {
        // Badge drawn above the footer, overlapping its top edge
        if (!paddingTop && iconResId != 0) {
            // The badge is shown only when paddingTop is false and iconResId is nonzero, and
            // iconResId is passed as its count argument. The -15dp offset lifts it so it straddles
            // the footer's top edge.
            __annotatedCountLabel(
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 15.dp)
                    .offset(y = (-15).dp)
                    .zIndex(1.0f),
                iconResId
            )
        }
        Column {
            if (addDivider) {
                HorizontalDivider(color = LocalAppColors.current.divider)
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColors.current.background)
                    .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp)
            ) {
                // One of three cases fills the space above the button. If showTotal is false, the
                // notice is shown. If showTotal is true and paddingTop is false, the total row is
                // shown. If both are true, nothing is shown and the button sits right under the
                // 12dp top padding.
                if (!showTotal) {
                    Text(
                        text = LocalAppStrings.current.footerNotice,
                        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                        color = LocalAppColors.current.textSecondary,
                        textAlign = TextAlign.Center,
                        style = Typography.noticeStyle
                    )
                } else if (!paddingTop) {
                    __totalLabel(Modifier.fillMaxWidth().padding(bottom = 12.dp), count, total)
                }
                PrimaryButtonWithOptions(
                    Modifier.fillMaxWidth(),
                    LocalAppStrings.current.checkoutButtonText,
                    isLoading,
                    paddingBottom,
                    onCheckOutBtnClick
                )
            }
            // This bottom divider is drawn in every case, while the top one depends on addDivider.
            HorizontalDivider(color = LocalAppColors.current.divider)
        }
    }
}

@Composable
internal fun __totalLabel(modifier: Modifier, count: Int, stringResId: Int) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The label joins a fixed prefix, the count and the word returned by itemsPlural for that
        // same count, so the wording follows the number.
        val totalText = "Итого за $count " + LocalAppStrings.current.itemsPlural(count)
        Text(
            text = totalText,
            color = LocalAppColors.current.textPrimary,
            style = LocalTypography.current.totalStyle
        )
        // The weighted Spacer absorbs all leftover width and pushes the amount to the right edge.
        // The amount's 20dp start padding keeps a gap when the label is long.
        Spacer(modifier = Modifier.weight(1.0f))
        Text(
            text = PriceFormatter.formatPrice(stringResId, 3),
            modifier = Modifier.padding(start = 20.dp),
            color = LocalAppColors.current.textPrimary,
            style = LocalTypography.current.totalStyle
        )
    }
}
