/*
 * Plays a product video through an ExoPlayer passed in by the caller, showing a loading text until
 * the player first reports it is ready, then an embedded PlayerView with a mute toggle. Each new
 * video URL reloads the player from the start, and a one-shot listener hides the loading text and
 * starts playback. Leaving that URL, or leaving composition, pauses the player. Mute state is held
 * locally, synced from the muted parameter and reported back through onChangeIsVideosMuted. The
 * player and mute state are also handed to an activity-result callback.
 */
package app.product.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.gallery.video.VideoResultCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as PickerContract
import androidx.activity.compose.rememberLauncherForActivityResult as rememberLauncher
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalTypography
import ru.galtano.mobile.R
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import kotlinx.coroutines.awaitCancellation

@Composable
fun VideoPlayer(
    modifier: Modifier = Modifier,
    video: ProductDetailStateful.ProductMedia.Video,
    exoPlayer: ExoPlayer,
    muted: Boolean,
    onChangeIsVideosMuted: (Boolean) -> Unit,
) {
    val isLoading = remember { mutableStateOf(false) }
    // Seeded from muted only on first composition; later changes of muted reach it through the
    // effect below, and the icon click also writes it.
    val isMute = remember { mutableStateOf(muted) }

    LaunchedEffect(muted) {
        // Writes only when the values differ. When the parent echoes back the value just set by a
        // click, this does nothing.
        if (muted != isMute.value) {
            isMute.value = muted
        }
    }

    // Runs again for each new URL. It stops current playback, loads the URL as the media item,
    // prepares, and seeks to the start before waiting for the ready state.
    LaunchedEffect(video.url) {
        isLoading.value = true

        if (exoPlayer.isPlaying) {
            exoPlayer.stop()
        }

        exoPlayer.playWhenReady = true

        exoPlayer.setMediaItem(
            MediaItem.Builder()
                .setUri(video.url)
                .build(),
        )

        exoPlayer.prepare()

        exoPlayer.seekTo(0)

        // Keeps the loading text shown until the player reports it is ready
        val readyListener =
            object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_READY) {
                        isLoading.value = false

                        exoPlayer.play()

                        // Removing itself makes the listener act once per load, so later returns
                        // to STATE_READY do not call play again or touch isLoading.
                        exoPlayer.removeListener(this)
                    }
                }
            }
        exoPlayer.addListener(readyListener)
        try {
            // Suspends until the URL changes or the composable leaves. The finally then detaches
            // the listener if the ready state never came, so it cannot fire for the next video.
            awaitCancellation()
        } finally {
            exoPlayer.removeListener(readyListener)
        }
    }

    DisposableEffect(video.url) {
        onDispose {
            // Pauses without releasing, since the caller supplies the player.
            exoPlayer.pause()
            isLoading.value = false
        }
    }

    val pickerFile =
        rememberLauncher(
            PickerContract(),
            VideoResultCallback(exoPlayer, onChangeIsVideosMuted, isMute),
        )

    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // While loading, the AndroidView is out of composition. It is built anew, and its factory
        // runs again, each time loading ends.
        if (isLoading.value) {
            Text(
                text = LocalAppStrings.current.loadingText,
                modifier = Modifier.align(Alignment.Center).fillMaxSize(),
                color = LocalAppColors.current.textColor(),
                textAlign = TextAlign.Center,
                style = LocalTypography.current.textStyle16,
            )
        } else {
            AndroidView(
                factory = { context ->
                    VideoPlayerFactory(exoPlayer, pickerFile, video, isMute).invoke(context).apply {
                        player = exoPlayer

                        exoPlayer.playWhenReady = true
                        // Volume 0 silences and 1 is full, chosen from isMute at the moment the
                        // view is created.
                        exoPlayer.volume = if (isMute.value) 0f else 1f
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )

            Icon(
                painter =
                    painterResource(
                        if (isMute.value) {
                            R.drawable.volume_off_icon
                        } else {
                            R.drawable.volume_on_icon
                        },
                    ),
                contentDescription = "Mute volume",
                modifier =
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(4.dp)
                        .padding(start = 16.dp, top = 18.dp)
                        .clip(CircleShape)
                        .clickable {
                            // Flips first, then reports the new value. For example, a muted video
                            // is clicked, isMute becomes false, and the callback receives false.
                            isMute.value = !isMute.value
                            onChangeIsVideosMuted(isMute.value)
                        },
                tint = LocalAppColors.current.iconColor(),
            )
        }
    }
}
