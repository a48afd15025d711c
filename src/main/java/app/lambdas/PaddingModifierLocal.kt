/*
 * Provides a MeasurePolicy2 under ModifierKeyDefault, built from its own paddingValues combined
 * with whatever value the enclosing chain supplies for that same key. Compose calls
 * onModifierLocalsUpdated, which reads that enclosing value and stores the combination in snapshot
 * state. The value property then hands that state to consumers further down the chain.
 */
package app.lambdas

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets as MeasurePolicy2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.modifier.ModifierLocalConsumer as LocalConsumer
import androidx.compose.ui.modifier.ModifierLocalProvider
import androidx.compose.ui.modifier.ModifierLocalReadScope as LocalReadScope
import androidx.compose.ui.modifier.ProvidableModifierLocal

internal class PaddingModifierLocal() : LocalConsumer, ModifierLocalProvider<MeasurePolicy2> {

    /**
     * Holds zero insets until onModifierLocalsUpdated first reads the enclosing value.
     */
    private val state = mutableStateOf<MeasurePolicy2>(MeasurePolicy2(0, 0, 0, 0))

    /**
     * Only the secondary constructor sets this. An instance built with the no-argument constructor
     * throws from equals, hashCode and onModifierLocalsUpdated until it is assigned.
     */
    lateinit var paddingValues: PaddingValues

    constructor(paddingValues: PaddingValues) : this() {
        this.paddingValues = paddingValues
    }

    /**
     * Equality ignores state, so two instances with equal paddingValues compare equal whatever
     * they currently provide.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
                (other is PaddingModifierLocal &&
                        other.paddingValues == paddingValues)

    override fun hashCode(): Int = paddingValues.hashCode()

    override val key: ProvidableModifierLocal<MeasurePolicy2> get() = ModifierKeyDefault

    /**
     * Because this reads snapshot state, consumers reading it are tracked and update when
     * onModifierLocalsUpdated replaces it.
     */
    override val value: MeasurePolicy2 get() = state.value

    override fun onModifierLocalsUpdated(scope: LocalReadScope) {
        // Adds these paddings to the ones already consumed by enclosing modifiers
        val consumed = with(scope) { ModifierKeyDefault.current }
        state.value = SumMeasurePolicy(PaddingValuesImpl(paddingValues), consumed)
    }

}
