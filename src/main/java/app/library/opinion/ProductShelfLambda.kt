/*
 * Packs three unrelated callbacks into one function object, with caseIndex choosing the branch.
 * Each branch casts the three captured values and the per-call scope to the types it needs. Branch
 * 0 fills a lazy list with opinion options, branch 1 rebuilds a product card with basket state,
 * and every other index turns animation frames into progress updates.
 */
package app.library.opinion

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.basket2.BasketProductState
import app.basket2.ProductCardBasketState
import app.titlebar.ProgressState
import kotlin.jvm.internal.Ref
import opinions.OpinionFilterOption
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import utils.ArrayUtils

/**
 * If caseIndex does not match the captured types, a cast throws ClassCastException on invoke, not
 * at construction.
 */
class ProductShelfLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val options = first as Array<OpinionFilterOption>
                val selected = second as OpinionFilterOption
                val onSelect = third as Function1<OpinionFilterOption, Unit>

                val lazyScope = scope as LazyListScope
                // Emits one row per option, and only the row equal to the captured selection is
                // marked selected.
                lazyScope.items(options.size) { index: Int ->
                    val option = options[index]
                    OpinionItem(Modifier, option, option == selected, onSelect)
                }
                Unit
            }

            1 -> {
                val favouritedIds = first as Set<Int>
                val productQuantityState = second as LinkedHashMap<Int, ProductCardBasketState<*>>
                val matchedCartItem = third as BasketProductState?

                val current = scope as ProductCardBasketState.PlatformProduct
                val product = current.product
                // With no matching cart item the override is null.
                val stateOverride = if (matchedCartItem != null) LocalProductState.ADDED_TO_CART else null

                ProductCardBasketState.PlatformProduct(
                    product = product.changeProductState(stateOverride),
                    basketPosId = matchedCartItem?.item?.id,
                    basketQuantity = ArrayUtils.orZero(matchedCartItem?.item?.quantity),
                    isQuantityLoading = if (!favouritedIds.contains(product.bkIdIntOrZero)) {
                        productQuantityState[product.bkIdIntOrZero]?.isQuantityLoading ?: false
                    } else false
                )
            }

            else -> {
                val previousDragValue = first as Ref.FloatRef
                val state = second as ProgressState
                val previousOffset = third as Ref.FloatRef

                val cartItemActionScope = scope as AnimationScope<Float, *>
                val dragValue = cartItemActionScope.value
                // Progress moves by the value change since the last frame: previous 1.0 and value
                // 1.2 move progress from 0.3 to 0.5.
                val progressDelta = dragValue - previousDragValue.element
                val oldProgress = state.progress
                state.progress = oldProgress + progressDelta

                val visualDelta = kotlin.math.abs(oldProgress - state.progress)
                // Stored so the next frame measures its delta from this one.
                previousDragValue.element = cartItemActionScope.value
                val offset = cartItemActionScope.velocity
                previousOffset.element = offset

                // Cancels when the requested delta and the size of the actual progress change
                // differ by more than 0.5. In the example both are 0.2, so the animation
                // continues.
                if (kotlin.math.abs(progressDelta - visualDelta) > 0.5f) {
                    cartItemActionScope.cancelAnimation()
                }
                Unit
            }
        }
}
