/*
 * Renders an OTP entry field: a BasicTextField whose decoration draws letterCount equal-width
 * boxes, one character each, with a blinking bar in the box where the next digit goes. The caller
 * owns the TextFieldValue, and both typing and SMS autofill report through onValueChange. The
 * shared fillSpec drives each bar's alpha, and the animation restarts whenever the text changes.
 */
package app.otp

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.autofill.autofill
import kotlinx.coroutines.withContext

// Cursor blink: fully visible for the first half of each second, hidden for the second half
@JvmField
val fillSpec: InfiniteRepeatableSpec<Float> = infiniteRepeatable(
    animation = keyframes {
        // The 499/500 keyframe pair switches the alpha within one millisecond, so the bar flashes
        // on and off rather than fading.
        durationMillis = 1000
        1f at 0
        1f at 499
        0f at 500
        0f at 999
    }
)

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OtpInputField(
    textFieldValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    letterCount: Int,
) {
    // Edits are forwarded unchanged, so any length limit or digit filtering is up to the caller.
    BasicTextField(
        value = textFieldValue,
        onValueChange = onValueChange,
        modifier = modifier
            .autofill(
                autofillTypes = listOf(AutofillType.SmsOtpCode),
                onFill = remember(onValueChange) { { code: String -> onValueChange(TextFieldValue(code)) } },
            )
            .fillMaxWidth(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // One box per expected letter; characters past letterCount get no box, and a
                // letterCount of 0 draws nothing.
                repeat(letterCount) { index ->
                    val letter = textFieldValue.text.getOrNull(index)
                    // Each slot remembers its own Animatable, which starts fully visible and is
                    // tied to its position in this loop.
                    val cursorAlpha = remember { Animatable(1f) }
                    Box(
                        modifier = Modifier.weight(1f).height(48.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (letter == null) {
                            // Only the first empty slot shows the bar: for text "12" and
                            // letterCount 6, slot 2 gets it and slots 3 to 5 stay blank.
                            if (index == textFieldValue.text.length) {
                                // Restart the blink on every edit of the code
                                LaunchedEffect(textFieldValue.text) {
                                    withContext(FixedMotionDurationScale) {
                                        // Snapping to 1 first shows the bar right after an edit;
                                        // the infinite animateTo never returns and is cancelled
                                        // when the text changes or the slot leaves composition.
                                        cursorAlpha.snapTo(1f)
                                        cursorAlpha.animateTo(0f, fillSpec)
                                    }
                                }
                                Box(
                                    Modifier
                                        .width(2.dp)
                                        .height(24.dp)
                                        .alpha(cursorAlpha.value)
                                        .background(Color.Black)
                                )
                            }
                        } else {
                            BasicText(text = letter.toString())
                            // When every slot is filled, no empty slot matches the text length, so
                            // the last box carries the bar; with letterCount 4 and text "1234",
                            // box 3 shows "4" with the bar at its right edge.
                            if (index == letterCount - 1) {
                                // A complete code keeps the cursor blinking after its last letter
                                LaunchedEffect(textFieldValue.text) {
                                    withContext(FixedMotionDurationScale) {
                                        cursorAlpha.snapTo(1f)
                                        cursorAlpha.animateTo(0f, fillSpec)
                                    }
                                }
                                Box(
                                    Modifier
                                        .align(Alignment.CenterEnd)
                                        .width(2.dp)
                                        .height(24.dp)
                                        .alpha(cursorAlpha.value)
                                        .background(Color.Black)
                                )
                            }
                        }
                    }
                }
            }
        },
    )
}
