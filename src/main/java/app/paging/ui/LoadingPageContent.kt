/*
 * Default idle slot for PagedUI, which takes the Idle state and draws nothing.
 */
package app.paging.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import paging2.PagingState

internal val LoadingPageContent: @Composable BoxScope.(PagingState.Idle) -> Unit = {}
