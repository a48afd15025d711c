/*
 * Resolves Android Resources from the dependency container and wraps them in a ResourcesHolder,
 * logging each request.
 */
package org.koin.generated.DefaultKy

import android.content.res.Resources

internal class ResourcesHolderFactory (
    private val container: DependencyContainer
) : () -> ResourcesHolder {
    override fun invoke(): ResourcesHolder {
        LogSupport.i(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            Resources::class,
            "DI CONTAINER"
        )
        return ResourcesHolder(
            resources = try {
                // Any Throwable from the direct lookup triggers a retry through a new scope. If
                // the retry also fails, the error propagates to the caller.
                container.getContainer().resolveFrom(Resources::class)
            } catch (_: Throwable) {
                // Retry the lookup through a scope built from the same container
                val tempContainer = ScopeFactory.createScope(container, container)
                tempContainer.resolveFrom(Resources::class)
            }
        )
    }
}
