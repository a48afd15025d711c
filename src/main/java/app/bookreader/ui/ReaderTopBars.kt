/*
 * Provides three composable header variants for a collapsing-header screen, each pairing a
 * share-capable navigation bar with a cover picture. In every variant the bar is placed through
 * toolbarModifier, raised with zIndex 1 and moved vertically by state.offset, while the picture
 * gets the collapsingHeader modifier and takes state.progress as its alpha. The variants differ in
 * how the picture is chosen and decorated: a fallback inset picture, an optional ad marker button,
 * or a titled bar with an adjustable background alpha whose share action carries the URL, title
 * and image URL. All three need a CollapsingHeaderScope receiver.
 */
package app.bookreader.ui

import promo.ActionButton
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import collapsing.CollapsingHeaderScope
import collapsing.CollapsingHeaderState
import logging.Logger
import picture.PictureResizable
import ru.galtano.mobile.ui.composables.primitive.NavBarWithShare
import product.ui.ProductImage

/**
 * Uses the main picture at a 4:3 ratio across the full width when it has a non-empty URL,
 * otherwise a fixed-height inset picture taken from fallbackPicture, which may itself be null.
 */
@Composable
fun CollapsingHeaderScope.TopBarWithShare(
    state: CollapsingHeaderState,
    picture: PictureResizable?,
    fallbackPicture: PictureResizable?,
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
) {
    val backgroundColor = LocalAppColors.current.toolbar
    val contentColor = LocalAppColors.current.toolbar
    // zIndex 1 keeps the bar above the picture emitted after it, and translationY follows
    // state.offset so the bar moves as the header collapses.
    NavBarWithShare(
        toolbarModifier().zIndex(1f).graphicsLayer { translationY = state.offset },
        "",
        onBackClick,
        { onShareClick() },
        contentColor,
        backgroundColor,
        1
    )

    // A non-null picture whose URL is empty also goes to the fallback branch.
    if (picture != null && picture.url.isNotEmpty()) {
        ProductImage(
            modifier = Modifier.fillMaxWidth().collapsingHeader().aspectRatio(1.333f)
                .graphicsLayer { alpha = state.progress },
            picture = picture,
            contentScale = ContentScale.Crop,
            placeholder = { Box(Modifier.fillMaxSize()) }
        )
    } else {
        // No main picture: show the fallback picture inset with rounded corners
        ProductImage(
            modifier = Modifier.fillMaxWidth().collapsingHeader()
                .graphicsLayer { alpha = state.progress }
                .height(230.dp)
                .padding(start = 20.dp, top = 84.dp, end = 20.dp, bottom = 12.dp)
                .clip(LocalAppShapes.current.small),
            picture = fallbackPicture,
            contentScale = ContentScale.Crop,
            placeholder = { Box(Modifier.fillMaxSize()) }
        )
    }
}

/**
 * Has no fallback picture: the given picture, possibly null, is always shown, and an ad marker
 * button can be laid over it.
 */
@Composable
fun CollapsingHeaderScope.BottomBarWithAdMarker(
    state: CollapsingHeaderState,
    picture: PictureResizable?,
    showAdMarker: Boolean,
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
    onAdvertisementMarkerClick: () -> Unit,
) {
    val backgroundColor = LocalAppColors.current.toolbar
    val contentColor = LocalAppColors.current.toolbar
    NavBarWithShare(
        toolbarModifier().zIndex(1f).graphicsLayer { translationY = state.offset },
        "",
        onBackClick,
        { onShareClick() },
        contentColor,
        backgroundColor,
        1
    )

    Logger.log(picture?.url)
    // The Box carries the collapsing, aspect-ratio and alpha modifiers, so the picture and the
    // marker fade together while ProductImage itself gets no modifier.
    Box(
        Modifier.collapsingHeader().aspectRatio(1.333f)
            .graphicsLayer { alpha = state.progress }
    ) {
        ProductImage(
            picture = picture,
            contentScale = ContentScale.Crop,
            placeholder = { Box(Modifier.fillMaxSize()) }
        )

        // The marker is added only when showAdMarker is true and sits at the top-end corner, inset
        // 78 dp from the top and 12 dp from the end.
        if (showAdMarker) {
            ActionButton(
                modifier = Modifier.align(Alignment.TopEnd).padding(top = 78.dp, end = 12.dp),
                onClick = { onAdvertisementMarkerClick() }
            )
        }
    }
}

@Composable
fun CollapsingHeaderScope.ShareUrlBar(
    state: CollapsingHeaderState,
    title: String?,
    backgroundAlpha: Float,
    picture: PictureResizable?,
    url: String,
    onBackClick: () -> Unit,
    onShareClick: (url: String, title: String?, imageUrl: String?) -> Unit
) {
    // backgroundAlpha changes only the background, so 0.5 gives the toolbar color at half opacity
    // while the content color stays as defined.
    val backgroundColor = LocalAppColors.current.toolbar.copy(alpha = backgroundAlpha)
    val contentColor = LocalAppColors.current.toolbar
    // The share lambda passes url, title and picture?.url, so a null picture hands a null image
    // URL to onShareClick.
    NavBarWithShare(
        toolbarModifier().zIndex(1f).graphicsLayer { translationY = state.offset },
        title,
        onBackClick,
        { onShareClick(url, title, picture?.url) },
        contentColor,
        backgroundColor,
        1
    )

    Logger.log(picture?.url)
    ProductImage(
        modifier = Modifier.collapsingHeader().aspectRatio(1.333f)
            .graphicsLayer { alpha = state.progress },
        picture = picture,
        contentScale = ContentScale.Crop,
        placeholder = { Box(Modifier.fillMaxSize()) }
    )
}
