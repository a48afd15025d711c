/*
 * Shows the shimmer placeholder drawable as a decorative image with no content description. The
 * caller's modifier, alignment and content scale are passed straight to Image.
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
internal fun CoverIconComposable(
    sameModifier: Modifier,
    sameAlignment: Alignment,
    sameContentScale: ContentScale,
) {
    // The same drawable is drawn whatever the arguments, so only size, placement and scaling vary.
    Image(
        painter = painterResource(id = R.drawable.shimmer_gif_bg),
        contentDescription = null,
        modifier = sameModifier,
        alignment = sameAlignment,
        contentScale = sameContentScale,
    )
}
