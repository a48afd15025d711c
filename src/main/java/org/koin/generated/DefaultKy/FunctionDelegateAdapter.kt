/*
 * Adapts a Kotlin lambda into an ActivityResultCallback that forwards each result to it, and
 * treats two adapters as the same when they wrap the same function.
 */
package org.koin.generated.DefaultKy

import androidx.activity.result.ActivityResultCallback
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionDelegateAdapter(
    private val function: (Any?) -> Unit,
) : ActivityResultCallback<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any callback that is also a FunctionAdapter whose delegate equals this function.
     */
    override fun equals(other: Any?): Boolean {
        return (
            other is ActivityResultCallback<*> &&
                other is FunctionAdapter &&
                this.function == other.functionDelegate
            )
    }

    /**
     * Hashes only the function, to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onActivityResult(result: Any?) {
        function.invoke(result)
    }
}
