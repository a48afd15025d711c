/*
 * Places the promo's lazy list inside a collapsing scaffold body. The list-building lambda is a
 * PromoDetailLazyListBuilder that is kept from the previous call and replaced only when one of its
 * tracked inputs changes. It is then passed with the list state and fixed padding to E.f_2.b.
 */
package promo.detail

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composer
import app.promo2.PromoDomain
import promo.detail2.PromoDetailActions
import promo.detail2.PromoDetailState

class PromoDetailScaffoldContent(val lazyListState: E.K_2, val uiState: androidx.compose.runtime.k0_2, val actions: PromoDetailActions, val promoState: PromoDetailState, val promo: PromoDomain) : Function3<Ge.k_2, Composer, Int, Unit> {
    override fun invoke(collapsingScope: Ge.k_2, composer: Composer, i: Int) {
        val modifierFillMaxSize = g_2.c
        val paddingValues = f_2.b(0.0f, 20f, 0.0f, 0.0f, 13)
        
        val promoVal = promo
        val actionsVal = actions
        val promoStateVal = promoState
        val lazyListStateVal = lazyListState

        var currentTarget = composer.x()
        // Non-short-circuit or makes all four L calls run on every pass; with || the later ones
        // would be skipped once an earlier one returned true.
        val invalid = composer.L(promoVal) or
                composer.L(actionsVal) or
                composer.L(promoStateVal) or
                composer.L(lazyListStateVal)

        // Rebuilds the list content only when one of its inputs changed
        if (invalid || currentTarget === Composer.Empty) {
            // uiState is not among the checked inputs, so a change to uiState alone keeps the
            // earlier builder and its captured uiState.
            val newTarget = PromoDetailLazyListBuilder(
                lazyListState = lazyListStateVal,
                uiState = uiState,
                actions = actionsVal,
                listState = promoStateVal,
                promo = promoVal
            )
            composer.q(newTarget)
            currentTarget = newTarget
        }

        // When nothing changed, currentTarget is the value read from x(), and this cast relies on
        // it being the builder stored earlier.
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
            currentTarget as Function1<E.F_2, Unit>,
            composer,
            390,
            504
        )
    }
}
