/*
 * Draws the app logo drawable with a caller-chosen modifier, alignment and scaling. It has no
 * content description, so accessibility services treat it as decorative.
 */
package app.promo

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
fun ImageScaleContent(
    modifier: Modifier,
    alignment: Alignment,
    contentScale: ContentScale
) {
    Image(
        painter = painterResource(id = R.drawable.logo),
        contentDescription = null,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale
    )
}
