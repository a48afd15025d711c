/*
 * Describes a sort option: its id, a title produced inside composition, and the name sent to the
 * backend.
 */
package sort2

import androidx.compose.runtime.Composable

data class SortDomain(
    val id: String,
    val uiTitle: @Composable () -> String,
    val backendName: String
)
