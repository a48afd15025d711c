/*
 * Shows the certificate cover picker: a title and a large preview of the current cover, then a
 * horizontal strip of thumbnails for every cover in the list. The current cover is the first item
 * flagged isSelected, or the last item when none is flagged. Tapping the preview reports that
 * cover through onChange. Tapping a thumbnail reports it through onSelect, and the selection mark
 * follows whatever isSelected flags the caller passes back.
 */
package app.about

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.certificate2.CertificateCoverUi
import app.certificate4.certificateImageUrl
import app.cover.picker.CertificateCoverPreview
import app.ui.components.AppIcon
import product.ui.UrlImage
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography

@Composable
fun showProducts(
    modifier: Modifier,
    list: List<CertificateCoverUi>,
    contentPadding: PaddingValues = PaddingValues(horizontal = 20.dp),
    onSelect: (CertificateCoverUi) -> Unit,
    onChange: (CertificateCoverUi) -> Unit
) {
    // The list must not be empty, because with no flagged item last() throws on an empty list. For
    // covers A, B, C with only B flagged, B is shown; with none flagged, C is shown.
    val selected = list.firstOrNull { it.isSelected } ?: list.last()
    Column {
        // Only this inner column gets the caller's modifier, so the thumbnail strip below ignores
        // it and uses contentPadding instead.
        Column(
            modifier = modifier
        ) {
            Text(
                text = LocalAppStrings.current.certificateCoverTitle,
                color = LocalAppColors.current.textPrimary,
                style = LocalTypography.current.title
            )
            CertificateCoverPreview(Modifier, selected.coverId, true) {
                onChange(selected)
            }
        }
        LazyRow(
            modifier = Modifier
                .padding(top = 12.dp),
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each thumbnail is fixed at 82 by 54 dp, cropped to fill that box and clipped to the
            // small app shape.
            items(list) { coverUi ->
                Box(
                    modifier = Modifier
                        .size(82.dp, 54.dp)
                        .clip(LocalAppShapes.current.small)
                        .clickable { onSelect(coverUi) }
                ) {
                    UrlImage(
                        url = certificateImageUrl(coverUi.coverId),
                        contentScale = ContentScale.Crop
                    )
                    if (coverUi.isSelected) {
                        // drawable resource of the selection mark
                        AppIcon(
                            null,
                            Modifier.align(Alignment.Center),
                            LocalAppColors.current.accent,
                            2131231119
                        )
                    }
                }
            }
        }
    }
}
