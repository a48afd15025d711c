/*
 * Draws one product media thumbnail tile, either a still picture or a video. ProductMediaItem
 * builds the rounded, bordered, clickable frame and then hands off to a BoxScope extension chosen
 * by media subtype. Both content functions draw 56dp cropped media and stack an icon on top inside
 * the same Box. The picture variant draws its overlay only when selected, while the video variant
 * always draws its icon.
 */
package app.product.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import product.ui.MediaCover
import product.ui.ProductImage
import product.ui.MediaContent
import picture.PictureResizable
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppDimens

/**
 * Clipping comes before clickable, so the press indication stays inside the rounded corners. The
 * border reuses the same corner radius at 8% of the border colour's alpha, and the centred
 * alignment puts overlay icons in the middle.
 */
@Composable
internal fun ProductMediaItem(
    modifier: Modifier,
    media: ProductDetailStateful.ProductMedia,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier
            .clip(RoundedCornerShape(LocalAppDimens.current.cornerRadius))
            .clickable { onClick() }
            .border(
                width = 1.dp,
                color = LocalAppColors.current.border.copy(alpha = 0.08f),
                shape = RoundedCornerShape(LocalAppDimens.current.cornerRadius),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The selection flag goes only to pictures, so a selected video tile looks the same as an
        // unselected one.
        when (media) {
            is ProductDetailStateful.ProductMedia.Picture -> {
                ProductMediaPicture(
                    picture = media.resizable,
                    isSelected = isSelected,
                )
            }
            is ProductDetailStateful.ProductMedia.Video -> {
                ProductMediaVideo(
                    video = media,
                )
            }
        }
    }
}

@Composable
fun BoxScope.ProductMediaPicture(
    picture: PictureResizable,
    isSelected: Boolean,
) {
    // The picture is cropped to a 56dp square, which sets the tile size unless the caller's
    // modifier forces another.
    ProductImage(
        pictureResizable = picture,
        width = 56.dp,
        height = 56.dp,
        contentScale = ContentScale.Crop,
    )
    // matchParentSize makes the black layer cover the whole tile, and alpha 0.32 lets the picture
    // show through.
    if (isSelected) {
        // Dimmed overlay with a mark over the selected picture
        Box(
            Modifier
                .matchParentSize()
                .alpha(0.32f)
                .background(Color.Black)
        )
        // With a null contentDescription the mark is decorative and accessibility services skip
        // it.
        Icon(
            painter = painterResource(2131231119),
            contentDescription = null,
            tint = LocalAppColors.current.white,
        )
    }
}

@Composable
fun BoxScope.ProductMediaVideo(
    video: ProductDetailStateful.ProductMedia.Video,
) {
    // The video's picture fills the same 56dp crop as still pictures, so both kinds of tile line
    // up.
    MediaContent(
        media = video.loadablePicture(),
        width = 56.dp,
        height = 56.dp,
        contentScale = ContentScale.Crop,
    )
    // The modifier order matters: 7dp of outer padding shrinks the area, a circle of black at 0x60
    // alpha is drawn there, and 3dp of inner padding keeps the icon inside the circle.
    Icon(
        painter = painterResource(2131231270),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.Center)
            .padding(7.dp)
            .background(Color(0x60000000), CircleShape)
            .padding(3.dp),
        tint = LocalAppColors.current.white,
    )
}
