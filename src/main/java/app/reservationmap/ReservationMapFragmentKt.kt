/*
 * Renders the reservation map screen from a MapReservationState: a spinner while loading, a back
 * button with a retry message on error, and, for content, a bottom sheet scaffold over a native
 * map view. ReservationMapFragmentV2Content owns the one BottomSheetScaffoldState and passes it
 * both to SheetContent and to the map panel, which places its buttons from the sheet's offset. The
 * sheet shows a search field with a point list, an empty-list placeholder, point details or
 * product details, depending on the selected point and SheetMode. All user input is forwarded to
 * the action objects the caller passes in; no screen state is changed here.
 */
package app.reservationmap

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.serializers.AppTheme
import containers.ContentGroup
import kotlinx.coroutines.launch
import mapstate.MapControlActions
import mapstate.MapReservationActions
import reservation.map.MapReservationState
import reservation.map.ReservationMapActions
import mapstate.SheetMode
import overlayui.ProductOverlayContent
import points.PointUi
import pricing.formatPrice
import productsheet.ProductSheetActions
import productsheet.ProductSheetBody
import productsheet.ProductSheetBottomBar
import productsheet.ProductSheetOptions
import productsheet.ProductSheetStatus
import reservationui.MapIconButton
import reservationui.MapZoomButtons
import reservationui.PointFeatures
import reservationui.formatItems
import reservationui.formatTitle
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.composables.primitive.SearchField
import ru.galtano.mobile.ui.composables.primitive.ToolbarBackButton
import app.otp.ProductSheetContent
import sheet.rememberPrevious
import sheet.rememberSheetPositionState
import sheet.sheetOffsetFraction
import sheet.showMessage
import sheetlayout.SheetLayout
import theme.LocalColors
import theme.LocalStrings
import app.ui.sizing.LocalAppTypography as LocalTypography

/**
 * Scrollable details for one point, with a single action that hands the point back to the caller.
 * Points with canSelect get a "choose point" button pinned over the bottom. Other points get an
 * address notice at the end of the scrolling column instead.
 */
@Composable
fun PointInfoSection(
    modifier: Modifier,
    point: PointUi,
    actions: (PointUi) -> Unit,
) {
    Box(modifier = modifier) {
        // Kept inside the Box so that the pinned button, added after the Column, is drawn over the
        // scrolled text rather than scrolling with it.
        val scrollState = rememberScrollState()
        // Drives both branches below: when true, the column gets 84dp of bottom padding so its
        // last lines can scroll clear of the button; when false, there is no button and no
        // padding.
        val wideLayout = point.canSelect
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(bottom = if (wideLayout) 84.dp else 0.dp),
        ) {
            // The heading is the point's location run through formatTitle and then through the
            // localized address wrapper.
            Text(
                text = LocalStrings.current.formatAddress(formatTitle(point.location)),
                modifier = Modifier.padding(bottom = 16.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
            val metro = point.metro
            if (metro != null) {
                // A missing hex colour falls back to the theme default. A present but malformed
                // string makes android.graphics.Color.parseColor throw IllegalArgumentException,
                // which is not caught here.
                val lineColor = metro.color?.let { hex ->
                    Color(android.graphics.Color.parseColor(hex))
                } ?: AppTheme.colors.defaultColor
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A 6dp circle in the metro line colour, drawn in front of the station name.
                    Box(
                        modifier = Modifier
                            .size(6.dp)
                            .background(lineColor, CircleShape)
                            .padding(top = 1.dp),
                    )
                    Text(
                        text = metro.name,
                        modifier = Modifier.padding(start = 8.dp),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.label,
                    )
                }
            }
            ContentGroup {
                PointFeatures(point)
            }
            // The price string is combined with the stock count below into one sentence, and
            // LocalStrings picks the noun form that matches the count.
            val price = formatPrice(point.price, 3)
            val count = point.quantity
            Text(
                text = "$price, $count ${LocalStrings.current.pieces(count, "штук", "штука", "штуки")} в наличии",
                modifier = Modifier.padding(top = 12.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.subtitle,
            )
            // The "nearby" label and its list are skipped entirely when the point has no items, so
            // no empty heading is shown.
            if (point.items.isNotEmpty()) {
                Text(
                    text = LocalStrings.current.nearby,
                    modifier = Modifier.padding(top = 24.dp),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.label,
                )
                Text(
                    text = formatItems(point),
                    modifier = Modifier.padding(top = 4.dp),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodySmall,
                )
            }
            // Only for points that cannot be selected: the address notice takes the space at the
            // bottom that the pinned button would otherwise use.
            if (!wideLayout) {
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.background, RectangleShape)
                        .padding(vertical = 12.dp),
                ) {
                    // The same spacing serves as both the card's corner radius and the gap between
                    // the two address texts.
                    val smallSpacing = AppTheme.dimens.spacingSmall
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp)
                            .background(AppTheme.colors.surface, RoundedCornerShape(smallSpacing))
                            .padding(12.dp),
                    ) {
                        Text(
                            text = LocalStrings.current.address,
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.label,
                        )
                        Text(
                            text = LocalStrings.current.addressDetails,
                            modifier = Modifier.padding(top = smallSpacing),
                            color = AppTheme.colors.textHint,
                            style = AppTheme.typography.caption,
                        )
                    }
                }
            }
        }
        // Aligned BottomCenter in the outer Box, so the button stays fixed while the column
        // scrolls beneath it; the button's own background hides the text passing behind it.
        if (wideLayout) {
            PrimaryButton(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(AppTheme.colors.background, RectangleShape)
                    .padding(top = 12.dp, bottom = 20.dp),
                LocalStrings.current.choosePoint,
                { actions(point) },
            )
        }
    }
}

/**
 * Thin wrapper that splits the product sheet into a body slot and a bottom bar slot inside
 * SheetLayout. Every argument is passed straight through, and the status, point, loading flag and
 * actions also reach the bottom bar.
 */
@Composable
fun ProductDetailsSheet(
    modifier: Modifier = Modifier,
    point: PointUi,
    product: ProductDetailStateful,
    isFavorite: Boolean,
    isInCart: Boolean,
    quantity: Int,
    maxQuantity: Int,
    isLoading: Boolean,
    reservationEnabled: Boolean,
    status: ProductSheetStatus,
    options: ProductSheetOptions,
    actions: ProductSheetActions,
) {
    // The first lambda fills the body slot and the second fills the bottom bar slot, so their
    // order here must match SheetLayout's parameter order.
    SheetLayout(
        modifier,
        {
            ProductSheetBody(
                point, product, isFavorite, isInCart, quantity, maxQuantity,
                status, options, isLoading, reservationEnabled, actions,
            )
        },
        {
            ProductSheetBottomBar(status, point, isLoading, actions)
        },
    )
}

/**
 * Top-level screen. Anything the user does is routed through the ReservationMapActions passed in;
 * the screen only reflects the given state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReservationMapFragmentV2Content(
    state: MapReservationState,
    actions: ReservationMapActions = ReservationMapActions(),
) {
    // The sheet starts half open with the hidden state skipped, so dragging can never remove it
    // from the screen entirely. Remembering it here, above the when below, keeps the same sheet
    // state across Loading, Error and Content.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.PartiallyExpanded,
            skipHiddenState = true,
        ),
    )
    // Its value is passed to SheetContent as the current sheet content, and SheetContent restarts
    // its open effect whenever that value changes.
    val sheetPositionState = rememberSheetPositionState()
    // The constant key makes this run once while the screen stays composed, handing the sheet
    // state to the caller before any later sheet changes.
    LaunchedEffect(null) {
        actions.onSheetStateReady(scaffoldState.bottomSheetState)
    }
    Box(modifier = Modifier.fillMaxSize()) {
        when (state) {
            is MapReservationState.Loading -> {
                LoadingSpinner(modifier = Modifier.align(Alignment.Center))
            }

            is MapReservationState.Error -> {
                ToolbarBackButton(modifier = Modifier.align(Alignment.TopStart), onClick = actions.onBack)
                // Retry goes straight to the caller's onRetry; the error text comes from the Error
                // state.
                showMessage(Modifier.align(Alignment.Center), actions.onRetry, state.error)
            }

            is MapReservationState.Content -> {
                val containerColor = LocalColors.current.background
                val sheetContainerColor = LocalColors.current.background
                // The map panel is the scaffold body, so it lies under the sheet, and the sheet's
                // 78dp peek height keeps at least the search field showing.
                BottomSheetScaffold(
                    sheetContent = {
                        SheetContent(state, scaffoldState, sheetPositionState.value, actions.sheetActions)
                    },
                    scaffoldState = scaffoldState,
                    sheetPeekHeight = 78.dp,
                    sheetContainerColor = sheetContainerColor,
                    sheetDragHandle = { BottomSheetDefaults.DragHandle() },
                    containerColor = containerColor,
                ) {
                    MapBottomPanel(
                        state,
                        sheetOffsetFraction(scaffoldState.bottomSheetState),
                        actions.mapActions,
                    )
                }
                // A product overlay covers the whole map while it is present
                val productMode = state.sheetMode as? SheetMode.Product
                // Only SheetMode.Product can carry an overlay; every other mode, or a Product mode
                // with a null overlay, shows the map and sheet alone.
                val overlay = productMode?.overlay
                // Drawn after the scaffold in the same Box, so it sits on top and takes all
                // touches; its back button uses the same onBack as the error screen.
                if (overlay != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(LocalColors.current.background, RectangleShape),
                    ) {
                        ToolbarBackButton(modifier = Modifier.align(Alignment.TopStart), onClick = actions.onBack)
                        ProductOverlayContent(Modifier.align(Alignment.Center), overlay, actions.onOverlayAction)
                    }
                }
            }
        }
    }
}

/**
 * Hosts the native map view and the floating map buttons, moving the buttons up as the sheet opens
 * using the sheet offset passed in.
 */
@Composable
fun MapBottomPanel(
    content: MapReservationState.Content,
    sheetOffset: Float,
    mapActions: MapControlActions,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The factory runs once per view creation with the Content state at that moment, so later
        // state changes do not reach the map through this call; onRelease gives the view back to
        // the caller for cleanup.
        AndroidView(
            factory = { context -> mapActions.createMapView(context, content) },
            modifier = Modifier.fillMaxSize(),
            onRelease = { view -> mapActions.releaseMapView(view) },
        )
        // The screen height in dp sets the upper limits for both clamps below.
        val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
        // Bottom padding for the locate button: the offset clamped to between 100 and two thirds
        // of the screen, plus 24. On an 800dp screen, an offset of 50 gives 124 and an offset of
        // 600 gives 533.3 + 24 = 557.3.
        val minPanelHeight = sheetOffset.coerceIn(100f, screenHeight / 1.5f) + 24
        // Bottom padding for the zoom buttons: the offset clamped to between 0 and the screen
        // height divided by 1.3. On an 800dp screen, 50 stays 50 and 700 becomes about 615.4.
        val maxPanelHeight = sheetOffset.coerceIn(0f, screenHeight / 1.3f)

        // Centred on the right edge and pushed up by the larger clamp, so the buttons rise
        // together with the sheet.
        MapZoomButtons(
            Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp, bottom = maxPanelHeight.dp),
            mapActions.onZoomIn,
            mapActions.onZoomOut,
        )
        MapIconButton(
            Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = minPanelHeight.dp),
            mapActions.onLocateClick,
            2131231159,
        )
        // The close button's position does not depend on the sheet offset.
        MapIconButton(
            Modifier
                .align(Alignment.TopStart)
                .padding(start = 16.dp, top = 20.dp),
            mapActions.onCloseClick,
            2131231088,
        )
    }
}

/**
 * Chooses what the bottom sheet shows: product details or point details once a point is selected,
 * otherwise the search field with the point list or an empty placeholder. It also starts the
 * effects that follow sheet movement and content changes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetContent(
    state: MapReservationState.Content,
    scaffoldState: BottomSheetScaffoldState,
    sheetValue: ProductSheetContent,
    actions: MapReservationActions,
) {
    val selectedPoint = state.selectedPoint
    val sheetMode = state.sheetMode
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()
    // Read while composing, so every change in the sheet position recomposes this function and
    // rekeys the effect below.
    val sheetOffset = sheetOffsetFraction(scaffoldState.bottomSheetState)
    // Defaults to 0 when there is no earlier value, such as on the first composition.
    val previousOffset = rememberPrevious(sheetOffset) ?: 0f
    // Restarted on each new offset, cancelling the previous run, with the new and previous offsets
    // so the handler can tell which way the sheet moved.
    LaunchedEffect(sheetOffset) {
        SheetStateEffect(sheetOffset, previousOffset, sheetValue, keyboardController, actions, state)
    }
    Column {
        // The search field is shown only while no point is selected; the details views replace it.
        if (selectedPoint == null) {
            SearchField(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(bottom = if (sheetValue == ProductSheetContent.Closed) 12.dp else 0.dp)
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // Gaining focus starts a coroutine in the remembered scope with the
                            // scaffold state, separate from the keyed effects.
                            scope.launch { ScrollStateEffect(scaffoldState) }
                        }
                    },
                state.query,
                { query -> actions.onQueryChange(state, query) },
                { actions.onQueryClear(state) },
                { keyboardController?.hide() },
                false,
                true,
                LocalStrings.current.searchHint,
            )
        }
        // Filtered points are used only while a search query is entered
        val points = state.filteredPoints.takeIf { state.query.text.isNotEmpty() } ?: state.points
        // The details branch wins over the list, whatever the query or point list holds.
        if (selectedPoint != null) {
            // Registered only while a point is selected, so back leaves the details through
            // onBack; with no selection, back falls through to the next handler.
            BackHandler { actions.onBack() }
            // The product actions are built from the current product, point and quantity on each
            // recomposition, so they always refer to the sheet's current values.
            when (sheetMode) {
                is SheetMode.Product -> {
                    ProductDetailsSheet(
                        modifier = Modifier.fillMaxWidth(),
                        point = selectedPoint,
                        product = state.product,
                        isFavorite = sheetMode.isFavorite,
                        isInCart = sheetMode.isInCart,
                        quantity = sheetMode.quantity,
                        maxQuantity = state.maxQuantity,
                        isLoading = sheetMode.isLoading,
                        reservationEnabled = state.reservationEnabled,
                        status = sheetMode.status,
                        options = sheetMode.options,
                        actions = actions.productActions.create(state.product, selectedPoint, sheetMode.quantity),
                    )
                }

                is SheetMode.PointDetails -> {
                    PointInfoSection(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        point = selectedPoint,
                        actions = { point -> actions.onPointReserve(state, point) },
                    )
                }
            }
        } else if (points.isNotEmpty()) {
            // Each row gets the full state and the actions, so rows can base their behaviour on
            // the current query or selection.
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(points) { point ->
                    PointItemContent(point, actions, state)
                }
            }
        } else {
            // Shown when no point is selected and the chosen list is empty, which covers both an
            // empty search result and no points at all.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(2131231201),
                    contentDescription = null,
                )
                Text(
                    text = LocalStrings.current.emptyList,
                    modifier = Modifier.padding(top = 20.dp),
                    color = LocalColors.current.textHint,
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.headline,
                )
            }
        }
        // Restarts only when the sheet content value changes. It receives the shared coroutine
        // scope and scaffold state so it can move the sheet to match the new content.
        LaunchedEffect(sheetValue) {
            SheetOpenEffect(sheetValue, scope, scaffoldState)
        }
    }
}
