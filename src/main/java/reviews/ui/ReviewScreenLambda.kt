/*
 * Builds the content of a review's image row as a reusable function object: when invoked with a
 * LazyListScope, it adds one cropped 45x60dp thumbnail per URL in the review's image list.
 */
package reviews.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import product.ui.UrlImage
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

internal class ReviewScreenLambda(
    private val onTagClick: Function2<Int, ReviewUiModel, Unit>,
    private val review: ReviewUiModel,
) : Function1<LazyListScope, Unit> {

    /**
     * Items are added in list order without keys, and a tap passes the item's position to
     * onTagClick; for example, tapping the third image passes 2.
     */
    override fun invoke(LazyRow: LazyListScope) {
        LazyRow.itemsIndexed(review.imageList) { index, imageUrl ->
            UrlImage(
                modifier = Modifier
                    .size(45.dp, 60.dp)
                    .clickable { onTagClick(index, review) }
                    .clip(RoundedCornerShape(4.dp)),
                url = imageUrl,
                contentScale = ContentScale.Crop
            )
        }
    }
}
