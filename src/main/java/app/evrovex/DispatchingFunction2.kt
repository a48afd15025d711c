@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.evrovex

import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils
import app.analytics.PageClickTracking
import app.dispatch.CallbackAdapter
import app.dispatch.CaseFunction
import app.range.ReviewSortMode
import app.review2.FunctionAdapter
import app.review2.MultiCaseFunction
import app.review2.ReviewListViewModel
import pages.PageContent
import functions.SingleArgFunction
import helpers.ArgumentsChecker
import reservationdetail.callbacks.ReservationDetailTitleRow
import ru.galtano.mobile.model.commonRepositories.product.ProductsSortType
import ru.galtano.mobile.model.commonRepositories.product.getSortName
import ru.galtano.mobile.ui.featureScreens.seldeNex.transactions.SeldeNexTransactionsFragment
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment
import ru.galtano.mobile.ui.featureScreens.debug.velsaVan.VelsaVanFragment
import ru.galtano.mobile.ui.featureScreens.zenrimex.ZenriMexFragment
import rxutil.wrapRequest
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.materialize

/**
 * This is the two-argument form of the index dispatcher. A branch ignores parameters it does not
 * use, and the target cast must match the branch.
 */
class DispatchingFunction2(private val target: Any?, private val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded. Note the order here is index first, then target.
     */
    constructor(ignored: Int, index: Int, target: Any?) : this(target, index)

    override fun invoke(param1: Any?, param2: Any?): Any? {
        when (index) {
            1 -> {
                val viewModel = target as ReviewListViewModel
                // The two values go to the API swapped: second is passed before first.
                val first = param1 as Int
                val second = param2 as Int
                val repository = viewModel.reviewsRepository
                val productId = viewModel.currentState().productInfo.product.id
                // The sort mode is fixed to NEW for this request.
                val sortMode = ReviewSortMode.NEW
                val api = repository.api
                val single = with(api) {
                    // One include list asks for both the user stats and the current-customer
                    // stats.
                    wrapRequest(
                        api.service.getProductReviews(
                            productId,
                            second,
                            first,
                            sortMode.apiValue,
                            "productReviewUserStats,productReviewCurrentCustomerStats",
                        )
                    ).apiRequestHelper()
                }
                val mapped = io.reactivex.internal.operators.single.SingleMap(single, CallbackAdapter(CaseFunction(api, 18), 11))
                val withFallback = io.reactivex.internal.operators.single.SingleResumeNext(mapped, SingleArgFunction(1))
                // The request result passes through three steps in order: a mapping, the fallback
                // step, and then the view-model mapping.
                return io.reactivex.internal.operators.single.SingleMap(withFallback, FunctionAdapter(MultiCaseFunction(viewModel, 0), 0))
            }
            2 -> {
                val sortType = target as ProductsSortType
                val composer = param1 as Composer
                composer.startReplaceGroup(1591493567)
                val sortName = sortType.getSortName(composer, 0)
                composer.endReplaceGroup()
                return sortName
            }
            3 -> {
                val fragment = target as DashboardFragment
                val position = param1 as Int
                val page = param2 as PageContent
                val tracker = fragment.analyticsTracker
                // Position plus page id and name are recorded under the "dashboard" screen name.
                tracker.track(PageClickTracking(tracker, position, page.id, "dashboard", page.name))
                return Unit
            }
            4 -> {
                val fragment = target as VelsaVanFragment
                val composer = param1 as Composer
                fragment.Content(composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            5 -> {
                val modifier = target as androidx.compose.ui.Modifier
                val composer = param1 as Composer
                ReservationDetailTitleRow(modifier, composer, ComposeUtils.updateChangedFlags(7))
                return Unit
            }
            6 -> {
                val fragment = target as SeldeNexTransactionsFragment
                val composer = param1 as Composer
                fragment.Content(composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            else -> {
                val content = target as androidx.compose.runtime.internal.ComposableLambda
                val composer = param1 as Composer
                val changed = param2 as Int
                // Work is skipped only when the low two bits of changed equal 2. For example,
                // changed = 2 skips and changed = 3 runs.
                if (((changed and 3) != 2 || !composer.skipping)) {
                    val modifier = androidx.compose.ui.Modifier.Companion.layoutId("Container")
                    val measurePolicy = C.j_2.d(androidx.compose.ui.Alignment.TopStart, true)
                    val hashCode = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        D7.a_2.m()
                    }
                    composer.startReusableNode()
                    // When inserting is true the node is built from the constructor; otherwise the
                    // existing one is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    if (composer.inserting || composer.rememberedValue() != measurePolicy) { composer.updateRememberedValue(measurePolicy); composer.apply(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy) }
                    if (composer.inserting || composer.rememberedValue() != localMap) { composer.updateRememberedValue(localMap); composer.apply(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals) }
                    val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is rewritten only when inserting is true or the stored
                    // value differs from hashCode.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        ArgumentsChecker.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
                    }
                    if (composer.inserting || composer.rememberedValue() != materialized) { composer.updateRememberedValue(materialized); composer.apply(materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier) }
                    // Content runs only after the measure policy, locals and modifier have been
                    // applied.
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
