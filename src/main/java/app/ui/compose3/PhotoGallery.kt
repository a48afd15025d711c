/*
 * Renders a titled horizontal row of 72 dp tiles: an optional add tile first, then one tile per
 * photo in list order. Each photo tile layers the loaded image, a spinner while its upload runs,
 * and a corner cross. Only a failed photo's tile reacts to taps. The composable holds no state;
 * adding, retrying and removing are reported through the callbacks, and the list it receives
 * decides what is drawn.
 */
package app.ui.compose3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.writereview.WriteReviewPhoto
import coil.compose.AsyncImage
import ru.galtano.mobile.R

/**
 * The review's photos in a row, with an add tile while fewer than five are picked (the view model
 * keeps at most five). A photo that failed to upload is tapped to upload it again; the cross
 * removes a photo. isBook is kept for the caller's signature: books and other goods show the same row.
 */
@Composable
fun PhotoGallery(
    modifier: Modifier,
    isBook: Boolean,
    photos: List<WriteReviewPhoto>,
    onAddPhotoClick: () -> Unit,
    onPhotoReloadClick: (WriteReviewPhoto) -> Unit,
    onPhotoCrossClick: (WriteReviewPhoto) -> Unit,
) {
    Column(modifier = modifier) {
        Text(
            text = LocalAppStrings.current.photosTitle,
            modifier = Modifier.padding(horizontal = 20.dp),
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.textPrimary,
        )
        // The 20 dp content padding matches the title's inset, so the first tile lines up with the
        // text; 8 dp separates the tiles.
        LazyRow(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 20.dp),
        ) {
            // Four photos give five tiles (the add tile plus four); five photos give only the five
            // photo tiles.
            if (photos.size < 5) {
                item {
                    Box(
                        modifier = Modifier
                            .size(72.dp)
                            .clip(LocalAppShapes.current.small)
                            .background(LocalAppColors.current.backgroundSecondary)
                            .clickable(onClick = onAddPhotoClick),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(painter = painterResource(R.drawable.ic_plus), contentDescription = null)
                    }
                }
            }
            // A tile is tappable only while photo.hasError is true, and a tap hands that photo to
            // onPhotoReloadClick.
            items(photos) { photo ->
                Box(
                    modifier = Modifier
                        .size(72.dp)
                        .clip(LocalAppShapes.current.small)
                        .clickable(enabled = photo.hasError) { onPhotoReloadClick(photo) },
                    contentAlignment = Alignment.Center,
                ) {
                    // Coil loads photo.path asynchronously; Crop fills the square tile and cuts
                    // off whatever overflows its aspect ratio.
                    AsyncImage(
                        model = photo.path,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.size(72.dp),
                    )
                    // The spinner is drawn over the image, centred by the box's content alignment.
                    if (photo.isLoading) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp))
                    }
                    // The cross is drawn last, so it sits above the image and the spinner; its own
                    // clickable takes taps even on a tile that is not tappable.
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(4.dp)
                            .size(16.dp)
                            .clickable { onPhotoCrossClick(photo) },
                    )
                }
            }
        }
    }
}
