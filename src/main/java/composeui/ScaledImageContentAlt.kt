package composeui

import J0.m_2
import Q0.b
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import w.O_2

// Draws the placeholder drawable with the given modifier, alignment and content scale.
val ScaledImageContentAlt: @Composable (Modifier, Alignment, m_2) -> Unit = { modifier, alignment, contentScale ->
    O_2.a(b.a(Resources.R.drawable.image_placeholder), null, modifier, alignment, contentScale)
}
