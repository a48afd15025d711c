/*
 * Draws one fixed drawable resource as an Image, with its modifier, alignment and content scaling
 * supplied by the caller; the object holds no state, so every call renders the same picture.
 */
package app.bookreader.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

object ImageContentLambda {
    /**
     * invoke is an ordinary member rather than an operator, so callers must write
     * ImageContentLambda.invoke(...); the null content description marks the image as decorative.
     */
    @Composable
    fun invoke(
        modifier: Modifier,
        alignment: Alignment,
        contentScale: ContentScale,
    ) =
        Image(
            painter = painterResource(2131231398),
            contentDescription = null,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale
        )
}
