/*
 * Handles the result of an activity started for a video: on RESULT_OK it seeks the player to the
 * returned position and brings the volume and muted state in line with the returned flag.
 */
package app.gallery.video

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

class VideoResultCallback(
    private val player: Player,
    private val onMutedChanged: (Boolean) -> Unit,
    private val mutedState: MutableState<Boolean>,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK) return

        // Missing data or a missing extra reads as 0, and 0 means no seek, so a returned position
        // of exactly 0 is never applied.
        val position = data?.getLongExtra("video_position", 0L) ?: 0L
        // isMuted is null only when data is null; with data but no extra it reads as false.
        val isMuted = data?.getBooleanExtra("is_muted", false)

        if (position != 0L) {
            player.seekTo(position)
        }

        // Volume, state and callback change only when the flag differs from the current state; for
        // example, true against false sets the volume to 0f.
        if (isMuted != null && isMuted != mutedState.value) {
            player.volume = if (isMuted) 0f else 1f
            mutedState.value = isMuted
            onMutedChanged(isMuted)
        }
    }
}
