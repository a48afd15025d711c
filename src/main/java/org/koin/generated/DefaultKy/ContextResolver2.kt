/*
 * Looks up the shared container through ContainerFactory on every call and returns its Context.
 */
package org.koin.generated.DefaultKy

import android.content.Context

internal object ContextResolver2 : () -> Context {
    override fun invoke(): Context {
        return ContainerFactory.getContainer().let { container -> 
                return@let container.instanceOf<Context>()
            }
    }

}
