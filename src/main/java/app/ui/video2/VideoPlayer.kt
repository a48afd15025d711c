/*
 * Plays a url full screen in an ExoPlayer hosted by a PlayerView, with mute and close icons that
 * fade with the player's controls. The player is remembered once. A disposable effect ties it to
 * the url and start position, and a launched effect is restarted on every mute toggle. The mute
 * and controls-visible flags are saved state shared by the view factory, its listeners and the
 * overlay icons.
 */
package app.ui.video2

import android.content.Context
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.ui.sizing.LocalAppColors
import kotlinx.coroutines.CoroutineScope
import ru.galtano.mobile.R

@Suppress("UNCHECKED_CAST")
@Composable
fun VideoPlayer(
    modifier: Modifier,
    url: String,
    startPositionMs: Long,
    muted: Boolean,
    onClose: (Long, Boolean) -> Unit,
    onPlayStarted: (Any?) -> Unit,
) {
    val context = LocalContext.current
    // Remembered without keys, so one player lives as long as this call stays in composition.
    // Later url or onPlayStarted values neither rebuild it nor replace the listener attached here.
    val player: ExoPlayer = remember {
        ExoPlayer.Builder(context).build().also {
            it.addAnalyticsListener(StringClickListener(url, onPlayStarted))
        }
    }
    // rememberSaveable restores a saved flag when the screen is recreated, so the muted argument
    // seeds the state only on first composition.
    val mutedState: MutableState<Boolean> = rememberSaveable(init = BooleanStateFactory(muted) as () -> MutableState<Boolean>)

    // Starts true, so the icons show before the PlayerView first reports its controller
    // visibility. It is saved so that recreation keeps the last visibility.
    val showControls: MutableState<Boolean> = rememberSaveable { mutableStateOf(true) }
    // Back, the close button and the player's fullscreen button all hand over the position and
    // the mute flag read at that moment.
    val backAction = remember(onClose, player, mutedState) {
        { onClose(player.currentPosition, mutedState.value) }
    }
    // While this composable is in composition, system back is consumed and sent to backAction.
    BackHandler(onBack = backAction)
    val playerEffect = remember(player, url, startPositionMs) {
        PlayerEffect(player, url, startPositionMs)
    }
    // The keys are the url and the effect object, which is rebuilt when player, url or
    // startPositionMs changes. A change in any of them disposes the previous run and starts the
    // effect again.
    DisposableEffect(url, playerEffect)
    // Reading the flag during composition makes it a LaunchedEffect key. Tapping mute turns false
    // into true, recomposes, cancels the running coroutine and launches it again.
    val mutedNow = isMuted(mutedState)
    val volumeSync = remember(player, mutedState) {
        MuteVolumeCoroutine(player, mutedState, null)
    }
    LaunchedEffect(player, mutedNow, volumeSync as suspend CoroutineScope.() -> Unit)
    Box(
        modifier = modifier.fillMaxSize().background(Color.Black, RectangleShape),
    ) {
        // AndroidView calls the factory only when it creates the view, and remembering the factory
        // keeps the same lambda across recompositions.
        val factory = remember(player, mutedState, onClose, showControls) {
            { context: Context ->
                val view = PlayerView(context)
                view.setPlayer(player)
                // Applies the current mute flag when the view is built, so a restored muted state
                // is silent from the start.
                view.player?.volume = if (mutedState.value) 0f else 1f
                view.setShowNextButton(false)
                view.setShowPreviousButton(false)
                // The button shows the fullscreen state: this screen is the fullscreen player.
                view.setFullscreenButtonState(true)
                view.setFullscreenButtonClickListener(PlaybackStateSync(onClose, player, mutedState))
                // The controls-shown flag shows or hides the overlay buttons below.
                view.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { visibility ->
                    showControls.value = visibility == View.VISIBLE
                })
                view
            }
        }
        // No update block is given, so the settings made in the factory are not reapplied on
        // recomposition.
        AndroidView(
            factory = factory as (Context) -> PlayerView,
            modifier = Modifier.fillMaxSize(),
        )
        AnimatedVisibility(
            visible = showControls.value,
            modifier = Modifier.align(Alignment.TopStart).padding(start = 20.dp, top = 16.dp),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The icon follows the flag, and a tap flips the same saved state that the factory and
            // the launched effect read.
            Icon(
                painter = painterResource(if (mutedState.value) R.drawable.ic_mute_volume else R.drawable.ic_on_volume),
                contentDescription = "Mute volume",
                modifier = Modifier.clip(CircleShape).clickable { mutedState.value = !mutedState.value },
                tint = LocalAppColors.current.iconTint,
            )
        }
        // Fades together with the mute icon, so the close icon can be tapped only while the
        // player's controls are showing.
        AnimatedVisibility(
            visible = showControls.value,
            modifier = Modifier.align(Alignment.TopEnd).padding(top = 16.dp, end = 20.dp),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Icon(
                painter = painterResource(R.drawable.details_ic_close),
                contentDescription = null,
                modifier = Modifier.clip(CircleShape).clickable(onClick = backAction),
                tint = LocalAppColors.current.iconTint,
            )
        }
    }
}

/**
 * Reading the value from composition subscribes the caller, so a change to the flag recomposes it.
 */
fun isMuted(mutedState: MutableState<Boolean>): Boolean {
    return mutedState.value
}
