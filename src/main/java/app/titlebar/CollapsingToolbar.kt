package app.titlebar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.sizing.LocalAppColors

/** Height of the toolbar's top row (icon, actions, central content). */
internal val DefaultSize: Dp = 56.dp

/** Size of the collapsed title; the collapsed title line is centred on the top row by it. */
internal val DefaultStrokeWidth: TextUnit = 24.sp

/** The layout ids CollapsingToolbarMeasurePolicy finds the children of CollapsingTitleLayout by. */
internal const val ExpandedTitleId = "expandedTitle"
internal const val CollapsedTitleId = "collapsedTitle"
internal const val NavigationIconId = "navigationIcon"
internal const val ActionsId = "actions"
internal const val AdditionalContentId = "additionalContent"

/** The measure policy keeps its side padding itself, so the layout adds none around it. */
internal val CollapsingTitleHorizontalPadding: Dp = 0.dp

/**
 * The collapsing toolbar for the Kotlin callers: its title shrinks and moves next to the navigation icon as the
 * screen scrolls. The composable is the lowered Indicator.DrawIndicator (Java); Kotlin cannot call it with its
 * composer, so this passes the call on (through CollapsingToolbarCalls) with every value given, the colour packed
 * and dp as plain floats. DrawIndicator sets its own collapsed title size, title gap and content padding (24 sp,
 * 8 dp, 0 dp) whatever is passed.
 */
@Composable
fun CollapsingToolbar(
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    additionalContent: (@Composable () -> Unit)? = null,
    title: CollapsingTitle? = null,
    contentColor: Color = LocalAppColors.current.contentColor,
    scrollBehavior: CollapsingToolbarScrollBehavior? = null,
    elevation: Dp = 0.dp,
    horizontalPadding: Dp = 16.dp,
    contentPadding: Dp = 0.dp,
) {
    CollapsingToolbarCalls.drawIndicator(
        modifier, navigationIcon, actions, additionalContent, title, contentColor.value.toLong(), scrollBehavior,
        elevation.value, horizontalPadding.value, contentPadding.value, currentComposer,
    )
}
