/*
 * Draws link text on a rounded, colored box, with an optional icon filling the box behind the
 * text. The three optional callbacks are each wrapped in a handler object that is kept across
 * recompositions and passed to TextComposable. The click handler is also given the iconPressed
 * state, the same state that decides whether the icon is drawn.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * Link text on a clipped background, with an optional icon drawn behind the text.
 */
@Composable
fun LinkText(
    link: String,
    modifier: Modifier = Modifier,
    fontSize: Float = Dimens.fontSize,
    color: Color = doKeywordColorFixed(androidx.compose.ui.graphics.Color),
    contentDescription: String? = null,
    padding: Float = Dimens.linkPadding,
    contentScale: J0.m_2 = J0.m_2.a_2.a,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    icon: Painter? = null,

    onPress: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
) {
    // The icon is only shown while this stays false
    val iconPressed = remember { mutableStateOf(false) }
    // The handler is rebuilt only when the onPress lambda changes, so recompositions with the same
    // lambda reuse one instance.
    val _onPress = remember(onPress) { LinkPressHandler(onPress) }
    // The iconPressed key is a remembered state object, so only a new onClick lambda rebuilds this
    // handler.
    val _onClick = remember(iconPressed, onClick) { LinkClickHandler(onClick, iconPressed) }
    val _onLongClick = remember(onLongClick) { LinkLongClickHandler(onLongClick) }

    // Clip comes before background so the color follows the rounded corners; padding comes after,
    // so it insets the children inside the colored area.
    Box(
        modifier = modifier
            .height(fontSize.dp)
            .clip(RoundedCornerShape(padding.dp))
            .background(color)
            .padding(Dimens.linkMargin.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Box stacks its children in order, so the icon placed first is drawn beneath the text.
        if (icon != null && !iconPressed.value) Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            colorFilter = colorFilter,
        )
        // Drawn last, so it sits on top of any icon.
        TextComposable(
            value = link,
            contentDescription = contentDescription,
            modifier = Modifier.matchParentSize(),
            onPress = _onPress,
            onClick = _onClick,
            onLongClick = _onLongClick,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
        )
    }
}
