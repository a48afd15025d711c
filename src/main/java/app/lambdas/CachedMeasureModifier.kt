/*
 * Pads a child by a window-insets policy: measure shrinks the incoming constraints by the policy's
 * four sides, measures the child, then adds the padding back within the original bounds.
 * onModifierLocalsUpdated reads the policy from an enclosing modifier and stores a derived policy
 * in measurerState for measure and a combined one in lastMeasurer, which value provides downward.
 * Both states start as the constructor's policy.
 */
package app.lambdas

import androidx.compose.foundation.layout.WindowInsets as MeasurePolicy2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalProvider
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

class CachedMeasureModifier(@JvmField val measurer: MeasurePolicy2) : LayoutModifier, ModifierLocalConsumer, ModifierLocalProvider<MeasurePolicy2> {
    /**
     * Read from snapshot state, so it reflects the latest combined policy written in
     * onModifierLocalsUpdated.
     */
    override val value: MeasurePolicy2
        get() {
            return lastMeasurer.value
        }

    override val key: ProvidableModifierLocal<MeasurePolicy2>
        get() = ModifierKeyDefault

    @JvmField
    val measurerState = mutableStateOf(measurer)

    @JvmField
    val lastMeasurer = mutableStateOf(measurer)

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val measurer = measurerState.value
        // The scope serves as Density, and left and right take layoutDirection so
        // direction-relative insets resolve to physical sides.
        val startPadding = measurer.getLeft(this, layoutDirection)
        val topPadding = measurer.getTop(this)
        val endPadding = measurer.getRight(this, layoutDirection)
        val bottomPadding = measurer.getBottom(this)
        val horizontalPadding = startPadding + endPadding
        val verticalPadding = topPadding + bottomPadding
        // A negative offset shrinks both bounds by the total padding; for example, maxWidth 100
        // with left 10 and right 20 leaves the child at most 70.
        val placeable = measurable.measure(constraints.offset(-horizontalPadding, -verticalPadding))
        // Clamping to the original constraints turns a child width of 70 back into 100 and keeps
        // an oversized child from pushing past maxWidth.
        val width = constraints.constrainWidth(placeable.width + horizontalPadding)
        val height = constraints.constrainHeight(placeable.height + verticalPadding)
        val cached = CachedPlacement(startPadding, topPadding, placeable)
        return layout(width, height, emptyMap(), cached)
    }

    // Reads the policy provided above, keeps the rest for measuring and provides the combined one
    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        // This is the same key this modifier provides, so the value comes from the nearest
        // enclosing provider, not this instance.
        val consumed = with(scope) { ModifierKeyDefault.current }
        measurerState.value = PaddingDifference(measurer, consumed)
        lastMeasurer.value = UnionMeasure(consumed, measurer)
    }

    /**
     * Only the constructor policy counts here, not the derived state, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CachedMeasureModifier) return false
        if (other.measurer != measurer) return false
        return true
    }

    override fun hashCode(): Int {
        return measurer.hashCode()
    }

}
