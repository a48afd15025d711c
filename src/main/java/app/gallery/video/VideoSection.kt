/*
 * Shows one video through a shared Player, or a centered error text in its place once playback
 * fails. A new url resets the error flag, loads the url into the player and prepares it, while a
 * PlayerErrorListener given that flag is registered per url and removed when the url changes or
 * the section leaves composition. The muted flag is held in a local state that is copied from
 * isMuted whenever the parent changes it, and it is shared with the fullscreen listener and the
 * activity-result callback. The volume icon reads that local flag but only reports the flipped
 * value upward through onChangeIsVideosMuted.
 */
package app.gallery.video

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.gallery.model.MediaItem
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

@Composable
fun VideoSection(
    modifier: Modifier,
    video: MediaItem.Video,
    player: Player,
    isMuted: Boolean,
    onChangeIsVideosMuted: (Boolean) -> Unit
) {
    val src = video.url

    val hasError = remember { mutableStateOf(false) }
    // Kept as a state holder so the fullscreen listener and the result callback can read and
    // change the same value; it starts at isMuted.
    val isVideoMutable = remember { mutableStateOf(isMuted) }


    // Re-copies the parent's value each time isMuted changes, so a change made only to the holder
    // lasts until the next new isMuted.
    LaunchedEffect(isMuted) {
        isVideoMutable.value = isMuted
    }

    LaunchedEffect(src) {
        // The flag is reset before the new item reaches the player.
        hasError.value = false
        // The item is built from video.url, which is src, so the effect key and the loaded item
        // always match.
        player.setMediaItem(androidx.media3.common.MediaItem.fromUri(video.url))
        player.prepare()
    }

    // Keyed on src like the loading effect, so a new url disposes the old listener before adding a
    // fresh one; without onDispose the shared player would keep calling listeners of sections no
    // longer shown.
    DisposableEffect(src) {
        val errorListener = PlayerErrorListener(hasError)
        player.addListener(errorListener)
        onDispose { player.removeListener(errorListener) }
    }

    // The callback receives the player, the mute callback and the local flag, and runs when an
    // activity started through this launcher returns a result.
    val videoLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            VideoResultCallback(player, onChangeIsVideosMuted, isVideoMutable)
        )

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The error text replaces both the player view and the volume icon, so mute cannot be
        // toggled while the error shows.
        if (hasError.value) {
            Text(
                text = LocalAppStrings.current.videoError,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                color = DefaultCache.cache.current.textPrimary(),
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body
            )
        } else {
            // Сам плеер
            AndroidView(
                factory = { context ->
                    PlayerView(context).also {
                        // The player and controls are set up only while no player is attached.
                        // The fullscreen button starts in its default, not-fullscreen state.
                        if (it.player == null) {
                            it.player = player
                            it.setShowNextButton(false)
                            it.setShowPreviousButton(false)
                            it.setFullscreenButtonState(false)
                            it.setFullscreenButtonClickListener(
                                FullscreenButtonListener(it, context, videoLauncher, video, isVideoMutable)
                            )
                        }
                    }
                },
                update = {
                    it.setFullscreenButtonClickListener(
                        FullscreenButtonListener(it, it.context, videoLauncher, video, isVideoMutable)
                    )
                },
                modifier = Modifier.fillMaxSize()
            )

            // Иконка громкости
            Icon(
                painter = if (isVideoMutable.value) {
                    // Muted drawable when the local flag is true, volume-on drawable when it is
                    // false.
                    painterResource(R.drawable.ic_mute_volume)
                } else {
                    painterResource(R.drawable.ic_on_volume)
                },
                contentDescription = "Mute volume",
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(4.dp)
                    .padding(start = 16.dp, top = 18.dp)
                    .clip(CircleShape)
                    .clickable {
                        // Only asks the parent to flip the value; the icon changes once the new
                        // isMuted arrives and the effect above copies it into the local flag.
                        onChangeIsVideosMuted(!isVideoMutable.value)
                    },
                tint = DefaultCache.cache.current.iconPrimary()
            )
        }
    }

}
