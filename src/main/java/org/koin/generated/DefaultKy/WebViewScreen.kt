/*
 * Shows a document loaded from a URL by a Koin-provided view model, choosing what to draw from the
 * view model's state. On error it shows a toast, then calls onError and onClose. While loading it
 * shows a progress indicator fed by the view model's event flow. Once pages exist it shows them in
 * a lazy column that can be zoomed and panned. ProgressOverlay keeps the pan and zoom state and
 * applies it as a graphics layer around the list that ContentContainer lays out. The back handler
 * is given onClose, and the view model is released when the screen leaves composition.
 */
package org.koin.generated.DefaultKy

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel

/**
 * Loads the document at [url] and shows either a progress indicator, the rendered pages,
 * or, on failure, a toast followed by [onError] and [onClose].
 */
@Composable
internal fun WebViewScreen(
    url: String,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(BubbleDimens.pageSpacing),
    onError: () -> Unit,
    onClose: () -> Unit,
) {
    val viewModel = koinViewModel<PdfViewModel>()
    // Keyed on url, so loading runs again only when the url changes, not on every recomposition.
    LaunchedEffect(url) {
        viewModel.loadPdf(url)
    }
    val pdfState by viewModel.pdfState.collectAsStateFor(url)

    BackHandler(action = { onClose() })

    Box(
        modifier = modifier
            // dark or light screen background
            .background(color = Color(if (isDarkMode()) 0xFF121212 else 0xFFF5F5F5))
            .fillMaxSize()
    ) {
        // Branch order decides the view: a state that is both in error and has images takes the
        // error path. If no branch matches, the box stays empty apart from its background.
        when {
            pdfState.isError -> {
                val context = LocalContext.current
                // Keyed on Unit, so the toast and both callbacks run once each time this branch
                // enters composition.
                LaunchedEffect(Unit) {
                    Toast.makeText(context, "Не удалось загрузить документ, попробуйте ещё раз.", Toast.LENGTH_SHORT).show()

                    onError()
                    onClose()
                }
            }

            pdfState.isLoading -> {
                // The remembered value is dropped when this branch leaves composition, so progress
                // starts again at 0 each time loading begins.
                val progressState = remember { mutableFloatStateOf(0f) }
                LaunchedEffect(Unit) {
                    // Events that are not SuccessLoad are ignored. The collection is cancelled
                    // when the loading branch leaves composition.
                    viewModel.events.collectLatest {
                        if (it is SuccessLoad) progressState.floatValue = it.progress
                    }
                }

                ProgressOverlayView(
                    progress = progressState.floatValue,
                    color = accentColor(pdfState.theme),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(BubbleDimens.progressSize)
                )
            }

            pdfState.images.isNotEmpty() -> {
                ProgressOverlay(
                    modifier = Modifier,
                    images = { pdfState.images },
                    url = url,
                    horizontalArrangement = horizontalArrangement,
                )
            }
        }
    }

    // Registered once, so release runs when the whole screen is disposed, not when the url
    // changes.
    DisposableEffect(Unit) {
        onDispose { viewModel.release() }
    }
}

@Composable
private fun ProgressOverlay(
    modifier: Modifier = Modifier,
    images: () -> List<*>,
    url: String,
    horizontalArrangement: Arrangement.HorizontalOrVertical,
) {
    // Gestures add to these values with no limit. For example, a pinch with zoom 2 and then one
    // with zoom 1.5 gives a scale of 3.
    var scale by remember { mutableStateOf(1f) }
    var offsetX by remember { mutableStateOf(0f) }
    var offsetY by remember { mutableStateOf(0f) }

    val context = LocalContext.current
    // Takes a snapshot of images() that is refreshed only when a different images lambda instance
    // arrives as the remember key.
    val pages by remember(images) { mutableStateOf(images()) }

    BoxWithConstraints(
        modifier = modifier.pointerInput(Unit) {
            detectTransformGestures { _, pan, zoom, _ ->
                scale *= zoom
                offsetX += pan.x
                offsetY += pan.y
            }
        }
    ) {
        // The transform wraps the whole list, so the list scrolls inside the scaled and shifted
        // layer.
        ContentContainer(
            modifier = Modifier.graphicsLayer {
                scaleX = scale
                scaleY = scale
                translationX = offsetX
                translationY = offsetY
            },
            horizontalArrangement = horizontalArrangement,
        ) {
            items(pages) { page ->
                PdfPage(page, url, context)
            }
        }
    }
}

@Composable
private fun ContentContainer(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(BubbleDimens.contentPadding),
    horizontalArrangement: Arrangement.HorizontalOrVertical = Arrangement.Center,
    content: LazyListScope.() -> Unit,
) {
    // These stay at 1 and Offset.Zero here, so the real pan and zoom come only from the caller's
    // modifier.
    val scale by remember { mutableStateOf(1f) }
    val offset by remember { mutableStateOf(Offset.Zero) }
    val listState = rememberLazyListState()

    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        // The HorizontalOrVertical arrangement works on either axis, so passing it as the vertical
        // arrangement sets the gap between pages.
        LazyColumn(
            modifier = Modifier.graphicsLayer {
                scaleX = scale
                scaleY = scale
                translationX = offset.x
                translationY = offset.y
            },
            state = listState,
            contentPadding = paddingValues,
            verticalArrangement = horizontalArrangement,
            content = content,
        )
    }
}
