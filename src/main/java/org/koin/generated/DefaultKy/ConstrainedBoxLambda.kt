/*
 * Composable content body that takes a scope value p1, reads two limits from p1.c() and emits
 * E.f_2.a over a transformed modifier. Remembered slots hold four things: a derived horizontal
 * limit keyed on getProgress(widthState) and the width, a derived vertical limit keyed on
 * getProgress(widthState) and the height, a coroutine scope made once, and a click handler keyed
 * on onClick. TransformGestureLambda receives the scope, both mutable states, both derived limits
 * and scrollState, so it reads the limits through State objects rather than fixed numbers.
 */
package org.koin.generated.DefaultKy

import E.K_2
import F0.P_2
import androidx.compose.runtime.A_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.S0_2

class ConstrainedBoxLambda(
    private val scrollState: K_2,
    private val items: androidx.compose.foundation.layout.PaddingValues,
    private val slotProvider: androidx.compose.foundation.layout.Arrangement.Vertical,
    private val onClick: Function1<Any?, Unit>,
    private val flags: Int,
    private val widthState: androidx.compose.runtime.MutableState,
    private val offsetState: androidx.compose.runtime.MutableState,
) : Function3<C.t_2, Composer, Int, Unit> {
    override fun invoke(p1: C.t_2, composer: Composer, intValue: Int) {
        // Only the 3-bit slot for p1 (mask 14) is filled in here: when the caller left it unknown,
        // composer.changed(p1) sets 4 for changed or 2 for same.
        val dirtyFlags = if (intValue and 14 == 0) intValue or (if (composer.changed(p1)) 4 else 2) else intValue
        // The body is skipped only when the masked bits equal 18 and the composer allows skipping.
        // For example, intValue 16 with p1 unchanged gives 18 and can skip, while intValue 0 gives
        // 2, so the body runs.
        if (dirtyFlags and 91 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val constraintWidth = j1.a_2.h(p1.c())
            val constraintHeight = j1.a_2.g(p1.c())
            // Keys are compared as objects, like remember(key1, key2)
            val progressKey = getProgress(widthState)
            // The non-short-circuit or makes both changed calls run, so each key is stored in its
            // slot. The value is rebuilt when either key moved or the slot still holds
            // Composer.Empty.
            val horizontalChanged = composer.changed(progressKey as Any?) or composer.changed(constraintWidth as Any?)
            var horizontalCached = composer.rememberedValue()
            val empty = Composer.Empty
            if (horizontalChanged || horizontalCached == empty) {
                horizontalCached = androidx.compose.runtime.derivedStateOf(HorizontalLimitLambda(constraintWidth, widthState))
                composer.updateRememberedValue(horizontalCached)
            }
            val horizontalLimit = horizontalCached as androidx.compose.runtime.State
            val progressKey2 = getProgress(widthState)
            val verticalChanged = composer.changed(progressKey2 as Any?) or composer.changed(constraintHeight as Any?)
            var verticalCached = composer.rememberedValue()
            if (verticalChanged || verticalCached == empty) {
                // Keyed on the width state's progress and on the height, and built from
                // constraintHeight together with widthState.
                verticalCached = androidx.compose.runtime.derivedStateOf(VerticalLimitLambda(constraintHeight, widthState))
                composer.updateRememberedValue(verticalCached)
            }
            val verticalLimit = verticalCached as androidx.compose.runtime.State
            var scopeCached = composer.rememberedValue()
            // Created only on first composition, so the same scope survives recompositions; it has
            // no key and is never rebuilt here.
            if (scopeCached == empty) {
                val coroutineContext = composer.applyCoroutineContext
                scopeCached = A_2(S0_2(coroutineContext))
                composer.updateRememberedValue(scopeCached)
            }
            val coroutineScope = (scopeCached as A_2).a
            // getProgress(widthState) fills both of the first two arguments. offsetState.value is
            // cast twice and split into two parts by r0.c_2.e and r0.c_2.f, so both states are
            // read on every run of this body.
            val modifier =
                P_2.b(
                    androidx.compose.ui.graphics.a_2.b(
                        getProgress(widthState),
                        getProgress(widthState),
                        0.0f,
                        r0.c_2.e(
                            (
                                this.offsetState.value as r0.c_2
                            ).a,
                        ),
                        r0.c_2.f(
                            (
                                this.offsetState.value as r0.c_2
                            ).a,
                        ),
                        0.0f,
                        null,
                        131044,
                    ), Unit,
                    TransformGestureLambda(coroutineScope, widthState, offsetState, horizontalLimit, verticalLimit, scrollState, null),
                )
            // ItemClickLambda is kept across recompositions until onClick itself changes, so
            // E.f_2.a receives the same handler instance while onClick is stable.
            val clickChanged = composer.changed(onClick)
            var clickCached = composer.rememberedValue()
            if (clickChanged || clickCached == empty) {
                clickCached = ItemClickLambda(onClick)
                composer.updateRememberedValue(clickCached)
            }
            val clickHandler = clickCached as Function1<Any?, Unit>
            val itemFlags = this.flags
            val shiftedBy3 = itemFlags shl 3
            val shiftedBy6 = itemFlags shl 6
            // Moves the caller's flags into new slot positions. Flags 112 shifted by 3 give 896
            // and survive the 896 mask; flags 896 shifted by 6 give 57344 and survive the 57344
            // mask. All other bits are dropped.
            E.f_2.a(modifier, scrollState, items, slotProvider, null, null, false, clickHandler, composer, shiftedBy3 and 896 or (shiftedBy6 and 57344), 232)
        }
    }
}
