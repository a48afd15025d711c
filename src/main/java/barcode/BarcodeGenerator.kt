package barcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

/**
 * Draws a card number as a linear (Code 128) barcode bitmap of the given pixel size, black bars on
 * white. A null number gives no bitmap; content the format cannot encode throws.
 */
object BarcodeGenerator {

    fun generate(content: String?, widthPx: Int, heightPx: Int, hints: Map<EncodeHintType, *>): Bitmap? {
        if (content == null) return null
        val matrix = MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, widthPx, heightPx, hints)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
