/*
 * Renders one page of a media gallery pager. Images are zoomable with a loading placeholder,
 * placeholder items draw nothing, and videos get a looping player from a map owned by the caller.
 * Each page keeps its own zoom state, and an effect keyed on the current page resets that zoom
 * once this page stops being current.
 */
package app.ui.controls2

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.gallery.model.MediaItem
import app.gallery.video.VideoSection
import app.otp.GesturePropagation
import ru.galtano.mobile.ui.composables.utils.rememberZoomState
import ru.galtano.mobile.ui.composables.utils.zoomable
import product.ui.LoadingPlaceholder
import product.ui.ProductImage

@Composable
fun PagerScope.GalleryPagerContent(
    page: Int,
    items: List<MediaItem>,
    players: MutableMap<String, Player>,
    autoPlay: Boolean,
    onVideoEvent: (Any?) -> Unit,
    pagerState: PagerState,
    context: Context,
) {
    // Throws if page is outside items, so the pager's page count must match the list size.
    val item = items[page]
    val scrollState = rememberZoomState()

    // Сначала сам контент
    when (item) {
        is MediaItem.Preview.Image -> {
            // Only images pass ContentEdge propagation; videos use zoomable's default.
            ProductImage(
                Modifier.fillMaxSize().zoomable(scrollState, gesturePropagation = GesturePropagation.ContentEdge),
                item.source,
                0.dp,
                0.dp,
                ContentScale.Fit,
                Alignment.Center,
                { LoadingPlaceholder() },
            )
        }

        is MediaItem.Preview.Placeholder -> {}

        is MediaItem.Video -> {
            // Players are keyed by item.url. One is built only when a source is first seen, and
            // items sharing a source share one player.
            val modifier = Modifier.zoomable(scrollState)
            // Один плеер на каждое видео, создаётся при первом показе
            val player = players.getOrPut(item.url) {
                val newPlayer = ExoPlayer.Builder(context).build()
                // Repeat-all makes the video restart from the beginning when it reaches its end.
                newPlayer.repeatMode = Player.REPEAT_MODE_ALL
                newPlayer
            }
            VideoSection(
                modifier,
                item,
                player,
                autoPlay,
                onVideoEvent
            )
        }
    }

    // Сброс зума, когда страница перестаёт быть текущей
    LaunchedEffect(pagerState.currentPage) {
        // Relaunches on every current-page change; it does nothing when this page became current
        // and resets zoom otherwise.
        PageSyncCoroutine(pagerState, page, scrollState)
    }
}
