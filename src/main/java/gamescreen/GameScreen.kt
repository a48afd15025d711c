package gamescreen

import android.view.MotionEvent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.brinolio.GameConstants
import app.brinolio.GameState
import app.brinolio.GameStatus
import app.game.background.GameActions
import app.log.DebugLog
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton

/** Width of a pipe in dp: the 60 dp icon size GameConstants builds its pipe positions from. */
private const val PIPE_WIDTH = 60f

/** Left edge of the bird in dp: the 50 dp that GameConstants.pipeFirstX starts from, two pipe widths before the first pipe. */
private const val BIRD_X = 50f

/**
 * The flappy-bird game screen. It draws the [GameState] of FlappyBirdGameViewModel on a Canvas in dp, the unit of
 * GameConstants and BirdDimensions: pipe i spans x = offset..offset + 60 with an upper part of upHeight and a lower part
 * of downHeight above the ground, split by a gap of minPipeHeight; the bird is a birdWidth × birdTop box whose top is at
 * birdHeight; the ground is groundHeight high, its roads scroll with their offsets. It reports what the drawn geometry
 * shows (play zone size, pipe or road off screen, pipe passed or hit, bird on the ground) and forwards presses; the
 * view model decides what each report does.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun GameScreen(state: GameState, actions: GameActions) {
    val colors = LocalAppColors.current
    var screenSize = Pair(0, 0)

    LaunchedEffect(state) {
        val status = state.status
        if (status == GameStatus.Waiting || status == GameStatus.Over) return@LaunchedEffect
        val bird = state.birdState
        val groundTop = GameConstants.screenHeight - GameConstants.groundHeight
        if (bird.birdHeight + bird.birdTop >= groundTop) {
            actions.onBirdHitGround()
            return@LaunchedEffect
        }
        if (status != GameStatus.Running) return@LaunchedEffect
        val gap = GameConstants.minPipeHeight / 2
        state.pipes.forEachIndexed { index, pipe ->
            val overlapsX = pipe.offset < BIRD_X + bird.birdWidth && pipe.offset + PIPE_WIDTH > BIRD_X
            val upperBottom = pipe.upHeight - gap
            val lowerTop = groundTop - (pipe.downHeight - gap)
            if (overlapsX && (bird.birdHeight < upperBottom || bird.birdHeight + bird.birdTop > lowerTop)) {
                actions.onHitPipe()
            }
        }
        // One pipe report per state: the view model reads the pipe index that dispatch stored last.
        val passed = state.pipes.indexOfFirst { !it.counted && it.offset <= 0f && it.offset + PIPE_WIDTH < BIRD_X }
        val gone = state.pipes.indexOfFirst { it.offset + PIPE_WIDTH <= 0f }
        if (passed >= 0) {
            actions.onBirdCrossed(passed)
        } else if (gone >= 0) {
            actions.onPipeExit(gone)
        }
        // A road is as wide as the play zone, in dp: the zone's pixel width scaled like screenHeight.
        val zoneSize = state.playZoneSize
        val zoneWidth = if (zoneSize.second > 0) zoneSize.first * GameConstants.screenHeight / zoneSize.second else 0f
        val roadGone = if (zoneWidth > 0f) state.roads.indexOfFirst { it.offset <= -zoneWidth } else -1
        if (roadGone >= 0) {
            actions.onRoadExit(roadGone)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.backgroundSecondary)
            .onGloballyPositioned { coordinates ->
                screenSize = Pair(coordinates.size.width, coordinates.size.height)
                val zoneSize = state.playZoneSize
                DebugLog.logDebug("Screen size:[${screenSize.first},${screenSize.second}]\nZone size:[${zoneSize.first},${zoneSize.second}]")
                // The size is reported only before the first detection; later layouts only update screenSize.
                if (zoneSize.first <= 0 || zoneSize.second <= 0) {
                    DebugLog.logDebug("Screen size first detect.")
                    actions.onScreenSizeDetect(screenSize)
                }
            }
            .pointerInteropFilter { event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        DebugLog.logDebug("GameScreen ACTION_DOWN status:${state.status}")
                        // Only the waiting and running statuses react to a press.
                        when (state.status) {
                            GameStatus.Waiting -> actions.onStart()
                            GameStatus.Running -> actions.onTap()
                            else -> {}
                        }
                    }
                    MotionEvent.ACTION_MOVE -> DebugLog.logDebug("GameScreen ACTION_MOVE")
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> DebugLog.logDebug("GameScreen ACTION_CANCEL/UP")
                }
                false
            },
    ) {
        val pipeColor = colors.success
        val groundColor = colors.backgroundInverted
        val birdColor = colors.brandPrimary
        Canvas(modifier = Modifier.fillMaxSize()) {
            val unit = size.height / GameConstants.screenHeight.coerceAtLeast(1f)
            val groundTop = (GameConstants.screenHeight - GameConstants.groundHeight) * unit
            val gap = GameConstants.minPipeHeight / 2
            state.pipes.forEach { pipe ->
                val x = pipe.offset * unit
                drawRect(pipeColor, Offset(x, 0f), Size(PIPE_WIDTH * unit, (pipe.upHeight - gap) * unit))
                val lowerHeight = (pipe.downHeight - gap) * unit
                drawRect(pipeColor, Offset(x, groundTop - lowerHeight), Size(PIPE_WIDTH * unit, lowerHeight))
            }
            drawRect(groundColor, Offset(0f, groundTop), Size(size.width, size.height - groundTop))
            // Road marks: each road is a screen-wide strip shifted by its offset.
            state.roads.forEachIndexed { index, road ->
                val start = road.offset * unit + index * size.width
                var x = start
                while (x < start + size.width) {
                    drawRect(pipeColor, Offset(x, groundTop), Size(12f * unit, 4f * unit))
                    x += 24f * unit
                }
            }
            val bird = state.birdState
            drawRect(
                birdColor,
                Offset(BIRD_X * unit, bird.birdHeight * unit),
                Size(bird.birdWidth * unit, bird.birdTop * unit),
            )
        }
        Text(
            text = state.score.toString(),
            modifier = Modifier.align(Alignment.TopCenter).padding(top = 32.dp),
            color = colors.text,
            style = LocalAppTypography.current.headline,
        )
        if (state.status == GameStatus.Over) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(20.dp)
                    .background(colors.background)
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "Ваш рекорд — ${state.maxScore}.",
                    color = colors.text,
                    style = LocalAppTypography.current.body,
                )
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    label = LocalAppStrings.current.restartButtonText,
                    onClick = actions.onRestart,
                )
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    label = LocalAppStrings.current.exitButtonText,
                    onClick = actions.onExit,
                )
            }
        }
    }
}
