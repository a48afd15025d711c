/*
 * Renders a list of embedded YouTube players, one for each id in block.videoIds, under the block's
 * leading spacing. No title or description is shown.
 */
package app.pageselection.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.BuildConfig
import app.layout.spacing.getSpacingBefore
import app.pageselection.model.ItemDetails
import app.productpage2.ProductPageState
import app.htmltext.HtmlText

/**
 * Рендерит блок списка видео.
 */
@Composable
fun renderVideoList(
    state: ProductPageState,
    block: ItemDetails.VideoListBlock
) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(getSpacingBefore(state, block)))
        // Each id gets the same full-width, 205-high iframe as the single video block, with 20dp
        // of bottom padding between players. An empty list leaves only the spacer. The no-op
        // image-click lambda is remembered once for each position in the loop.
        block.videoIds.forEach { videoId ->
            HtmlText(
                modifier = Modifier.padding(bottom = 20.dp),
                html = "\"<iframe width=\\\"100%\\\" height=\\\"205\\\" src=\\\"https://www.youtube.com/embed/$videoId\\\"></iframe>\"",
                0,
                accountAvatar = null,
                isDebug = BuildConfig.DEBUG,
                onImageClick = remember { { _ -> } }
            )
        }
    }
}
