/*
 * One Function2 type serves several two-argument callbacks, selected by a case index and applied
 * to a stored receiver. Many cases render Compose content: they treat param1 as the Composer and
 * call a composable. Case 1 instead builds a product-reviews request chain from two integers, and
 * case 3 sends a page-click event. The last branch emits a layout node step by step, writing its
 * measure policy, locals, modifier and key hash before running the child content.
 */
package app.evrovex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w1_2
import app.analytics.PageClickTracking
import app.dispatch.CallbackAdapter
import app.dispatch.CaseFunction
import app.range.ReviewSortMode
import app.review2.FunctionAdapter
import app.review2.MultiCaseFunction
import app.review2.ReviewListViewModel
import dashboard.PageContent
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

class DispatchingFunction2(private val target: Any?, private val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded. Index and target arrive in the opposite order to the
     * primary constructor.
     */
    constructor(ignored: Int, index: Int, target: Any?) : this(target, index)

    override fun invoke(param1: Any?, param2: Any?): Any? {
        when (index) {
            0 -> {
                val fragment = target as ZenriMexFragment
                val composer = param1 as Composer
                // param2 is not read here; the same holds for cases 4, 5 and 6.
                fragment.Content(composer, Al.y_2.r(1))
                return Unit
            }
            1 -> {
                val viewModel = target as ReviewListViewModel
                // The API receives the second argument before the first: invoke(2, 20) passes 20
                // and then 2.
                val first = param1 as Int
                val second = param2 as Int
                val repository = viewModel.reviewsRepository
                // The product id is taken from the view model's current state at call time, not at
                // construction.
                val productId = viewModel.currentState().productInfo.product.id
                // The sort order is fixed for this request, whatever the screen shows.
                val sortMode = ReviewSortMode.NEW
                val api = repository.api
                val single = with(api) {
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
                // Each rd call wraps the previous result in turn. The SingleArgFunction(1) stage
                // therefore sits between the API-side mapping and the view-model mapping.
                val mapped = rd.m_2(single, CallbackAdapter(CaseFunction(api, 18), 11))
                val withFallback = rd.o_2(mapped, SingleArgFunction(1))
                return rd.m_2(withFallback, FunctionAdapter(MultiCaseFunction(viewModel, 0), 0))
            }
            2 -> {
                val sortType = target as ProductsSortType
                val composer = param1 as Composer
                // The fixed number passed to M is a key. Keep the M and G calls paired around
                // getSortName.
                composer.M(1591493567)
                val sortName = sortType.getSortName(composer, 0)
                composer.G()
                return sortName
            }
            3 -> {
                val fragment = target as DashboardFragment
                val position = param1 as Int
                val page = param2 as PageContent
                val tracker = fragment.analyticsTracker
                // The position comes from param1, and the page id and name come from param2, under
                // the fixed "dashboard" label.
                tracker.track(PageClickTracking(tracker, position, page.id, "dashboard", page.name))
                return Unit
            }
            4 -> {
                val fragment = target as VelsaVanFragment
                val composer = param1 as Composer
                fragment.Content(composer, Al.y_2.r(1))
                return Unit
            }
            5 -> {
                val modifier = target as androidx.compose.ui.e_2
                val composer = param1 as Composer
                ReservationDetailTitleRow(modifier, composer, Al.y_2.r(7))
                return Unit
            }
            6 -> {
                val fragment = target as SeldeNexTransactionsFragment
                val composer = param1 as Composer
                fragment.Content(composer, Al.y_2.r(1))
                return Unit
            }
            else -> {
                val content = target as g0.f_2
                val composer = param1 as Composer
                val changed = param2 as Int
                // Both bits of changed are tested. For changed = 2, the second argument is false
                // and bit 0 is clear. For changed = 3, it is true. When the call returns false,
                // the else branch calls E() and no node is emitted.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.ui.layout.a_2.b(androidx.compose.ui.e_2.a_2, "Container")
                    val measurePolicy = C.j_2.d(l0.c_2.a_2.a, true)
                    // This hash is compared with x() below to decide whether the stored key hash
                    // needs rewriting.
                    val hashCode = composer.l().hashCode()
                    val localMap = composer.n()
                    val materialized = androidx.compose.ui.c_2.c(composer, modifier)
                    val constructor = L0.g_2.a_2.b_4
                    if (composer.j() == null) {
                        D7.a_2.m()
                    }
                    composer.C()
                    // When f() is true, the node is made through D with the constructor. Otherwise
                    // o() is called in its place.
                    if (composer.f()) {
                        composer.D(constructor)
                    } else {
                        composer.o()
                    }
                    // The measure policy, the local map and the materialized modifier are each
                    // written through w1_2.b in this order.
                    w1_2.b(L0.g_2.a_2.g_4, composer, measurePolicy)
                    w1_2.b(L0.g_2.a_2.f_4, composer, localMap)
                    val setCompositeKeyHash = L0.g_2.a_2.j
                    // The key hash is written on a fresh node, or when the stored value differs
                    // from the current one.
                    if (composer.f() || composer.x() != hashCode) {
                        ArgumentsChecker.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
                    }
                    w1_2.b(L0.g_2.a_2.d_4, composer, materialized)
                    // The child content runs after all node fields are written and before r()
                    // closes the node.
                    content.invoke(composer, 0)
                    composer.r()
                } else {
                    composer.E()
                }
                return Unit
            }
        }
    }
}
