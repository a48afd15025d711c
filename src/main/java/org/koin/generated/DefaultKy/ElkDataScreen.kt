/*
 * Shows a progress indicator or an endlessly scrolling carousel of items for an ElkParams value.
 * ElkDataScreen gets an ElkUiViewModel through ViewModelStateUtils, passes it the initial data and
 * collects its ui state. Whenever the effective data is unfilled and nothing is loading, it asks
 * the view model to load; once the data is filled it hands off to ElkDataBody. ElkDataBody runs a
 * HorizontalPager with Int.MAX_VALUE pages and maps each page onto the item list by modulo. It
 * advances one page after each delay unless paused or already animating, and draws a page
 * indicator when there is more than one item.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ElkDataScreen(data: ElkParams, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit = {}) {
    // The view model state is keyed by the data's hash code, so a new hash makes the remember
    // below create a fresh state.
    val key = data.hashCode().toString()
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // The second key is always null, so only a change of key recreates the state.
    val viewModelState = remember(key, null) {
        ViewModelStateUtils.createViewModelState(owner, ElkUiViewModel::class, key, null)
    }
    val viewModel = viewModelState.value as ElkUiViewModel

    val uiState by ElkDataState.collect(viewModel.uiState)

    // Keyed on the view model, so the initial data is passed once per view model instance rather
    // than on every recomposition.
    LaunchedEffect(viewModel) { viewModel.setInitialData(data) }

    // Data published by the view model wins over the data passed in
    val eD = uiState.elkData as? ElkParams ?: data

    // Worked cases: loading with unfilled data shows progress; not loading with unfilled data is
    // empty and draws nothing; filled data shows the body even while loading.
    val isLoadingApp = uiState.isLoading && !eD.isFill()
    val isEmpty = !(uiState.isLoading || eD.isFill())
    val isFillData = eD.isFill()

    val appSettingsStorage = remember(uiState.appSettings) { mutableStateOf(uiState.appSettings) }
    // A null elkHorizontalPadding falls back to the default padding.
    val hPaddingStorage = remember(appSettingsStorage.value.style.dimensions) {
        mutableStateOf(
            appSettingsStorage.value.style.dimensions.elkHorizontalPadding?.dp ?: Dimens.defaultHorizontalPadding
        )
    }

    // Any change in fill status, published data or loading flag rechecks the guard, so load runs
    // only while the data is unfilled and no load is in progress.
    LaunchedEffect(isFillData, uiState.elkData, uiState.isLoading) {
        if (!isFillData && !uiState.isLoading) {
            viewModel.load(eD)
        }
    }

    when {
        isLoadingApp -> ProgressSection(
            modifier = modifier,
            color = ElkColors.progressColor(appSettingsStorage.value)
        )
        isFillData -> ElkDataBody(eD, modifier, hPaddingStorage.value, content)
        isEmpty -> {}
        else -> {}
    }
}

@Composable
fun ElkDataBody(
    state: ElkParams,
    modifier: Modifier = Modifier,
    hPadding: Dp = Dimens.defaultHorizontalPadding,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    val autoScroll = remember(state) { mutableStateOf(state.autoScroll ?: false) }
    // The interval is in seconds and is truncated before scaling: 2.5f gives 2000 ms, and null
    // gives 3000 ms.
    val autoScrollDelayMs = remember(state) { mutableLongStateOf((state.autoScrollInterval ?: 3f).toLong() * 1000L) }
    val sourceList = remember(state.items) { mutableStateOf(state.items ?: listOf()) }
    val totalItemCount = remember(sourceList.value) { mutableIntStateOf(sourceList.value.size) }

    // Start far from both ends so the endless pager can be scrolled in either direction
    val initialPage = remember(totalItemCount.intValue) {
        (if (totalItemCount.intValue % 2 == 0) totalItemCount.intValue / 2 else 0) + Int.MAX_VALUE / 2
    }

    // The start page comes from initialPage: with 3 items it is Int.MAX_VALUE / 2 = 1073741823,
    // which maps to item 0.
    val pagerState = rememberPagerState(initialPage = initialPage) { Int.MAX_VALUE }
    val itemMinHeight = remember { mutableStateOf(Dimens.pagerItemMinHeight) }
    // Holds the last item count seen, so the effect below can detect when the list size changes.
    val previousItemCount = remember { mutableIntStateOf(totalItemCount.intValue) }
    val targetPage = remember { mutableIntStateOf(initialPage) }
    val isPaused = remember { mutableStateOf(false) }
    val isAnimating = remember { mutableStateOf(false) }

    // Passed to each item as onHide; setting isPaused makes the auto-advance guard fail.
    val pauseAutoScroll = remember(targetPage, pagerState, isPaused) {
        {
            targetPage.intValue = pagerState.currentPage
            isPaused.value = true
        }
    }
    val resumeAutoScroll = remember {
        mutableStateOf({
            targetPage.intValue = pagerState.currentPage
            isAnimating.value = false
        })
    }
    val scope = rememberCoroutineScope()

    // A change in any key cancels a pending delay and restarts it, so a page change or drag resets
    // the countdown.
    LaunchedEffect(
        pagerState.currentPage,
        totalItemCount.intValue,
        isPaused.value,
        isAnimating.value,
        pagerState.isScrollInProgress
    ) {
        // After the list size changes, targetPage is resynced to the page actually shown.
        if (previousItemCount.intValue != totalItemCount.intValue) {
            previousItemCount.intValue = totalItemCount.intValue
            targetPage.intValue = pagerState.currentPage
        }
        if (autoScroll.value && totalItemCount.intValue > 1 && !isPaused.value && !isAnimating.value) {
            delay(autoScrollDelayMs.longValue)
            // Launched in the composition scope rather than the effect's own, because
            // animateScrollToPage changes currentPage, and that restarts this effect and would
            // cancel the animation midway.
            scope.launch {
                // While this is true, user swipes are disabled and no further auto-advance is
                // scheduled.
                isAnimating.value = true
                targetPage.intValue = pagerState.currentPage + 1
                pagerState.animateScrollToPage(targetPage.intValue)
                isAnimating.value = false
            }
        }
    }

    // Maps the current page to a list index; an empty list gives 0 rather than dividing by zero.
    val currentIndex = remember(pagerState, totalItemCount.intValue) {
        derivedStateOf {
            if (totalItemCount.intValue > 0) pagerState.currentPage % totalItemCount.intValue else 0
        }
    }

    Column(modifier = modifier) {
        // One neighbouring page is kept composed only when there is something to scroll to.
        val isCountVal = if (totalItemCount.intValue > 1) 1 else 0
        val xAppScr = !isAnimating.value && totalItemCount.intValue > 1

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.wrapContentHeight(),
            beyondViewportPageCount = isCountVal,
            userScrollEnabled = xAppScr
        ) { page ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = itemMinHeight.value)
                    .padding(horizontal = hPadding)
            ) {
                // Each page draws its item, the page number wrapped onto the list (with 3 items page
                // 7 draws item 1), and the caller's content goes inside the item's card.
                if (totalItemCount.intValue > 0) {
                    // Example: with 3 items, page 1073741824 gives index 1.
                    val index = page % totalItemCount.intValue
                    AdBannerComposables.showAdItem(
                        data = sourceList.value[index],
                        time = autoScrollDelayMs.longValue,
                        modifier = Modifier.fillMaxWidth(),
                        content = { content() },
                        onHide = pauseAutoScroll,
                        fill = currentIndex.value == index && !pagerState.isScrollInProgress
                    )
                }
            }
        }

        if (totalItemCount.intValue > 1) {
            // The count and the selected page are passed as lambdas, so the indicator reads the
            // current values when it calls them.
            val pageCount = remember(totalItemCount.intValue) { mutableStateOf({ totalItemCount.intValue }) }.value
            val selectedPage = remember(currentIndex) { { currentIndex.value } }
            ActionPanelRenderer(
                pageCount,
                selectedPage,
                Modifier.fillMaxWidth().padding(top = Dimens.indicatorTopPadding)
            )
        }
    }
}
