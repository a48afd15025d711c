/*
 * Keeps the promo detail screen state in one MutableStateFlow that starts from
 * PromoDetailState.EMPTY, and handleEffect folds each ProductEffect into it. Collectors of state
 * see each new snapshot, and effects must reach handleEffect in the order they should apply, since
 * later ones overwrite the same fields.
 */
package product

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import promo.detail2.PromoDetailState

class ProductStateHolder {
    val state: MutableStateFlow<PromoDetailState> = MutableStateFlow(
            PromoDetailState.EMPTY
        )

        fun handleEffect(effect: ProductEffect) {
            when (effect) {
                ProductEffect.ShowAuthBottomSheet -> {
                    this.state.update { it.copy(isLoading = true, error = null) }
                }
                is ProductEffect.ShowError -> {
                    // update retries its lambda if another writer changes the value first, so
                    // these lambdas must stay free of side effects.
                    this.state.update {
                        it.copy(isLoading = false, error = effect.error)
                    }
                }
                is ProductEffect.UpdateProductsPaging -> {
                    // Only the list changes here, and isLoading and error keep their previous
                    // values.
                    this.state.update {
                        it.copy(
                            productListState = effect.productListState
                        )
                    }
                }
                is ProductEffect.UpdatePromoDetail -> {
                    this.state.update {
                        it.copy(
                            isLoading = false,
                            error = null,
                            promoDomain = effect.promoDomain
                        )
                    }
                }
                is ProductEffect.ChangeBookmarkAuthVisibility -> {
                    this.state.update {
                        it.copy(
                            noAuthType = effect.bottomSheet
                        )
                    }
                }
            }
        }
}
