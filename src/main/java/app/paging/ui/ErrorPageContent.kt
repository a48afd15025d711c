/*
 * Slot typed for the Loading state that composes nothing.
 */
package app.paging.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import paging2.PagingState

internal val ErrorPageContent: @Composable BoxScope.(PagingState.Loading) -> Unit = {}
