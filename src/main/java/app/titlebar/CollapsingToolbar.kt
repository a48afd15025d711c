package app.titlebar

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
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
 * Toolbar whose title shrinks from its expanded style to [collapsedTitleSize] and moves next to the
 * navigation icon as the screen scrolls; with no scroll behavior it is drawn collapsed. The shadow
 * [elevation] shows only once the toolbar is fully collapsed.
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
    collapsedTitleSize: TextUnit = DefaultStrokeWidth,
    horizontalPadding: Dp = 16.dp,
    titleGap: Dp = 8.dp,
    contentPadding: Dp = 0.dp,
) {
    val fraction = scrollBehavior?.state?.getFraction() ?: 1f
    // For example a 32sp expanded title is drawn at 24/32 of its size once collapsed.
    val sizeRatio = if (title != null) collapsedTitleSize.value / title.expandedTextStyle.fontSize.value else 1f
    val scale = androidx.compose.ui.util.lerp(1f, sizeRatio, fraction)
    val targetElevation =
        if (scrollBehavior != null && scrollBehavior.state.secondaryState.value <= 0f && fraction == 1f) elevation else 0.dp
    Surface(modifier = modifier, shadowElevation = animateDpAsState(targetElevation, label = "toolbarElevation").value) {
        CollapsingTitleLayout(
            modifier, horizontalPadding, titleGap, contentPadding, sizeRatio, scrollBehavior,
            fraction, title, scale, contentColor, navigationIcon, actions, additionalContent,
        )
    }
}
