/*
 * Calls the body slot with the value fabState holds during composition.
 */
package material.fab

import androidx.compose.runtime.Composable

@Composable
internal fun FabContentWrapper(
    content: @Composable (FabValue) -> Unit,
    fabState: FabState
) = content.invoke(fabState.value)
