/*
 * Composable that lays out content with bottomContent pinned at its lower edge through
 * SubcomposeLayout; the measure policy is remembered and rebuilt only when either lambda changes.
 */
package app.core2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout

@Composable
@Suppress("FunctionName")
fun BottomContent(
    modifier: Modifier,
    content: @Composable (PaddingValues) -> Unit,
    bottomContent: @Composable () -> Unit
) {
    SubcomposeLayout(
        modifier = modifier,
        measurePolicy = remember(bottomContent, content) {
            BottomSubcomposeLayout(
                bottomContent = bottomContent,
                content = content
            )
        }
    )
}
