/*
 * Renders the profile tab with Compose and routes everything the user taps on it. Content collects
 * viewModel.eventRelay as Compose state and passes it, with a ProfileActions bundle of callbacks,
 * to ProfileScreen, which picks the signed-in body or the signed-out content through
 * ScreenScaffold. Each callback does one of three things: pushes a ProfileAction into the relay,
 * calls a view model method, or calls handleEffect directly. handleEffect maps every ProfileEvent
 * to a navigation destination, a snackbar or a URL opening. The lifecycle overrides listen for
 * city and user-edit results, refresh the phone state on resume and request a profile load
 * whenever the view is created.
 */
package ru.galtano.mobile.ui.featureScreens.profile

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.browser.customtabs.CustomTabsClient
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import barcode.BarcodeGenerator
import app.compose.actions.TextButton
import com.google.zxing.EncodeHintType
import core.NavigationAnimation
import dagger.hilt.android.AndroidEntryPoint
import feature.flags.EpsBuyFlag
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import io.reactivex.Observable
import javax.inject.Inject
import app.loyalty.ui.BarcodeBottomSheet
import app.loyalty.ui.seldeNexContent
import app.di.CardPaymentAction
import app.di.ChromeTabAction
import app.di.OrderDetailAction
import app.di.OrderStatusBottomSheetAction
import app.di.ProductListNavAction
import app.di.ReservedOrderDetailAction
import app.di.ReservedOrderStatusBottomSheetAction
import app.di.SbpPaymentAction
import app.orders2.renderOrderList
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.NotificationBadge
import ru.galtano.mobile.ui.composables.primitive.BadgeUiState
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.featureScreens.chrometab.model.ChromeTabArgs
import ru.galtano.mobile.ui.featureScreens.profile.ProfileActions.LoyaltyCard as LoyaltyCardActions
import app.profile.compose.ProfileState
import app.snackbar.SnackbarType
import app.ui.sizing.LocalAppColors as LocalPalette
import app.ui.sizing.LocalAppShapes as LocalShapes
import app.ui.sizing.LocalAppStrings as LocalStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import app.ui.extensions.addBackPressCallback
import app.ui.extensions.openUrl
import app.ui.extensions.formatPhone

/**
 * Hilt entry point, so the injected field and the viewModels() delegate below are filled in. The
 * generic base is parameterised with ProfileEvent and ProfileViewModel, which matches the
 * handleEffect parameter type and the viewModel property type.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<ProfileEvent, ProfileViewModel>() {

    /**
     * Set by Hilt field injection. Because it is lateinit, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var epsBuyFlag: EpsBuyFlag

    /**
     * viewModels() scopes the instance to this fragment, so it survives configuration changes and
     * is the same object every composable here reaches through viewModel.
     */
    override val viewModel: ProfileViewModel by viewModels()

    /**
     * Override read by the base class to decide whether the bottom navigation bar is visible on
     * this screen.
     */
    override val showBottomBar: Boolean = true
    val showTopBar: Boolean = true

    /**
     * Builds a fresh ProfileActions on every recomposition. The details button and the
     * notification bell both resolve to ProfileEvent.NavigateToCyteRen, which handleEffect sends
     * to the notifications destination.
     */
    @Composable
    override fun Content() {
        // Shows ProfileState.EMPTY until the relay emits. The subscription lives as long as this
        // composition.
        val state = Observable.wrap(viewModel.eventRelay).subscribeAsState(ProfileState.EMPTY)

        // State is passed as a State object rather than its value, so only the lambdas inside
        // ProfileScreen read it and recompose on new emissions.
        ProfileScreen(
            actions = ProfileActions(
                onSettingClick = { viewModel.eventRelay.accept(ProfileAction.OpenSettings) },
                onLocationClick = { viewModel.eventRelay.accept(ProfileAction.OpenChangeLocation) },
                onPersonalMenuItemClick = viewModel::onPersonalMenuItemClick,
                loyaltyCardActions = LoyaltyCardActions(
                    onLoyaltyCardClick = { viewModel.eventRelay.accept(ProfileAction.ChangeBarcodeBottomSheetVisibility(true)) },
                    onFeedbackClick = { viewModel.onFeedback() },
                    onReadBonusInfoClick = { showLoyaltyInfo() },
                    onOpenDetailClick = { handleEffect(ProfileEvent.NavigateToCyteRen) },
                    onRefreshClick = { viewModel.eventRelay.accept(ProfileAction.LoadProfile(true)) },
                    onQrCodeClick = { handleEffect(ProfileEvent.NavigateToQrCode) }
                ),
                onPayForOrderClick = { viewModel.eventRelay.accept(ProfileAction.NavPayOrder(it.id)) },
                onOrderCardClick = { handleEffect(ProfileEvent.NavOrderDetail(it)) },
                onOrderStatusClick = viewModel::handleOrderStatusClick,
                onReservedOrderCardClick = viewModel::navigateToReservedOrderDetail,
                onReservedOrderStatusClick = viewModel::handleReservedOrderStatusClick,
                onShopsAndPickupClick = { handleEffect(ProfileEvent.NavigateToStoreMap) },
                onViewedProductsClick = viewModel::navigateToViewedProducts,
                onPromosClick = { handleEffect(ProfileEvent.NavigateToPromoListConstructor) },
                onNotificationBellClick = { handleEffect(ProfileEvent.NavigateToCyteRen) },
            ),
            state = state
        )
    }

    /**
     * Turns one ProfileEvent into a single UI side effect. Branches using ActionOnlyNavDirections
     * carry no arguments; the typed actions (order detail, payment, reservation, product list)
     * forward the data held in the event. UI callbacks in Content also call this directly,
     * skipping the view model.
     */
    override fun handleEffect(effect: ProfileEvent) {
        when (effect) {
            is ProfileEvent.NavSettings -> navigateTo(ActionOnlyNavDirections(R.id.action_profile_to_settings))

            is ProfileEvent.NavChangeLocation -> navigateTo(ActionOnlyNavDirections(R.id.action_global_city_select))

            is ProfileEvent.NavSignIn -> navigateTo(
                ActionOnlyNavDirections(R.id.action_global_auth),
                animationTypeFlag = NavigationAnimation.SLIDE_VERTICAL
            )

            is ProfileEvent.ShowErrorSnackbar -> showSnackbar(
                effect.message,
                SnackbarType.ERROR
            )

            is ProfileEvent.NavOrderList -> navigateTo(ActionOnlyNavDirections(R.id.action_profile_to_orders))

            is ProfileEvent.NavReservationsList -> navigateTo(ActionOnlyNavDirections(R.id.action_profile_to_reservations))

            is ProfileEvent.NavOrderDetail -> navigateTo(
                OrderDetailAction(
                    orderId = effect.orderId
                )
            )

            is ProfileEvent.OpenEditProfile -> navigateTo(ActionOnlyNavDirections(R.id.action_global_edit_profile))

            is ProfileEvent.NavPayment -> navigateTo(
                CardPaymentAction(
                    args = effect.cardPaymentArgs
                )
            )

            is ProfileEvent.NavSbpPayment -> navigateTo(
                SbpPaymentAction(
                    args = effect.args
                )
            )

            is ProfileEvent.NavOrderCard -> navigateTo(
                OrderStatusBottomSheetAction(
                    order = effect.order
                )
            )

            is ProfileEvent.NavReservationDetail -> navigateTo(
                ReservedOrderDetailAction(
                    args = effect.args
                )
            )

            is ProfileEvent.NavReservationStatus -> navigateTo(
                ReservedOrderStatusBottomSheetAction(
                    args = effect.args
                )
            )

            is ProfileEvent.NavLibrary -> navigateTo(ActionOnlyNavDirections(R.id.action_profile_to_favourites))

            is ProfileEvent.NavBookWatch -> {
                // With an empty package list, CustomTabsClient.getPackageName returns the default
                // browser's package only when that browser supports Custom Tabs, otherwise null.
                val defaultCustomTabPackage =
                    CustomTabsClient.getPackageName(requireContext(), emptyList())

                // A Custom Tabs browser exists, so the URL opens through the in-app
                // ChromeTabAction destination. NavOpenUrl below uses openLink with no such check.
                if (defaultCustomTabPackage != null) {
                    navigateTo(
                        navPath = ChromeTabAction(
                            args = ChromeTabArgs(
                                url = effect.url
                            )
                        )
                    )

                } else {
                    // Fallback when no browser supports Custom Tabs: the URL goes to the openUrl
                    // extension instead.
                    openUrl(
                        url = effect.url
                    )
                }
            }

            is ProfileEvent.NavOpenUrl -> openLink(effect.url)

            is ProfileEvent.NavigateToStoreMap -> navigateTo(ActionOnlyNavDirections(R.id.action_global_shops))

            is ProfileEvent.NavProductScreen -> navigateTo(
                navPath = ProductListNavAction(
                    data = effect.args
                )
            )

            is ProfileEvent.NavigateToPromoListConstructor -> navigateTo(ActionOnlyNavDirections(R.id.action_global_promos))

            is ProfileEvent.NavigateToQrCode -> navigateTo(ActionOnlyNavDirections(R.id.action_global_qr_code))

            is ProfileEvent.NavigateToCyteRen -> navigateTo(ActionOnlyNavDirections(R.id.action_global_notifications))

            is ProfileEvent.NavToReview -> navigateTo(ActionOnlyNavDirections(R.id.myReviewsListFragment))
        }
    }

    /**
     * The current ProfileState is handed to ScreenScaffold as scaffoldStateProvider, and that
     * state decides which of the two slots is drawn.
     */
    @Composable
    fun ProfileScreen(
        state: State<ProfileState>,
        actions: ProfileActions
    ) {
        // state.value is read inside each lambda, so whichever branch ScreenScaffold shows recomposes
        // on every new state. ProfileState reports a signed-in user as Loading, so the body takes that slot.
        ScreenScaffold(
            scaffoldStateProvider = state.value,
            containerColor = LocalPalette.current.background,
            onErrorRefreshClick = {},
            loadingContent = {
                ProfileBody(
                    modifier = Modifier,
                    state = state.value,
                    actions = actions
                )
            },
            content = {
                ProfileContent(
                    modifier = Modifier,
                    state = state.value,
                    actions = actions
                )
            }
        )
    }

    // Screen for a user who is not signed in
    @Composable
    fun ProfileContent(
        modifier: Modifier,
        state: ProfileState,
        actions: ProfileActions
    ) {
        // Remembered, so the scroll position survives recompositions triggered by new state.
        val scrollState = rememberScrollState()

        // fillMaxSize comes after verticalScroll, so it applies to the scrolled content, whose
        // height is unbounded. The column fills the width and keeps its content height.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxSize()
        ) {
            // Positional arguments: the selected city is the title, settings is the icon tap and
            // location change is the caption tap. The badge is left at its Disabled default, so no
            // bell badge appears here.
            MenuItem(
                state.selectedCity,
                actions.onSettingClick,
                actions.onLocationClick,
            )

            // Sign-in sends ProfileAction.Retry to the view model rather than navigating itself.
            // NavSignIn in handleEffect is the event that opens the auth flow with a vertical
            // slide.
            SignInButton(
                modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 16.dp),
                onClick = { viewModel.eventRelay.accept(ProfileAction.Retry) }
            )

            // Viewed products and promos share one card here, while the signed-in body gives each
            // its own card.
            SectionCard {
                Caption(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = actions.onViewedProductsClick),
                    text = LocalStrings.current.VIEWED_PRODUCTS
                )
                Caption(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = actions.onPromosClick),
                    text = LocalStrings.current.PROMOS
                )
            }
            // Shops and pickup is wrapped in its own SectionCard by BottomActions.
            BottomActions(onClick = actions.onShopsAndPickupClick)
            Divider()
        }
    }

    // Screen for a signed-in user
    @Composable
    fun ProfileBody(
        modifier: Modifier,
        state: ProfileState,
        actions: ProfileActions
    ) {
        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxSize()
        ) {
            // Unlike the signed-out screen, the bell badge state comes from
            // notificationBellButtonState, bound to the bell callback.
            MenuItem(
                state.selectedCity,
                actions.onSettingClick,
                actions.onLocationClick,
                state.notificationBellButtonState.toUiState(actions.onNotificationBellClick),
            )

            // 8dp bottom padding, then the order list adds its own 24dp top padding.
            UserInfo(
                modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 8.dp),
                state = state
            )

            // A null order list is drawn as empty. The card adapters pass only the order id, which
            // Content wraps into ProfileEvent.NavOrderDetail. Reserved orders are hidden here via
            // showReserved = false.
            renderOrderList(
                modifier = Modifier.padding(top = 24.dp),
                items = state.lastOrdersList ?: emptyList(),
                onPayForOrderClick = actions.onPayForOrderClick,
                onOrderCardClick = { actions.onOrderCardClick(it.id) },
                onReservedOrderCardClick = { actions.onReservedOrderCardClick(it.id) },
                onOrderStatusClick = actions.onOrderStatusClick,
                onReservedOrderStatusClick = actions.onReservedOrderStatusClick,
                showReserved = false,
                isLoading = state.isOrdersLoading
            )

            // Receives the whole ProfileState because it needs both userData and loyaltyCard.
            LoyaltyCard(
                modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
                loyalty = state,
                actions = actions.loyaltyCardActions
            )

            // Extra 8dp top padding stacks with SectionCard's own 16dp, giving 24dp above this
            // card.
            SectionCard(modifier = Modifier.padding(top = 8.dp)) {
                // One caption per personal menu item, in list order, each reporting its own item
                // on tap. An empty list still leaves the card's outer padding.
                state.personalMenuItems.forEach { item ->
                    Caption(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { actions.onPersonalMenuItemClick(item) },
                        text = item.title
                    )
                }
            }
            // Viewed products and promos each get a separate card in this layout.
            SectionCard {
                Caption(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = actions.onViewedProductsClick),
                    text = LocalStrings.current.VIEWED_PRODUCTS
                )
            }
            SectionCard {
                Caption(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = actions.onPromosClick),
                    text = LocalStrings.current.PROMOS
                )
            }
            BottomActions(onClick = actions.onShopsAndPickupClick)
            Divider()
        }

        // The sheet is emitted after the Column, not inside it. Dismissing sends
        // ChangeBarcodeBottomSheetVisibility(false), the counterpart of the true sent by the
        // loyalty card tap in Content.
        if (state.isSeldeNexBarcodeBtmSheetShown) {
            // The !! below means this flag may only be true while discountCardName is non-null;
            // otherwise a NullPointerException is thrown during composition.
            val cardNumber = state.userData?.loyaltyInfoDomain?.discountCardName
            BarcodeBottomSheet(
                cardNumber!!,
                onDismissRequest = { viewModel.eventRelay.accept(ProfileAction.ChangeBarcodeBottomSheetVisibility(false)) }
            )
        }
    }

    /**
     * Shows the user's name and, when present, the formatted phone. A null userData yields an
     * empty name and no phone row.
     */
    @Composable
    fun UserInfo(modifier: Modifier, state: ProfileState) {
        Column(modifier = modifier.fillMaxWidth()) {
            val user = state.userData
            // Order is last name, first name, then an optional middle name. Example: "A", "B", "C"
            // gives "A B C"; with a null middle name it gives "A B".
            val fullName = user?.let {
                buildString {
                    append(it.lastName)
                    append(" ")
                    append(it.firstName)
                    val middleName = it.middleName
                    if (middleName != null) {
                        append(" ")
                        append(middleName)
                    }
                }
            } ?: ""
            val typography = LocalTypography.current
            val palette = LocalPalette.current

            // Long names wrap to at most two lines and are then cut with an ellipsis.
            Text(
                text = fullName,
                color = palette.textPrimary,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 2,
                style = typography.title
            )

            // Without a phone, neither the 12dp spacer nor the row is emitted, so the column ends
            // right after the name.
            val phone = state.userData?.phone
            if (phone != null) {
                Spacer(modifier = Modifier.size(12.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(2131231105),
                        contentDescription = LocalStrings.current.PHONE_ICON_DESCRIPTION,
                        tint = palette.iconSecondary
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    // The raw phone value is formatted by the formatPhone extension before
                    // display.
                    Text(
                        text = phone.formatPhone(),
                        color = palette.textSecondary,
                        style = typography.caption
                    )
                }
            }
        }
    }

    /**
     * Draws the loyalty block. The details button appears only when the card number can be encoded
     * into a barcode; the seldeNex card content is always drawn.
     */
    @Composable
    fun LoyaltyCard(
        modifier: Modifier,
        loyalty: ProfileState,
        actions: LoyaltyCardActions
    ) {
        val info = loyalty.userData?.loyaltyInfoDomain

        // With no loyalty info, generate is never called and barcode stays null. runCatching turns
        // any exception thrown while sizing or generating into null.
        val barcode = info?.let {
            val context = LocalContext.current
            runCatching {
                val density = context.resources.displayMetrics
                // Converts dp to pixels and rounds to the nearest integer. Adding 0.5 before
                // toInt, which truncates, does the rounding. At density 1.33: 256dp is 340.48 +
                // 0.5 = 340.98, giving 340px; 48dp is 63.84 + 0.5 = 64.34, giving 64px.
                val widthPx = (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    256f,
                    density
                ) + 0.5).toInt()
                val heightPx = (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    48f,
                    density
                ) + 0.5).toInt()
                // ZXing's MARGIN hint sets the quiet-zone width around the code, and 0 asks for
                // none. The card number string is the encoded content.
                BarcodeGenerator.generate(
                    content = info.discountCardName,
                    widthPx = widthPx,
                    heightPx = heightPx,
                    hints = mapOf(EncodeHintType.MARGIN to 0)
                )
            }.getOrNull()
        }
        // The generated barcode only gates the details button: both the loyalty info and a
        // successful encoding are required.
        val showDetails = info != null && barcode != null

        // Clipping to the small shape trims the button and the card content to rounded corners.
        Column(
            modifier = modifier.clip(LocalShapes.current.small),
        ) {
            if (showDetails) {
                TextButton(
                    text = LocalStrings.current.LOYALTY_CARD_DETAILS,
                    isEnabled = true,
                    onButtonClick = actions.onOpenDetailClick
                )
                // A 1dp strip in the screen background colour acts as a separator between the
                // details button and the card content.
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .background(LocalPalette.current.background)
                )
            }
            // Tapping the card and the details button both call onOpenDetailClick. The QR,
            // feedback and refresh callbacks pass straight through from LoyaltyCardActions.
            seldeNexContent(
                seldeNexState = loyalty.loyaltyCard,
                onCardClick = actions.onOpenDetailClick,
                onQrCodeCLick = actions.onQrCodeClick,
                onCardFeedBackClick = actions.onFeedbackClick,
                onRefreshClick = actions.onRefreshClick
            )
        }
    }

    /**
     * Wraps the shops-and-pickup caption in its own card, used at the end of both screen variants.
     */
    @Composable
    fun BottomActions(
        onClick: () -> Unit,
    ) {
        SectionCard {
            Caption(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick),
                text = LocalStrings.current.SHOPS_AND_PICKUP
            )
        }
    }

    /**
     * Centred icon above a full-width primary button. The caller's modifier supplies the outer
     * padding.
     */
    @Composable
    fun SignInButton(
        modifier: Modifier,
        onClick: () -> Unit,
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(2131231216),
                contentDescription = LocalStrings.current.SIGN_IN_ICON_DESCRIPTION,
                tint = LocalPalette.current.textPrimary
            )
            Spacer(modifier = Modifier.size(24.dp))
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                label = LocalStrings.current.SIGN_IN,
                onClick = onClick,
            )
        }
    }

    @Composable
    fun Divider() {
    }

    /**
     * A tappable row of accent-coloured single-line text followed by an arrow icon. Clickability
     * comes from the caller's modifier. The icon has a null content description, so accessibility
     * services skip it.
     */
    @Composable
    fun Caption(
        modifier: Modifier,
        text: String
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.Bottom
        ) {
            val style = LocalTypography.current.subtitle
            val palette = LocalPalette.current
            Text(
                text = text,
                color = palette.accent,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style
            )
            Icon(
                painter = painterResource(2131231078),
                contentDescription = null,
                tint = palette.accent
            )
        }
    }

    /**
     * The caller's modifier is applied before the built-in padding, so both act as outer margins
     * around the surface. A caller's top = 8dp plus the built-in 16dp gives 24dp.
     */
    @Composable
    fun SectionCard(
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit,
    ) {
        val backgroundColor = LocalPalette.current.surface
        Surface(
            modifier = modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp),
            shape = LocalShapes.current.small,
            color = backgroundColor
        ) {
            Column {
                content()
            }
        }
    }

    /**
     * Top row: settings icon with an optional badge on the left, and a tappable title caption on
     * the right, pushed apart by SpaceBetween.
     */
    @Composable
    fun MenuItem(
        title: String,
        onClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        badge: BadgeUiState = BadgeUiState.Disabled
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // padding comes before clickable, so only the icon itself responds to taps, not
                // the 16dp band above and below it.
                Icon(
                    painter = painterResource(2131231090),
                    contentDescription = LocalStrings.current.SETTINGS_ICON_DESCRIPTION,
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .clickable { onClick() },
                    tint = LocalPalette.current.iconSecondary
                )
                (badge as? BadgeUiState.Enabled)?.let {
                    Spacer(Modifier.width(16.dp))
                    NotificationBadge(badge = it)
                }
            }

            // clip before clickable keeps the ripple inside the medium shape, and the 3dp padding
            // after clickable stays inside the touch area.
            Caption(
                modifier = Modifier
                    .clip(LocalShapes.current.medium)
                    .clickable(onClick = onSecondaryClick)
                    .padding(vertical = 3.dp),
                text = title
            )
        }
    }

    /**
     * Result listeners are registered on the activity's fragment manager with this fragment as
     * lifecycle owner. Results are delivered only while it is at least STARTED, and each listener
     * is removed when the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A returned city selection reloads the profile with LoadProfile(true), but only when the
        // bundle holds an Int under the same key.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "SELECT_CITY_RESULT_KEY",
            this
        )
        { _, bundle ->
            if (bundle.get("SELECT_CITY_RESULT_KEY") is Int) {
                viewModel.eventRelay.accept(ProfileAction.LoadProfile(true))
            }
        }
        // A finished user edit triggers ProfileAction.ShowBanner, again only when the bundle value
        // under the key is an Int.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "EDIT_USER_RESULT_KEY",
            this
        )
        { _, bundle ->
            if (bundle.get("EDIT_USER_RESULT_KEY") is Int) {
                viewModel.eventRelay.accept(ProfileAction.ShowBanner)
            }
        }
    }

    /**
     * Runs on every resume, including each return from another screen, so the view model rechecks
     * the phone state each time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshPhoneState()
    }

    /**
     * Each view creation registers a back-press callback that marks the view model cleared, then
     * requests a load with LoadProfile(false). The city-result and refresh paths pass true
     * instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackPressCallback { viewModel.markCleared() }
        // Loads the user, location and orders each time the screen's view is created.
        viewModel.eventRelay.accept(ProfileAction.LoadProfile(false))
    }
}
