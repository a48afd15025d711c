/*
 * Draws a full-size overlay with a centered RotateSpinner that fades in or out as visible changes,
 * driven by a slow spring animation.
 */
package org.koin.generated.DefaultKy

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun C_LoadingWebViewError(
    visible: Boolean,
    modifier: Modifier = Modifier,
    spinnerColor: Color = Color(0xFF8C9AA1),
    backgroundColor: Color = Color(0xFFF1F1F1),
) {
    // Stiffness 5 is below the StiffnessVeryLow of 50 in Compose, so the fade is slow; the label
    // only names the animation for tooling.
    val alpha = animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = spring(stiffness = 5f),
        label = "LoadingWebViewError"
    )
    // At alpha zero nothing is emitted, so a hidden overlay leaves composition entirely and only
    // reappears once the animation moves above zero.
    if (alpha.value == 0f) {
        return
    }
    // Background comes after alpha in the chain, so the fade applies to the background and the
    // spinner alike.
    Box(
        modifier = modifier
            .alpha(alpha.value)
            .fillMaxSize()
            .background(color = backgroundColor, shape = RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        RotateSpinner(
            modifier = Modifier.align(Alignment.Center),
            color = spinnerColor
        )
    }
}
