/*
 * Shows a block's images as a swipeable pager, one image per page, under an optional title and
 * subtitle, with a dot indicator below that follows the current page. The page count comes from
 * the image list, and the pager state is remembered across recompositions, so the indicator reads
 * the page the user is on. Spacing above the block comes from the page state, so the gap depends
 * on the block's place on the page.
 */
package app.pageselection.blocks

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.spacing.getSpacingBefore
import app.productpage2.ProductPageState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalTypography
import model.ItemDetails
import ru.galtano.mobile.ui.composables.primitive.ItemMetrics

@Composable
fun CarouselBlock(state: ProductPageState, block: ItemDetails.Carousel) {
    val title = block.title
    val subtitle = block.subtitle
    val images = block.images
    // With no images the block draws nothing at all, not even its top spacing. This also keeps
    // images.size above zero for the modulo in the indicator below.
    if (images.isEmpty()) return
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {
        // The gap above the block is asked of the page state for this block rather than fixed
        // here.
        Spacer(Modifier.height(state.getSpacingBefore(block)))
        if (!title.isNullOrEmpty()) {
            Text(
                title,
                color = LocalAppColors.current.textPrimary(),
                style = LocalTypography.current.title
            )
            Spacer(Modifier.height(12.dp))
        }
        if (!subtitle.isNullOrEmpty()) {
            Text(
                subtitle,
                color = LocalAppColors.current.textPrimary(),
                style = LocalTypography.current.body
            )
            Spacer(Modifier.height(12.dp))
        }
        // The count is passed as a lambda, so the pager reads the size of the list this call
        // captured.
        val pagerState = rememberPagerState(pageCount = { images.size })

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.animateContentSize(),
            pageSpacing = 8.dp,
            verticalAlignment = Alignment.CenterVertically
        ) { page ->
            val currentItem = images.getOrNull(page)

            if (currentItem != null) {
                // Each page passes a one-element list, so the gallery draws just that page's
                // image, capped at 466dp tall.
                CoverGallery(
                    images = listOf(currentItem),
                    margin = 15.dp,
                    modifier = Modifier.wrapContentSize().heightIn(max = 466.dp),
                    subModifier = Modifier.wrapContentWidth()
                )
            } else {
                Spacer(modifier = Modifier.fillMaxSize())
            }
        }
        Spacer(Modifier.height(16.dp))
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The modulo keeps the index inside 0 until size; with 5 images on page 3 it gives 3.
            // At most 4 dots are drawn.
            ItemMetrics(
                modifier = Modifier.height(2.dp).requiredWidth(92.dp),
                itemCount = images.size,
                currentItem = pagerState.currentPage % images.size,
                spacing = 20.dp,
                showLastItem = true,
                maxDots = 4,
            )
        }
    }
}
