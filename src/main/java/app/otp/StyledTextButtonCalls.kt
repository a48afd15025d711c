@file:JvmName("StyledTextButtonCalls")

package app.otp

// StyledTextButton takes its colour as a ULong, so its JVM name is mangled and the Java lowered lambdas
// (StringContentLambda) cannot name it. This passes their packed long colour straight on.

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

@Composable
@JvmName("StyledTextButton")
fun styledTextButtonPacked(text: String, color: Long, style: TextStyle, onClick: () -> Unit) {
    StyledTextButton(text, color.toULong(), style, onClick)
}
