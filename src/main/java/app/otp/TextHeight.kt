/*
 * Lays out text as a Paragraph capped at maxWidth, using the composition's current density and
 * font resolver, and returns the number of lines it produces.
 */
package app.otp

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints

// Number of lines the text takes when laid out within the given width
@Composable
fun measureTextHeight(
    text: String,
    textStyle: TextStyle,
    maxWidth: Int
): Int {
    // A new Paragraph is built on each call. The height is left unbounded, so only the width makes
    // the text wrap.
    return Paragraph(
        text = text,
        style = textStyle,
        constraints = Constraints(
            minWidth = 0,
            minHeight = 0,
            maxWidth = maxWidth,
        ),
        density = LocalDensity.current,
        fontFamilyResolver = LocalFontFamilyResolver.current
    ).lineCount
}
