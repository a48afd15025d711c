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
import app.product.actions.StoreAvailability
import app.product.ui.AvailabilityStatus
import app.product.ui.DeliveryStatus
import app.product.ui.DismissDialog
import app.product.ui.PossibleBonuses
import app.product.ui.ProductActionBar
import app.product.ui.AvailabilityContent
import app.product.pricedrop.PriceDropCard
import app.product.pricedrop.PriceDropDialog
import cyrevio.DescBottomSheet
import cyrevio.DescReadMore
import app.model.specs.ProductSpec
import app.ui.specs.SpecsBottomSheet
import app.ui.specs.SpecsColumn
import app.ui.list.ratingDialog
import app.ui.price.PriceLayout
import app.ui.price.PricePrimitive
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import app.ui.snackbar.SnackbarController
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

@Composable
fun ProductPurchaseBlock(
    modifier: Modifier,
    stateful: ProductDetailStateful,
    enabled: Boolean,
    inStock: Boolean,
    cityEvent: BonusSelection?,
    availability: AvailabilityStatus?,
    storeAvailability: StoreAvailability?,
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
        // The price, price-drop card and bonus blocks are hidden for WHERE_TO_BUY and UNAVAILABLE.
        // Delivery status and the action bar below are shown in every state.
        if (stateful.state != LocalProductState.WHERE_TO_BUY && stateful.state != LocalProductState.UNAVAILABLE) {
            PricePrimitive(
                normalPrice = stateful.normalPrice,
                normalPriceStyle = LocalTypography.current.normalPriceStyle,
                discountPrice = stateful.discountPrice,
                discountPriceStyle = LocalTypography.current.discountPriceStyle,
                layout = PriceLayout.Inline(6),
            )

            // A count of 0 hides the price-drop card. Any other value, negative included, shows
            // it.
            if (count != 0) {
                PriceDropCard(
                    Modifier.padding(top = 8.dp, bottom = 12.dp),
                    count,
                    onSubscribe,
                )
            }

            // A null cityEvent also passes this check, because null is not NoBonuses, so
            // PossibleBonuses can receive null here.
            if (cityEvent !is BonusSelection.NoBonuses) {
                PossibleBonuses(null, cityEvent)
            }

            Spacer(modifier = Modifier.height(16.dp))
        }

        DeliveryStatus(Modifier.fillMaxWidth(), availability)

        // The 12dp gap appears only together with the availability content, so a missing block
        // leaves no extra space.
        if (storeAvailability != null) {
            Spacer(modifier = Modifier.height(12.dp))
            AvailabilityContent(null, storeAvailability, title, onReviews, onAddToCart, onBuyNow)
        }

        Spacer(modifier = Modifier.height(20.dp))

        ProductActionBar(
            stateful.state,
            enabled,
            stateful.isBookmarked,
            stateful.isBookmarkLoading,
            inStock,
            onShare,
            onFavorite,
        )
    }
}

@Composable
fun ProductDetailInfo(
    modifier: Modifier,
    stateful: ProductDetailStateful,
    specs: List<ProductSpec>,
    enabled: Boolean,
    onClickRetry: () -> Unit,
    onDescriptionClick: () -> Unit,
    onAllReviewsClick: (String) -> Unit,
    onSimilarClick: (String) -> Unit,
) {
    Column(modifier = modifier) {
        // A null text and a blank text are both treated as no notice.
        val isForeignAgentsTextBlank = stateful.attendedForeignAgentsText.isNullOrBlank()
        val hasNarcoticContent = stateful.hasNarcoticContent

        // The divider is drawn only when at least one of the two notices is shown.
        if (!isForeignAgentsTextBlank || hasNarcoticContent) {
            if (!isForeignAgentsTextBlank) {
                Text(
                    text = stateful.attendedForeignAgentsText ?: "",
                    color = LocalAppColors.current.textColor,
                    style = LocalTypography.current.textStyleM,
                )
            }

            if (hasNarcoticContent) {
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

        if (stateful.description.isNotBlank()) {
            DescReadMore(
                modifier = Modifier.padding(bottom = 52.dp),
                description = stateful.description,
                onClick = onClickRetry,
            )
        }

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

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun ProductDetailContent(
    state: ContentState,
    enabled: Boolean,
    snackbarController: SnackbarController,
    callbacks: ProductPageActions,
    listState: LazyListState = rememberLazyListState(),
    pagerState: PagerState,
    imagesListState: LazyListState,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onImageClick: (Int) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // derivedStateOf makes readers recompose only when the flag flips, not on every change of the
    // first visible index.
    val isListScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    val dragOffset = remember { mutableFloatStateOf(0f) }
    val isTopBarOpaque = remember {
        // The top bar also turns opaque while the image is being dragged, even at the top of the
        // list.
        derivedStateOf { listState.firstVisibleItemIndex > 0 || dragOffset.floatValue != 0f }
    }
    val isActionLoading = remember { mutableStateOf(false) }
    val ratingVotes = remember { mutableStateOf(false) }
    val isUnavailable = remember { mutableStateOf(false) }

    val product = state.product

    Scaffold(
        topBar = { ProductTopBar(callbacks, state, isTopBarOpaque) },
        snackbarHost = { ProductSnackbarHost(snackbarController) },
        containerColor = LocalAppColors.current.background,
    ) { paddingValues ->
        ProductDetailList(
            paddingValues = paddingValues,
            fixedItemsCount = (if (state.hasAdditionalBlock) 1 else 0) + 6,
            listState = listState,
            imagesListState = imagesListState,
            pagerState = pagerState,
            callbacks = callbacks,
            state = state,
            dragOffset = dragOffset,
            ratingVotes = ratingVotes,
            isActionLoading = isActionLoading,
            isUnavailable = isUnavailable,
            isListScrolled = isListScrolled,
            onImageClick = onImageClick,
            coroutineScope = coroutineScope,
            animatedVisibilityScope = animatedVisibilityScope,
            sharedTransitionScope = sharedTransitionScope,
            enabled = enabled,
        )
    }

    // These sheets and dialogs come after the Scaffold, so they draw above the page content.
    if (state.isDescrBtmSheetOpen) {
        DescBottomSheet(
            productDescription = product.product.description,
            onDismissRequest = callbacks.descDismissRequest,
        )
    }

    if (state.isSpecsBtmSheetOpen) {
        SpecsBottomSheet(
            product.productSpecs,
            callbacks.specClick,
            callbacks.specInfoClick,
            callbacks.specDismissRequest,
        )
    }

    state.authBtmSheet?.let { effect ->
        AuthDialogForType(
            type = effect,
            onGoToAuthClick = callbacks.goToAuthClick,
            onDismiss = callbacks.noAuthorizeDismissRequest,
        )
    }

    if (ratingVotes.value) {
        ratingDialog(
            ratingVotes = product.product.ratingVotesDetailed,
            onDismiss = { ratingVotes.value = false },
        )
    }

    if (isActionLoading.value) {
        DismissDialog { isActionLoading.value = false }
    }

    if (isUnavailable.value) {
        PriceDropDialog { isUnavailable.value = false }
    }
}

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun ProductDetailsScreen(
    state: ContentState,
    enabled: Boolean,
    snackbarController: SnackbarController,
    callbacks: ProductPageActions,
) {
    val isGalleryOpen = remember { mutableStateOf(false) }
    // Players survive recomposition here so that the lifecycle observer and the page collector act
    // on the same set.
    val players = remember { LinkedHashMap<Int, ExoPlayer>() }
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // The effect is keyed on the current owner, so a new owner gets its own observer and the old
    // one is removed.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            when (event) {
                // Every known player is paused when the screen pauses, so video audio does not
                // continue in the background.
                Lifecycle.Event.ON_PAUSE -> players.values.forEach { it.pause() }
                // Players are released on ON_DESTROY but stay in the map.
                Lifecycle.Event.ON_DESTROY -> players.values.forEach { it.release() }
                else -> Unit
            }
        }
        // The lifecycle is captured once, so onDispose removes the observer from the same
        // lifecycle it was added to.
        val lifecycle = lifecycleOwner.value.lifecycle
        lifecycle.addObserver(lifecycleEventObserver)
        onDispose {
            lifecycle.removeObserver(lifecycleEventObserver)
        }
    }
    // This also runs on first composition, reporting the initial false value.
    LaunchedEffect(isGalleryOpen.value) {
        callbacks.galleryVisibilityChange(isGalleryOpen.value)
    }
    // The lambda reads the current image count each time, so the page count follows changes to the
    // state.
    val pagerState = rememberPagerState(pageCount = { state.product.images.size })
    val imagesListState = rememberLazyListState()
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the starting page first and then each page change. Every emission
        // pauses all players, so a video left off-screen stops.
        snapshotFlow { pagerState.currentPage }.collect {
            players.values.forEach { player -> player.pause() }
        }
    }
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

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun ProductImagePager(
    modifier: Modifier,
    pagerState: PagerState,
    productImages: List<String>,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    transition: Transition<Boolean>,
    onDismiss: () -> Unit,
    enabled: Boolean,
    onVideoPlayingChange: (Boolean) -> Unit,
    onPagerSwipe: (Int) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val dragOffset = remember { mutableFloatStateOf(0f) }
    // The dismiss threshold is a quarter of the screen height in pixels. For example, 800dp at
    // density 2.5 gives 2000px, so the threshold is 500px.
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
        Box(
            modifier = Modifier
                .weight(1f)
                .background(LocalAppColors.current.background),
            contentAlignment = Alignment.BottomCenter,
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = with(sharedTransitionScope) {
                    Modifier
                        .fillMaxSize()
                        .offset { IntOffset(0, dragOffset.floatValue.roundToInt()) }
                        .pointerInput(Unit) {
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
                            rememberSharedContentState(key = "product_image"),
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

        // The thumbnail strip is shown only when there are at least two images.
        if (productImages.size > 1) {
            val thumbnailsOffset by transition.animateIntOffset(
                transitionSpec = { tween(durationMillis = 150, easing = FastOutSlowInEasing) },
            ) { visible -> if (visible) IntOffset(0, 0) else IntOffset(0, 88) }
            val thumbnailsListState = rememberLazyListState()
            // Each page change restarts this effect, cancelling any scroll still running, and
            // brings the selected thumbnail into view.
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
