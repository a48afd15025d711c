/*
 * Draws one lazy-list item of a product card: a comma-separated authors line, where authors with a
 * URL get link colour and a string annotation, then the stats row with reviews count and excerpt.
 * Data is read from the product in uiState, and author and excerpt taps go to callbacks. The
 * reviews tap uses scope to scroll listState to position.
 */
package app.productcard

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.product.actions.ProductCardState
import app.product.actions.ProductPageActions
import app.product.ui.productStats
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import androidx.compose.foundation.layout.Spacer
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import ru.galtano.mobile.ui.composables.primitive.IconButton

/**
 * The item's inputs are constructor values, so invoke reads them on each composition; position is
 * the list index that the reviews tap scrolls to.
 */
class ProductAuthorsItem(
    val uiState: ProductCardState.ContentState,
    val callbacks: ProductPageActions,
    val scope: CoroutineScope,
    val listState: LazyListState,
    val position: Int,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        val modifier =
            Modifier
                .padding(
                    horizontal = 20.dp,
                )
        val product = uiState.productMainData.product

        Column(
            modifier = modifier,
        ) {
            // With no authors, the link line and its 4 dp spacer are skipped, leaving only the 12
            // dp gap above the stats.
            if (product.authors.isNotEmpty()) {
                val annotated =
                    buildAnnotatedString {
                        // Authors A (with a URL), B and C give "A, B, C", where only A is
                        // link-coloured and annotated.
                        product.authors.forEachIndexed { index, it ->
                            if (it.url.isNotEmpty()) {
                                withStyle(
                                    SpanStyle(
                                        color = LocalAppColors.current.linkText,
                                    ),
                                ) {
                                    // The annotation is tagged with the author's id and holds the
                                    // URL. It covers exactly fullName because pop closes it right
                                    // after the append.
                                    pushStringAnnotation(it.id, it.url)
                                    append(it.fullName)
                                    pop()
                                }
                            } else {
                                withStyle(
                                    SpanStyle(
                                        color = LocalAppColors.current.primaryText,
                                    ),
                                ) {
                                    append(it.fullName)
                                }
                            }
                            if (index < product.authors.lastIndex) {
                                append(", ")
                            }
                        }
                    }
                Spacer(Modifier.height(4.dp))
                IconButton(
                    text = annotated,
                    typography = LocalAppTypography.current.body.copy(color = LocalAppColors.current.primaryText),
                    onClick = callbacks.onAuthorsClick,
                )
            }
            Spacer(Modifier.height(12.dp))
            // The reviews tap is remembered with scope, listState and position as keys, so it is
            // rebuilt only when one of them changes. It launches animateScrollToItem in scope and
            // returns Unit instead of the Job.
            productStats(
                modifier = Modifier,
                reviewsCount = product.reviewsCount,
                reviewsClick = remember(
                    scope,
                    listState,
                    position,
                ) {
                    { scope.launch { listState.animateScrollToItem(position) }; Unit }
                },
                excerpt = product.excerpt,
                isAlternative = product.isBook,
                excerptClick = callbacks.excerptClick,
            )
            Spacer(Modifier.height(24.dp))
        }
    }
}
