/*
 * Raises a Compose boolean state when playback fails, so UI observing it can react; media item
 * transitions are received and ignored.
 */
package app.product.ui

import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

class PlayerErrorListener(
    private val errorState: MutableState<Boolean>
) : Player.Listener {

    override fun onMediaItemTransition(owner: MediaItem?, flags: Int) {}

    override fun onPlayerError(error: PlaybackException) {
        // This only ever sets true, so the flag stays raised until whoever owns the state resets
        // it.
        errorState.value = true
    }
}
