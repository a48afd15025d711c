/*
 * Dispatches one two-argument callback to one of six bodies chosen by kind, casting target and the
 * arguments to the types each body expects. Kinds 0, 1 and 3 and the fallback render content with
 * the composer passed as first. Kind 2 chooses between a forced-update empty state and the
 * fragment's own content. Kind 4 is not composable: it maps a basket summary to a BasketState. If
 * kind does not match the runtime type of target or of the arguments, the cast fails with
 * ClassCastException.
 */
package app.ui.composeLambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.k1_2
import androidx.compose.ui.Modifier
import basket.interactor.BasketInteractor
import app.catalog.basket.BasketItem
import app.catalog.basket.BasketState
import app.catalog.basket.ItemsSummary
import app.collections.CollectionUtils
import app.flows.FlowUtils
import app.lambdas.TwoArgLambda
import app.order.ui.OrderListKt
import app.otp.EmptyStateScreens
import app.product4.ProductStateFactory
import app.recompose.RecomposeFlags
import app.reflect.FunctionRef
import reservationdetail.callbacks.ReservationDetailViewsKt
import ui.BaseViewModel
import java.util.ArrayList
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.HowToGiftCertificateFragment
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.additional.CertificateShareLinksFragment

/**
 * The required type of target depends on kind: HowToGiftCertificateFragment for 0,
 * CertificateShareLinksFragment for 1, BaseFragment for 2, Modifier for 3, BasketInteractor for 4,
 * and an ArrayList for any other value.
 */
class FragmentContentLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : TwoArgLambda {

    /**
     * The first argument is discarded, and the order differs from the primary constructor: kind
     * comes before target here.
     */
    constructor(ignored: Int, kind: Int, target: Any?) : this(target, kind)

    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any {
        // Composable kinds return Unit, and only kind 4 returns a value, the new BasketState.
        // Kinds 0, 1, 3 and the fallback never read second.
        return when (kind) {
            0 -> {
                val fragment = target as HowToGiftCertificateFragment
                val composer = first as Composer
                fragment.Content(composer, RecomposeFlags.updateChangedFlags(1))
                Unit
            }

            1 -> {
                val fragment = target as CertificateShareLinksFragment
                val composer = first as Composer
                fragment.Content(composer, RecomposeFlags.updateChangedFlags(1))
                Unit
            }

            2 -> {
                val fragment = target as BaseFragment
                val composer = first as Composer
                val changed = second as Int
                // The body runs only when p returns true for these bits of changed. For example,
                // changed = 2 passes 0 and false, while changed = 1 passes 1 and true. Otherwise
                // the whole group is skipped and the earlier output stays.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val forceUpdateStateManager = fragment.forceUpdateStateManager

                    // The updateRequired flow is observed through FlowUtils, and the holder's
                    // value picks the branch below. That value is cast to Boolean, so the flow
                    // must emit one.
                    val isUpdateRequired = k1_2.a(
                        FlowUtils.observe(forceUpdateStateManager.updateRequired),
                        composer,
                        0,
                    )

                    if (isUpdateRequired.value as Boolean) {
                        composer.M(1718836688)
                        val viewModel = fragment.getViewModel()
                        val isChanged = composer.z(viewModel)

                        // The navigation action is cached in the composition. It is rebuilt only
                        // when z returns true for the current view model or nothing is stored yet
                        // (Composer.Empty), so later passes give showEmptyState the same instance.
                        val next = composer.rememberedValue()
                        val nextUpdate = if (isChanged || next == Composer.Empty) {
                            // This reference binds navToMarket on the view model and is passed to
                            // showEmptyState as a Function0.
                            val newNext = BaseFragment.MarketRefreshAction(
                                0,
                                viewModel,
                                BaseViewModel::class.java,
                                "navToMarket",
                                "navToMarket()V",
                                0
                            )
                            composer.updateRememberedValue(newNext)
                            newNext
                        } else next

                        EmptyStateScreens.showEmptyState(
                            null,
                            (nextUpdate as FunctionRef) as Function0<Unit>,
                            composer,
                            0
                        )
                        composer.G()
                    } else {
                        composer.M(1718963323)
                        // When no update is required, the fragment renders its normal Content.
                        fragment.Content(composer, 0)
                        composer.G()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                val modifier = target as Modifier
                val composer = first as Composer
                ReservationDetailViewsKt.ReservationDetailTitleRow(
                    modifier,
                    composer,
                    RecomposeFlags.updateChangedFlags(7)
                )
                Unit
            }

            4 -> {
                val interactor = target as BasketInteractor
                val basket = first as ItemsSummary
                val isNotificationSeen = second as Boolean
                // The items are cast to an Iterable of BasketItem without any check on the element
                // types.
                val basketItems = basket.items as Iterable<BasketItem>
                // The capacity hint comes from CollectionUtils.collectionSizeOrDefault, with 10 as
                // the fallback argument.
                val newItems = ArrayList<BasketItem>(CollectionUtils.collectionSizeOrDefault(basketItems, 10))
                for (item in basketItems) {
                    // Each item is copied with its product set to ADDED_TO_CART, and the order is
                    // kept. An empty basket gives an empty list and still produces a BasketState.
                    newItems.add(
                        BasketItem.withProduct(
                            item,
                            ProductStateFactory.withState(
                                interactor,
                                item.product,
                                LocalProductState.ADDED_TO_CART,
                                4
                            )
                        )
                    )
                }
                // The third argument is true exactly when accountStore returns no current account
                // (null).
                return BasketState(
                    ItemsSummary.copyWithItems(basket, newItems),
                    isNotificationSeen,
                    interactor.accountStore.currentAccount() == null
                )
            }

            else -> {
                // This branch handles every kind other than 0 to 4. The list is passed unchanged
                // to showProductThumbnails.
                val products = target as ArrayList<*>
                val composer = first as Composer
                OrderListKt.showProductThumbnails(products, composer, RecomposeFlags.updateChangedFlags(1))
                Unit
            }

        }
    }
}
