/*
 * Follows the pager's current page as a flow and, for each page, pauses all players and reports
 * that page's item.
 */
package app.ui.controls2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import androidx.media3.common.Player
import app.gallery.model.MediaItem
import kotlinx.coroutines.flow.collectLatest

suspend fun PauseOthersCoroutine(pagerState: PagerState,
    players: Map<String, Player>,
    items: List<MediaItem>,
    onItemChanged: (Int, MediaItem) -> Unit
) {
    val transform = snapshotFlow { pagerState.currentPage }
    // collectLatest cancels unfinished handling when the page changes again; collection suspends
    // until the calling scope is cancelled.
    transform.collectLatest { page ->
        PauseEntriesCoroutine(
            page = page,
            players = players,
            items = items,
            onItemChanged = onItemChanged
        )
    }
}
