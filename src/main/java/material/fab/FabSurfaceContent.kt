/*
 * Builds the FAB surface. The caller's modifier is extended with an insets-reporting modifier,
 * FabSurfaceSupport draws the background and border, and FabBodyContent places the slots inside.
 * The same fabInsets value goes both to the insets callback and to the body layout.
 */
package material.fab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import common.InsetsModifierFactory
import common.InsetsSource

@Composable
internal fun FabSurfaceContent(
    modifier: Modifier,
    fabInsets: FabInsets,
    insetsSource: InsetsSource,
    background: Long,
    border: Long,
    elevationIndex: Int,
    leadingContent: @Composable (() -> Unit),
    headerContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    bodyContent: @Composable (FabValue) -> Unit,
    fabState: FabState
) {
    // The callback is recreated only when the insets or their source change.
    val onInsetsChanged = remember(fabInsets, insetsSource) { InsetsUpdater(fabInsets, 0, insetsSource) }
    // `composed` creates the modifier from InsetsModifierFactory separately for each layout that
    // uses it, and NoInspectorInfo attaches no inspector data. The surrounding `remember` keeps
    // the callback stable across recompositions, so the factory sees a new instance only when
    // fabInsets or insetsSource change.
    val awareModifier = modifier.composed(NoInspectorInfo, InsetsModifierFactory(onInsetsChanged))

    // `background` and `border` are passed through untouched. FabSurfaceSupport receives the
    // modified modifier, so the insets reporting applies to the whole surface.
    FabSurfaceSupport(
        modifier = awareModifier,
        background = background,
        border = border,
    ) {
        FabBodyContent(
            elevationIndex = elevationIndex,
            leadingContent = leadingContent,
            headerContent = headerContent,
            footerContent = footerContent,
            fabInsets = fabInsets,
            trailingContent = trailingContent,
            bodyContent = bodyContent,
            fabState = fabState
        )
    }
}
