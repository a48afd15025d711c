@file:JvmName("ContainerBoxBridge")

package app.product.ui

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Java entry to material3's OutlinedTextFieldDefaults.ContainerBox (its JVM name is mangled by the Dp parameters):
 * the border thicknesses come as plain dp floats. Used by ProductMediaContent's text-field container variant.
 */
@Composable
@JvmName("outlinedContainerBox")
fun outlinedContainerBox(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    colors: TextFieldColors,
    shape: Shape,
    focusedBorderThickness: Float,
    unfocusedBorderThickness: Float,
) {
    OutlinedTextFieldDefaults.ContainerBox(
        enabled,
        isError,
        interactionSource,
        colors,
        shape,
        focusedBorderThickness.dp,
        unfocusedBorderThickness.dp,
    )
}
