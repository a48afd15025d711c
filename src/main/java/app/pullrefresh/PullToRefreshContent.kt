/*
 * Builds the scrolling body of a pull-to-refresh dashboard as a BoxScope lambda that stacks
 * several sections in one vertical Column: banners, an optional game banner, a user section, a
 * loyalty card host and a product list. Data is read from the DashboardState passed in, and every
 * user action is forwarded to DashboardCallbacks, so the lambda keeps no state except the
 * remembered scroll position. The user section has three cases: while user info is loading it
 * shows a placeholder, a missing or empty user gets login and registration entry points, and a
 * known user sees recent orders plus inline card content.
 */
package app.pullrefresh

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import auth.ListContentHost
import app.compose.showBanners
import bonus.CardState
import app.loyalty.ui.seldeNexContent
import app.dashboard.ContentState
import app.dashboard.DashboardCallbacks
import app.dashboard.DashboardState
import loyalty.LoyaltyInfoCardHost
import app.loyalty.PlaceholderCard
import app.orders2.renderOrderList
import ru.galtano.mobile.R
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import app.ui.sizing.LocalAppShapes

/**
 * Returns a lambda instead of emitting UI directly, so the caller chooses where inside its Box the
 * content runs.
 */
internal fun pullToRefreshContent(
    state: DashboardState,
    callbacks: DashboardCallbacks,
    isGameEnabled: Boolean,
): @Composable BoxScope.() -> Unit = {
    Column(Modifier.verticalScroll(rememberScrollState())) {
        val userInfo = state.userInfoState
        // The card state may be null, and it is read once here for three uses: the inline branch,
        // the top padding and the host below.
        val card = state.seldeNexState

        // Requires callbacks.articleVisibility to be non-null, since the !! in the last argument
        // throws otherwise.
        showBanners(
            Modifier,
            state.bannersState,
            state.isNewYearDecorationsEnabled,
            callbacks.onPullToRefresh,
            { (position, banner) -> callbacks.onBannerClick(position, banner) },
            { (position, banner) -> callbacks.onBannerVisible(position, banner) },
            state.notificationBtnState.toUiState(callbacks.onNotificationBellClick),
            callbacks.articleVisibility!!.onTopBannersVisible,
        )

        // The game flag only decides whether the library banner is shown.
        if (isGameEnabled) {
            // The constant null key means this runs once when the banner enters composition, not
            // on each recomposition. It runs again only if the banner leaves composition and comes
            // back.
            LaunchedEffect(null) {
                callbacks.onGameBannerView()
            }
            Image(
                painter = painterResource(R.drawable.loader_library),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .clip(LocalAppShapes.current.small)
                    .clickable { callbacks.onGameBannerClick() },
                contentScale = ContentScale.Crop,
            )
        }

        // Loading is checked before the data is read, so the placeholder wins over the login
        // prompt.
        if (userInfo is ContentState.Loading) {
            PlaceholderCard(Modifier.padding(horizontal = 20.dp).padding(top = 20.dp))
        } else {
            val userInfoDomain = userInfo.getDataOrNull()
            // Both null data and the UserInfoDomain.EMPTY value are treated as no signed-in user.
            if (userInfoDomain == null || userInfoDomain == UserInfoDomain.EMPTY) {
                ListContentHost(
                    Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 8.dp),
                    callbacks.onLoginClick,
                    callbacks.onRegistrationClick,
                )
            } else {
                // A null lastOrderList is replaced with an empty list, so renderOrderList always
                // receives a list.
                renderOrderList(
                    Modifier.padding(top = 20.dp, bottom = 4.dp),
                    state.lastOrderList ?: emptyList(),
                    callbacks.onPayForOrderClick,
                    { order -> callbacks.onOrderCardClick(order.id) },
                    { reservation -> callbacks.onReservedOrderCardClick(reservation.id) },
                    callbacks.onOrderStatusClick,
                    callbacks.onReservedOrderStatusClick,
                    true,
                    state.isOrderListLoading,
                )

                // An ActualCard is not rendered here and is only handed to LoyaltyInfoCardHost
                // below. Any other non-null state gets inline content, and a null card shows
                // nothing.
                if (card !is CardState.ActualCard) {
                    if (card != null) {
                        Box(Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 8.dp)) {
                            seldeNexContent(
                                seldeNexState = card,
                                onCardClick = callbacks.onLoyaltyInfoClick,
                                onQrCodeCLick = callbacks.onLoyaltyCardBarcodeClick,
                                onCardFeedBackClick = callbacks.onLoginClick,
                                onRefreshClick = callbacks.onLoyaltyCardBonusInfoClick,
                            )
                        }
                    }
                }
            }
        }

        // With an ActualCard the host gets 20.dp of top spacing, and with any other state it gets
        // 0.dp.
        val containerTopPadding = if (card is CardState.ActualCard) 20.dp else 0.dp

        // Runs whatever the user state is, with a null card passed as CardState.NoCard.
        LoyaltyInfoCardHost(
            Modifier.fillMaxWidth().padding(top = containerTopPadding, bottom = 24.dp),
            state.navigationButtons,
            card ?: CardState.NoCard,
            callbacks.onLoyaltyCardBarcodeClick,
            callbacks.onNavigationButtonClick,
        )

        // Placed last, with a 52.dp bottom padding that leaves room at the end of the scroll.
        ProductSectionList(
            Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 52.dp),
            state,
            callbacks,
            true,
        )
    }
}
