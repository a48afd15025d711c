@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.composable.lambdas

import kotlin.coroutines.Continuation

/** Loads the parent categories through the view model's interactor. */
@Suppress("UNCHECKED_CAST")
@kotlin.coroutines.jvm.internal.DebugMetadata(
    c = "ru.galtano.mobile.ui.featureScreens.filters.ladder.LadderFilterViewModel\$findParentsForFilterCategories\$1\$1",
    f = "LadderFilterViewModel.kt",
    l = [73],
    m = "invokeSuspend",
)
/**
 * label 0 calls loadParents; label 1 returns the resumed value as the loaded parents.
 */
class FindParentsCollector(
    @JvmField val viewModel: LadderFilterViewModel,
    continuation: Continuation<*>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(1, continuation as Continuation<Any?>?), Function1<Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        FindParentsCollector(viewModel, completion) as Continuation<Unit>

    override fun invoke(first: Any?): Any? =
        (create(first as Continuation<*>) as FindParentsCollector).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            (result as? Result.Failure)?.let { throw it.exception }
            // On resume, result is the value loadParents completed with.
            return result
        }
        (result as? Result.Failure)?.let { throw it.exception }
        val interactor = viewModel.filtersInteractor
        // Set before the call so that a resume lands in the branch that returns the result.
        label = 1
        val parents = interactor.repository.loadParents(this)
        // The suspension marker is passed up as it is; otherwise the parents are returned at once.
        if (parents === suspended) {
            return suspended
        }
        return parents
    }
}
