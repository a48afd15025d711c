/*
 * Wraps a one-argument suspend call so it can be passed around as a Function1. The call asks the
 * view model's filtersInteractor repository to load the parent categories. invoke builds a new
 * instance bound to the given continuation and runs it. invokeSuspend then moves through label and
 * returns either the loaded result or the suspension marker.
 */
package app.composable.lambdas

import kotlin.coroutines.Continuation

/** Loads the parent categories through the view model's interactor. */
@Suppress("UNCHECKED_CAST")
@Pd.d_2(
    c = "ru.galtano.mobile.ui.featureScreens.filters.ladder.LadderFilterViewModel\$findParentsForFilterCategories\$1\$1",
    f = "LadderFilterViewModel.kt",
    l = [73],
    m = "invokeSuspend",
)
class FindParentsCollector(
    @JvmField val viewModel: LadderFilterViewModel,
    continuation: Continuation<*>?,
) : Pd.h(1, continuation as Continuation<Any?>?), Function1<Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        FindParentsCollector(viewModel, completion) as Continuation<Unit>

    override fun invoke(first: Any?): Any? =
        (create(first as Continuation<*>) as FindParentsCollector).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = Od.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Jd.q_2.b(result)
            return result
        }
        Jd.q_2.b(result)
        val interactor = viewModel.filtersInteractor
        // label is set to 1 before the load starts. A resume after suspension then takes the
        // state-1 branch and returns the delivered result instead of loading again.
        label = 1
        val parents = interactor.repository.loadParents(this)
        if (parents === suspended) {
            return suspended
        }
        return parents
    }
}
