package app.ui.controls2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.Player
import app.gallery.model.GalleryScreenState
import app.gallery.model.MediaItem

/**
 * The full-screen gallery: a pager over the media, starting at the chosen one, with a close
 * button. Videos follow the mute choice of the state; a video's mute toggle reports through
 * [onMuteClick]. Every page that becomes current is reported with its index and item. The video
 * players live as long as the screen.
 */
@Composable
internal fun GalleryScreen(
    modifier: Modifier?,
    state: GalleryScreenState,
    onCancel: () -> Unit,
    onMuteClick: (Boolean) -> Unit,
    onPageSelected: (Int, MediaItem) -> Unit,
) {
    val context = LocalContext.current
    val players = remember { mutableMapOf<String, Player>() }
    val pagerState = rememberPagerState(initialPage = state.startPosition) { state.media.size }
    LaunchedEffect(pagerState.currentPage, state.media) {
        state.media.getOrNull(pagerState.currentPage)?.let { onPageSelected(pagerState.currentPage, it) }
    }
    DisposableEffect(Unit) { onDispose { players.values.forEach { it.release() } } }
    Box((modifier ?: Modifier).fillMaxSize().background(Color.Black)) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            GalleryPagerContent(page, state.media, players, state.isVideoMuted, { onMuteClick(it as Boolean) }, pagerState, context)
        }
        IconButton(onClick = onCancel, modifier = Modifier.align(Alignment.TopEnd).statusBarsPadding()) {
            Icon(Icons.Default.Close, contentDescription = null, tint = Color.White)
        }
    }
}
