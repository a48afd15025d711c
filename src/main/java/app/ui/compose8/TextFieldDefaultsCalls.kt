@file:JvmName("TextFieldDefaultsCalls")

package app.ui.compose8

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp

/** Material 3's default minimum text field width in dp, as a plain float for Java. */
@JvmName("minWidth")
fun minWidth(): Float = TextFieldDefaults.MinWidth.value

/** Material 3's default minimum text field height in dp, as a plain float for Java. */
@JvmName("minHeight")
fun minHeight(): Float = TextFieldDefaults.MinHeight.value

/** A one-colour brush from a packed color (SolidColor's constructor takes a Color value class). */
@JvmName("solidColor")
fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))

/**
 * Material 3's text field container under a plain JVM name, for the lowered Java content lambdas
 * (TextFieldDefaults.Container takes Dp values, so its own JVM name is mangled).
 */
@Composable
@JvmName("Container")
fun TextFieldDefaults.containerBridge(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    colors: TextFieldColors,
    shape: Shape,
    focusedIndicatorLineThickness: Dp,
    unfocusedIndicatorLineThickness: Dp
) {
    Container(
        enabled = enabled,
        isError = isError,
        interactionSource = interactionSource,
        modifier = Modifier,
        colors = colors,
        shape = shape,
        focusedIndicatorLineThickness = focusedIndicatorLineThickness,
        unfocusedIndicatorLineThickness = unfocusedIndicatorLineThickness
    )
}
