/*
 * Encodes a string as a QR code with ZXing and copies the resulting bit matrix into a 512 by 512
 * bitmap pixel by pixel. The bitmap is then shown tinted with the theme's QR colour. Blank input
 * draws nothing.
 */
package ru.galtano.mobile.ui.composables.primitive

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import app.ui.sizing.LocalAppColors

@Composable
fun QrCode(
    text: String,
    modifier: Modifier = Modifier,
) {
    if (text.isBlank()) return

    // A one-module quiet zone with the highest error-correction level; the higher level needs more
    // modules for the same text.
    val hints = mapOf(
        Pair(EncodeHintType.MARGIN, 1),
        Pair(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H)
    )
    // The same size is used for both the encoding and the bitmap, so each matrix cell maps to
    // exactly one pixel.
    val size = 512
    val bitMatrix: BitMatrix =
        MultiFormatWriter().encode(
            text,
            BarcodeFormat.QR_CODE,
            size,
            size,
            hints
        )

    // RGB_565 stores no alpha, which the opaque black and white pixels do not need.
    val bitmap = Bitmap.createBitmap(
        size,
        size,
        Bitmap.Config.RGB_565
    ).apply {
        for (x in 0 until size) {
            for (y in 0 until size)
                setPixel(x, y, if (bitMatrix.get(x, y)) Color.Black.toArgb() else Color.White.toArgb())
        }
    }

    val tint = LocalAppColors.current.qrCodeTint
    // With Darken, each channel keeps the smaller of tint and pixel, so white areas take the tint
    // and black modules stay black. Crop fills the modifier's bounds and trims edges if those
    // bounds are not square.
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = "QR Code",
        modifier = modifier,
        contentScale = ContentScale.Crop,
        colorFilter = ColorFilter.tint(tint, BlendMode.Darken)
    )
}
