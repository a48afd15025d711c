package pagesection

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.page.ConstructorPage
import app.productscreen.state.ProductScreenState

/**
 * Spacing above a block of a constructor page (app.page.ConstructorPage), for the block composables
 * of app.bookreader.ui. It follows ProductScreenState.getBlockSpacing, which is written for the
 * older block set: 20 for the first block, 56 where no rule matches; a title stands for its kind-1
 * text and a paragraph for its kind-2 text.
 */
object PageBlockUtils {
    fun getBlockSpacing(state: ProductScreenState, block: ConstructorPage): Dp {
        val blocks = state.page.blocks
        val index = blocks.indexOf(block)
        if (index <= 0) return 20.dp
        val previous = blocks[index - 1]
        return when (block) {
            is ConstructorPage.Paragraph -> when (previous) {
                is ConstructorPage.Title -> 20.dp
                is ConstructorPage.Paragraph -> 16.dp
                is ConstructorPage.ListBlock -> 32.dp
                else -> 56.dp
            }
            is ConstructorPage.Title -> if (previous is ConstructorPage.Title) 20.dp else 56.dp
            is ConstructorPage.ListBlock -> when (previous) {
                is ConstructorPage.Paragraph, is ConstructorPage.ListBlock -> 12.dp
                is ConstructorPage.Image -> 16.dp
                else -> 56.dp
            }
            is ConstructorPage.Image, is ConstructorPage.Links -> when (previous) {
                is ConstructorPage.Paragraph, is ConstructorPage.ListBlock -> 16.dp
                is ConstructorPage.Image -> if (block is ConstructorPage.Image) 32.dp else 56.dp
                else -> 56.dp
            }
            is ConstructorPage.Carousel -> when (previous) {
                is ConstructorPage.Paragraph -> 16.dp
                is ConstructorPage.ListBlock, is ConstructorPage.Image, is ConstructorPage.Carousel -> 32.dp
                else -> 56.dp
            }
            is ConstructorPage.Shelf, is ConstructorPage.Products -> when (previous) {
                is ConstructorPage.Paragraph, is ConstructorPage.ListBlock -> 16.dp
                is ConstructorPage.Shelf, is ConstructorPage.Products -> 0.dp
                else -> 56.dp
            }
            else -> 56.dp
        }
    }

    /** The same spacing, under the name the list and shelf blocks call it by. */
    fun topPadding(state: ProductScreenState, block: ConstructorPage): Dp = getBlockSpacing(state, block)
}
