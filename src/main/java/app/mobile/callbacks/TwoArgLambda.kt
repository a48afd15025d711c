/*
 * Implements a two-argument function that picks its action on target from caseId. The cases cover
 * a paged favourites request, composable content for several screens, a plain forwarding call and
 * a handler taking two floats. Each branch casts target and the arguments to the types that branch
 * expects, and ignores any argument it does not need.
 */
package app.mobile.callbacks

import app.handlers.CompositeActionHandler
import app.handlers.UiEventMapper
import app.phone.PhoneInputHolder
import app.rx.adapters.RxCallbackAdapter
import app.rx.adapters.RxFunctionAdapter
import app.rx.adapters.RxMapperAdapter
import app.rx.adapters.RxResultAdapter
import app.rx.repository.RepositoryLambda
import app.rx.repository.RepositoryLambdaAdapter
import app.ui.lambdas.ComposeUtils
import app.snackbar.SnackbarComposables
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.basket.BasketFragment
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesViewModel
import ru.galtano.mobile.ui.featureScreens.onboarding.notifications.OnboardingNotificationFragment
import y.n0_2
import y.p0_2

/**
 * The secondary constructor takes caseId before target, so both orders must map to the same
 * fields.
 */
class TwoArgLambda(
    val target: Any?,
    val caseId: Int,
) : Function2<Any?, Any?, Any?> {
    // The first argument is not used.
    constructor(ignored: Int, caseId: Int, target: Any?) : this(target, caseId)

    override operator fun invoke(obj: Any?, obj1: Any?): Any? {
        when (caseId) {
            0 -> {
                // Loads one page of favourite products.
                val p = target as FavouritesViewModel
                // For a favourites request, obj is the page and obj1 is the page size; both must
                // be boxed Ints.
                val page = obj as Int
                val size = obj1 as Int
                val repository = p.resourceProvider
                val api = repository.api
                val request = api.apiRequestHelper(
                    api.favoriteApiService.getFavoriteProducts(
                        page,
                        size,
                        "product, product.author, product.ratingStats, product.customerProductAttraction, product.productAddition",
                    ),
                ).j(Cd.a_2.b)
                // Each step below wraps the result of the previous one, so the order of the five
                // rd calls sets the order in which the adapters apply.
                val mapped = rd.m_2(request, RxFunctionAdapter(4, PickupPointsResultMapper(10)))
                val handled = rd.c_2(mapped, RepositoryLambdaAdapter(RepositoryLambda(repository, 5), 4))
                val combined = rd.m_2(handled, RxMapperAdapter(CompositeActionHandler(repository, 9), 2))
                val observed = rd.g_2(combined, RxCallbackAdapter(UiEventMapper(p, 1), 1))
                return rd.m_2(observed, RxResultAdapter(MappingLambda(0), 1))
            }
            1 -> {
                ComposeUtils.renderStatusText(target as PhoneInputHolder, obj as androidx.compose.runtime.Composer, Al.y_2.r(1))
                return Unit
            }
            2 -> {
                (target as Function1<Any?, Any?>).invoke(obj)
                return Unit
            }
            3 -> {
                val p5: BaseFragment = target as BasketFragment
                val composer = obj as androidx.compose.runtime.Composer
                val changed = obj1 as Int
                // For example, changed = 2 gives p(0, false), and changed = 3 gives p(1, true).
                // When p returns false, the snackbar host is not drawn and composer.E() runs
                // instead.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    SnackbarComposables.snackbarHostContent(p5.snackbarHost, composer, 0)
                } else {
                    composer.E()
                }
                return Unit
            }
            4 -> {
                (target as OnboardingNotificationFragment).Content(obj as androidx.compose.runtime.Composer, Al.y_2.r(1))
                return Unit
            }
            else -> {
                // This branch handles every caseId outside 0–4, including negative ones.
                val p = (target as n0_2)
                val f = obj as Float
                val f2 = obj1 as Float
                me.g_2.d(p.L1(), null, null, p0_2(p, f, f2, null), 3)
                // Unlike the other branches, this one returns true rather than Unit.
                return true
            }
        }
    }
}
