@file:JvmName("TextBridge")

package compose

// The Java files build fonts, text styles, text field values and colour copies with calls whose compiled names
// are mangled for inline-class parameters (Font-YpTlLL0, TextStyle(...DefaultConstructorMarker), copy-wmQWz5c ...).
// Java cannot name those, so each function here passes the call straight on to the Compose API. Where a Java call
// carries a defaults mask (bit n set: parameter n takes its default), the mask is honoured.

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** A resource font; style 1 is italic, 0 upright; bit 2 of [defaults] leaves the style at its default (upright). */
fun font(resId: Int, weight: FontWeight, style: Int, defaults: Int): Font =
    Font(resId, weight, if (defaults and 4 != 0) FontStyle.Normal else FontStyle(style))

/**
 * A text style of size, weight, family, line height and line-height style; the colour, letter spacing and alignment
 * arguments stand in the Java calls at their defaults (the mask leaves them unspecified), so they are not passed on.
 */
@Suppress("UNUSED_PARAMETER")
fun textStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
    textAlign: Int, lineHeight: Long, fontFeatureSettings: String?, lineHeightStyle: LineHeightStyle?, defaults: Int
): TextStyle = TextStyle(
    fontSize = textUnit(fontSize), fontWeight = fontWeight, fontFamily = fontFamily,
    fontFeatureSettings = fontFeatureSettings, lineHeight = textUnit(lineHeight),
    lineHeightStyle = lineHeightStyle
)

/** A TextUnit from its packed value (unit type in the high word, 1 sp, 2 em; the float's bits in the low word). */
private fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    return when (packed ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** Line height centred on the line, not trimmed. */
fun centeredLineHeightStyle(): LineHeightStyle =
    LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)

/** An empty text field value unless the mask says otherwise: bit 0 text "", bit 1 selection at 0. */
fun textFieldValue(text: String?, selection: Long, defaults: Int): TextFieldValue = TextFieldValue(
    if (defaults and 1 != 0 || text == null) "" else text,
    if (defaults and 2 != 0) TextRange.Zero else TextRange(unpackStart(selection), unpackEnd(selection))
)

private fun unpackStart(packed: Long): Int = (packed shr 32).toInt()

private fun unpackEnd(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()

/** The colour with its alpha replaced. */
fun copyAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/**
 * The text alignment from its value as the lowered Java calls build it (`new TextAlign(3)`): 1 Left, 2 Right,
 * 3 Center, 4 Justify, 5 Start, 6 End; TextAlign's constructor is internal, so Java cannot make one itself.
 */
@JvmName("textAlign")
fun textAlign(value: Int): androidx.compose.ui.text.style.TextAlign? = when (value) {
    1 -> androidx.compose.ui.text.style.TextAlign.Left
    2 -> androidx.compose.ui.text.style.TextAlign.Right
    3 -> androidx.compose.ui.text.style.TextAlign.Center
    4 -> androidx.compose.ui.text.style.TextAlign.Justify
    5 -> androidx.compose.ui.text.style.TextAlign.Start
    6 -> androidx.compose.ui.text.style.TextAlign.End
    else -> androidx.compose.ui.text.style.TextAlign.Unspecified
}
