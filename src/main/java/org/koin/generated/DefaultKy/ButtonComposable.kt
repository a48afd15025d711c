/*
 * Draws a Material 3 button with rounded corners, a background color passed as a packed Long, and
 * a label drawn by ButtonTextComposable with its own text color.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer

@Composable
fun ButtonComposable(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Long = Color.Transparent.value.toLong(),
    radius: Float = Dimens.buttonCornerRadius,
    text: String,
    textColor: Long = Color.Unspecified.value.toLong(),
) {
    // The color Long is turned back into a ULong and wrapped in Color, which reverses the toLong
    // conversion used by the default; radius is used as dp.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(radius.dp),
        // color holds a packed Color value
        colors = ButtonDefaults.buttonColors(containerColor = Color(color.toULong())),
    ) {
        // The result is invoked with the Button content's RowScope, the current composer and 0.
        ButtonTextComposable(
            text = text,
            color = textColor, changedFlags = 0,
        ).invoke(this, currentComposer, 0)
    }
}
