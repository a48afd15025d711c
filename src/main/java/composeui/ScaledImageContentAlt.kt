package composeui

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.Image

// Draws the placeholder drawable with the given modifier, alignment and content scale.
val ScaledImageContentAlt: @Composable (Modifier, Alignment, ContentScale) -> Unit = { modifier, alignment, contentScale ->
    Image(painterResource(Resources.R.drawable.image_placeholder), null, modifier, alignment, contentScale)
}
