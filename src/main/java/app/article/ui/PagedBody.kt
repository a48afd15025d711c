/*
 * Draws the initial-load error state of a paged list inside a Box. The error carried by
 * PagingState.InitialError is shown centred, with the onRetry handler wired to its retry action.
 * The kind value picks the branch, and any value other than 0 goes to the else branch.
 */
package app.article.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import paging2.PagingState

class PagedBody(
    val onRetry: () -> Unit,
    val kind: Int
) :
    (BoxScope, PagingState.InitialError, Composer, Int) -> Unit {
    override fun invoke(
        boxScope: BoxScope,
        initialError: PagingState.InitialError,
        composer: Composer,
        i: Int
    ) {
        when (kind) {
            0 -> {
                // Modifier.align is only available inside BoxScope, so the modifier is built with
                // the box scope as its receiver.
                val modifier = with(boxScope) { Modifier.align(Alignment.Center) }
                PagedBodyCalls.showErrorWithRetry(
                    modifier,
                    onRetry,
                    initialError.error,
                    null,
                    null,
                    composer,
                    0,
                    56
                )
            }
            else -> {
                val modifier = with(boxScope) { Modifier.align(Alignment.Center) }
                PagedBodyCalls.showErrorWithRetry(
                    modifier,
                    onRetry,
                    initialError.error,
                    null,
                    null,
                    composer,
                    0,
                    56
                )
            }
        }
    }
}
