/*
 * Shows a full-size error screen, centred in its box when paging fails, with onRetry as its retry
 * action. The error is read from the list state's paging state, not from the PagingState.Error
 * argument, and GenericError is shown when errorOrNull gives null.
 */
package app.reviewlist.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.errors.GenericError
import app.ui.common.ErrorScreen
import paging2.PagingState
import reviews.ReviewsListState

class ReviewListPagedLambda(
    public val onRetry: () -> Unit,
    public val state: ReviewsListState
) : Function4<BoxScope, PagingState.Error, Composer, Int, Unit> {
    override fun invoke(p1: BoxScope, p2: PagingState.Error, p3: Composer, p4: Int) {
        val modifier = with(p1) { Modifier.fillMaxSize().align(Alignment.Center) }
        val error = state.pagingState.errorOrNull()
        val shownError = error ?: GenericError
        ErrorScreen(modifier, onRetry, shownError, null, null, p3, 0, 56)
    }
}
