/*
 * Slot typed for InitialError that draws nothing when composed.
 */
package app.paging.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import paging2.PagingState

internal val PagedItemContent: @Composable BoxScope.(PagingState.InitialError) -> Unit = {}
