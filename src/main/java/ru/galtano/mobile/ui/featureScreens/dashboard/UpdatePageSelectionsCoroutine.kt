package ru.galtano.mobile.ui.featureScreens.dashboard

import catalog.PageSelectionParams
import requests.execute
import selections.PageSelectionRequest

/**
 * Loads the first page of selections shown on the dashboard.
 */
class UpdatePageSelectionsCoroutine(
    private val viewModel: DashboardViewModel
) {
    suspend operator fun invoke() {
        viewModel.execute(
            null,
            PageSelectionsBlock(viewModel)::invoke,
            { result -> viewModel.handlePageSelections(result) },
            7
        )
    }

    class PageSelectionsBlock(
        private val viewModel: DashboardViewModel
    ) {
        /**
         * Only the first page of three selections is requested. handlePageSelections receives the
         * repository result as is.
         */
        suspend operator fun invoke(): Any? {
            return viewModel.recommendationSource.repository.loadPageSelections(
                type = PageSelectionRequest.PODBORKI,
                params = PageSelectionParams.DEFAULT,
                page = 1,
                pageSize = 3
            )
        }
    }
}
