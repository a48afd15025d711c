/*
 * Renders the FAB body by handing the slot lambdas to FabScaffold, with the body slot wrapped in
 * FabContentWrapper so that it receives the current FabValue from fabState.
 */
package material.fab

import androidx.compose.runtime.Composable

@Composable
internal fun FabBodyContent(
    elevationIndex: Int,
    leadingContent: @Composable (() -> Unit),
    headerContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit,
    fabInsets: FabInsets,
    trailingContent: @Composable () -> Unit,
    bodyContent: @Composable (FabValue) -> Unit,
    fabState: FabState
) {
    // These arguments are positional, so their order must match FabScaffold's parameter order. The
    // fourth argument is the wrapped body slot.
    FabScaffold(
        elevationIndex,
        leadingContent,
        headerContent,
        {
            FabContentWrapper(
                content = bodyContent,
                fabState = fabState
            )
        },

        footerContent,
        fabInsets,

        trailingContent,
    )
}
