/*
 * Wraps one fixed drawable in a composable lambda, so the caller picks the modifier, alignment and
 * content scale.
 */
package app.loyalty

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.R

/**
 * A null contentDescription means accessibility services skip the image and treat it as
 * decorative.
 */
val ArticleImage: @Composable (Modifier, Alignment, ContentScale) -> Unit =
    { modifier, alignment, contentScale ->
        Image(
            painter = painterResource(R.drawable.ic_untitled),
            contentDescription = null,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
        )
    }
