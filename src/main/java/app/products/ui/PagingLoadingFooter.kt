/*
 * Draws the footer shown while a further page loads: a full-width divider over a centred spinner,
 * with the same divider as the error footer.
 */
package app.products.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors as DefaultCache
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

@Composable
fun PagingLoadingFooter(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = DefaultCache.current.dividerColor
        )

        // Filling the width centres the 28dp spinner, and its 20dp top and 64dp bottom padding set
        // the footer's height around it.
        LoadingSpinner(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 64.dp),
            size = 28.dp,
            strokeWidth = 3.dp
        )
    }
}
