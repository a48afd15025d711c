/*
 * Draws the footer shown when loading a further page fails: a full-width divider, a centred title
 * and message, then a retry button whose click goes straight to onPagingErrorRetryClick. Texts,
 * colours and styles are read from the composition locals, so the footer follows whatever theme
 * values the caller provides.
 */
package app.products.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors as DefaultCache
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.PaddedButton

@Composable
fun PagingErrorFooter(modifier: Modifier, onPagingErrorRetryClick: () -> Unit) {
    // Children stack from the top and are centred horizontally, while the caller's modifier sets
    // the size and padding of the whole footer.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = DefaultCache.current.dividerColor
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = LocalAppStrings.current.pagingErrorTitle,
            color = DefaultCache.current.titleTextColor(),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.titleTextStyle
        )

        // Only 4dp separates the title from the message, against 16dp around the pair, so the two
        // read as one block.
        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = LocalAppStrings.current.pagingErrorMessage,
            color = DefaultCache.current.secondaryTextColor,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.bodyTextStyle
        )

        Spacer(modifier = Modifier.height(16.dp))

        PaddedButton(
            label = LocalAppStrings.current.retryButtonText,
            onClick = onPagingErrorRetryClick
        )
    }
}
