/*
 * Builds a PdfActions from a PdfDependencies and a PdfRamStorageHolder, resolved in that order
 * from the shared container reachable through containerRef. Each lookup reuses a stored instance,
 * or else runs the registered factory and keeps its result in the container. If either step
 * throws, it creates a new scope from containerRef and repeats the lookup inside it. When neither
 * place can supply a value, DependencyNotFoundException propagates and no PdfActions is built.
 */
package org.koin.generated.DefaultKy

import org.koin.generated.DefaultKy.DiLogger as AppLogger

public class PairDependencyFactory(
    public val containerRef: DependencyContainer,
) : Function0<PdfActions> {
    public override fun invoke(): PdfActions {
        // AppLogger here is DiLogger, imported under that alias.
        AppLogger.i("Запрошена зависимость с добавлением в контейнер - ", PdfDependencies::class, "DI CONTAINER", null, 12)
        val dependencies = runCatching {
            // The first matching stored instance is returned, so the factory below runs only when
            // none exists yet.
            containerRef.container.instances.filterIsInstance<PdfDependencies>().firstOrNull() ?:
                containerRef.container.factories[PdfDependencies::class]?.invoke()?.let {
                    containerRef.container.instances.add(it)
                    it as? PdfDependencies
                } ?: throw DependencyNotFoundException(
                    message = DependencyRegistry.describeMissing(PdfDependencies::class.simpleName)
                )
        }.getOrElse {
            // The container could not supply it: resolve from a newly created scope instead
            val scope = ScopeFactory.create(containerRef, containerRef)
            // Instances found or created here live only in this new scope; the container is left
            // unchanged.
            scope.instances.filterIsInstance<PdfDependencies>().firstOrNull() ?:
                scope.factories[PdfDependencies::class]?.invoke()?.let {
                    scope.instances.add(it)
                    it as? PdfDependencies
                } ?: throw DependencyNotFoundException(
                    message = PdfDependencies::class.java.simpleNameOf()
                )
        }
        AppLogger.i("Запрошена зависимость с добавлением в контейнер - ", PdfRamStorageHolder::class, "DI CONTAINER", null, 12)
        val ramStorageHolder = runCatching {
            containerRef.container.instances.filterIsInstance<PdfRamStorageHolder>().firstOrNull() ?:
                containerRef.container.factories[PdfRamStorageHolder::class]?.invoke()?.let {
                    containerRef.container.instances.add(it)
                    it as? PdfRamStorageHolder
                } ?: throw DependencyNotFoundException(
                    message = DependencyRegistry.describeMissing(PdfRamStorageHolder::class.simpleName)
                )
        }.getOrElse {
            // A fresh scope is created again here, separate from the one used for dependencies.
            val scope = ScopeFactory.create(containerRef, containerRef)
            scope.instances.filterIsInstance<PdfRamStorageHolder>().firstOrNull() ?:
                scope.factories[PdfRamStorageHolder::class]?.invoke()?.let {
                    scope.instances.add(it)
                    it as? PdfRamStorageHolder
                } ?: throw DependencyNotFoundException(
                    message = PdfRamStorageHolder::class.java.simpleNameOf()
                )
        }
        // The argument order follows the PdfActions constructor: dependencies first, then the RAM
        // storage holder.
        return PdfActions(dependencies, ramStorageHolder)
    }
}
