/*
 * Measures the children of a collapsing toolbar, each found by its layoutId, and hands them with
 * computed offsets to CollapsingTitleLayoutAction for placement. The navigation icon and actions
 * are measured first because their widths, plus padding, bound the collapsed title and the central
 * content. When both an expanded and a collapsed title are present, collapseProgress moves the
 * toolbar height and the title offsets linearly from the expanded layout at 0 to the collapsed one
 * at 1. As a side effect of measuring, it writes a negative range into the scroll behavior's
 * shared ProgressState.
 */
package app.titlebar

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * The Dp fields are turned into pixels on every measure pass, while collapseProgress is a fixed
 * val, so a new policy instance is needed for each progress value.
 */
internal class CollapsingToolbarMeasurePolicy(
    private val horizontalPadding: Dp,
    private val titleGap: Dp,
    private val contentPadding: Dp,
    private val expandedHeightRatio: Float,
    private val scrollBehavior: CollapsingToolbarScrollBehavior?,
    private val collapseProgress: Float,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val hPadding = horizontalPadding.toPx()
        val tGap = titleGap.toPx()
        val cPadding = contentPadding.toPx()

        // Each slot takes the first child with that layoutId; a missing child yields null, and
        // later steps count it as taking no width or height beyond padding.
        val navigationIcon: Placeable? = measurables.firstOrNull {
            it.layoutId == "navigationIcon"
        }?.measure(constraints.copy(minWidth = 0))

        val actions: Placeable? = measurables.firstOrNull {
            it.layoutId == "actions"
        }?.measure(constraints.copy(minWidth = 0))

        val expandedTitle: Placeable? = measurables.firstOrNull {
            it.layoutId == "expandedTitle"
        }?.measure(
            constraints.copy(
                minWidth = 0,
                maxWidth = (constraints.maxWidth - 2 * hPadding).roundToInt(),
                minHeight = 0,
            )
        )

        val additionalContent: Placeable? = measurables.firstOrNull {
            it.layoutId == "additionalContent"
        }?.measure(
            constraints.copy(
                minHeight = cPadding.roundToInt(),
            )
        )

        // Width reserved for the start slot is padding on both sides of the icon, or a single
        // padding when there is no icon, e.g. 16 + 48 + 16 = 80 px.
        val navIconSize: Float = if (navigationIcon == null) {
            hPadding
        } else {
            2 * hPadding + navigationIcon.width
        }

        val actionsSize: Float = if (actions == null) {
            hPadding
        } else {
            2 * hPadding + actions.width
        }

        // The room between the two slots is divided by expandedHeightRatio, e.g. (400 - 80 - 16) /
        // 2 = 152 px as the collapsed title's maximum width.
        val collapsedSize: Float =
            (constraints.maxWidth - navIconSize - actionsSize) / expandedHeightRatio

        val collapsedTitle: Placeable? = measurables.firstOrNull {
            it.layoutId == "collapsedTitle"
        }?.measure(
            constraints.copy(
                minWidth = 0,
                maxWidth = collapsedSize.roundToInt(),
                minHeight = 0,
            )
        )

        val centralContent: Placeable? = measurables.firstOrNull {
            it.layoutId == "centralContent"
        }?.measure(
            constraints.copy(
                minWidth = 0,
                maxWidth = (constraints.maxWidth - navIconSize - actionsSize).roundToInt(),
            )
        )

        // The top row is never shorter than DefaultSize and grows to fit the central
        // content.
        val totalTopHeight = if (centralContent != null) {
            maxOf(DefaultSize.toPx(), centralContent.height.toFloat())
        } else {
            DefaultSize.toPx()
        }

        var toolbarHeight = totalTopHeight

        val navigationIconOffsetX = hPadding.roundToInt()

        // Centres the icon in the top row, e.g. (48 - 24) / 2 = 12 px.
        val navigationIconOffsetY = ((totalTopHeight - (navigationIcon?.height ?: 0)) / 2f).roundToInt()

        // Right-aligns the actions with hPadding at the end, e.g. 400 - 96 - 16 = 288 px.
        val actionsOffsetX = (
            constraints.maxWidth - (actions?.width ?: 0) - hPadding
        ).roundToInt()

        val actionsOffsetY = (
            (totalTopHeight - (actions?.height ?: 0)) / 2f
        ).roundToInt()

        var titleOffsetY = 0
        var titleOffsetX = 0

        // Collapsing needs both titles; otherwise the height stays at the top row and both title
        // offsets stay 0.
        if (expandedTitle != null && collapsedTitle != null) {
            val maxTitleHeight = expandedTitle.height + tGap
            // Stored as a negative number, e.g. a 40 px title with an 8 px gap gives -48; nothing
            // is written when scrollBehavior is null.
            scrollBehavior?.state?.totalState?.value = -maxTitleHeight

            val topSpacingHeight = DefaultSize.toPx() + maxTitleHeight
            // This always equals DefaultSize, e.g. a top of 48 + 40 + 8 = 96 gives 96 -
            // 40 - 8 = 48.
            val bottomSpacingHeight = topSpacingHeight - expandedTitle.height - tGap
            // Half the top row minus half the rounded stroke width, using integer division, e.g.
            // 48 / 2 - 3 / 2 = 24 - 1 = 23.
            val collapsedTitleY =
                totalTopHeight / 2f - DefaultStrokeWidth.toPx().roundToInt() / 2

            // Interpolate the toolbar height and the title offsets between the expanded and the collapsed layout.
            toolbarHeight = (totalTopHeight - topSpacingHeight) * collapseProgress + topSpacingHeight
            // Moves from hPadding at progress 0 to navIconSize at 1, e.g. from 16 px to 80 px,
            // giving 48 px at 0.5.
            titleOffsetX =
                ((navIconSize - hPadding) * collapseProgress + hPadding).roundToInt()
            // Moves from bottomSpacingHeight to collapsedTitleY, e.g. 48 at 0, 23 at 1 and about
            // 36 at 0.5.
            titleOffsetY =
                ((collapsedTitleY - bottomSpacingHeight) * collapseProgress + bottomSpacingHeight).roundToInt()
        } else {
            // Without both titles, a fixed -1 is written in place of a range taken from the title.
            scrollBehavior?.state?.totalState?.value = -1.0f
        }

        // The additional content sits below the toolbar and adds its full height, e.g. 72 + 56 =
        // 128 px.
        val layoutHeight = toolbarHeight.roundToInt() + (additionalContent?.height ?: 0)

        val layoutWidth: Int = constraints.maxWidth

        // Passes the actions with their right-aligned X and centred Y, the central content after
        // the start slot and centred in the top row, the navigation icon with hPadding, both
        // titles with the interpolated offsets boxed in IntRef, and the interpolated toolbar
        // height in a FloatRef.
        return layout(
            layoutWidth,
            layoutHeight,
            emptyMap(),
            CollapsingTitleLayoutAction(
                titlePlaceable = actions,
                titleWidth = actionsOffsetX,
                titleHeight = actionsOffsetY,
                collapsedPlaceable = centralContent,
                collapsedWidth = navIconSize.roundToInt(),
                collapsedHeight = ((totalTopHeight - (centralContent?.height ?: 0)) / 2f).roundToInt(),
                iconPlaceable = navigationIcon,
                iconTopOffset = navigationIconOffsetX.toFloat(),
                containerHeight = totalTopHeight,
                // The expanded and the collapsed title cross-fade at the same offset as the toolbar collapses.
                actionsPlaceable = expandedTitle,
                additionalPlaceable = collapsedTitle,
                titleTextStyleTarget = Ref.IntRef().apply { element = titleOffsetX },
                collapsedTextStyleTarget = Ref.IntRef().apply { element = titleOffsetY },
                contentPlaceable = additionalContent,
                layoutDirection = Ref.FloatRef().apply { element = toolbarHeight },
                fadeProgress = collapseProgress,
            ),
        )
    }
}
