/*
 * Shows a page selection list as a Compose screen, feeding it the view model's reducer state and
 * forwarding user actions to the view model; view model events come back through handleEvent and
 * become navigation.
 */
package ru.galtano.mobile.ui.featureScreens.pageSelectionList

import app.ui.lambdas.FromSelectionListToDetail
import app.ui.lambdas.PageSelectionListViewModel
import app.ui.lambdas.PageSelectionScreen
import app.paging.PageSelectionListEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import bottomnav.BasketDestination
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.asStateFlow
import ru.galtano.mobile.ui.base.BaseFragment

/**
 * Фрагмент экрана списка подборок.
 */
@AndroidEntryPoint
class PageSelectionListFragment : Hilt_PageSelectionListFragment<PageSelectionListEvent, PageSelectionListViewModel>() {

    override val bottomNavVisible = true

    /**
     * Fragment-scoped view model, created lazily on first access and supplied by Hilt.
     */
    override val viewModel: PageSelectionListViewModel by viewModels()

    @Composable
    override fun Content() {
        // Recomposes whenever the reducer publishes a new state; asStateFlow gives the screen a
        // read-only view of it.
        val screenState by viewModel.reducer.state.asStateFlow().collectAsState()
        // Refresh and retry both call loadNextPage, and back navigates to the catalog destination.
        PageSelectionScreen(
            state = screenState,
            onBack = { navigate(BasketDestination.catalog) },
            onRefresh = viewModel::loadNextPage,
            onRetry = viewModel::loadNextPage,
            onItemClick = viewModel::handlePageContentClick,
            onPageSelected = viewModel::reportPageContentIsSeen
        )
    }

    /**
     * The when covers a sealed class, so it must be exhaustive: every new event type needs a
     * branch here.
     */
    override fun handleEvent(event: PageSelectionListEvent) {
        when (event) {
            is PageSelectionListEvent.OpenDetail -> {
                // The event's args are passed as they are to the detail destination.
                navigate(FromSelectionListToDetail(event.args))
            }
        }
    }
}
