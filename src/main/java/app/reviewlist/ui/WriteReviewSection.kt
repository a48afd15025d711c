/*
 * Draws a banner 204 dp high that asks for a review. The left half holds a title, a description
 * and a button that calls onWriteReviewClick. The rest of the row shows an illustration pinned to
 * the bottom edge. Colours, strings and text styles are read from composition locals, so the
 * composable must run inside a tree that provides them.
 */
package app.reviewlist.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.sizing.cache
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.PaddedButton

/**
 * Only the button reacts to input. The caller's modifier comes before the background and height,
 * so padding passed in by the caller lies outside the painted area.
 */
@Composable
fun WriteReviewContent(
    modifier: Modifier = Modifier,
    onWriteReviewClick: () -> Unit
) {
    Row(
        modifier = modifier
            .background(
                color = cache.current.sectionBackground,shape = RectangleShape
            )
            .height(204.dp)

    ) {

        // The column is unweighted, so the row measures it first at half its width, and the image
        // gets only the space that is left.
        Column(
            modifier = Modifier.fillMaxWidth(0.5f),
        ) {
            Text(
                text = LocalAppStrings.current.writeReviewTitle,
                modifier = Modifier.padding(start = 20.dp, top = 32.dp, bottom = 8.dp),
                color = cache.current.textPrimary,
                style = LocalAppTypography.current.titleStyle,
            )
            Text(
                text = LocalAppStrings.current.writeReviewDescription,
                modifier = Modifier.padding(start = 20.dp, bottom = 8.dp),
                color =  cache.current.textPrimary,
                style = LocalAppTypography.current.bodyStyle,
            )
            PaddedButton(
                modifier = Modifier.padding(
                    start = 20.dp,
                ), label = LocalAppStrings.current.writeReviewButton, onClick = onWriteReviewClick
            )
        }
        val painter = painterResource(id = R.drawable.col_review)
        // weight(1f, fill = false) caps the image at the leftover width without stretching it. The
        // aspectRatio built from the drawable's intrinsic width and height keeps the picture's
        // proportions inside the 204 dp row.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Bottom)
                .weight(1f, fill = false)
                .aspectRatio(painter.intrinsicSize.width / painter.intrinsicSize.height),
            contentScale = ContentScale.Fit
        )

    }
}
