/*
 * Assembles a PdfDependencies bundle by resolving PdfRepository, PdfRamStorage and CoroutineScopes
 * in that order, each with the same two-stage lookup. The container's existing instances are
 * searched first; failing that, the type's registered factory builds one, which is added to those
 * instances so later calls reuse it. Any throwable from that stage sends resolution to a fresh
 * scope from ScopeFactory.create, searched the same way, and a failure there propagates out of
 * invoke.
 */
package org.koin.generated.DefaultKy

import logging.LogSupport as AppLogger

/**
 * Implementing Function0 lets this factory be passed wherever a no-argument producer of
 * PdfDependencies is expected and called as factory().
 */
public class PdfDependenciesFactory(
    public val containerRef: DependencyContainer,
) : Function0<PdfDependencies> {
    public override fun invoke(): PdfDependencies {
        AppLogger.i("Запрошена зависимость с добавлением в контейнер - ", PdfRepository::class, "DI CONTAINER", null, 12)
        val renderer = runCatching {
            // The first matching instance in the list wins, and the factory runs only when no
            // instance of the type exists yet.
            containerRef.container.instances.filterIsInstance<PdfRepository>().firstOrNull() ?:
                containerRef.container.factories[PdfRepository::class]?.invoke()?.let {
                    // The factory's product is added before the type check, so an object of
                    // another type still lands in instances while the null from as? leads to the
                    // exception below.
                    containerRef.container.instances.add(it)
                    it as? PdfRepository
                } ?: throw DependencyNotFoundException(
                    message = DependencyRegistry.describeMissing(PdfRepository::class.simpleName)
                )
        }.getOrElse {
            // The container could not supply it: resolve from a newly created scope instead
            val scope = ScopeFactory.create(containerRef, containerRef)
            scope.instances.filterIsInstance<PdfRepository>().firstOrNull() ?:
                scope.factories[PdfRepository::class]?.invoke()?.let {
                    scope.instances.add(it)
                    it as? PdfRepository
                } ?: throw DependencyNotFoundException(
                    message = PdfRepository::class.java.simpleNameOf()
                )
        }
        AppLogger.i("Запрошена зависимость с добавлением в контейнер - ", PdfRamStorage::class, "DI CONTAINER", null, 12)
        val storage = runCatching {
            containerRef.container.instances.filterIsInstance<PdfRamStorage>().firstOrNull() ?:
                containerRef.container.factories[PdfRamStorage::class]?.invoke()?.let {
                    containerRef.container.instances.add(it)
                    it as? PdfRamStorage
                } ?: throw DependencyNotFoundException(
                    message = DependencyRegistry.describeMissing(PdfRamStorage::class.simpleName)
                )
        }.getOrElse {
            val scope = ScopeFactory.create(containerRef, containerRef)
            scope.instances.filterIsInstance<PdfRamStorage>().firstOrNull() ?:
                scope.factories[PdfRamStorage::class]?.invoke()?.let {
                    scope.instances.add(it)
                    it as? PdfRamStorage
                } ?: throw DependencyNotFoundException(
                    message = PdfRamStorage::class.java.simpleNameOf()
                )
        }
        AppLogger.i("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER", null, 12)
        val coroutineScopes = runCatching {
            containerRef.container.instances.filterIsInstance<CoroutineScopes>().firstOrNull() ?:
                containerRef.container.factories[CoroutineScopes::class]?.invoke()?.let {
                    containerRef.container.instances.add(it)
                    it as? CoroutineScopes
                } ?: throw DependencyNotFoundException(
                    message = DependencyRegistry.describeMissing(CoroutineScopes::class.simpleName)
                )
        }.getOrElse {
            val scope = ScopeFactory.create(containerRef, containerRef)
            scope.instances.filterIsInstance<CoroutineScopes>().firstOrNull() ?:
                scope.factories[CoroutineScopes::class]?.invoke()?.let {
                    scope.instances.add(it)
                    it as? CoroutineScopes
                } ?: throw DependencyNotFoundException(
                    message = CoroutineScopes::class.java.simpleNameOf()
                )
        }
        // Arguments are positional: renderer, storage, then coroutine scopes.
        return PdfDependencies(renderer, storage, coroutineScopes)
    }
}
