/*
 * Starts playback for the video composable: loads the URL into the shared player and hands back
 * the effect that releases it.
 */
package app.ui.video2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.common.MediaItem

class PlayerEffect(
    val player: ExoPlayer,
    val mediaUrl: String,
    val startPositionMs: Long,
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    /**
     * Seeking after prepare places playback at the saved position. The returned result holds this
     * same player, so disposing the effect releases it.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val mediaItem = MediaItem.fromUri(mediaUrl)
        val exoPlayer = player
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
        exoPlayer.seekTo(startPositionMs)
        return PlayerReleaseEffect(exoPlayer)
    }
}
