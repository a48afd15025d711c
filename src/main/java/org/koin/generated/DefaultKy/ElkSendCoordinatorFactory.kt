/*
 * Builds an ElkSendCoordinator by resolving five collaborators one after another, each through the
 * same two-stage lookup: first an instance already cached in a container's instance list, else a
 * factory registered for that exact class, whose product is then cached. The class is handed
 * around as a no-argument function, and invoke is its only entry point. State shared between calls
 * lives in the containers' instance lists, so the first successful resolution of a type decides
 * which object later calls receive. Any failure in the primary lookup moves that one dependency to
 * a scope built by ScopeFactory, and only a failure there escapes.
 */
package org.koin.generated.DefaultKy

import logging.Logger

/**
 * Resolves the dependencies of [ElkSendCoordinator] from the container; if a lookup fails,
 * the dependency is resolved again from a scope created by [ScopeFactory].
 */
internal class ElkSendCoordinatorFactory(
    val container: DependencyContainer
) : () -> ElkSendCoordinator {
    /**
     * Dependencies are resolved strictly in the order they are passed to the constructor. If one
     * of them fails in both the container and the fallback scope, the exception leaves invoke and
     * the dependencies after it are never requested.
     */
    override fun invoke(): ElkSendCoordinator {
        // Each run block evaluates to the resolved instance, so no nullable value reaches the
        // constructor call.
        val coroutineScopes = run {
            Logger.i("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER")
            // runCatching catches every Throwable raised in this block. That includes the
            // DependencyNotFoundException thrown here and any exception from getContainer or from
            // the factory itself, and any of them sends control to the fallback in getOrElse.
            runCatching {
                // This local shadows the class property only from this line on, so the argument
                // passed to getContainer is still the constructor's container.
                val container = DependencyContainer.getContainer(container)
                val instances = container.instancesOf()
                // The match is by type test, so a cached subtype also satisfies the lookup, and if
                // several match, the earliest in the list wins.
                var instance = instances.firstOrNull { it is CoroutineScopes }
                if (instance == null) {
                    val factories = container.factoriesOf()
                    // Factories, unlike cached instances, are keyed by exact KClass, so a factory
                    // registered under a supertype or subtype is not found here.
                    val factory = factories[CoroutineScopes::class]
                    instance = factory?.invoke()
                        ?: throw DependencyNotFoundException(DependencyScope.describeMissing(CoroutineScopes::class.simpleName))
                    // Caching the new object makes later lookups reuse it. For example, on an
                    // empty list the first invoke calls the factory once and stores the result; a
                    // second invoke finds it at the lookup above and never calls the factory
                    // again.
                    instances.add(instance)
                }
                // The safe cast turns an object of the wrong type into the same not-found error as
                // a missing factory.
                instance as? CoroutineScopes ?: throw DependencyNotFoundException(DependencyScope.describeMissing(CoroutineScopes::class.simpleName))
            }.getOrElse {
                // Inside getOrElse the runCatching local is out of scope, so both arguments here
                // are the class property. The failure that triggered this branch is not used or
                // logged.
                val container = ScopeFactory.create(container, container)
                val instances = container.instancesOf()
                var instance = instances.firstOrNull { it is CoroutineScopes }
                if (instance == null) {
                    val factories = container.factoriesOf()
                    val factory = factories[CoroutineScopes::class]
                    instance = factory?.invoke()
                        ?: throw DependencyNotFoundException(simpleNameOf(CoroutineScopes::class.java))
                    instances.add(instance)
                }
                instance as? CoroutineScopes ?: throw DependencyNotFoundException(simpleNameOf(CoroutineScopes::class.java))
            }
        }
        // Same two-stage lookup and fallback as above, applied to ElkRepository. Its cache and
        // factory checks are independent of those for CoroutineScopes.
        val elkRepository = run {
            Logger.i("Запрошена зависимость с добавлением в контейнер - ", ElkRepository::class, "DI CONTAINER")
            runCatching {
                val container = DependencyContainer.getContainer(container)
                val instances = container.instancesOf()
                var instance = instances.firstOrNull { it is ElkRepository }
                if (instance == null) {
                    val factories = container.factoriesOf()
                    val factory = factories[ElkRepository::class]
                    instance = factory?.invoke()
                        ?: throw DependencyNotFoundException(DependencyScope.describeMissing(ElkRepository::class.simpleName))
                    instances.add(instance)
                }
                instance as? ElkRepository ?: throw DependencyNotFoundException(DependencyScope.describeMissing(ElkRepository::class.simpleName))
            }.getOrElse {
                val container = ScopeFactory.create(container, container)
                val instances = container.instancesOf()
                var instance = instances.firstOrNull { it is ElkRepository }
                if (instance == null) {
                    val factories = container.factoriesOf()
                    val factory = factories[ElkRepository::class]
                    instance = factory?.invoke()
                        ?: throw DependencyNotFoundException(simpleNameOf(ElkRepository::class.java))
                    instances.add(instance)
                }
                instance as? ElkRepository ?: throw DependencyNotFoundException(simpleNameOf(ElkRepository::class.java))
            }
        }
        // UiRamStorage is resolved the same way. A cached RamStorage would satisfy this type test
        // only if it is also a UiRamStorage.
        val uiRamStorage = run {
            Logger.i("Запрошена зависимость с добавлением в контейнер - ", UiRamStorage::class, "DI CONTAINER")
            runCatching {
                val container = DependencyContainer.getContainer(container)
                val instances = container.instancesOf()
                var instance = instances.firstOrNull { it is UiRamStorage }
                if (instance == null) {
                    val factories = container.factoriesOf()
                    val factory = factories[UiRamStorage::class]
                    instance = factory?.invoke()
                        ?: throw DependencyNotFoundException(DependencyScope.describeMissing(UiRamStorage::class.simpleName))
                    instances.add(instance)
                }
                instance as? UiRamStorage ?: throw DependencyNotFoundException(DependencyScope.describeMissing(UiRamStorage::class.simpleName))
            }.getOrElse {
                val container = ScopeFactory.create(container, container)
                val instances = container.instancesOf()
                var instance = instances.firstOrNull { it is UiRamStorage }
                if (instance == null) {
                    val factories = container.factoriesOf()
                    val factory = factories[UiRamStorage::class]
                    instance = factory?.invoke()
                        ?: throw DependencyNotFoundException(simpleNameOf(UiRamStorage::class.java))
                    instances.add(instance)
                }
                instance as? UiRamStorage ?: throw DependencyNotFoundException(simpleNameOf(UiRamStorage::class.java))
            }
        }
        // RamStorage is resolved the same way, after UiRamStorage, so a RamStorage the
        // UiRamStorage factory may have cached is already visible here.
        val ramStorage = run {
            Logger.i("Запрошена зависимость с добавлением в контейнер - ", RamStorage::class, "DI CONTAINER")
            runCatching {
                val container = DependencyContainer.getContainer(container)
                val instances = container.instancesOf()
                var instance = instances.firstOrNull { it is RamStorage }
                if (instance == null) {
                    val factories = container.factoriesOf()
                    val factory = factories[RamStorage::class]
                    instance = factory?.invoke()
                        ?: throw DependencyNotFoundException(DependencyScope.describeMissing(RamStorage::class.simpleName))
                    instances.add(instance)
                }
                instance as? RamStorage ?: throw DependencyNotFoundException(DependencyScope.describeMissing(RamStorage::class.simpleName))
            }.getOrElse {
                val container = ScopeFactory.create(container, container)
                val instances = container.instancesOf()
                var instance = instances.firstOrNull { it is RamStorage }
                if (instance == null) {
                    val factories = container.factoriesOf()
                    val factory = factories[RamStorage::class]
                    instance = factory?.invoke()
                        ?: throw DependencyNotFoundException(simpleNameOf(RamStorage::class.java))
                    instances.add(instance)
                }
                instance as? RamStorage ?: throw DependencyNotFoundException(simpleNameOf(RamStorage::class.java))
            }
        }
        // ConfigService is resolved last, so a failure here in both lookups comes after the four
        // earlier dependencies have already been created and cached.
        val configService = run {
            Logger.i("Запрошена зависимость с добавлением в контейнер - ", ConfigService::class, "DI CONTAINER")
            runCatching {
                val container = DependencyContainer.getContainer(container)
                val instances = container.instancesOf()
                var instance = instances.firstOrNull { it is ConfigService }
                if (instance == null) {
                    val factories = container.factoriesOf()
                    val factory = factories[ConfigService::class]
                    instance = factory?.invoke()
                        ?: throw DependencyNotFoundException(DependencyScope.describeMissing(ConfigService::class.simpleName))
                    instances.add(instance)
                }
                instance as? ConfigService ?: throw DependencyNotFoundException(DependencyScope.describeMissing(ConfigService::class.simpleName))
            }.getOrElse {
                val container = ScopeFactory.create(container, container)
                val instances = container.instancesOf()
                var instance = instances.firstOrNull { it is ConfigService }
                if (instance == null) {
                    val factories = container.factoriesOf()
                    val factory = factories[ConfigService::class]
                    instance = factory?.invoke()
                        ?: throw DependencyNotFoundException(simpleNameOf(ConfigService::class.java))
                    instances.add(instance)
                }
                instance as? ConfigService ?: throw DependencyNotFoundException(simpleNameOf(ConfigService::class.java))
            }
        }
        // The positional arguments follow the resolution order above, so reordering either one
        // means keeping the other in step with the constructor's parameter order.
        return ElkSendCoordinator(coroutineScopes, elkRepository, uiRamStorage, ramStorage, configService)
    }
}
