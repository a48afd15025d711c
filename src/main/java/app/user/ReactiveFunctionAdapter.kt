/*
 * Wraps one untyped target as an RxJava Function, a Predicate and a task executable, casting the
 * target on each call.
 */
package app.user

import app.actions3.DispatchingFunction1
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import mapping.SwitchMapper
import taskqueue.Task
import tasks.Tasks

internal class ReactiveFunctionAdapter(
    private val target: Any,
    private val arity: Int,
) : Function<Any?, Any?>, Tasks.Executable, Predicate<Any?> {

    override fun execute(): Any? {
        return (target as Task).run()
    }

    /**
     * Arity 0 invokes a DispatchingFunction1; every other value, including 1, 3 and 5, makes the
     * same SwitchMapper call.
     */
    override fun apply(obj: Any?): Any? {
        return when (arity) {
            0 -> (target as DispatchingFunction1).invoke(obj)
            1 -> (target as SwitchMapper).invoke(obj)
            3 -> (target as SwitchMapper).invoke(obj)
            5 -> (target as SwitchMapper).invoke(obj)
            else -> (target as SwitchMapper).invoke(obj)
        }
    }

    /**
     * The mapper's result must be a non-null Boolean, otherwise the cast throws.
     */
    override fun test(obj: Any?): Boolean = (target as SwitchMapper).invoke(obj) as Boolean
}
