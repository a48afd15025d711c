/*
 * Runs one of several pieces of fragment and basket code, chosen by the integer kind given at
 * construction, with target holding the object that branch needs. Kinds 0, 1 and 3 and the
 * fallback branch cast first to a Composer and pass target to a FragmentContentCalls composable.
 * Kind 2 reads the fragment's force-update state and shows either an empty state with a remembered
 * navigation action or the fragment content. Kind 4 draws nothing: it turns an ItemsSummary into a
 * BasketState. Kind 4 returns that BasketState, and every other branch returns Unit.
 */
package app.ui.composeLambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import basket.interactor.BasketInteractor
import app.catalog.basket.BasketItem
import app.catalog.basket.BasketState
import app.catalog.basket.ItemsSummary
import kotlinx.coroutines.flow.asStateFlow
import app.product4.ProductStateFactory
import app.ui.lambdas.ComposeUtils
import kotlin.reflect.KFunction
import ui.BaseViewModel
import java.util.ArrayList
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.HowToGiftCertificateFragment
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.additional.CertificateShareLinksFragment

class FragmentContentLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any> {

    /**
     * Drops its first argument and reorders the other two, so (5, 2, fragment) builds the same
     * object as FragmentContentLambda(fragment, 2).
     */
    constructor(ignored: Int, kind: Int, target: Any?) : this(target, kind)

    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any {
        // Any kind other than 0 to 4 lands in the fallback branch, which casts target to
        // ArrayList, so a kind paired with the wrong target fails with a ClassCastException.
        return when (kind) {
            0 -> {
                val fragment = target as HowToGiftCertificateFragment
                val composer = first as Composer
                FragmentContentCalls.Content(fragment, composer, ComposeUtils.updateChangedFlags(1))
                Unit
            }

            1 -> {
                val fragment = target as CertificateShareLinksFragment
                val composer = first as Composer
                FragmentContentCalls.Content(fragment, composer, ComposeUtils.updateChangedFlags(1))
                Unit
            }

            2 -> {
                val fragment = target as BaseFragment<*, *>
                val composer = first as Composer
                // Only kind 2 reads second as the changed flags; the other composable branches
                // ignore it.
                val changed = second as Int
                // The group's content is skipped only when the low two bits of changed equal 2 and
                // the composer is skipping.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val forceUpdateStateManager = fragment.backgroundConfig

                    // The collected state's value is cast to Boolean below, so forceUpdateState
                    // must carry Boolean values.
                    val isUpdateRequired = FragmentContentCalls.collectAsState(
                        forceUpdateStateManager.forceUpdateState.asStateFlow(),
                        composer,
                        0,
                    )

                    // The two replace groups have different keys, so the slot contents of the
                    // empty-state branch and the content branch stay separate when the flag flips.
                    if (isUpdateRequired.value as Boolean) {
                        composer.startReplaceGroup(1718836688)
                        val viewModel = fragment.viewModel
                        // The action is rebuilt only when the view model instance has changed or
                        // nothing is remembered yet (Composer.Empty). Otherwise the stored action
                        // is reused, so showEmptyState gets the same object on every
                        // recomposition.
                        val isChanged = composer.changedInstance(viewModel)

                        val next = composer.rememberedValue()
                        val nextUpdate = if (isChanged || next == Composer.Empty) {
                            // Wraps the view model together with the BaseViewModel class and the
                            // navToMarket name and signature. It is cast to a no-argument function
                            // below and given to showEmptyState as its action.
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

                        FragmentContentCalls.showEmptyState(
                            null,
                            (nextUpdate as KFunction<*>) as Function0<Unit>,
                            composer,
                            0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1718963323)
                        FragmentContentCalls.Content(fragment, composer, 0)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                val modifier = target as Modifier
                val composer = first as Composer
                FragmentContentCalls.ReservationDetailTitleRow(
                    modifier,
                    composer,
                    ComposeUtils.updateChangedFlags(7)
                )
                Unit
            }

            4 -> {
                val interactor = target as BasketInteractor
                val basket = first as ItemsSummary
                val isNotificationSeen = second as Boolean
                val basketItems = basket.items as Iterable<BasketItem>
                // The list is presized to the item count when the source is a Collection and to 10
                // otherwise; three basket items give capacity 3.
                val newItems = ArrayList<BasketItem>(if (basketItems is Collection<*>) basketItems.size else 10)
                for (item in basketItems) {
                    // Each item is copied in order, with its product replaced by
                    // interactor.withState(product, ADDED_TO_CART).
                    newItems.add(
                        item.copy(
                            product = interactor.withState(
                                item.product,
                                LocalProductState.ADDED_TO_CART
                            )
                        )
                    )
                }
                // The last flag is true only when getAccessToken() returns null; any token, even
                // an empty one, gives false.
                return BasketState(
                    basket.copy(items = newItems),
                    isNotificationSeen,
                    interactor.authTokenRepository.getAccessToken() == null
                )
            }

            else -> {
                val products = target as ArrayList<*>
                val composer = first as Composer
                // The cast to ArrayList<ProductDomain> is unchecked, so a list holding other
                // element types fails only where an element is used.
                FragmentContentCalls.showProductThumbnails(products as ArrayList<ProductDomain>, composer, ComposeUtils.updateChangedFlags(1))
                Unit
            }

        }
    }
}
