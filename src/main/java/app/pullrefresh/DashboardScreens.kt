/*
 * Draws the dashboard screen with Jetpack Compose. DashboardContent sets up a Scaffold with a
 * snackbar host and the theme background, then passes the Scaffold's inner padding and the game
 * flag's current value to DashboardScreenContent. DashboardScreenContent reports the content as
 * shown and wraps the body in a pull-to-refresh container. ProductSectionList turns DashboardState
 * into an ordered list of sections, dropping any section that has loaded with no data, and renders
 * each one with its own composable, taking handlers from the nullable callback groups of
 * DashboardCallbacks. LottieLoader plays a looping loading animation.
 */
package app.pullrefresh

import app.dashboard.DashboardCallbacks
import app.dashboard.DashboardState
import app.dashboard.ContentState
import app.dashboard.model.DashboardSection.ArticlesSection
import app.dashboard.model.DashboardSection
import app.dashboard.model.DashboardSection.EventsSection
import app.dashboard.model.DashboardSection.PageSelectionsSection
import app.dashboard.model.DashboardSection.PlatformShelfSection
import app.dashboard.model.DashboardSection.ProductShelfSection
import app.dashboard.model.DashboardSection.PromotionShelfSection
import app.dashboard.model.DashboardSection.PushNotificationToggleSection
import app.dashboard.model.DashboardSection.RateAppSection
import app.dashboard.model.ShelfType
import app.loyalty.ArticlesContent
import app.loyalty.EventsContent
import app.loyalty.PageSelectionsContent
import app.shelf.ShelfContent
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.ui.sizing.LocalAppColors
import app.ui.compose4.ToggleSection
import app.refresh.PullToRefreshBox
import app.promo.PromoShelf
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import feature.flags.GameFlag
import ru.galtano.mobile.R
import ru.galtano.mobile.model.commonRepositories.product.ProductBadgeState
import ru.galtano.mobile.ui.composables.primitive.AppRateCard
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * Entry point for the screen; gameFlag.isEnabled() is read while the Scaffold content composes, so
 * the banner flag reflects its value at that recomposition.
 */
@Composable
fun DashboardContent(
    state: DashboardState,
    snackbarHostState: SnackbarHostState,
    callbacks: DashboardCallbacks,
    gameFlag: GameFlag
) {
    // Read from the LocalAppColors composition local, so the background follows the colours
    // provided higher in the tree.
    val background = LocalAppColors.current.background

    // The padding handed to the content lambda is applied to the body so it is not drawn under the
    // Scaffold's own slots, such as the snackbar host.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = background,
        ) { padding ->
        DashboardScreenContent(
            modifier = Modifier.padding(padding),
            state = state,
            callbacks = callbacks,
            flag = gameFlag.isEnabled()
        )
    }
}

/**
 * The dashboard body: banners, loyalty card, orders and then the section list, refreshed by a pull
 * down. flag shows the game banner.
 */
@Composable
fun DashboardScreenContent(
    modifier: Modifier,
    state: DashboardState,
    callbacks: DashboardCallbacks,
    flag: Boolean
) {
    // Reported once each time the content enters composition with new callbacks.
    LaunchedEffect(callbacks) {
        callbacks.onDashboardContentIsShown()
    }
    // The first argument is the refreshing state, passed as false here; a pull calls
    // callbacks.onPullToRefresh, and the content comes from pullToRefreshContent built from the
    // same state, callbacks and flag.
    PullToRefreshBox(false, callbacks.onPullToRefresh, modifier, pullToRefreshContent(state, callbacks, flag))
}

/**
 * Renders the product and content sections in a fixed order; enabled decides whether product
 * shelves get a show-all action.
 */
@Composable
fun ProductSectionList(
    modifier: Modifier,
    state: DashboardState,
    callbacks: DashboardCallbacks,
    enabled: Boolean
) {
    // The dashboard fragment always passes both groups. A section's first-visible (load) callback
    // also serves as its retry.
    val retry = callbacks.articleVisibility!!
    // promoShelf supplies the click, toggle and shelf-visibility handlers used below, the promo
    // resources and the nested article and event callback groups, while retry supplies the
    // first-visible loaders.
    val actions = callbacks.promoShelf!!
    // Sections are stacked with 52 dp between them.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(52.dp)) {
        // The order of the add calls is the order on screen, apart from the rate card inserted at
        // the end.
        val sections = buildList<DashboardSection> {
            // Each titled shelf pairs its state with the badges shown on its products and a shelf
            // type; a state that loaded empty yields null and is skipped.
            state.recommendationState.takeIf { it.hasItems() }
                ?.let { PlatformShelfSection("Персональные рекомендации", it, emptySet(), "https://www.shop.example/personal/recommendation", ShelfType.PERSONAL_RECOMMENDATION) }
                ?.let(::add)
            state.noveltiesState.takeIf { it.hasItems() }
                ?.let { PlatformShelfSection("Новинки", it, setOf(ProductBadgeState.NOVELTY), "https://www.shop.example/novye-knigi", ShelfType.NOVELTY) }
                ?.let(::add)
            state.hitsState.takeIf { it.hasItems() }
                ?.let { PlatformShelfSection("Хиты продаж", it, setOf(ProductBadgeState.BESTSELLER), "https://www.shop.example/knigi-bestsellery", ShelfType.HITS) }
                ?.let(::add)
            // Page selections sit between the bestseller shelf and the preorder shelf.
            if (state.pageSelectionsState.hasItems()) add(PageSelectionsSection(state.pageSelectionsState))
            state.soonProductsState.takeIf { it.hasItems() }
                ?.let { PlatformShelfSection("Скоро в продаже", it, setOf(ProductBadgeState.PREORDER), "https://www.shop.example/skoro-v-prodazhe", ShelfType.PREORDER) }
                ?.let(::add)
            // Added unconditionally, so the notification toggle is present whatever the loaded
            // states are.
            add(PushNotificationToggleSection)
            if (state.promosState.hasItems()) add(PromotionShelfSection(state.promosState))
            if (state.articlesState.hasItems()) add(ArticlesSection(state.articlesState))
            if (state.eventsState.hasItems()) add(EventsSection(state.eventsState))
            // Goes at index 1, after the first section. Example: recommendations are loaded empty,
            // novelties are loading, hits are loaded with items and everything else is loaded
            // empty. The list then becomes novelties, rate card, hits, push toggle. With every
            // state loaded empty, it is push toggle then rate card.
            if (isNotEmpty()) add(1, RateAppSection)
        }

        // The index passed to ShelfContent counts the rate card too. The shelf and promo show-all
        // lambdas are remembered per actions and section, so they keep the same identity across
        // recompositions until either changes. A page selection click looks the position up in the
        // loaded list with getOrNull, so an unloaded list or a position past its end calls
        // nothing.
        sections.forEachIndexed { index, section ->
            when (section) {
                is ProductShelfSection -> ShelfContent(
                    null,
                    section,
                    index,
                    if (enabled) remember(actions, section) { { actions.onShowAllProductsClick(section) } } else null,
                    actions.promoResources,
                    actions.onProductBkClickListener,
                    actions.onProductBkActionBtnClick,
                    actions.onProductBkBookmarksClickListener,
                    retry.onProductShelfFirstVisible,
                    actions.onFullyVisibleShelf,
                )
                is PageSelectionsSection -> PageSelectionsContent(
                    section,
                    { position -> section.selections.getDataOrNull()?.getOrNull(position)?.let(actions.onPageSelectionClick) },
                    actions.onShowAllPageSelectionsClick,
                    { selection, position -> actions.onPageSelectionVisible(position, selection) },
                    retry.onPageSelectionVisible,
                )
                is RateAppSection -> AppRateCard(modifier = Modifier.padding(horizontal = 20.dp), onAppRateClick = actions.onAppRateClick)
                is PromotionShelfSection -> PromoShelf(
                    section,
                    actions.onPromoClick,
                    remember(actions, section) { { actions.onShowAllPromosClick(section) } },
                    retry.onPromosVisible,
                )
                is PushNotificationToggleSection -> ToggleSection(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 2.dp),
                    state = state.pushToggleState,
                    onCheckedChange = actions.onNotificationToggleCheck,
                )
                is ArticlesSection -> {
                    // Article handlers come from a group nested inside promoShelf.
                    val articleCallbacks = actions.articleCallbacks!!
                    // The visibility lambda reorders its arguments because the handler takes the
                    // position before the article; page selections do the same.
                    ArticlesContent(
                        Modifier,
                        state.articlesState,
                        articleCallbacks.onArticleClick,
                        articleCallbacks.onAllArticleCLick,
                        { article, position -> articleCallbacks.onArticleVisible(position, article) },
                        retry.onArticleBlockVisible,
                    )
                }
                is EventsSection -> {
                    // Event handlers come from the nested shelfCallbacks group; unlike articles,
                    // their visibility handler is passed straight through.
                    val eventsActions = actions.shelfCallbacks!!
                    EventsContent(
                        null,
                        state.eventsState,
                        eventsActions.onEventClick,
                        eventsActions.onAllEventsClick,
                        eventsActions.onEventVisible,
                        retry.onEventsVisible,
                    )
                }
            }
        }
    }
}

// A section is shown before its first load, while loading or failed, and once loaded only if it
// has content.
private fun ContentState<Collection<*>>.hasItems(): Boolean = when (this) {
    is ContentState.Content -> data.isNotEmpty()
    is ContentState.NotSeen, is ContentState.Loading, is ContentState.Error -> true
}

/**
 * Shows a looping animation from a raw resource, capped at 667 dp tall.
 */
@Composable
fun LottieLoader(modifier: Modifier) {
    // The composition is parsed asynchronously, so the delegated value is null until parsing
    // finishes.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_loading))
    // The animation repeats for as long as the loader is shown.
    val animationState = animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
    // Progress is read inside a lambda, so each frame's value is taken at draw time. FillHeight
    // scales the animation to the available height, and TopCenter keeps it pinned to the top.
    LottieAnimation(
        composition = composition,
        progress = { animationState.progress },
        modifier = modifier.heightIn(max = 667.dp),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.FillHeight,
    )
}
