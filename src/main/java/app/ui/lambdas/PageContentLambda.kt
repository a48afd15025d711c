/*
 * Renders one page entry of a paged list: the entry at index 0 gets a 20 dp spacer above it, and
 * every entry is drawn by PageItem with 20 dp of horizontal padding. The click callback fires each
 * time the item's visibility flag turns true. The action callback fires on the item's action, with
 * that item passed in.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pages.PageContent
import app.ui.extensions.onVisibilityChanged
import compose.internal.erasedInvoke

internal class PageContentLambda(
    private val onItemClick: (PageContent) -> Unit,
    private val onAction: (PageContent) -> Unit
) : @Composable (PageContent, Int) -> Unit {
    @Composable
    override fun invoke(
        pageContent: PageContent,
        index: Int,
    ) {
        // Only the first page gets a top gap.
        if (index == 0) {
            Spacer(Modifier.height(20.dp))
        }
        PageItem(
            Modifier.padding(horizontal = 20.dp)
                .onVisibilityChanged(
                    remember(onItemClick, pageContent) {
                        { visible: Boolean -> if (visible) onItemClick(pageContent) }
                    }
                ),
            pageContent,
            remember(onAction, pageContent) {
                { onAction(pageContent) }
            }
        )
    }

    /**
     * Untyped entry point that passes its four arguments to erasedInvoke, which calls back into
     * the typed invoke above.
     */
    fun invoke(pageContent: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        erasedInvoke(pageContent, index, composer, changed) { page: PageContent, pageIndex: Int -> invoke(page, pageIndex) }
}
