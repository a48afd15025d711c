/*
 * Renders one availability status as a row with an icon followed by a text label. The icon, the
 * wording and the colour are each picked from the same AvailabilityStatus by separate when
 * expressions. Strings, colours and typography are read from composition locals, so the row
 * follows whatever app theme is provided above it.
 */
package app.product.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.R

@Composable
fun DeliveryStatus(
    modifier: Modifier,
    status: AvailabilityStatus,
) {
    // The caller's modifier goes on the row, and the icon's fillMaxHeight sizes it against the
    // height that modifier allows.
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(
            modifier = Modifier.fillMaxHeight(),
            painter = painterResource(
                id = when (status) {
                    // Last, Few and ShopsOnly share one icon, so only the label tells these three
                    // apart.
                    AvailabilityStatus.Available -> R.drawable.check_circle_24px_rounded
                    AvailabilityStatus.Last,
                    AvailabilityStatus.Few,
                    AvailabilityStatus.ShopsOnly -> R.drawable.prescription_24px_rounded

                    AvailabilityStatus.Unavailable -> R.drawable.warning_24px
                    AvailabilityStatus.PrintRequest -> R.drawable.schedule_app
                    is AvailabilityStatus.Preorder -> R.drawable.event_24px_rounded
                },
            ),
            contentDescription = null,
        )
        // Fixed 8 dp gap between icon and label.
        Spacer(modifier = Modifier.width(8.dp))
        // For a Preorder, the label is fixed wording when startDate is empty and otherwise a
        // prefix followed by the date. The style turns off font padding and trims the bottom of
        // the last line, so the text box hugs the glyphs and centres against the icon.
        Text(
            text = when (status) {
                AvailabilityStatus.Available -> LocalAppStrings.current.available
                AvailabilityStatus.Last -> LocalAppStrings.current.lastCopies
                AvailabilityStatus.Few -> LocalAppStrings.current.fewCopies
                AvailabilityStatus.ShopsOnly -> LocalAppStrings.current.shopsOnly
                AvailabilityStatus.Unavailable -> LocalAppStrings.current.stockNone
                AvailabilityStatus.PrintRequest -> LocalAppStrings.current.printRequest
                is AvailabilityStatus.Preorder -> if (status.startDate.isEmpty()) "Доставим после начала продаж." else "Старт продаж: ${status.startDate}"
            },
            color = when (status) {
                // Only Unavailable is drawn in the error colour, and every other status uses the
                // normal text colour.
                AvailabilityStatus.Unavailable -> LocalAppColors.current.error
                else -> LocalAppColors.current.text
            },
            style = LocalAppTypography.current.body2.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false),
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.LastLineBottom,
                ),
            ),
        )
    }
}
