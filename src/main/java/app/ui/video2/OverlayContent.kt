/*
 * Picks one of two overlay pieces by kind and draws it from three untyped slots, which it casts to
 * the types that kind needs. The close-button branch wraps the callback, player and mute state in
 * a remembered click action. The gallery branch resolves the image at the index passed to invoke
 * and draws it full width with rounded corners.
 */
package app.ui.video2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import app.actions.GalleryClickAction
import app.productscreen.model.ProductDetails
import app.productscreen.state.ProductImageResolver
import app.productscreen.state.ProductScreenActions
import app.ui.sizing.LocalAppColors
import app.theme.colors.LocalSizes
import app.ui.extensions.clickableWithInteraction
import ru.galtano.mobile.R
import product.ui.MediaImage

// Kind 0 draws the close button of the player; any other kind draws the gallery image at the given index.
@Suppress("UNCHECKED_CAST")
class OverlayContent(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val kind: Int,
) {

    /**
     * Only the gallery branch reads arg, and there it must be an Int index. A slot holding an
     * object of the wrong class makes its cast throw ClassCastException.
     */
    @Composable
    operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val onClose = primary as (Long, Boolean) -> Unit
                val player = secondary as ExoPlayer
                val mutedState = tertiary as MutableState<Boolean>
                val clipped = Modifier.clip(CircleShape)
                // All three inputs are keys, so recompositions reuse one click object and replace
                // it only when an input changes.
                val onClick = remember(onClose, player, mutedState) {
                    CloseClickAction(onClose, player, mutedState, 0)
                }
                Icon(
                    painter = painterResource(R.drawable.details_ic_close),
                    contentDescription = null,
                    modifier = clipped.clickable(onClick = onClick),
                    tint = LocalAppColors.current.iconTint,
                )
            }
            else -> {
                val gallery = primary as ProductDetails.Gallery
                val imageResolver = secondary as ProductImageResolver
                val actions = tertiary as ProductScreenActions
                val index = arg as Int
                // getOrNull gives null for an index outside the list, for example index 3 in a
                // two-image gallery. The url is then null, so the resolver receives an empty
                // string.
                val image = gallery.images.getOrNull(index) as ProductDetails.Gallery.Image?
                val url = if (image != null) image.url else null
                val imageSource = imageResolver.resolve(url ?: "")
                val fullWidth = Modifier.fillMaxWidth(1f)
                LocalSizes.current
                val clipped = fullWidth.clip(RoundedCornerShape(4.dp))
                // The image is the key rather than the index, so an index that selects a different
                // image builds a new action.
                val onClick = remember(image, actions) {
                    GalleryClickAction(image, 7, actions)
                }
                MediaImage(clipped.clickableWithInteraction(onClick = onClick), imageSource)
            }
        }
    }
}
