/*
 * Pauses every player, then reports page and its item; an out-of-range page skips the callback.
 */
package app.ui.controls2

import androidx.media3.common.Player
import app.gallery.model.MediaItem

suspend fun PauseEntriesCoroutine(
    page: Int,
    players: Map<String, Player>,
    items: List<MediaItem>,
    onItemChanged: (Int, MediaItem) -> Unit
) {
    players.entries.forEach {
        it.value.pause()
    }
    items.getOrNull(page)?.let { onItemChanged(page, it) }
}
