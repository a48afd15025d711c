/*
 * Builds a ContextHolder from the Context resolved out of the given container each time it is
 * invoked.
 */
package org.koin.generated.DefaultKy

import android.content.Context

internal class ContextProvider(val container: DependencyContainer) : () -> ContextHolder {
    override fun invoke(): ContextHolder {
        return ContextHolder(
            container.instanceOf<Context>()
        )
    }

}
