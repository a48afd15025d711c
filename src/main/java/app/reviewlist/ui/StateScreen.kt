/*
 * Renders photo loading state. Loading shows a centered spinner. Success with photos shows a
 * title, the photo count and a horizontally scrolling row of PhotoItem entries that pass clicks to
 * onSelect. Success with an empty list emits nothing.
 */
package app.reviewlist.ui

import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import app.product.actions.PhotosState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import picture.PictureResizable

@Composable
fun renderState(modifier: Modifier, state: PhotosState, onSelect: (PictureResizable) -> Unit) {
    when (state) {
        is PhotosState.Loading -> {
            // fillMaxWidth gives the column full width, so CenterHorizontally centers the spinner
            // across it; the caller's modifier applies here too.
            Column(modifier = modifier.fillMaxWidth()) {
                LoadingSpinner(Modifier.align(Alignment.CenterHorizontally).padding(vertical = 8.dp))
            }
        }

        is PhotosState.Success -> {
            val photos = state.photos
            // Returning early emits nothing, not even the header, and the caller's modifier is not
            // applied.
            if (photos.isEmpty()) return

            Column(modifier = modifier) {
                Row {
                    Text(text = LocalAppStrings.current.photosTitle, style = LocalTypography.current.label, color = LocalAppColors.current.textPrimary)
                    Spacer(modifier = Modifier.width(8.dp))
                    // Shows the list size as plain text, for example 3 photos give "3".
                    Text(text = photos.size.toString(), style = LocalTypography.current.label, color = LocalAppColors.current.textSecondary)
                }

                // One PhotoItem per photo.
                LazyRow(
                    modifier = Modifier.padding(top = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    content = { items(photos) { photo -> PhotoItem(photo, onSelect) } },
                )
            }
        }
    }
}
