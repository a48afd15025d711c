/*
 * Renders the dashboard banner block from a content state: a placeholder while not seen or
 * loading, nothing on error, and for loaded content an endlessly scrolling pager with progress
 * dots, an input chip row, an optional notification badge and an optional looping Lottie loader.
 * showBanners owns the pager state, a progress Animatable and a pause flag. It hands the pause
 * flag and the current index to BannerPage, and the progress value to showPageDots. A
 * LaunchedEffect fills the current banner's progress bar and then scrolls one page forward. That
 * scroll changes the index, resets progress to zero and starts the cycle again.
 */
package app.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.dashboard.ContentState
import app.dashboard.model.DomainBanner
import app.ui.extensions.loadingPlaceholder
import app.placeholder.BannersPlaceholder
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.BadgeUiState
import ru.galtano.mobile.ui.composables.primitive.NotificationBadge

@Composable
fun showBanners(
    modifier: Modifier,
    bannersState: ContentState<List<DomainBanner>>,
    enabled: Boolean,
    onInputButtonClick: () -> Unit,
    onItemClick: (Pair<Int, DomainBanner>) -> Unit,
    onBannerPageVisible: (Pair<Int, DomainBanner>) -> Unit,
    badge: BadgeUiState?,
    onBadgeClick: () -> Unit,
) {
    // Компонует одну ветку в зависимости от текущего состояния.
    when (bannersState) {
        is ContentState.NotSeen, is ContentState.Loading -> {
            // Guard flag so the placeholder's callback triggers onBadgeClick at most once; it is
            // remembered across recompositions of this branch.
            val isRequested = remember { mutableStateOf(false) }
            // Keyed on the state object, so each new NotSeen or Loading value clears the flag and
            // allows one more onBadgeClick call.
            LaunchedEffect(bannersState) {
                isRequested.value = false
            }
            BannersPlaceholder(
                modifier
                    .loadingPlaceholder(bannersState is ContentState.Loading) {
                        if (!isRequested.value) {
                            isRequested.value = true
                            onBadgeClick()
                        }
                    }
                    .padding(bottom = 20.dp),
            )
        }
        is ContentState.Error -> Unit
        is ContentState.Content -> {
            val data = bannersState.data
            // This scope is tied to the composition, not to the LaunchedEffect below. The scroll
            // is launched here so that the effect's restart, caused by the index changing
            // mid-scroll, does not cancel the scroll.
            val scope = rememberCoroutineScope()
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .offset(y = (-24).dp),
            ) {
                // With an empty list no pager or dots are composed, but the chip row and the
                // loader below still are.
                if (data.isNotEmpty()) {
                    // Большое число страниц с началом в середине даёт бесконечную прокрутку в обе стороны.
                    val pageCount = 100_000 * data.size
                    // With 3 banners, pageCount is 300000 and the pager starts at page 150000.
                    // Since 150000 % 3 = 0, the first banner is shown first.
                    val pagerState = rememberPagerState(
                        initialPage = pageCount / 2,
                        pageCount = { pageCount },
                    )
                    // Maps the virtual page to a list position; for example, page 150004 with 3
                    // banners gives index 1. It is recomputed only when currentPage changes.
                    val currentIndex = remember(pagerState.currentPage) { pagerState.currentPage % data.size }
                    // A fresh Animatable starting at 0 is created on every index change, so each
                    // banner's progress bar starts empty.
                    val progress = remember(currentIndex) { Animatable(0f) }
                    // Passed to BannerPage as a mutable state; while it is true, the auto-advance
                    // effect below starts no animation.
                    val isPaused = remember { mutableStateOf(false) }
                    // Pages are keyed by their virtual index, and one page on each side of the
                    // viewport is kept composed.
                    HorizontalPager(
                        state = pagerState,
                        beyondViewportPageCount = 1,
                        key = { it },
                    ) { page ->
                        BannerPage(
                            banners = data,
                            page = page,
                            currentIndex = currentIndex,
                            isPaused = isPaused,
                            onBannerPageVisible = onBannerPageVisible,
                            onItemClick = onItemClick,
                        )
                    }
                    // The +24dp offset cancels the Box's -24dp shift for the dots.
                    showPageDots(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(start = 20.dp, top = 16.dp, end = 20.dp)
                            .fillMaxWidth()
                            .offset(y = 24.dp),
                        selectedIndex = pagerState.currentPage % data.size,
                        progress = progress.value,
                        count = data.size,
                        activeColor = LocalAppColors.current.indicatorTrack,
                        inactiveColor = LocalAppColors.current.indicatorFill,
                    )
                    // Restarts whenever the pause flag or the index changes. Pausing cancels a
                    // running animateTo, and resuming continues from the current progress value,
                    // because the Animatable is kept for the same index.
                    LaunchedEffect(isPaused.value, currentIndex) {
                        if (!isPaused.value) {
                            // Suspends until the bar is full, using the default animation spec;
                            // only then is the next page requested.
                            progress.animateTo(1f)
                            scope.launch {
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        }
                    }
                }
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                ) {
                    // The chip takes all the width left over by the badge.
                    Chip(
                        modifier = Modifier.weight(1f),
                        label = LocalAppStrings.current.inputButtonLabel,
                        onClick = onInputButtonClick,
                    )
                    (badge as? BadgeUiState.Enabled)?.let {
                        // Shown only for the Enabled badge state; any other value or null leaves
                        // the chip alone in the row.
                        NotificationBadge(
                            Modifier
                                .padding(start = 8.dp)
                                .background(LocalAppColors.current.secondaryBackground, LocalAppShapes.current.small),
                            it,
                            PaddingValues(8.dp),
                        )
                    }
                }
                if (enabled) {
                    // Drawn over the bottom edge of the block, scaled to 115% and shifted down,
                    // only while enabled is true.
                    showLoader(
                        modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .graphicsLayer(scaleX = 1.15f, scaleY = 1.15f)
                            .offset(y = 15.dp),
                    )
                }
            }
        }
    }
}

/**
 * Loads the Lottie composition from the raw resource and plays it in an endless loop, top-aligned
 * inside the given modifier.
 */
@Composable
fun showLoader(
    modifier: Modifier,
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_banner))
    val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        alignment = Alignment.TopCenter,
    )
}

/**
 * Draws one thin segment per banner: segments before the selected one are full, the selected one
 * shows the given progress, and later ones are empty. For example, count 3, selectedIndex 1 and
 * progress 0.4 give 1, 0.4 and 0.
 */
@Composable
fun showPageDots(
    modifier: Modifier,
    selectedIndex: Int,
    progress: Float,
    count: Int,
    activeColor: Color,
    inactiveColor: Color,
) {
    Row(modifier) {
        for (index in 0 until count) {
            // Each segment has equal weight, a flat cap, no gap and no stop dot, so the row reads
            // as one segmented bar.
            LinearProgressIndicator(
                progress = {
                    when {
                        index < selectedIndex -> 1f
                        index == selectedIndex -> progress
                        else -> 0f
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(2.dp)
                    .height(2.dp),
                color = inactiveColor,
                trackColor = activeColor,
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp,
                drawStopIndicator = {},
            )
        }
    }
}
