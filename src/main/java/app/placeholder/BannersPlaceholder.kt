package app.placeholder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Stands in for the banner pager while banners load: one square block as wide as the screen, the
 * shape of a banner page. The shimmer comes with the caller's modifier.
 */
@Composable
fun BannersPlaceholder(modifier: Modifier) {
    Box(modifier = modifier.fillMaxWidth().aspectRatio(1f))
}
