/*
 * Draws the bundled placeholder drawable using the caller's modifier, alignment and content scale,
 * with no content description. Its parameters match the placeholder slot that ProductImage passes.
 */
package detail.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
fun ImageWithScale(
    modifier: Modifier,
    alignment: Alignment,
    contentScale: ContentScale
) {
    Image(
        painter = painterResource(id = app.resourses.R.drawable.placeholder),
        contentDescription = null,
        alignment = alignment,
        contentScale = contentScale,
        modifier = modifier
    )
}
