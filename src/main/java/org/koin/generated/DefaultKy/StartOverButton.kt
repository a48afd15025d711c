/*
 * Draws a rounded Material 3 button whose background follows the theme and whose content is the
 * start-over caption built by StartOverButtonContent, with onClick passed straight through.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Кнопка «Начать с начала»
 */
@Composable
fun StartOverButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = Color.buttonTextColor()
) {
    // Получаем цвет фона кнопки на основе темы
    val isDarkTheme = isDarkTheme()
    // One of two fixed ARGB values is chosen by isDarkTheme(); only containerColor is overridden,
    // so other button colours keep their ButtonDefaults values.
    val backgroundColorValue = if (isDarkTheme) 0xFF5B5C65L else 0xFFF0F0F0L
    val backgroundColor = Color(backgroundColorValue)
    
    Button(
        onClick = onClick,
        modifier = modifier
            .widthIn(min = Dimens.size120.dp)
            .heightIn(min = Dimens.size44.dp),
        shape = RoundedCornerShape(Dimens.size12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor
        )
    ) {
        // The caption is rendered by invoking StartOverButtonContent with the button's RowScope
        // receiver.
        StartOverButtonContent(color, 0)(this)
    }
}
