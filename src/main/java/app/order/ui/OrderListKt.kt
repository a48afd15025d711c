/*
 * Renders the product thumbnails and the clickable card for a reserved order.
 * showProductThumbnails draws at most two product images in a row. When there are more products,
 * it adds a counter tile of the same size showing how many are left. showOrderCard wraps
 * contentCard in a bordered Card whose colors come from DefaultCache.cache.current and which
 * reports the order id when clicked.
 */
package app.order.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.group.ReservedOrderDomain
import app.ui.sizing.DefaultCache
import app.ui.sizing.AppTypography as Typography
import picture.ImageSourceKind
import picture.PictureResizable
import product.ui.ProductImage
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

@Composable
fun showProductThumbnails(products: ArrayList<ProductDomain>) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Only the first two products get images, and an empty list leaves the row empty with no
        // counter tile.
        products.take(2).forEach { product ->
            val url = product.mainPictureUrl
            // The source kind is chosen per URL: a URL containing the fixed marker substring
            // (case-sensitive, since ignoreCase is false) gets the matching kind, and every other
            // URL gets CHG. The id is the URL's hash code as text, so equal URLs share an id.
            ProductImage(
                pictureResizable = if (url.contains("book24", false)) PictureResizable(
                    id = url.hashCode().toString(),
                    url = url,
                    cdn = ImageSourceKind.BOOK24
                ) else PictureResizable(
                    id = url.hashCode().toString(),
                    url = url,
                    cdn = ImageSourceKind.CHG
                ),
                width = 30.dp,
                height = 40.dp,
                contentScale = ContentScale.Fit,
                modifier = Modifier.size(30.dp, 40.dp)
            )
        }
        // With five products, two thumbnails are drawn and the tile reads "+3"; with exactly two
        // products, no tile is drawn.
        if (products.size > 2) {
            val colors = DefaultCache.cache.current
            val counterBackground = colors.counterBackground()
            // The tile uses the thumbnails' 30 by 40 dp size so it lines up with them in the row.
            Box(
                modifier = Modifier
                    .size(30.dp, 40.dp)
                    .background(counterBackground, RoundedCornerShape(2.dp))
            ) {
                // Number of products not shown as thumbnails
                Text(
                    text = "+${products.size - 2}",
                    modifier = Modifier.align(Alignment.Center),
                    color = colors.counterText(),
                    textAlign = TextAlign.Center,
                    style = Typography.thumbnailCounter
                )
            }
        }
    }
}

@Composable
fun showOrderCard(
    modifier: Modifier = Modifier,
    order: ReservedOrderDomain,
    onStatusClick: (ReservedOrderDomain) -> Unit,
    onOrderClick: (String) -> Unit,
) {
    //CARD
    Card(
        modifier = modifier,
        onClick = { onOrderClick(order.id) },
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = DefaultCache.cache.current.cardBackground()),
        border = BorderStroke(1.dp, DefaultCache.cache.current.cardBorder())
    ) {
        contentCard(order = order, onStatusClick = onStatusClick)
    }
}
