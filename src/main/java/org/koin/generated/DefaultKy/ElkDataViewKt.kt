/*
 * Draws a spacer whose size comes from an ELKSpacer, backed by a view model tied to that data.
 * ElkDataView gets an ElkUiViewModel from the current ViewModelStoreOwner, keyed by the data's
 * hash, sends it a DataShow intent and collects its state. The spacer is drawn only when none of
 * the loading, error or empty flags is set.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
internal fun ElkDataView(
    data: ELKSpacer,
    modifier: Modifier = Modifier,

    isLoading: Boolean = false,
    isError: Boolean = false,
    isEmpty: Boolean = false
) {

    // One view model instance per data object
    val viewModelKey = data.hashCode().toString()
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Keyed on the hash string, so data with a different hash gets a different view model, while
    // equal hashes share one.
    val viewModel = remember(viewModelKey, null) {
        mutableStateOf(ViewModelResolver.createViewModel(ElkUiViewModel::class, viewModelStoreOwner.viewModelStore, viewModelKey))
    }.value as ElkUiViewModel

    val state by viewModel.state.collectAsState()

    LaunchedEffect(viewModel) {
        viewModel.dispatchIntent(DataShow(data))
    }

    // Once state holds an ELKSpacer it wins; until then the passed-in data is drawn.
    val elkSpacer = (state.elkData as? ELKSpacer) ?: data

    val shouldShow = !isLoading && !isError && !isEmpty

    LaunchedEffect(shouldShow, state.elkData, state.isLoading) {

        // A null isLoading also passes the != true check.
        if (shouldShow && state.isLoading != true && state.elkData == null) {
            viewModel.handleElkEvent(elkSpacer)
        }
    }

    if (shouldShow) {
        ElkDataSpacer(elkSpacer)
    }
}

@Composable
internal fun ElkDataSpacer(data: ELKSpacer) {
    // A null width or height becomes 0; for example, width 16 and height null give a 16dp by 0dp
    // spacer.
    val width = data.width ?: 0
    val height = data.height ?: 0

    Spacer(
        modifier = Modifier.size(width.dp, height.dp)
    )
}
