@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.composable.lambdas

import handlers.ParentsResultHandler
import kotlin.coroutines.Continuation
import requests.RequestRunner

/** Coroutine body of LadderFilterViewModel.findParentsForFilterCategories. */
@Suppress("UNCHECKED_CAST")
@kotlin.coroutines.jvm.internal.DebugMetadata(
    c = "ru.galtano.mobile.ui.featureScreens.filters.ladder.LadderFilterViewModel\$findParentsForFilterCategories\$1",
    f = "LadderFilterViewModel.kt",
    l = [72],
    m = "invokeSuspend",
)
/**
 * State machine: label 0 starts the request, label 1 resumes after it, and any other label throws.
 */
class FindParentsCoroutine(
    @JvmField val viewModel: LadderFilterViewModel,
    continuation: Continuation<*>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation as Continuation<Any?>?), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FindParentsCoroutine(viewModel, completion) as Continuation<Unit>

    override fun invoke(first: Any?, second: Any?): Any? =
        (create(first, second as Continuation<*>) as FindParentsCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            (result as? Result.Failure)?.let { throw it.exception }
        } else {
            (result as? Result.Failure)?.let { throw it.exception }
            val viewModel = this.viewModel
            val loadParents = FindParentsCollector(viewModel, null)
            val onResult = ParentsResultHandler(viewModel, 1)
            // The label is set before the call so that a resume after suspension takes the
            // finished branch.
            label = 1
            // FindParentsCollector loads the parents and ParentsResultHandler receives the result;
            // if execution suspends, the marker is passed up so the caller waits.
            if (RequestRunner.execute(viewModel, null, loadParents, onResult, this, 7) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
