/*
 * Lays out a payment-method card's body as a Row: a weighted text column holding the sbpTitle line
 * with a small image beside it, the sbpDescription caption and a second image, then a trailing
 * slot for the selection icon. Only the image beside the title is clickable here and calls
 * onClick, which PaymentMethodItem fills with its onLongClick; taps elsewhere fall through to the
 * enclosing Card's own click. Colors, text styles and strings come from the AppColors, AppLocals
 * and AppStrings locals.
 */
package app.payment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppColors
import app.ui.sizing.AppLocals
import app.ui.sizing.AppStrings
import ru.galtano.mobile.R

@Composable
internal fun ColumnScope.PaymentMethodCardContent(
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 12.dp,
                bottom = 16.dp
            ),
    ) {
        // weight(1f) gives the column all width left after the 36dp trailing slot, so long
        // captions wrap instead of pushing the icon out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = AppStrings.current.sbpTitle,
                    modifier = Modifier,
                    color = AppColors.current.textPrimary,
                    style = AppLocals.current.titleStyle,
                )
                // clip(CircleShape) comes before clickable, so the tap ripple is drawn clipped to
                // a circle.
                Image(
                    painter = painterResource(id = 2131231163),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 2.dp, top = 2.dp)
                        .clip(CircleShape)
                        .clickable { onClick() },
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = AppStrings.current.sbpDescription,
                color = AppColors.current.textSecondary,
                style = AppLocals.current.captionStyle,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Image(
                painter = painterResource(id = 2131231238),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(8.dp))
        }

        // Both branches take 36dp: selected gives a 12dp spacer plus a 24dp icon, unselected a
        // single 36dp spacer, so the text column keeps the same width when selection toggles.
        if (isSelected) {
            Spacer(modifier = Modifier.width(12.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_delivery_icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors.current.iconTint,
            )
        } else {
            Spacer(modifier = Modifier.width(36.dp))
        }
    }
}
