/*
 * Asks recommendationSource for PODBORKI page selections with the default params and passes the
 * result to handlePageSelections through viewModel.execute.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import pageparams.PageSelectionParams
import pagemodel.PageSelectionRequest

/**
 * Loads the first page of selections shown on the dashboard.
 */
class UpdatePageSelectionsCoroutine(
    private val viewModel: DashboardViewModel
) {
    suspend operator fun invoke() {
        viewModel.execute(
            { result -> viewModel.handlePageSelections(result) },
            PageSelectionsBlock(viewModel)::invoke,
        )
    }

    class PageSelectionsBlock(
        private val viewModel: DashboardViewModel
    ) {
        suspend operator fun invoke(): Any? {
            // Offset 0 with limit 3 asks for only the first three selections.
            return viewModel.recommendationSource.getPageSelections(
                PageSelectionRequest.PODBORKI,
                PageSelectionParams.DEFAULT,
                offset = 0,
                limit = 3
            )
        }
    }
}
