/*
 * Each invocation builds a new CoroutineScope on Dispatchers.Default, with further context
 * elements added, including holder.defaultScope.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class CoroutineScopeFactory(
    private val holder: ScopeProvider
) : () -> CoroutineScope {

    override operator fun invoke(): CoroutineScope {
        return CoroutineScope(Dispatchers.Default + me.g_2.a() + holder.defaultScope)
    }
}
