/*
 * Draws the fixed empty-picture drawable as an Image. The caller supplies its modifier, alignment
 * and content scale, so one instance can serve wherever a placeholder picture is needed.
 */
package app.ui.lambdas

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import ru.galtano.mobile.R

internal class EmptyPicContent : @Composable (Modifier, Alignment, ContentScale) -> Unit {
    @Composable
    override fun invoke(
        emptyPicModifier: Modifier,
        alignment: Alignment,
        contentScale: ContentScale,
    ) {
        // A null content description marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.icon_empty_pic),
            contentDescription = null,
            modifier = emptyPicModifier,
            alignment = alignment,
            contentScale = contentScale
        )
    }
}
