package promo.detail

import androidx.compose.runtime.Composer
import app.promo2.PromoDomain
import promo.detail2.PromoDetailActions
import promo.detail2.PromoDetailState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize

class PromoDetailScaffoldContent(val lazyListState: androidx.compose.foundation.lazy.LazyListState, val uiState: androidx.compose.runtime.MutableFloatState, val actions: PromoDetailActions, val promoState: PromoDetailState, val promo: PromoDomain) : Function3<me.onebone.toolbar.CollapsingToolbarScaffoldScope, Composer, Int, Unit> {
    override fun invoke(collapsingScope: me.onebone.toolbar.CollapsingToolbarScaffoldScope, composer: Composer, i: Int) {
        val modifierFillMaxSize = androidx.compose.ui.Modifier.fillMaxSize()
        val paddingValues = androidx.compose.foundation.layout.PaddingValues(0.0.dp, 20.dp, 0.0.dp, 0.0.dp)
        
        val promoVal = promo
        val actionsVal = actions
        val promoStateVal = promoState
        val lazyListStateVal = lazyListState

        // Holds the builder stored by updateRememberedValue() on an earlier pass; Empty on the first pass forces a
        // build.
        var currentTarget = composer.rememberedValue()
        // The non-short-circuit `or` makes all four changed calls run every time, even after one returns
        // true.
        val invalid = composer.changed(promoVal) or
                composer.changed(actionsVal) or
                composer.changed(promoStateVal) or
                composer.changed(lazyListStateVal)

        // Rebuilds the list content only when one of its inputs changed
        if (invalid || currentTarget === Composer.Empty) {
            val newTarget = PromoDetailLazyListBuilder(
                lazyListState = lazyListStateVal,
                uiState = uiState,
                actions = actionsVal,
                listState = promoStateVal,
                promo = promoVal
            )
            // Stored so later passes with unchanged inputs reuse this builder.
            composer.updateRememberedValue(newTarget)
            currentTarget = newTarget
        }

        // The cast holds because the only value stored in this slot is a
        // PromoDetailLazyListBuilder.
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
            currentTarget as Function1<androidx.compose.foundation.lazy.LazyListScope, Unit>,
            composer,
            390,
            504
        )
    }
}
