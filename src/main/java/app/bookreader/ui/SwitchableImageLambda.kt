/*
 * Draws one fixed drawable resource as a decorative Image, with its modifier, alignment and
 * content scaling supplied by the caller.
 */
package app.bookreader.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

class SwitchableImageLambda (val kind: Int) {
    /**
     * Because this is an operator invoke, an instance can be called like a function, for example
     * SwitchableImageLambda(k)(modifier, alignment, contentScale).
     */
    @Composable
    operator fun invoke(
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
