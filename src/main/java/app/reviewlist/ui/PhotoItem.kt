/*
 * Loads the photo's url with Coil's AsyncImage into a 64 dp square, cropped to fill it and clipped
 * to 4 dp rounded corners. The image has no content description, so accessibility services get no
 * label for it.
 */
package app.reviewlist.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import picture.PictureResizable

/** One review photo of the photo row; a tap passes it to [onSelect]. */
@Composable
fun PhotoItem(photo: PictureResizable, onSelect: (PictureResizable) -> Unit) {
    AsyncImage(
        model = photo.url,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .size(64.dp)
            .clip(RoundedCornerShape(4.dp))
            .clickable { onSelect(photo) },
    )
}
