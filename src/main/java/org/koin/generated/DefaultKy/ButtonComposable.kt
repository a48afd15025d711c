/*
 * Draws a Material 3 button with rounded corners, a container color and a text label whose color
 * is handed to ButtonTextComposable; both colors arrive as Long values.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import s0.v_2

@Composable
fun ButtonComposable(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Long = v_2.l,
    radius: Float = Dimens.buttonCornerRadius,
    text: String,
    textColor: Long = v_2.m,
) {
    // Only the container color is overridden, so the other button colors keep their ButtonDefaults
    // values, and radius is applied in dp.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(radius.dp),
        // color holds a packed Color value
        colors = ButtonDefaults.buttonColors(containerColor = Color(color.toULong())),
    ) {
        ButtonTextComposable(
            text = text,
            color = textColor,
        )
    }
}
