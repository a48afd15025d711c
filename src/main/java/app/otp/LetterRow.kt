/*
 * Draws a centred row of fixed-size bordered cells, one per expected letter, and fills each cell
 * from the matching character of the entered text. A blinking one-pixel caret marks the next empty
 * cell, or sits after the character in the last cell once every cell is filled. The letter count,
 * text and modifier are fixed at construction, so the row shows one snapshot of the text per
 * instance.
 */
package app.otp

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppTypography
import kotlinx.coroutines.delay

class LetterRow(
    private val letterCount: Int,
    private val text: TextFieldValue,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke(it: @Composable () -> Unit) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Leading 12 dp gap; each cell is also followed by a 12 dp gap, so the margins at both
            // ends match the spacing between cells.
            Spacer(modifier = Modifier.size(12.dp))
            val value = text.annotatedString.text
            // The number of cells comes from letterCount, not from the text length: characters
            // beyond letterCount are not shown, and missing ones leave cells blank.
            for (c in 0..<letterCount) {
                // Cells past the end of the text get an empty string, which later selects either
                // the bare caret or a blank cell.
                val str = if (c >= value.length) "" else value[c].toString()
                // The cursor sits on the next free cell, or on the last cell once all are filled
                val cursor = (value.length == c || (value.length == letterCount && c == letterCount - 1))
                // With letterCount 4, text "ab" puts the cursor on cell 2, which is empty, so only
                // the caret is drawn; text "abcd" puts it on cell 3, which holds "d", so the caret
                // is drawn after the letter.
                Box(
                    modifier = Modifier
                        .width(48.dp)
                        .height(52.dp)
                        .border(1.dp, LocalAppColors.current.border, LocalAppShapes.current.small),
                    contentAlignment = Alignment.Center,
                ) {
                    // An empty cursor cell shows only the caret; a filled last cell goes to the
                    // else branch, which draws the letter and then the caret.
                    if (cursor && str == "") {
                        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                            // remember keeps the same Animatable across recompositions, so the
                            // effect keyed on it starts once and runs until this cell leaves the
                            // composition.
                            val ofFloat = remember { Animatable(1f) }
                            // Blinks the cursor
                            LaunchedEffect(ofFloat) {
                                // Loops until the effect is cancelled; every half second snapTo
                                // switches the value between 0 and 1 with no tween, so the caret
                                // blinks hard on and off.
                                while (true) {
                                    delay(500)
                                    ofFloat.snapTo(0f)
                                    delay(500)
                                    ofFloat.snapTo(1f)
                                }
                            }
                            // The caret is emitted only while the value is not 0; while it is
                            // hidden, nothing is drawn inside the cell.
                            if (ofFloat.value.coerceIn(0f, 1f) != 0f) {
                                Spacer(
                                    modifier = Modifier
                                        .background(LocalAppColors.current.accent, RectangleShape)
                                        .height(18.dp)
                                        .width(1.dp)
                                )
                            }
                        }
                    } else {
                        Row(
                            modifier = modifier.wrapContentWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = str,
                                color = LocalAppColors.current.content,
                                textAlign = TextAlign.Center,
                                style = LocalAppTypography.current.digit,
                            )
                            // Only the last cell of a full row can reach here with cursor set,
                            // since any other cursor cell is empty.
                            if (cursor) {
                                val ofFloat = remember { Animatable(1f) }
                                // Blinks the cursor
                                LaunchedEffect(ofFloat) {
                                    while (true) {
                                        delay(500)
                                        ofFloat.snapTo(0f)
                                        delay(500)
                                        ofFloat.snapTo(1f)
                                    }
                                }
                                // Unlike the empty-cell caret, this one keeps its 1 dp width while
                                // hidden by turning transparent, so the letter does not shift as
                                // it blinks.
                                val cursorColor = if (ofFloat.value.coerceIn(0f, 1f) == 0f) {
                                    Color.Transparent
                                } else {
                                    LocalAppColors.current.accent
                                }
                                Spacer(
                                    modifier = Modifier
                                        .background(cursorColor, RectangleShape)
                                        .height(18.dp)
                                        .width(1.dp)
                                )
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.size(12.dp))
            }
        }
    }
}
