/*
 * Turns product media into Compose images loaded through Coil. ProductImage rewrites a resizable
 * picture's link to ask for a size-matched variant, builds an ImageRequest and hands it to
 * SubcomposeImage. UrlImage does the same for a plain URL without rewriting it. MediaContent
 * chooses between these for a picture or a video cover, and falls back to VideoFrame, which
 * decodes a frame from the video itself. SubcomposeImage keeps a loading flag fed by Coil's state
 * callbacks and draws the loading content over the image while that flag is set. When there is no
 * usable link, the caller's content lambda is drawn instead.
 */
@file:JvmName("MediaImageKt")

package product.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.video.videoFrameMicros
import picture.HeightStep
import picture.PictureResizable
import picture.ResolutionStep
import picture.WidthStep

@Composable
fun ProductImage(
    modifier: Modifier = Modifier,
    pictureResizable: PictureResizable?,
    width: Dp? = null,
    height: Dp? = null,
    contentScale: ContentScale = ContentScale.Crop,
    alignment: Alignment = Alignment.Center,
    loadingContent: @Composable BoxScope.() -> Unit = { LoadingPlaceholder() },
    content: @Composable (Modifier, Alignment, ContentScale) -> Unit = { m, a, c -> CoverIconComposable(m, a, c) },
    allowFallback: Boolean = false,
    colorFilter: ColorFilter? = null,
) {
    val link = pictureResizable?.url
    // A null picture, or a null or blank link, skips loading entirely and draws content with the
    // same modifier, alignment and scale.
    if (pictureResizable != null && !link.isNullOrBlank()) {
        val density = LocalDensity.current
        // Dp become whole pixels by truncation. For example, 33.dp at density 2.75 gives 90.75 and
        // so 90. A missing dimension stays null and is left out of the rewritten link.
        val wPx = width?.let { with(density) { it.toPx().toInt() } }
        val hPx = height?.let { with(density) { it.toPx().toInt() } }
        // The rewritten link is remembered per link and pixel size, so recomposition reuses it
        // until one of these changes.
        val imageLink by remember(link, hPx, wPx) {
            mutableStateOf(
                // Each picture type has its own way of requesting a resized image
                when (pictureResizable.cdn.ordinal) {
                    0 -> {
                        // Width takes precedence when both sizes are given. A size that has no
                        // bucket yields no suffix.
                        val suffix = when {
                            wPx != null -> WidthStep.bucketFor(wPx)?.let { "${it.size}__w" }
                            hPx != null -> HeightStep.bucketFor(hPx)?.let { "${it.size}__h" }
                            else -> null
                        }
                        // Every ".jpg" in the link becomes the suffix plus ".webp". For example,
                        // "p.jpg" with a width bucket of size 400 would become "p400__w.webp", and
                        // with no suffix it becomes "p.webp". Links without ".jpg" pass through
                        // unchanged.
                        link.replace(".jpg", (suffix ?: "") + ".webp")
                    }

                    // A resize segment is inserted before each "/iblock/" only when at least one
                    // size is known. A missing side is left empty, so wPx 300 with no height gives
                    // "/resize/300x/iblock/".
                    1 -> if (wPx != null || hPx != null) {
                        link.replace("/iblock/", "/resize/${wPx ?: ""}x${hPx ?: ""}/iblock/")
                    } else {
                        link
                    }

                    2 -> {
                        // Each side is snapped to its resolution bucket, or kept raw when no
                        // bucket fits. A missing side is sent as 0.
                        val width = wPx?.let { ResolutionStep.bucketFor(it)?.size ?: it } ?: 0
                        val height = hPx?.let { ResolutionStep.bucketFor(it)?.size ?: it } ?: 0
                        // Absolute https links lose any existing query string before the size
                        // query is appended. Other links are treated as paths on the fixed content
                        // host and gain a leading slash if they lack one, so "img/a.jpg" with no
                        // sizes ends as "/img/a.jpg?width=0&height=0" on that host.
                        if (link.startsWith("https")) {
                            val l = link.indexOf("?")
                            if (l >= 0) link.substring(startIndex = 0, endIndex = l) else link
                        } else {
                            val s = if (!link.startsWith("/")) "/$link" else link
                            "https://content.media.example$s"
                        }.let {
                            "$it?width=$width&height=$height"
                        }
                    }

                    else -> link
                }
            )
        }
        // A new request is built on every recomposition from the remembered link. Crossfade
        // animates the change from the loading content to the image.
        val request = ImageRequest.Builder(LocalContext.current).apply {
            data(imageLink)
            crossfade(true)
        }.build()
        SubcomposeImage(
            modifier = modifier,
            imageRequest = request,
            alignment = alignment,
            contentScale = contentScale,
            loadingContent = loadingContent,
            allowFallback = allowFallback,
            colorFilter = colorFilter,
        )
    } else {
        content(modifier, alignment, contentScale)
    }
}

@Composable
fun UrlImage(
    modifier: Modifier = Modifier,
    url: String?,
    contentScale: ContentScale = ContentScale.Crop,
    alignment: Alignment = Alignment.Center,
    content: @Composable (Modifier, Alignment, ContentScale) -> Unit = { _, a, c -> CoverImageComposable(modifier, a, c) },
    loadingContent: @Composable BoxScope.() -> Unit = { LoadingPlaceholder() },
    colorFilter: ColorFilter? = null,
) {
    // A null or blank url shows the content lambda. Otherwise the url is loaded exactly as given,
    // with no size rewriting, and the loading content is always shown while it loads.
    if (url.isNullOrBlank()) {
        content(modifier, alignment, contentScale)
    } else {
        val request = ImageRequest.Builder(LocalContext.current).apply {
            data(url)
            crossfade(true)
        }.build()
        SubcomposeImage(
            modifier = modifier,
            imageRequest = request,
            alignment = alignment,
            contentScale = contentScale,
            colorFilter = colorFilter,
            loadingContent = loadingContent,
            allowFallback = false,
        )
    }
}

@Composable
fun MediaContent(
    modifier: Modifier = Modifier,
    media: MediaCover,
    width: Dp? = null,
    height: Dp? = null,
    contentScale: ContentScale,
    alignment: Alignment = Alignment.Center,
    loadingContent: @Composable BoxScope.() -> Unit = { LoadingPlaceholder() },
    content: @Composable (Modifier, Alignment, ContentScale) -> Unit = { m, a, c -> CoverIconComposable(m, a, c) },
) {
    // Pictures go straight to ProductImage. A video cover uses its cover picture when present and
    // otherwise a frame decoded from the video link.
    when (media) {
        is MediaCover.Picture -> {
            ProductImage(
                modifier = modifier,
                pictureResizable = media.url,
                width = width,
                height = height,
                contentScale = contentScale,
                alignment = alignment,
                loadingContent = loadingContent,
                content = content,
            )
        }

        is MediaCover.VideoCover -> {
            if (media.coverLink != null) {
                ProductImage(
                    modifier = modifier,
                    pictureResizable = media.coverLink,
                    width = width,
                    height = height,
                    contentScale = contentScale,
                    alignment = alignment,
                    loadingContent = loadingContent,
                    content = content,
                )
            } else {
                // Without a cover picture the frame comes from the video itself, and the loading
                // content and content lambda passed in are not used on this path.
                VideoFrame(
                    modifier = modifier,
                    url = media.videoLink,
                    width = width,
                    height = height,
                    contentScale = contentScale,
                )
            }
        }
    }
}

@Composable
internal fun SubcomposeImage(
    modifier: Modifier,
    contentScale: ContentScale,
    alignment: Alignment,
    imageRequest: ImageRequest,
    onError: () -> Unit = { },
    loadingContent: @Composable BoxScope.() -> Unit,
    allowFallback: Boolean,
    colorFilter: ColorFilter?,
) {
    // Starts true so the loading content shows before Coil reports its first state. It is
    // remembered per call site, not per request.
    var isLoading by remember { mutableStateOf(true) }

    Box {
        // onState sets the flag only for the Loading state, so both success and error clear it. An
        // error also calls onError.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = modifier,
            onState = { state ->
                isLoading = state is AsyncImagePainter.State.Loading
                if (state is AsyncImagePainter.State.Error) onError()
            },
            alignment = alignment,
            contentScale = contentScale,
            colorFilter = colorFilter,
        )
        // The loading content is drawn after the image inside the Box, so it sits on top. Setting
        // allowFallback to true suppresses it altogether.
        if (isLoading && !allowFallback) {
            loadingContent.invoke(this)
        }
    }
}

@Composable
internal fun VideoFrame(
    modifier: Modifier = Modifier,
    url: String?,
    width: Dp? = null,
    height: Dp? = null,
    contentScale: ContentScale,
) {
    val density = LocalDensity.current
    val wPx = width?.let { with(density) { it.toPx().toInt() } }
    val hPx = height?.let { with(density) { it.toPx().toInt() } }

    val request = ImageRequest.Builder(LocalContext.current).apply {
        data(url)
        // An explicit decode size is set only when both sides are known and positive. Otherwise
        // Coil chooses the size itself.
        if (wPx != null && wPx > 0 && hPx != null && hPx > 0) {
            size(wPx, hPx)
        }
        // A frame time of 0 microseconds asks for the frame at the very start of the video.
        videoFrameMicros(0L)
    }.build()

    SubcomposeImage(
        modifier = modifier,
        imageRequest = request,
        alignment = Alignment.Center,
        contentScale = contentScale,
        loadingContent = {
            Box {
                // fillMax makes the placeholder fill the incoming constraints instead of matching
                // the parent Box's size.
                LoadingPlaceholder(fillMax = true)
            }
        },
        allowFallback = false,
        colorFilter = null,
    )
}

// The shimmer shown while a picture loads; it takes the size of the image it stands over.
@Composable
fun BoxScope.LoadingPlaceholder(fillMax: Boolean = false) {
    // Both sizing choices draw the cover icon centered and cropped.
    CoverIconComposable(if (fillMax) Modifier.fillMaxSize() else Modifier.matchParentSize(), Alignment.Center, ContentScale.Crop)
}
