/*
 * Dispatches on an integer variant to one of several two-argument behaviors. Some cases run a
 * stored composable lambda with an explicit composer and changed flags. Others pack state values
 * into lists or a pair, or add an item to an item-list scope. The variant is fixed at
 * construction, and the single-argument constructor always selects case 1.
 */
package app.ui.compose2

import Al.ChangedFlags
import Bc.Lists
import E.ItemListScope
import Jd.ValuePair
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import Nn.Typography
import Pj.ScreenContent
import Sn.PagingState
import V0.PackedRange
import W.TextLabel
import Yd.Callback2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import i0.StateSaverScope
import app.titlebar.ProgressState
import app.state4.Points
import app.pageselection.detail.PreviewTokens
import similarproducts.ProductPlaceholder

private val emptyContent: @Composable () -> Unit = {}

private val screenContent: @Composable () -> Unit = {
    ScreenContent()
}

private val labelContent: @Composable () -> Unit = {
    TextLabel(text = LocalAppStrings.current.labelText)
}

private val captionContent: @Composable () -> Unit = {
    TextLabel(
        text = LocalAppStrings.current.captionText,
        style = Typography.captionStyle,
        color = LocalAppColors.current.secondaryText,
    )
}

// Runs a composable lambda with an explicit composer and changed flags.
@Suppress("UNCHECKED_CAST")
private fun renderContent(content: @Composable () -> Unit, composer: Any?, changed: Any?) {
    (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
}

class FilterPanelLambda : Callback2 {
    @JvmField
    val variant: Int

    constructor(marker: Byte, variant: Int) {
        this.variant = variant
    }

    // Creates the variant 1 instance; the argument is not stored.
    constructor(changed: Int) {
        variant = 1
    }

    /**
     * In the composable cases p1 is the composer and p2 the changed flags. In the other cases p1
     * is a scope or points and p2 the value to convert.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = when (variant) {
        0 -> {
            renderContent(emptyContent, p1, p2)
            Unit
        }
        1 -> {
            p2 as Int
            // The cast only checks that p2 is an Int. The flags passed on come from
            // ChangedFlags.update(1), not from p2.
            renderContent(screenContent, p1, ChangedFlags.update(1))
            Unit
        }
        2 -> {
            renderContent(labelContent, p1, p2)
            Unit
        }
        3 -> {
            // The scope is cast but unused. Example: packedValue 0x0000000500000003 yields [5, 3].
            // A low half with bit 31 set becomes a negative Int.
            p1 as StateSaverScope?
            val range = p2 as PackedRange
            // Splits the packed value into its high and low 32 bits.
            Lists.of(
                (range.packedValue shr 32).toInt(),
                (range.packedValue and 0xffffffffL).toInt(),
            )
        }
        4 -> {
            val points = p1 as Points
            val address = p2 as List<*>
            ValuePair(points, address)
        }
        5 -> {
            renderContent(captionContent, p1, p2)
            Unit
        }
        6 -> {
            p1 as StateSaverScope
            val state = p2 as ProgressState
            // The list order is total, progress, then the secondary state's current value.
            Lists.ofValues(
                state.total,
                state.progress,
                state.secondaryState.value,
            )
        }
        7 -> {
            val scope = p1 as ItemListScope
            p2 as PagingState.Content
            // This case and the fallback differ only in the content they add.
            scope.addItem(
                content = PreviewTokens.previewContentLarge,
            )
            Unit
        }
        8 -> {
            renderContent(emptyContent, p1, p2)
            Unit
        }
        else -> {
            val scope = p1 as ItemListScope
            p2 as PagingState.Content
            scope.addItem(
                content = ProductPlaceholder.placeholderContent,
            )
            Unit
        }
    }
}
