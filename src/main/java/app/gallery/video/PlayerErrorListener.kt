/*
 * Sets the given boolean Compose state to true whenever the player reports a playback error;
 * nothing here sets it back to false.
 */
package app.gallery.video

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

class PlayerErrorListener(
    private val mutedState: MutableState<Boolean>
) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        mutedState.value = true
    }
}
