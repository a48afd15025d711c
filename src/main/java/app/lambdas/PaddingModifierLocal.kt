/*
 * Provides, under the consumed key, the total padding in effect at this point: its own
 * paddingValues added to whatever enclosing providers reported. The total lives in Compose mutable
 * state, so readers of currentValue see what onLocalsUpdated writes, and it is
 * FixedMeasurePolicy(0) until the first update.
 */
package app.lambdas

import androidx.compose.runtime.mutableStateOf
import modifier.LocalConsumer
import modifier.LocalKey
import modifier.LocalProvider
import modifier.LocalReadScope

internal class PaddingModifierLocal() : LocalConsumer, LocalProvider {

    private val state = mutableStateOf<MeasurePolicy2>(FixedMeasurePolicy(0))

    /**
     * Must be set before equals, hashCode or onLocalsUpdated runs, or the lateinit read throws.
     */
    lateinit var paddingValues: PaddingValues

    constructor(paddingValues: PaddingValues) : this() {
        this.paddingValues = paddingValues
    }

    override fun equals(other: Any?): Boolean =
        this === other ||
                (other is PaddingModifierLocal &&
                        other.paddingValues == paddingValues)

    override fun hashCode(): Int = paddingValues.hashCode()

    /**
     * The same key is both read and provided, so each instance sees the outer total and passes a
     * larger one inward.
     */
    override fun getKey(): LocalKey = ModifierLocalKeys.consumed

    override fun currentValue(): MeasurePolicy2 = state.value

    override fun onLocalsUpdated(scope: LocalReadScope) {
        // Adds these paddings to the ones already consumed by enclosing modifiers
        val consumed = scope.read(ModifierLocalKeys.consumed)
        state.value = SumMeasurePolicy(PaddingValuesImpl(paddingValues), consumed)
    }

}
