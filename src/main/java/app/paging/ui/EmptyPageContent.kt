/*
 * Empty-state slot for paged screens that composes nothing.
 */
package app.paging.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import paging2.PagingState

internal val EmptyPageContent: @Composable BoxScope.(PagingState.Empty) -> Unit = {}
