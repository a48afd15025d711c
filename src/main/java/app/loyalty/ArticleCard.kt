/*
 * Draws one article cover for the dashboard articles pager, clipped to the theme's small corner
 * radius and clickable across its whole area.
 */
package app.loyalty

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.records.RecordHolder
import app.ui.sizing.LocalAppDimens
import picture.ImageSourceKind
import picture.PictureResizable
import product.ui.ProductImage

/**
 * An article of the dashboard articles pager: its cover in a rounded 1.27 box, opening the
 * article on tap.
 */
@Composable
fun ArticleCard(modifier: Modifier, article: RecordHolder, onClick: () -> Unit) {
    // An article with an image URL loads that URL as a CHG picture keyed by the URL's hash code;
    // an article without one falls back to its own cache key picture.
    ProductImage(
        modifier = modifier
            .aspectRatio(1.27f)
            .clip(RoundedCornerShape(LocalAppDimens.current.radiusSmall))
            .clickable(onClick = onClick),
        pictureResizable = article.imageUrl?.let { url ->
            PictureResizable(url.hashCode().toString(), url, ImageSourceKind.CHG)
        } ?: article.toCacheKey(),
    )
}
