/*
 * Draws the shimmer placeholder drawable as a decorative image with no content description. It
 * takes its modifier, alignment and content scale from the caller.
 */
package product.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import ru.galtano.mobile.R

@Composable
internal fun CoverImageComposable(
    sameModifier: Modifier,
    sameAlignment: Alignment,
    sameContentScale: ContentScale,
) {
    // The body matches CoverIconComposable exactly, so both show the same image for the same
    // arguments.
    Image(
        painter = painterResource(id = R.drawable.shimmer_gif_bg),
        contentDescription = null,
        modifier = sameModifier,
        alignment = sameAlignment,
        contentScale = sameContentScale,
    )
}
