package ru.galtano.mobile.ui.featureScreens.articlesList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.articles.state.Result
import articles.ArticlesListScaffold
import app.article.ui.ArticlesListViewModel
import dagger.hilt.android.AndroidEntryPoint
import flows.toStateFlow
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
        val viewState by viewModel.store.state.toStateFlow().collectAsState()
        // Error retry calls loadNextPage, while pull-to-refresh goes through refresh.
        ArticlesListScaffold(
            viewState = viewState,
            onErrorButtonClick = viewModel::loadNextPage,
            onClickBack = { goBack() },
            onRefreshStateChange = viewModel::refresh,
            onArticlesClick = viewModel::handleArticleClick,
            onArticlesDisplayed = viewModel::handleArticleVisible,
        )
    }

    override fun handleSingleEvent(singleEvent: Result) {
        // Only Failure is handled; any other Result is ignored here. A failure opens the
        // constructor screen, passing the event's message as its url.
        when (singleEvent) {
            is Result.Failure -> navigate(
                directions =
                    ConstructorNavAction(
                        args =
                            ConstructorArgs(
                                url = singleEvent.message,
                            ),
                    ),
            )
        }
    }
}
