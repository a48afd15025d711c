/*
 * Renders one book in the cart as a Compose row. On the left is a cropped cover image, with a
 * centred weight caption in compact mode. On the right are the title and authors above a bottom
 * row. That row holds showPagination fed with pageCount, optionally wrapped with a cross icon into
 * a remove control, and an optional quantity stepper pushed to the far end. isCompact sets the
 * image and column sizes, and isSelected decides whether stepper taps reach the caller's
 * callbacks.
 */
package app.reservation2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.extensions.clickableWithInteraction
import app.ui.extensions.PriceFormatter.formatWeight
import app.ui.product.showTitle
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import ui.product.CityEvent
import ui.product.showPagination
import picture.ImageSourceKind
import picture.PictureResizable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.QuantityStepper
import product.ui.ProductImage

/**
 * Quantity state belongs to the caller; this composable only displays quantity and forwards minus,
 * plus and remove taps through the callbacks, never changing the count itself.
 */
@Composable
fun BookCartItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean = true,
    canIncrease: Boolean,
    canDecrease: Boolean = true,
    title: String,
    authors: String,
    weight: Int,
    image: String,
    pageCount: Int,
    quantity: Int,
    onMinusClick: () -> Unit,
    onPlusClick: () -> Unit,
    onRemoveClick: (() -> Unit)? = null,
    isClickable: Boolean = true,
    showQuantityStepper: Boolean = true,
    isCompact: Boolean = true
) {
    // Compact mode gives a 58.dp image in a 50.dp column; otherwise an 86.dp image in a 64.dp
    // column.
    val imageHeight = when {
        isCompact -> 58.dp
        else -> 86.dp
    }

    Row(modifier = modifier) {
        Column(
            modifier = Modifier.width(if (isCompact) 50.dp else 64.dp)
        ) {
            // The image source depends on where the picture is hosted
            val picture = if (image.startsWith("book24")) {
                // Both branches build the id from the URL's hashCode, so one URL always yields the
                // same id. Only the cdn kind differs: a URL starting with "book24" gets BOOK24,
                // and any other URL gets CHG.
                PictureResizable(
                    id = image.hashCode().toString(),
                    url = image,
                    cdn = ImageSourceKind.BOOK24
                )
            } else {
                PictureResizable(
                    id = image.hashCode().toString(),
                    url = image,
                    cdn = ImageSourceKind.CHG
                )
            }

            // The same imageHeight goes to both the modifier and the height parameter, and Crop
            // fills that fixed box without stretching.
            ProductImage(
                modifier = Modifier
                    .height(imageHeight)
                    .fillMaxWidth(),
                pictureResizable = picture,
                height = imageHeight,
                contentScale = ContentScale.Crop,
            )

            // The weight caption exists only in compact mode; the wider layout shows no weight at
            // all.
            if (isCompact) {
                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = formatWeight(weight),
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalAppColors.current.textSecondary,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.caption
                )
            }

        }

        // The gap after the image column is 16.dp when compact and 12.dp otherwise.
        Spacer(modifier = Modifier.width(if (isCompact) 16.dp else 12.dp))

        Column {
            Row {
                // weight(1f) lets the title block take all remaining width in its row.
                showTitle(modifier = Modifier.weight(1f),
                    title = title,
                    subtitle = authors,
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier.padding(bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a remove callback, the page info and cross icon form one rounded clickable
                // target, and isClickable is passed to clickableWithInteraction. With null, only
                // the page info is drawn, with no icon.
                if (onRemoveClick != null) {
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .clickableWithInteraction(isClickable) {
                                onRemoveClick()
                            },
                        verticalAlignment = Alignment.Bottom
                    ) {
                        showPagination(currentPage = pageCount, pageNumber = pageCount, state = CityEvent.Ellipsis)
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(R.drawable.circle_cross),
                            contentDescription = null,
                            tint = LocalAppColors.current.icon
                        )
                    }
                } else {
                    showPagination(currentPage = pageCount, pageNumber = pageCount, state = CityEvent.Ellipsis)
                }

                // This weighted spacer absorbs the free width, pushing the stepper to the end of
                // the row.
                Spacer(modifier = Modifier.weight(1f))

                if (showQuantityStepper) {
                    Spacer(modifier = Modifier.width(16.dp))

                    QuantityStepper(
                        count = quantity,
                        plusEnabled = canIncrease,
                        minusEnabled = canDecrease,
                        onMinusClick = remember(isSelected, onMinusClick) {
                            { if (isSelected) onMinusClick() }
                        },
                        onPlusClick = remember(isSelected, onPlusClick) {
                            { if (isSelected) onPlusClick() }
                        }
                    )
                }
            }
        }
    }
}
