/*
 * Defines composable lambdas for the states of a promo screen: a banner with a footer line, an
 * image banner, a loading spinner and an empty-state block. Each lambda that takes PaddingValues
 * applies them to its outermost layout. Both banners use the same row, with a half-width headline
 * on the left and an image in the remaining width.
 */
package app.ui.compose3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.ui.composables.primitive.ImageCaptionBlock
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * The padding is applied to the whole column, so the footer also sits inside the caller's inset.
 */
internal val promoBannerContent: @Composable (PaddingValues) -> Unit = { bottomPadding ->
    Column(modifier = Modifier.padding(bottomPadding)) {
        Row(modifier = Modifier.fillMaxWidth().background(DefaultCache.cache.current.bannerBackground)) {
            // The 50 dp top and bottom padding on the half-width headline add to the row's height,
            // and the image beside it is fitted into that row.
            Text(
                text = LocalAppStrings.current.bannerTitle,
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .align(Alignment.CenterVertically)
                    .padding(start = 20.dp, top = 50.dp, bottom = 50.dp),
                color = DefaultCache.cache.current.textPrimary,
                style = LocalAppTypography.current.headlineText
            )
            // The aspect ratio is intrinsic width over intrinsic height: a 300×200 image gives
            // 1.5, so 120 dp of remaining width makes it 80 dp tall. The 40 dp x offset moves the
            // drawn image right without changing the space it is measured in.
            val painter = painterResource(id = 2131231407)
            // Keep the image's own proportions inside the remaining width
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(painter.intrinsicSize.width / painter.intrinsicSize.height)
                    .offset(x = 40.dp),
                contentScale = ContentScale.Fit
            )
        }
        // The footer has no fillMaxWidth, so its background covers only the text and its padding.
        // Background comes before padding, so the 20 dp start and top padding are tinted too.
        Text(
            text = LocalAppStrings.current.bannerFooterText,
            modifier = Modifier
                .background(DefaultCache.cache.current.bannerFooterBackground)
                .padding(start = 20.dp, top = 20.dp),
            color = DefaultCache.cache.current.textPrimary,
            style = LocalAppTypography.current.bodyText
        )
    }
}

/**
 * The BoxScope receiver means this runs inside a Box, and the spinner fills that Box.
 */
internal val imageLoadingContent: @Composable BoxScope.() -> Unit = {
    LoadingSpinner(modifier = Modifier.fillMaxSize())
}

/**
 * Same row layout as promoBannerContent, with its own background, title and image, but with no
 * image offset and no footer.
 */
internal val promoImageContent: @Composable (PaddingValues) -> Unit = { bottomPadding ->
    Column(modifier = Modifier.padding(bottomPadding)) {
        Row(modifier = Modifier.fillMaxWidth().background(DefaultCache.cache.current.imageBannerBackground)) {
            Text(
                text = LocalAppStrings.current.imageBannerTitle,
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .align(Alignment.CenterVertically)
                    .padding(start = 20.dp, top = 50.dp, bottom = 50.dp),
                color = DefaultCache.cache.current.textPrimary,
                style = LocalAppTypography.current.headlineText
            )
            val painter = painterResource(id = 2131230910)
            // Keep the image's own proportions inside the remaining width
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(painter.intrinsicSize.width / painter.intrinsicSize.height),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * The caller's padding is applied first, then the block fills the remaining space with a 20 dp
 * horizontal inset, and its content is centred and shown disabled.
 */
internal val promoEmptyContent: @Composable (PaddingValues) -> Unit = { padding ->
    ImageCaptionBlock(
        modifier = Modifier.padding(padding).fillMaxSize().padding(horizontal = 20.dp),
        imageRes = 2131230961,
        title = LocalAppStrings.current.emptyTitle,
        caption = LocalAppStrings.current.emptyMessage,
        enabled = false,
        arrangement = Arrangement.Center
    )
}
