package utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface

/** Number helpers that the mappers call as static functions. */
object ArrayUtils {
    /** [value], or 0 when it is null. */
    @JvmStatic
    fun orZero(value: Int?): Int = value ?: 0

    /** [value] (an id or a count), or 0 when it is null. */
    @JvmStatic
    fun toIntOrZero(value: Int?): Int = value ?: 0

    /** [value] (a count or a rating), or 0 when it is null. */
    @JvmStatic
    fun toInt(value: Int?): Int = value ?: 0

    /** The certificate design number as given; null stays null. */
    @JvmStatic
    fun parseDesign(design: Int?): Int? = design

    /** [amount] in whole units (the fraction dropped), as the order summary rows show it. */
    @JvmStatic
    fun toWholeAmount(amount: Double): Int = amount.toInt()

    /**
     * The image decoders pass the EXIF orientation as [colorMode]; rotation is already applied by
     * then, so only the mirrored orientations change [bitmap]: 2 and 7 flip it left to right, 4
     * and 5 top to bottom. Other values return [bitmap] itself. A flipped copy frees the source.
     */
    @JvmStatic
    fun applyColorMode(bitmap: Bitmap?, colorMode: Int): Bitmap? {
        if (bitmap == null) return null
        val (scaleX, scaleY) = when (colorMode) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL, ExifInterface.ORIENTATION_TRANSVERSE -> -1f to 1f
            ExifInterface.ORIENTATION_FLIP_VERTICAL, ExifInterface.ORIENTATION_TRANSPOSE -> 1f to -1f
            else -> return bitmap
        }
        val matrix = Matrix().apply { setScale(scaleX, scaleY, bitmap.width / 2f, bitmap.height / 2f) }
        val flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (flipped !== bitmap) bitmap.recycle()
        return flipped
    }
}
