package ru.galtano.mobile.ui.featureScreens.articlesList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.articles.state.Result
import app.article.ui.ArticlesListFragmentScreen
import app.article.ui.ArticlesListViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.di.ConstructorNavAction
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.constructor.model.ConstructorArgs

@AndroidEntryPoint
class ArticlesListFragment : Hilt_ArticlesListFragment<Result, ArticlesListViewModel>() {
    override val viewModel: ArticlesListViewModel by viewModels()

    override fun isToolbarVisibleByParent(): Boolean = true

    @Composable
    override fun Content() {
        // collectAsState on a StateFlow starts from the current state and recomposes on every
        // change.
        val viewState by viewModel.store.observableState.collectAsState()
        // Error retry and the end of the list call loadNextPage; the top bar's button goes back.
        ArticlesListFragmentScreen(
            pagingContent = viewState,
            onLoadMore = viewModel::loadNextPage,
            onRefresh = { navigateBack() },
            onRetry = viewModel::loadNextPage,
            onItemClick = viewModel::handleArticleClick,
            emptyScreenContentLambda = viewModel::handleArticleVisible,
        )
    }

    override fun handleSingleEvent(singleEvent: Result) {
        // Only Failure is handled; any other Result is ignored here. A failure opens the
        // constructor screen, passing the event's message as the article page's path.
        when (singleEvent) {
            is Result.Failure -> navigate(
                directions =
                    ConstructorNavAction(
                        data =
                            ConstructorArgs(
                                path = singleEvent.message,
                                count = 5,
                            ),
                    ),
            )
        }
    }
}
