/*
 * Draws the empty list placeholder for the selected order filter: a fixed image, a caption for
 * that filter, a title only for ALL, and a button that calls onGoToCatalogClick.
 */
package app.orders2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.sizing.AppLocals
import ru.galtano.mobile.ui.composables.primitive.ImageCaptionSection
import suggestion.OrderFilter

@Composable
fun OrderEmptyState(
    modifier: Modifier,
    filter: OrderFilter,
    onGoToCatalogClick: () -> Unit
) {
    val strings = AppLocals.current

    // Only the "all orders" filter shows a title
    val title = if (filter == OrderFilter.ALL) strings.titleAll else null
    // The caption is picked by the filter's position in its enum, so reordering OrderFilter
    // constants swaps the captions. Any ordinal above 3 throws.
    val text = when (filter.ordinal) {
        0 -> strings.textAll
        1 -> strings.textNew
        2 -> strings.textInProgress
        3 -> strings.textCanceled
        else -> throw NoWhenBranchMatchedException()
    }

    // The button is hidden only for the CANCELLED filter.
    ImageCaptionSection(
        modifier = modifier,
        imageRes = R.drawable.catalog_empty_image,
        title = title,
        caption = text,
        buttonText = strings.buttonText,
        onButtonClick = onGoToCatalogClick,
        isButtonVisible = filter != OrderFilter.CANCELLED
    )
}
