/*
 * Produces a PdfRamStorageHolder around a PdfRamStorage taken from the DependencyContainer, after
 * logging the request. The first attempt uses the container's root scope. runCatching turns any
 * throwable from it into a second attempt against the scope that ContainerScopes.resolve returns.
 * Both attempts look for an existing PdfRamStorage in the scope's instances. If none is found,
 * they call the factory keyed by PdfRamStorage::class and store what it returns.
 */
package org.koin.generated.DefaultKy

import logging.LogSupport

public class SecondaryDependencyResolver(
    public val module: DependencyContainer,
) : () -> PdfRamStorageHolder {
    public override fun invoke(): PdfRamStorageHolder {
        val container = this@SecondaryDependencyResolver.module
        LogSupport.i(
            "Запрошена зависимость с добавлением в контейнер - ",
            PdfRamStorage::class,
            "DI CONTAINER",
            null,
            12,
        )
        // Look in the container's own scope first, then fall back to the resolved scope
        val storage = runCatching {
            val scope = DependencyContainer.rootScope(container)
            var instance: Any? = DependencyScope.instances(scope).firstOrNull { it is PdfRamStorage }
            if (instance == null) {
                val factory = DependencyScope.factories(scope)[PdfRamStorage::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(PdfRamStorage::class.simpleName))
                DependencyScope.instances(scope).add(instance)
            }
            // Only the factory path can reach this throw, because firstOrNull above picks only
            // PdfRamStorage objects.
            instance as? PdfRamStorage
                ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(PdfRamStorage::class.simpleName))
        }.getOrElse {
            val scope = ContainerScopes.resolve(container, container)
            var instance: Any? = DependencyScope.instances(scope).firstOrNull { it is PdfRamStorage }
            if (instance == null) {
                val factory = DependencyScope.factories(scope)[PdfRamStorage::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyMessages.notFound(PdfRamStorage::class.java))
                DependencyScope.instances(scope).add(instance)
            }
            // Unlike the first attempt, a failure here reaches the caller. Its message comes from
            // DependencyMessages.notFound instead of DependencyScope.notFoundMessage.
            instance as? PdfRamStorage
                ?: throw DependencyNotFoundException(DependencyMessages.notFound(PdfRamStorage::class.java))
        }
        return PdfRamStorageHolder(storage)
    }

}
