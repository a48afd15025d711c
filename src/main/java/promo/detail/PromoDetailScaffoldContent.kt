/*
 * Draws the promo detail body as a full-size lazy list. It builds a PromoDetailLazyListBuilder,
 * keeps it in the composer slot, and passes it to E.f_2.b with the given LazyListState and padding
 * values built with 20. A stored builder is reused across calls, and a new one is built only when
 * an input changes or the slot is empty.
 */
package promo.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import app.promo2.PromoDomain
import promo.detail2.PromoDetailActions
import promo.detail2.PromoDetailState

class PromoDetailScaffoldContent(val lazyListState: LazyListState, val uiState: androidx.compose.runtime.MutableFloatState, val actions: PromoDetailActions, val promoState: PromoDetailState, val promo: PromoDomain) : Function3<Ge.k_2, Composer, Int, Unit> {
    override fun invoke(collapsingScope: Ge.k_2, composer: Composer, i: Int) {
        val modifierFillMaxSize = compose.fillMaxSize(androidx.compose.ui.Modifier, 1.0f)
        val paddingValues = compose.paddingValues(0.0f, 20f, 0.0f, 0.0f, 13)
        
        val promoVal = promo
        val actionsVal = actions
        val promoStateVal = promoState
        val lazyListStateVal = lazyListState

        // Reads the builder stored in the slot on an earlier call, or Composer.Empty on the first
        // call.
        var currentTarget = composer.x()
        // Boolean or is not short-circuit, so L runs for all four inputs on every call.
        val invalid = composer.L(promoVal) or
                composer.L(actionsVal) or
                composer.L(promoStateVal) or
                composer.L(lazyListStateVal)

        // Rebuilds the list content only when one of its inputs changed
        if (invalid || currentTarget === Composer.Empty) {
            val newTarget = PromoDetailLazyListBuilder(
                lazyListState = lazyListStateVal,
                uiState = uiState,
                actions = actionsVal,
                listState = promoStateVal,
                promo = promoVal
            )
            // Stores the new builder so that later calls with unchanged inputs reuse it.
            composer.q(newTarget)
            currentTarget = newTarget
        }

        // The slot holds either a fresh or a reused builder, and both are passed as the list
        // content.
        @Suppress("UNCHECKED_CAST")
        E.f_2.b(
            modifierFillMaxSize,
            lazyListStateVal,
            paddingValues,
            null,
            null,
            null,
            false,
            null,
            currentTarget as Function1<LazyListScope, Unit>,
            composer,
            390,
            504
        )
    }
}
