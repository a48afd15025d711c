/*
 * Runs a coroutine body that builds a FindParentsCollector for the load and a ParentsResultHandler
 * for the outcome. It hands both, with the view model, to RequestRunner.execute. invoke creates a
 * new instance for the passed continuation and starts it. Label 0 starts the request and label 1
 * is a resume after the request suspended. Unless execute returns the suspension marker, both
 * paths return Unit.
 */
package app.composable.lambdas

import handlers.ParentsResultHandler
import kotlin.coroutines.Continuation
import requests.RequestRunner

/** Coroutine body of LadderFilterViewModel.findParentsForFilterCategories. */
@Suppress("UNCHECKED_CAST")
@Pd.d_2(
    c = "ru.galtano.mobile.ui.featureScreens.filters.ladder.LadderFilterViewModel\$findParentsForFilterCategories\$1",
    f = "LadderFilterViewModel.kt",
    l = [72],
    m = "invokeSuspend",
)
class FindParentsCoroutine(
    @JvmField val viewModel: LadderFilterViewModel,
    continuation: Continuation<*>?,
) : Pd.h(2, continuation as Continuation<Any?>?), Yd.n_2 {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FindParentsCoroutine(viewModel, completion) as Continuation<Unit>

    override fun invoke(first: Any?, second: Any?): Any? =
        (create(first, second as Continuation<*>) as FindParentsCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = Od.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Jd.q_2.b(result)
        } else {
            Jd.q_2.b(result)
            val viewModel = this.viewModel
            // The collector gets a null continuation here; its invoke makes a new bound instance
            // each time it is called.
            val loadParents = FindParentsCollector(viewModel, null)
            val onResult = ParentsResultHandler(viewModel, 1)
            // Setting label before execute means a later resume only reaches the state-1 branch
            // and returns Unit, so the request is not issued twice.
            label = 1
            if (RequestRunner.execute(viewModel, null, loadParents, onResult, this, 7) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
