/*
 * Provides the two parts of the loyalty card barcode sheet: a header with the title and close
 * action, and a centred column with the barcode image, the card number and a fixed hint. Both are
 * internal. The caller supplies the bitmap and the card number, and either may be null.
 */
package app.loyalty.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.CloseBarWithTitle

/** Title bar of the loyalty barcode sheet with its close button. */
@Composable
internal fun BarcodeSheetHeader(onClose: () -> Unit) {
    CloseBarWithTitle(
        onCloseClick = onClose,
        title = LocalAppStrings.current.barcodeTitle,
    )
}

/** The card's barcode (335 x 256 dp) above the card number and the hint to show it at the till. */
@Composable
internal fun BarcodeSheetContent(cardNumber: String?, barcode: Bitmap?) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Without a bitmap no image is drawn and no space is reserved, so the number and hint move
        // up.
        if (barcode != null) {
            Image(
                bitmap = barcode.asImageBitmap(),
                contentDescription = LocalAppStrings.current.barcodeDescription,
                modifier = Modifier.size(335.dp, 256.dp),
            )
        }
        // Without a card number only the hint is left. The hint is always shown, even when both
        // inputs are null.
        if (cardNumber != null) {
            Text(
                text = cardNumber,
                modifier = Modifier.padding(top = 12.dp),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.title,
            )
        }
        Text(
            text = LocalAppStrings.current.barcodeHint,
            modifier = Modifier.padding(top = 4.dp),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.body,
        )
    }
}
