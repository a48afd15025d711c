/*
 * Renders a video block: an optional title and description, then an embedded YouTube player built
 * from the block's video id. The player is an HTML iframe string handed to HtmlText. HtmlText's
 * debug flag follows BuildConfig.DEBUG.
 */
package app.pageselection.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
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
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

/**
 * Рендерит блок видео.
 */
@Composable
fun renderVideo(
    state: ProductPageState,
    block: ItemDetails.VideoBlock
) {

    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Here the page state and block are passed to getSpacingBefore, and its result goes
        // straight to height.
        Spacer(Modifier.height(getSpacingBefore(state, block)))
        // A null or empty title hides both the text and its 12dp gap. The description below
        // follows the same rule.
        if (block.title.orEmpty().isNotEmpty()) {
            Text(
                text = block.title.orEmpty(),
                style = LocalAppTypography.current.heading,
                color = LocalAppColors.current.primaryText
            )
            Spacer(Modifier.height(12.dp))
        }
        if (block.description.orEmpty().isNotEmpty()) {
            Text(
                text = block.description.orEmpty(),
                style = LocalAppTypography.current.body,
                color = LocalAppColors.current.primaryText
            )
            Spacer(Modifier.height(12.dp))
        }
        // The iframe fills the full width at a height of 205, with block.videoId put into the
        // embed URL. Image clicks are ignored through a no-op lambda, which is remembered so the
        // same instance is reused on recomposition.
        HtmlText(
            modifier = Modifier,
            html = "\"<iframe width=\\\"100%\\\" height=\\\"205\\\" src=\\\"https://www.youtube.com/embed/${block.videoId}\\\"></iframe>\"",
            0,
            accountAvatar = null,
            isDebug = BuildConfig.DEBUG,
            onImageClick = remember { { _ -> } }
        )
    }
}
