/*
 * Shows one of two composable sides on a card that turns about its vertical axis. An animated
 * angle between 0 and 180 degrees rotates the outer layer and also decides which side is drawn, so
 * the swap happens while the card is edge-on.
 */
package org.koin.generated.DefaultKy

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer

@Composable
fun flipCard(
    flipped: Boolean,
    sideAContent: @Composable () -> Unit,
    sideBContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    durationMillis: Int = 500,
    isFrontFirst: Boolean = true
) {
    // The angle tweens toward 180 when flipped is true and back toward 0 otherwise, taking
    // durationMillis per change and reversing from the current angle if interrupted.
    val rotation by animateFloatAsState(
        targetValue = if (flipped) 180f else 0f,
        animationSpec = tween(durationMillis = durationMillis),
        label = "flip"
    )

    Box(
        modifier = modifier
            .graphicsLayer {
                rotationY = rotation

                // Scaling the camera distance by density keeps the perspective similar across
                // screens; at density 2 this gives 24.
                cameraDistance = 12 * density
            }
            .alpha(if (flipped) 1f else 0f),
        contentAlignment = Alignment.Center
    ) {
        // Side A is shown for the first half of the turn, side B for the second
        val showResp = rotation <= 90
            // At exactly 90 degrees side A is still drawn.
            if(showResp) sideAContent()
            else Box(
                modifier = Modifier.graphicsLayer {
                    // With isFrontFirst, side B is counter-rotated 180 degrees so it does not end mirrored.
                    rotationY = if (isFrontFirst) 180f else 0f
                },
                contentAlignment = Alignment.TopStart
            ) {
                sideBContent()
            }
    }
}
