/*
 * Builds a product detail screen in Jetpack Compose: a scrolling detail list and a full-screen
 * media gallery, switched by an animated transition and sharing one media pager.
 * ProductDetailsScreen owns the gallery-open flag, the PagerState and a map of ExoPlayer instances
 * keyed by video URL. It pauses those players on lifecycle pause and on page changes, releases
 * them on destroy, and releases and clears them when the screen leaves composition.
 * ProductScreenContent picks ProductDetailContent or ProductImagePager from that flag, so both
 * views read the same current page. Smaller blocks lay out the purchase area, informational text,
 * action bar, top bar and dialogs from ProductDetailStateful or ContentState and
 * ProductPageActions callbacks.
 */
package app.productcard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateIntOffset
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import ru.galtano.mobile.ui.composables.primitive.AuthDialogForType
import app.product.actions.ProductPageActions
import app.product.actions.ProductCardState.ContentState
import app.product.actions.BonusSelection
import app.product.actions.RetailStatsState
import app.product.ui.AvailabilityStatus
import app.product.ui.DeliveryStatus
import app.product.ui.DismissDialog
import app.product.ui.PossibleBonuses
import app.product.ui.AvailabilityContent
import cyrevio.DescBottomSheet
import cyrevio.DescReadMore
import domain.ProductProperty
import app.ui.specs.SpecsBottomSheet
import app.ui.specs.SpecsColumn
import app.ui.list.ratingDialog
import ui.product.CityEvent
import ui.product.showPagination
import app.ui.sizing.DefaultCache
import ru.galtano.mobile.ui.composables.primitive.NavBarWithShare
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.Player
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.product.ui.ProductMediaItem
import app.ui.video2.StringClickListener
import ru.galtano.mobile.model.commonRepositories.product.LocalBookmarkState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import app.snackbar.SnackbarHostState
import app.snackbar.AppSnackbarHost
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Stacks the purchase area top to bottom: the price section, the delivery status, the store
 * availability block and finally the action bar. Only the action bar and the final 20dp gap are
 * always shown. Every other part depends on the product state or on a nullable argument.
 */
@Composable
fun ProductPurchaseBlock(
    modifier: Modifier,
    stateful: ProductDetailStateful,
    enabled: Boolean,
    inStock: Boolean,
    cityEvent: BonusSelection?,
    availability: AvailabilityStatus?,
    storeAvailability: RetailStatsState?,
    title: String,
    count: Int,
    onShare: () -> Unit,
    onFavorite: () -> Unit,
    onReviews: () -> Unit,
    onAddToCart: () -> Unit,
    onBuyNow: () -> Unit,
    onSubscribe: () -> Unit,
) {
    Column(modifier = modifier) {
        // The price section is hidden only for WHERE_TO_BUY and UNAVAILABLE. Any other
        // LocalProductState value, including one added later, shows the prices, the optional
        // price-drop card, the bonuses and the 16dp gap.
        if (stateful.state != LocalProductState.WHERE_TO_BUY && stateful.state != LocalProductState.UNAVAILABLE) {
            showPagination(
                currentPage = stateful.normalPrice,
                currentStyle = LocalTypography.current.normalPriceStyle,
                pageNumber = stateful.discountPrice,
                pageStyle = LocalTypography.current.discountPriceStyle,
                state = CityEvent.Page(6.dp),
            )

            // Only a count of exactly zero hides the card. Any other value, negative included, is
            // rendered as its number text.
            if (count != 0) {
                PriceDropCard(
                    Modifier.padding(top = 8.dp, bottom = 12.dp),
                    count,
                    onSubscribe,
                )
            }

            // Both a null selection and NoBonuses skip the bonus block. Every other BonusSelection
            // subtype is passed through as it is.
            if (cityEvent != null && cityEvent !is BonusSelection.NoBonuses) {
                PossibleBonuses(Modifier, cityEvent)
            }

            // This spacer sits inside the price section. When that section is hidden, the gaps
            // before the action bar come only from the optional 12dp spacer and the fixed 20dp
            // spacer.
            Spacer(modifier = Modifier.height(16.dp))
        }

        if (availability != null) DeliveryStatus(Modifier.fillMaxWidth(), availability)

        // The 12dp spacer is tied to the store block, so a null storeAvailability leaves no extra
        // gap after the delivery status.
        if (storeAvailability != null) {
            Spacer(modifier = Modifier.height(12.dp))
            AvailabilityContent(Modifier, storeAvailability, title, onReviews, onAddToCart, onBuyNow)
        }

        Spacer(modifier = Modifier.height(20.dp))

        // The bookmarked flag is true only for IN_BOOKMARKS; any other bookmark state draws the
        // unbookmarked button. onShare is handed on as the main action button's click and
        // onFavorite as the bookmark button's click.
        ProductActionBar(
            stateful.state,
            enabled,
            stateful.bookmarkState == LocalBookmarkState.IN_BOOKMARKS,
            stateful.isBookmarkLoading,
            stateful.isProductActionLoading,
            onShare,
            onFavorite,
        )
    }
}

/**
 * Lays out the optional notices, then the description teaser, then the specs column. Each part
 * disappears when its data is blank or empty, so an empty product renders an empty column.
 */
@Composable
fun ProductDetailInfo(
    modifier: Modifier,
    stateful: ProductDetailStateful,
    specs: List<ProductProperty>,
    enabled: Boolean,
    onClickRetry: () -> Unit,
    onDescriptionClick: () -> Unit,
    onAllReviewsClick: (String) -> Unit,
    onSimilarClick: (ProductProperty) -> Unit,
) {
    Column(modifier = modifier) {
        // isNullOrBlank treats null and whitespace-only text alike, so a value of "  " hides the
        // notice just as null does.
        val isForeignAgentsTextBlank = stateful.attendedForeignAgentsText.isNullOrBlank()
        val hasNarcoticContent = stateful.hasNarcoticContent

        // The divider after the notices is drawn only when at least one notice is shown. With no
        // notices, the description starts at the top of the column.
        if (!isForeignAgentsTextBlank || hasNarcoticContent) {
            if (!isForeignAgentsTextBlank) {
                // The empty fallback only satisfies the nullable type, because this branch runs
                // only when the text is neither null nor blank.
                Text(
                    text = stateful.attendedForeignAgentsText ?: "",
                    color = LocalAppColors.current.textColor,
                    style = LocalTypography.current.textStyleM,
                )
            }

            if (hasNarcoticContent) {
                // The narcotic notice gets 16dp of top padding only when the foreign-agents text
                // precedes it. Shown alone, it starts flush at the top.
                Text(
                    text = LocalAppStrings.current.narcotic.uppercase(),
                    modifier = Modifier.padding(top = if (!isForeignAgentsTextBlank) 16.dp else 0.dp),
                    color = LocalAppColors.current.textColor,
                    style = LocalTypography.current.textStyleM,
                )
            }

            HorizontalDivider(
                modifier = Modifier.padding(top = 16.dp, bottom = 20.dp),
                color = LocalAppColors.current.divider,
            )
        }

        // A blank description omits the read-more block and its 52dp bottom padding. A tap on
        // read-more is delivered to onClickRetry.
        if (stateful.description.isNotBlank()) {
            DescReadMore(
                modifier = Modifier.padding(bottom = 52.dp),
                description = stateful.description,
                onReadFurtherClick = onClickRetry,
            )
        }

        // SpecsColumn takes its arguments by position, so their order here must match its
        // parameter order. An empty specs list skips the column entirely.
        if (specs.isNotEmpty()) {
            SpecsColumn(
                Modifier.padding(bottom = 52.dp),
                specs,
                onAllReviewsClick,
                enabled,
                onDescriptionClick,
                onSimilarClick,
            )
        }
    }
}

/**
 * Scaffold screen holding the top bar, the snackbar host and a LazyColumn whose items come from
 * ProductCardListBuilder. After it come overlays: bottom sheets and the auth dialog driven by
 * ContentState, and three dialogs driven by local flags that the list items set.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun ProductDetailContent(
    state: ContentState,
    enabled: Boolean,
    snackbarController: SnackbarHostState,
    callbacks: ProductPageActions,
    listState: LazyListState = rememberLazyListState(),
    pagerState: PagerState,
    imagesListState: LazyListState,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onImageClick: (Int) -> Unit,
) {
    // Handed to the list builder, so any coroutine its items launch is tied to this composition
    // and is cancelled when the composition leaves.
    val coroutineScope = rememberCoroutineScope()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // pixel. It turns true once the first item has scrolled fully out (firstVisibleItemIndex goes
    // from 0 to 1) and is passed to the builder as showPriceBar.
    val isListScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    val dragOffset = remember { mutableFloatStateOf(0f) }
    // The top bar is opaque when the list is past its first item or dragOffset is non-zero. For
    // example, at index 0 with offset 0 the bar is fully transparent.
    val isTopBarOpaque = remember {
        derivedStateOf { listState.firstVisibleItemIndex > 0 || dragOffset.floatValue != 0f }
    }
    // Each of these three flags opens one dialog at the end of this function, and that dialog's
    // dismiss resets it to false. The list items receive only the MutableState objects and write
    // true into them.
    val isActionLoading = remember { mutableStateOf(false) }
    val ratingVotes = remember { mutableStateOf(false) }
    val isUnavailable = remember { mutableStateOf(false) }
    // Starts at 0 and is handed to the builder as titleOffset. Because it is remembered, the value
    // survives recompositions of this function.
    val titleHeight = remember { mutableIntStateOf(0) }

    val product = state.productMainData

    // The Scaffold's paddingValues become the list's contentPadding rather than an outer padding.
    // The list therefore starts below the top bar but can scroll underneath it, which is when
    // isTopBarOpaque makes the bar solid.
    Scaffold(
        topBar = { ProductTopBar(callbacks, state, isTopBarOpaque) },
        snackbarHost = { AppSnackbarHost(snackbarController) },
        containerColor = LocalAppColors.current.background,
    ) { paddingValues ->
        // The first commit's list: ProductCardListBuilder adds the card's items, from this screen's states (the
        // buy block's buy-now raises isUnavailable, its price-drop card isActionLoading, as the purchase block's
        // callbacks did; the title item keeps its own height state). The builder is remembered so that
        // LazyColumn gets the same content until one of these keys changes; the state holders are read when
        // the items compose.
        val position = (if (state.whereToBuyState != null) 1 else 0) + 6
        // The position given to the builder is 6, or 7 when whereToBuyState is non-null. Because
        // position is one of the remember keys, a change to whereToBuyState rebuilds the list
        // content.
        LazyColumn(
            state = listState,
            contentPadding = paddingValues,
            content = remember(state, sharedTransitionScope, animatedVisibilityScope, pagerState, imagesListState, callbacks, coroutineScope, listState, position, enabled) {
                // onImageClick and the MutableState holders are not remember keys, so the lambdas
                // built here keep the onImageClick value from the composition that last rebuilt
                // the builder. Given media of [image, image, video], the video button requests
                // page 2 before onImageClick is called.
                ProductCardListBuilder(
                    uiState = state,
                    // A tap on the pager opens the gallery on the page shown; the video button first turns the
                    // pager to the first video (the lowered media click, ListCallbackFunction1 kind 1).
                    onMediaClick = { toVideo ->
                        if (toVideo) pagerState.requestScrollToPage(state.productMainData.product.media.indexOfFirst { it is ProductDetailStateful.ProductMedia.Video })
                        onImageClick(pagerState.currentPage)
                    },
                    sharedTransitionScope = sharedTransitionScope,
                    visibilityScope = animatedVisibilityScope,
                    pagerState = pagerState,
                    imagesListState = imagesListState,
                    actions = callbacks,
                    mediaState = ratingVotes,
                    titleOffset = titleHeight,
                    scope = coroutineScope,
                    listState = listState,
                    position = position,
                    stateKey = isUnavailable,
                    bookmarkState = isActionLoading,
                    isLoading = !enabled,
                    showPriceBar = isListScrolled,
                )
            },
        )
    }

    // The sheet stays open for as long as the incoming state says so. Dismissal only reports to
    // the callback, so the sheet closes only when the caller sends a state with the flag cleared.
    if (state.isDescrBtmSheetOpen) {
        DescBottomSheet(
            description = product.product.description,
            onDismissRequest = callbacks.onDescDismissRequest,
        )
    }

    // Works like the description sheet: it is shown from the state flag, and the click, copy and
    // dismiss events all go out through callbacks.
    if (state.isSpecsBtmSheetOpen) {
        SpecsBottomSheet(
            product.productSpecs,
            callbacks.onSpecClick,
            callbacks.onCopySpecClick,
            callbacks.onSpecDismissRequest,
        )
    }

    // Any non-null authBtmSheet value is passed as the dialog type, and both buttons report
    // through callbacks.
    state.authBtmSheet?.let { effect ->
        AuthDialogForType(
            type = effect,
            onAuthBtnClick = callbacks.onGoToAuthClick,
            onDismissRequest = callbacks.onNoAuthorizeDismissRequest,
        )
    }

    // The rating dialog is local to this screen. Dismissing it only resets ratingVotes and sends
    // no callback.
    if (ratingVotes.value) {
        ratingDialog(
            ratingStats = product.product.ratingVotesDetailed,
            onDismissRequest = { ratingVotes.value = false },
        )
    }

    // Both this dialog and the next are closed locally by clearing their flag, and no
    // ProductPageActions callback is involved.
    if (isActionLoading.value) {
        DismissDialog { isActionLoading.value = false }
    }

    if (isUnavailable.value) {
        PriceDropDialog { isUnavailable.value = false }
    }
}

/**
 * Top-level entry for the product screen. It holds the state that must survive switching between
 * the detail list and the gallery, then hands that state to ProductScreenContent inside a
 * SharedTransitionLayout.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun ProductDetailsScreen(
    state: ContentState,
    enabled: Boolean,
    snackbarController: SnackbarHostState,
    callbacks: ProductPageActions,
) {
    // Held with remember rather than rememberSaveable, so after activity recreation the screen
    // starts again on the detail list.
    val isGalleryOpen = remember { mutableStateOf(false) }
    // One player per video URL, filled lazily by getOrPut in ProductScreenContent. Every lifecycle
    // and page-change handler in this function iterates over this same map.
    val players = remember { LinkedHashMap<String, ExoPlayer>() }
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // Keying on the current owner means a new lifecycle owner removes the observer from the old
    // lifecycle and adds it to the new one.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            when (event) {
                // Pause is not undone on ON_RESUME, so videos stay paused after returning to the
                // screen until something starts them again.
                Lifecycle.Event.ON_PAUSE -> players.values.forEach { it.pause() }
                // Players are released on destroy but stay in the map until the dispose effect
                // below clears it.
                Lifecycle.Event.ON_DESTROY -> players.values.forEach { it.release() }
                else -> Unit
            }
        }
        val lifecycle = lifecycleOwner.value.lifecycle
        lifecycle.addObserver(lifecycleEventObserver)
        onDispose {
            lifecycle.removeObserver(lifecycleEventObserver)
        }
    }
    // Players are released and forgotten when the screen leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            players.values.forEach { it.release() }
            players.clear()
        }
    }
    // Runs once on first composition with the flag false, so onGalleryClose is reported on entry.
    // After that it reports every flip of the flag.
    LaunchedEffect(isGalleryOpen.value) {
        if (isGalleryOpen.value) callbacks.onGalleryOpen() else callbacks.onGalleryClose()
    }
    // The page count is read through a lambda, so a new media list in the state changes the number
    // of pages without recreating the PagerState.
    val pagerState = rememberPagerState(pageCount = { state.productMainData.product.media.size })
    val imagesListState = rememberLazyListState()
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page when collection starts and then again on every
        // change. Each emission pauses all players, so swiping away from a video stops it.
        snapshotFlow { pagerState.currentPage }.collect {
            players.values.forEach { player -> player.pause() }
        }
    }
    // The SharedTransitionLayout supplies the scope behind the gallery pager's sharedElement key.
    // The media can then animate between the two views that ProductScreenContent switches.
    SharedTransitionLayout(modifier = Modifier.fillMaxSize()) {
        ProductScreenContent(
            sharedTransitionScope = this,
            isGalleryOpen = isGalleryOpen,
            players = players,
            pagerState = pagerState,
            state = state,
            callbacks = callbacks,
            enabled = enabled,
            snackbarController = snackbarController,
            imagesListState = imagesListState,
        )
    }
}

/**
 * Full-screen gallery made of a media pager, a close button and, when there is more than one item,
 * a thumbnail row. Dragging vertically, tapping the close button or the caller's own logic can
 * call onDismiss.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun ProductImagePager(
    modifier: Modifier,
    pagerState: PagerState,
    productImages: List<ProductDetailStateful.ProductMedia>,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    transition: Transition<Boolean>,
    onDismiss: () -> Unit,
    enabled: Boolean,
    onVideoPlayingChange: (Boolean) -> Unit,
    onPagerSwipe: (String) -> ExoPlayer,
) {
    val coroutineScope = rememberCoroutineScope()
    // Vertical drag distance in pixels, added to on each drag event and reset to 0 when the drag
    // ends.
    val dragOffset = remember { mutableFloatStateOf(0f) }
    // Converts the screen height from dp to pixels; at 800dp and density 2.5 this is 2000px. A
    // quarter of it, here 500px, is the dismiss threshold.
    val screenHeightPx = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
    // The close button slides down from above while the gallery opens
    val closeButtonOffset by transition.animateIntOffset(
        transitionSpec = { tween(durationMillis = 150, easing = FastOutSlowInEasing) },
    ) { visible -> if (visible) IntOffset(0, 0) else IntOffset(0, -46) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the pager box all the height the thumbnail row leaves free. With one
        // media item there is no row, so the box fills the whole column.
        Box(
            modifier = Modifier
                .weight(1f)
                .background(LocalAppColors.current.background),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // The offset lambda reads dragOffset during placement, so a drag only moves the pager
            // without recomposing it. sharedElement comes last in the chain, so it wraps the
            // already offset and gesture-aware pager.
            HorizontalPager(
                state = pagerState,
                modifier = with(sharedTransitionScope) {
                    Modifier
                        .fillMaxSize()
                        .offset { IntOffset(0, dragOffset.floatValue.roundToInt()) }
                        .pointerInput(Unit) {
                            // abs lets drags both up and down dismiss the gallery. With a 2000px
                            // screen, a 501px drag dismisses while a 499px drag snaps back,
                            // because the offset is reset in either case.
                            detectVerticalDragGestures(
                                onDragEnd = {
                                    if (abs(dragOffset.floatValue) > screenHeightPx / 4) {
                                        onDismiss()
                                    }
                                    dragOffset.floatValue = 0f
                                },
                                onVerticalDrag = { _, dragAmount -> dragOffset.floatValue += dragAmount },
                            )
                        }
                        .sharedElement(
                            rememberSharedContentState(key = "product_media"),
                            animatedVisibilityScope,
                        )
                },
                beyondViewportPageCount = 1,
                pageSpacing = 16.dp,
                verticalAlignment = Alignment.CenterVertically,
            ) { page ->
                ProductImagePage(
                    productImages = productImages,
                    page = page,
                    transition = transition,
                    onPagerSwipe = onPagerSwipe,
                    enabled = enabled,
                    onVideoPlayingChange = onVideoPlayingChange,
                    pagerState = pagerState,
                )
            }

            // Modifier order matters here. The offset moves the whole button, the background and
            // clip give the circular shape, clickable's ripple stays inside the circle, and the
            // 6dp padding sits inside the tap area. The animated offset is in pixels because it is
            // an IntOffset.
            Icon(
                painter = painterResource(2131231132),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 16.dp, end = 16.dp)
                    .offset { closeButtonOffset }
                    .background(LocalAppColors.current.buttonBackground.copy(alpha = 0.8f), CircleShape)
                    .clip(CircleShape)
                    .clickable { onDismiss() }
                    .padding(6.dp),
                tint = LocalAppColors.current.buttonIcon,
            )
        }

        // The thumbnail row exists only for two or more media items. Its slide-in animation, its
        // list state and its auto-scroll effect are created only then.
        if (productImages.size > 1) {
            val thumbnailsOffset by transition.animateIntOffset(
                transitionSpec = { tween(durationMillis = 150, easing = FastOutSlowInEasing) },
            ) { visible -> if (visible) IntOffset(0, 0) else IntOffset(0, 88) }
            val thumbnailsListState = rememberLazyListState()
            // Restarts on each page change and scrolls the row so the current thumbnail comes into
            // view. A new page change cancels a scroll that is still running.
            LaunchedEffect(pagerState.currentPage) {
                thumbnailsListState.animateScrollToItem(pagerState.currentPage)
            }
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColors.current.background)
                    .offset { thumbnailsOffset },
                state = thumbnailsListState,
                contentPadding = PaddingValues(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A tap animates the pager to that index. The resulting change of currentPage then
                // re-marks the selected thumbnail and, through the effect above, scrolls the row.
                itemsIndexed(productImages) { index, image ->
                    ProductImageThumbnail(
                        image = image,
                        isSelected = pagerState.currentPage == index,
                        onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                    )
                }
            }
        }
    }
}

/**
 * Puts the main product button and the bookmark button side by side, 8dp apart. Both are passed
 * the same enabled flag but separate loading flags.
 */
@Composable
private fun ProductActionBar(
    state: LocalProductState,
    enabled: Boolean,
    isBookmarked: Boolean,
    isBookmarkLoading: Boolean,
    isProductActionLoading: Boolean,
    onProductClick: () -> Unit,
    onBookmarkClick: () -> Unit,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        app.ui.product.ProductActionButton(Modifier, state, enabled, isProductActionLoading, onProductClick)
        // The icon-only button is told by the words of the move-to-favourites action.
        val bookmarkDescription = LocalAppStrings.current.favouritesMoveAction
        app.ui.product.BookmarkButton(Modifier.semantics { contentDescription = bookmarkDescription }, isBookmarked, enabled, isBookmarkLoading, onBookmarkClick)
    }
}

/**
 * Full-width text of the count, where a tap anywhere on it calls onSubscribe.
 */
@Composable
private fun PriceDropCard(modifier: Modifier, count: Int, onSubscribe: () -> Unit) {
    Text(
        text = count.toString(),
        modifier = modifier.fillMaxWidth().clickable(onClick = onSubscribe),
        color = LocalAppColors.current.textColor,
        style = LocalTypography.current.textStyleM,
    )
}

/**
 * Both an outside tap and the OK button call the same onDismissRequest, so either one clears the
 * caller's flag.
 */
@Composable
private fun PriceDropDialog(onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onDismissRequest) { Text("OK") } },
    )
}

/**
 * The icon color stays fully opaque while the background alpha switches between 0 and 1. Because
 * isTopBarOpaque.value is read here, only the top bar recomposes when that value flips.
 */
@Composable
private fun ProductTopBar(callbacks: ProductPageActions, state: ContentState, isTopBarOpaque: State<Boolean>) {
    val toolbarColor = DefaultCache.cache.current.toolbarColor()
    NavBarWithShare(
        title = state.productMainData.product.title,
        onNavBackClick = callbacks.onNavBackClick,
        onShareClick = callbacks.onShareClick,
        iconColor = toolbarColor,
        color = toolbarColor.copy(alpha = if (isTopBarOpaque.value) 1f else 0f),
        maxLines = 1,
    )
}

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
private fun ProductScreenContent(
    sharedTransitionScope: SharedTransitionScope,
    isGalleryOpen: MutableState<Boolean>,
    players: MutableMap<String, ExoPlayer>,
    pagerState: PagerState,
    state: ContentState,
    callbacks: ProductPageActions,
    enabled: Boolean,
    snackbarController: SnackbarHostState,
    imagesListState: LazyListState,
) {
    // This transition follows the flag and drives the close-button and thumbnail offsets inside
    // the gallery. It is separate from the AnimatedContent transition, which animates the switch
    // between the two views.
    val transition = updateTransition(isGalleryOpen.value, label = "gallery")
    val context = LocalContext.current
    // Remembered outside AnimatedContent because the detail list leaves composition while the
    // gallery is open. Its scroll position is therefore kept across opening and closing the
    // gallery.
    val detailListState = rememberLazyListState()
    // Each branch passes its own AnimatedContentScope as the AnimatedVisibilityScope, which is
    // what the shared media element in both views pairs against.
    AnimatedContent(targetState = isGalleryOpen.value, label = "gallery") { open ->
        if (open) {
            ProductImagePager(
                modifier = Modifier.fillMaxSize(),
                pagerState = pagerState,
                productImages = state.productMainData.product.media,
                sharedTransitionScope = sharedTransitionScope,
                animatedVisibilityScope = this,
                transition = transition,
                onDismiss = { isGalleryOpen.value = false },
                // The pager's pages take the mute flag as enabled, the mute toggle as onVideoPlayingChange and
                // a video's player as onPagerSwipe: one player for each video, made when it is first shown (as
                // ProductListBuilder's kind 0 does).
                enabled = state.isVideosMuted,
                onVideoPlayingChange = callbacks.onChangeIsVideosMuted,
                onPagerSwipe = { url ->
                    players.getOrPut(url) {
                        // getOrPut builds a player only for a URL not yet in the map, so pages
                        // that share a URL share one player. Each player loops its media, and the
                        // analytics listener passes callbacks.onVideoPlayed the URL.
                        ExoPlayer.Builder(context).build().also {
                            it.repeatMode = Player.REPEAT_MODE_ALL
                            it.addAnalyticsListener(StringClickListener(url, callbacks.onVideoPlayed))
                        }
                    }
                },
            )
        } else {
            // Opening from the detail list first reports the tapped media item and its index to
            // onViewGallery, then sets the flag that swaps in the gallery.
            ProductDetailContent(
                state = state,
                enabled = enabled,
                snackbarController = snackbarController,
                callbacks = callbacks,
                listState = detailListState,
                pagerState = pagerState,
                imagesListState = imagesListState,
                sharedTransitionScope = sharedTransitionScope,
                animatedVisibilityScope = this,
                onImageClick = { page ->
                    callbacks.onViewGallery(state.productMainData.product.media[page], page)
                    isGalleryOpen.value = true
                },
            )
        }
    }
}

/** A gallery page: the first commit's page content (a zoomable picture or the card's video player). */
@Suppress("UNCHECKED_CAST")
@Composable
private fun PagerScope.ProductImagePage(
    productImages: List<ProductDetailStateful.ProductMedia>,
    page: Int,
    transition: Transition<Boolean>,
    onPagerSwipe: (String) -> ExoPlayer,
    enabled: Boolean,
    onVideoPlayingChange: (Boolean) -> Unit,
    pagerState: PagerState,
) {
    // The mute toggle is handed on as an (Any?) -> Unit, which is why UNCHECKED_CAST is
    // suppressed. The page index given by the pager selects which media item the content shows.
    ProductMediaPagerContext(productImages, transition, onPagerSwipe, enabled, onVideoPlayingChange as (Any?) -> Unit, pagerState)
        .invoke(this, page, currentComposer, 0)
}

/** A gallery thumbnail: the first commit's media item (a picture, marked when selected, or a video cover). */
@Composable
private fun ProductImageThumbnail(image: ProductDetailStateful.ProductMedia, isSelected: Boolean, onClick: () -> Unit) {
    // The selection mark comes from the caller, which compares the pager's current page with this
    // thumbnail's index.
    ProductMediaItem(Modifier, image, isSelected, onClick)
}
