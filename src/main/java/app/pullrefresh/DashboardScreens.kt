package app.pullrefresh

import app.dashboard.DashboardCallbacks
import app.dashboard.DashboardState
import app.dashboard.SectionState
import app.dashboard.model.ArticlesSection
import app.dashboard.model.DashboardSection
import app.dashboard.model.EventsSection
import app.dashboard.model.PageSelectionsSection
import app.dashboard.model.PlatformShelfSection
import app.dashboard.model.ProductShelfSection
import app.dashboard.model.PromotionShelfSection
import app.dashboard.model.PushNotificationToggleSection
import app.dashboard.model.RateAppSection
import app.dashboard.model.ShelfType
import app.loyalty.ArticlesContent
import app.loyalty.EventsContent
import app.loyalty.PageSelectionsContent
import app.shelf.ShelfContent
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.ui.sizing.LocalAppColors
import app.ui.compose4.ToggleSection
import app.promo.renderPromoShelf
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * Hosts the dashboard sections in a scaffold so snackbars from the screen share one host.
 */
@Composable
fun DashboardContent(
    state: DashboardState,
    snackbarHostState: SnackbarHostState,
    callbacks: DashboardCallbacks,
    gameFlag: GameFlag
) {
    val background = LocalAppColors.current.background

    // The scaffold's inner padding goes to the list so sections are not drawn under the snackbar
    // host or system bars.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = background,
        ) { padding ->
        ProductSectionList(
            modifier = Modifier.padding(padding),
            state = state,
            callbacks = callbacks,
            enabled = gameFlag.isEnabled()
        )
    }
}

@Composable
fun ProductSectionList(
    modifier: Modifier,
    state: DashboardState,
    callbacks: DashboardCallbacks,
    enabled: Boolean
) {
    val retry = callbacks.retry
    val actions = callbacks.actions
    // Sections are stacked top to bottom in list order, 52dp apart.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(52.dp)) {
        // The order of the adds below is the display order. A section is added only when
        // hasItems() holds for its state.
        val sections = buildList<DashboardSection> {
            state.recommendationState.takeIf { it.hasItems() }
                ?.let { PlatformShelfSection("Персональные рекомендации", it, emptySet(), "https://www.shop.example/personal/recommendation", ShelfType.PERSONAL_RECOMMENDATION) }
                ?.let(::add)
            state.noveltiesState.takeIf { it.hasItems() }
                ?.let { PlatformShelfSection("Новинки", it, setOf(ProductBadgeState.NOVELTY), "https://www.shop.example/novye-knigi", ShelfType.NOVELTY) }
                ?.let(::add)
            state.hitsState.takeIf { it.hasItems() }
                ?.let { PlatformShelfSection("Хиты продаж", it, setOf(ProductBadgeState.BESTSELLER), "https://www.shop.example/knigi-bestsellery", ShelfType.HITS) }
                ?.let(::add)
            if (state.pageSelectionsState.hasItems()) add(PageSelectionsSection(state.pageSelectionsState))
            state.soonProductsState.takeIf { it.hasItems() }
                ?.let { PlatformShelfSection("Скоро в продаже", it, setOf(ProductBadgeState.PREORDER), "https://www.shop.example/skoro-v-prodazhe", ShelfType.PREORDER) }
                ?.let(::add)
            // The push toggle is added on every pass, so the list is never empty when the rate
            // card is inserted.
            add(PushNotificationToggleSection)
            if (state.bannersState.hasItems()) add(PromotionShelfSection(state.bannersState))
            if (state.articlesState.hasItems()) add(ArticlesSection(state.articlesState))
            if (state.eventsState.hasItems()) add(EventsSection(state.eventsState))
            // The rate card always lands second, after whichever section ended up first. With
            // recommendations hidden, the order becomes novelties, rate card, hits, and so on.
            if (isNotEmpty()) add(1, RateAppSection)
        }

        // The index counts the rate card and the toggle, so a shelf's index is its position on
        // screen, not its position among shelves.
        sections.forEachIndexed { index, section ->
            when (section) {
                is ProductShelfSection -> ShelfContent(
                    null,
                    section,
                    index,
                    if (enabled) remember(actions, section) { { actions.onShelfShowAllClick(section) } } else null,
                    actions.productCardActions,
                    actions.onProductBkClickListener,
                    actions.onProductBkActionBtnClick,
                    actions.onProductBkBookmarksClickListener,
                    retry.onShelfRetry,
                    actions.onShelfViewed,
                )
                is PageSelectionsSection -> PageSelectionsContent(
                    section,
                    actions.onPageSelectionClick,
                    remember(actions, section) { { actions.onPageSelectionsShowAllClick(section) } },
                    retry.onPageSelectionsRetry,
                )
                is RateAppSection -> AppRateCard(modifier = Modifier.padding(horizontal = 20.dp), onClick = actions.onAppRateClick)
                is PromotionShelfSection -> renderPromoShelf(
                    section,
                    actions.onPromoClick,
                    actions.onShowAllPromosClick,
                    actions.onPromoShown,
                    retry.onPromotionsRetry,
                )
                is PushNotificationToggleSection -> ToggleSection(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 2.dp),
                    checked = state.pushToggleState,
                    onCheck = actions.onNotificationToggleCheck,
                )
                is ArticlesSection -> {
                    val articleCallbacks = actions.articleCallbacks
                    ArticlesContent(
                        null,
                        state.articlesState,
                        articleCallbacks.onArticleClick,
                        articleCallbacks.onShowAllClick,
                        articleCallbacks.onArticleShown,
                        retry.onArticlesRetry,
                    )
                }
                is EventsSection -> {
                    val eventsActions = actions.eventsActions
                    EventsContent(
                        null,
                        state.eventsState,
                        eventsActions.onEventClick,
                        eventsActions.onShowAllClick,
                        eventsActions.onEventShown,
                        retry.onEventsRetry,
                    )
                }
            }
        }
    }
}

// A section is shown while loading or failed, and once loaded only if it has content.
private fun SectionState<out Collection<*>>.hasItems(): Boolean = when (this) {
    is SectionState.Data -> value.isNotEmpty()
    is SectionState.Hidden -> false
    is SectionState.Loading, is SectionState.Error -> true
}

/**
 * Shows the loading animation from a raw resource, capped at 667dp tall and pinned to the top.
 */
@Composable
fun LottieLoader(modifier: Modifier) {
    // The composition is null until the resource has loaded, so nothing is drawn before then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_loading))
    // With default arguments this plays the animation once.
    val animationState = animateLottieCompositionAsState(composition)
    // Progress is passed as a lambda, so each frame's value is read when the animation draws
    // rather than in composition.
    LottieAnimation(
        composition = composition,
        progress = { animationState.progress },
        modifier = modifier.heightIn(max = 667.dp),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.FillHeight,
    )
}
