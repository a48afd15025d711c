package app.cover.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.certificate4.certificateImageUrl
import app.ui.sizing.LocalAppShapes
import product.ui.UrlImage

/**
 * Large picture of the chosen certificate cover under the covers title. While clickable, a tap
 * calls onClick (the checkout opens the demo of the certificate with it).
 */
@Composable
fun CertificateCoverPreview(modifier: Modifier, coverId: Int, clickable: Boolean, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .padding(top = 12.dp)
            .fillMaxWidth()
            .aspectRatio(1.5f)
            .clip(LocalAppShapes.current.small)
            .clickable(enabled = clickable, onClick = onClick)
    ) {
        UrlImage(url = certificateImageUrl(coverId), contentScale = ContentScale.Crop)
    }
}
