/*
 * Renders a text label as a square bitmap for the map SDK's ImageProvider: white bold text centred
 * on a yellow disc inside a white ring. getImage measures the text, sizes the circle from that
 * measurement, then draws the outer ring, the inner disc and the text in that order, so each layer
 * covers the one before it. All pixel sizes scale with the display density.
 */
package app.marker2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.view.WindowManager
import com.yandex.runtime.image.ImageProvider
import ru.galtano.mobile.R
import kotlin.math.abs
import kotlin.math.sqrt

class TextMarkerImage(
    private val context: Context,
    private val text: String
) : ImageProvider() {
    fun getDisplayDensity(): Float {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.density
    }

    /**
     * The id depends only on the text, so two markers with equal text report equal ids.
     */
    override fun getId() = "text_$text"

    override fun getImage(): Bitmap {
        val paint = Paint().apply {
            color = Color.WHITE
            textSize = getTextSize()
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        val textWidth = paint.measureText(text)
        val fontMetrics: Paint.FontMetrics = paint.getFontMetrics()
        val textHeight = abs(fontMetrics.bottom) + abs(fontMetrics.top)
        // Using the diagonal of the text box as the diameter keeps the box's corners inside the
        // disc; for example, width 60 and height 80 give diagonal 100, so radius 50 plus the
        // inflate.
        val diagonal = sqrt((textWidth * textWidth + textHeight * textHeight).toDouble())
            .toFloat()
        val radius = diagonal / 2f + getInflate()
        val strokeRadius = radius + getStrokeWidth()
        // With density 2, radius 56 plus stroke 4 gives strokeRadius 60 and size 120; adding 0.5
        // before toInt rounds to the nearest pixel.
        val size = (strokeRadius * 2f + 0.5).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val circlePaint = Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
        }
        val centerX: Float = (size / 2).toFloat()
        val centerY: Float = (size / 2).toFloat()
        canvas.drawCircle(centerX, centerY, strokeRadius, circlePaint)
        circlePaint.color = context.getColor(R.color.colorYellow)
        canvas.drawCircle(centerX, centerY, radius, circlePaint)
        canvas.drawText(text, centerX, centerY - (fontMetrics.ascent + fontMetrics.descent) / 2, paint)
        return bitmap
    }

    private fun getStrokeWidth(): Float {
        return 2f * getDisplayDensity()
    }

    private fun getTextSize(): Float {
        return 15 * getDisplayDensity()
    }

    private fun getInflate(): Float {
        return 3.0f * getDisplayDensity()
    }
}
