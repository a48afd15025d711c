/*
 * Draws one full-width background image per road state, stacking them at the bottom-start of a
 * full-size box and shifting each horizontally by its road's offset. The current day phase picks
 * which image every road shows. After the images are laid out, and only once the reset count is
 * positive, each road whose offset has reached the negative base offset is reported through
 * onReset with its index, so the caller can move it back.
 */
package app.game.background

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import app.R
import app.brinolio.DayPhase
import app.brinolio.GameState
import app.brinolio.RoadConstants
import app.log.logDebug

@Composable
internal fun FarBackground(
    modifier: Modifier,
    gameState: GameState,
    onReset: (Int) -> Unit
) {
    val roadStates = gameState.roadStates
    logDebug("FarBackground()")
    Box(
        modifier = Modifier
            .fillMaxSize(1f),
        contentAlignment = Alignment.BottomStart
    ) {
        // All images share one Box and alignment, so they overlap; only each road's own offset
        // separates them horizontally.
        roadStates.forEachIndexed { index, roadState ->
            logDebug("FarBackground() index:$index roadState:$roadState")
            // The phase is read per road but is the same for all of them, so every road shows the
            // same image at any moment.
            val phase = gameState.dayState.phase
            val imageRes = when (phase) {
                DayPhase.DAWN -> R.drawable.bg_dawn
                DayPhase.MORNING -> R.drawable.bg_morning
                DayPhase.NOON -> R.drawable.bg_noon
                DayPhase.DUSK -> R.drawable.bg_dusk
                DayPhase.NIGHT -> R.drawable.bg_night
                DayPhase.MIDNIGHT -> R.drawable.bg_dawn
            }
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = modifier
                    .wrapContentHeight(Alignment.Bottom, true)
                    .fillMaxWidth(1f)
                    .offset { IntOffset(x = roadState.offset.toInt(), y = 0) } // Adjust the y offset as needed
                    .onGloballyPositioned { },
                contentScale = ContentScale.FillWidth
            )
        }
    }

    // Once the roads have started moving, hand back every road that has scrolled fully off screen
    if (gameState.resetCount.value > 0) {
        roadStates.forEachIndexed { index, roadState ->
            logDebug("Background Road offset:${roadState.offset}")
            // Inclusive threshold: with a base offset of 500, an offset of -500 triggers a reset
            // and -499.9 does not. This runs during composition, so it fires again on each
            // recomposition while the offset stays at or past the threshold.
            if (roadState.offset <= -RoadConstants.baseOffset){
                logDebug("Background reset")
                onReset(index)
            }
        }
    }
}
