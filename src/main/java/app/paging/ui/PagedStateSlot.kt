/*
 * Default Box slots for paged screens: Loading shows a spinner centred in the Box, and Content
 * draws nothing.
 */
package app.paging.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import paging2.PagingState
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

/**
 * Modifier.align needs BoxScope, which is why this slot is a BoxScope extension.
 */
internal val PagedStateSlot: @Composable BoxScope.(PagingState.Loading) -> Unit = {
    LoadingSpinner(
        modifier = Modifier.align(Alignment.Center)
    )
}

internal val ContentStateSlot: @Composable BoxScope.(PagingState.Content<*>) -> Unit = {}
