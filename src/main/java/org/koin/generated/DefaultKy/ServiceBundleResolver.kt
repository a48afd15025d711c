/*
 * Builds a LoginUriHandlerImpl from five dependencies: AuthRamStorage, RamStorage,
 * DependencyDelta, ConfigLoader and AuthReporter. Each one is resolved in turn by the same
 * two-stage lookup. The first stage searches the container's instance list, then its factory map.
 * Only if that stage throws does the second stage run the same search on a scope from
 * ScopeFactory.createScope. An object made by a factory is appended to the instance list it came
 * from, so the next lookup reuses it instead of calling the factory again. The dependencies are
 * resolved one after another, and the first one that cannot be found aborts the whole call.
 */
package org.koin.generated.DefaultKy

/**
 * The class implements the function type () -> LoginUriHandlerImpl, so it can be handed wherever a
 * no-argument factory is expected. Each call repeats every lookup and builds a new
 * LoginUriHandlerImpl.
 */
class ServiceBundleResolver(val container: DependencyContainer) : () -> LoginUriHandlerImpl {
    override fun invoke(): LoginUriHandlerImpl {
        // The log line is written before the lookup starts, so it appears even when resolution
        // then fails.
        LogSupport.logger.i(
            message = "Запрошена зависимость с добавлением в контейнер - ${AuthRamStorage::class}",
            source = "DI CONTAINER"
        )
        // Example: if the container's instance list already holds an AuthRamStorage, that object
        // is returned and no factory runs. If the list holds none, but factoriesOf maps
        // AuthRamStorage::class to a function, that function runs once and its result is appended.
        // The next invoke then finds that result in the list.
        val authRamStorageInstance = runCatching {
            val diContainer = container.getContainer()
            // Сначала ищем в instances (в т.ч. уже созданные)
            val instanceFromContainer = DiContainer.instancesOf(diContainer).find { it is AuthRamStorage }
            val resolved = if (instanceFromContainer != null) {
                instanceFromContainer as? AuthRamStorage
            } else {
                // Если не нашли в instances, пробуем фабрику
                val factoryFunction = DiContainer.factoriesOf(diContainer)[AuthRamStorage::class] as (() -> Any?)?
                val newInstance = factoryFunction?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.describeMissing(AuthRamStorage::class.simpleName))
                // The object is appended before the as? check. A factory that returns another type
                // leaves that object in the list, and the lookup still throws below.
                DiContainer.instancesOf(diContainer).add(newInstance)
                newInstance as? AuthRamStorage
            }
            // This throw, like any exception from the factory itself, is caught by recover. Its
            // describeMissing message never reaches the caller, because the scope attempt takes
            // its place.
            resolved ?: throw DependencyNotFoundException(DiContainer.describeMissing(AuthRamStorage::class.simpleName))
        }.recover {
            // В случае неудачи - пробуем из Scope
            ScopeFactory.createScope(container, container).let { scope ->
                // Сначала ищем в instances (в т.ч. уже созданные)
                val instanceFromScope = DiContainer.instancesOf(scope).find { it is AuthRamStorage }
                // recover rethrows anything thrown inside its block. A failure here therefore
                // escapes from recover itself, with the ClassNames-based message, and getOrThrow
                // never runs.
                val resolved = if (instanceFromScope != null) {
                    instanceFromScope as? AuthRamStorage
                } else {
                    // Если не нашли в instances, пробуем фабрику
                    val factoryFunction = DiContainer.factoriesOf(scope)[AuthRamStorage::class] as (() -> Any?)?
                    val newInstance = factoryFunction?.invoke()
                        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(AuthRamStorage::class.java))
                    // The new object goes into the list returned for the scope, not the one
                    // returned for the container.
                    DiContainer.instancesOf(scope).add(newInstance)
                    newInstance as? AuthRamStorage
                }
                resolved ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(AuthRamStorage::class.java))
            }
        }.getOrThrow()
        // RamStorage is looked up only after AuthRamStorage succeeded. If any step throws, the
        // later dependencies are never looked up, but objects already appended to an instance list
        // stay there.
        LogSupport.logger.i(
            message = "Запрошена зависимость с добавлением в контейнер - ${RamStorage::class}",
            source = "DI CONTAINER"
        )
        // This is the same container-then-scope lookup as above. Because find matches by is, the
        // first object in the list that is a RamStorage is returned, even if it was stored while
        // another type was being resolved.
        val ramStorageInstance = runCatching {
            val diContainer = container.getContainer()
            // Сначала ищем в instances (в т.ч. уже созданные)
            val instanceFromContainer = DiContainer.instancesOf(diContainer).find { it is RamStorage }
            val resolved = if (instanceFromContainer != null) {
                instanceFromContainer as? RamStorage
            } else {
                // Если не нашли в instances, пробуем фабрику
                val factoryFunction = DiContainer.factoriesOf(diContainer)[RamStorage::class] as (() -> Any?)?
                val newInstance = factoryFunction?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.describeMissing(RamStorage::class.simpleName))
                DiContainer.instancesOf(diContainer).add(newInstance)
                newInstance as? RamStorage
            }
            resolved ?: throw DependencyNotFoundException(DiContainer.describeMissing(RamStorage::class.simpleName))
        }.recover {
            // В случае неудачи - пробуем из Scope
            ScopeFactory.createScope(container, container).let { scope ->
                // Сначала ищем в instances (в т.ч. уже созданные)
                val instanceFromScope = DiContainer.instancesOf(scope).find { it is RamStorage }
                val resolved = if (instanceFromScope != null) {
                    instanceFromScope as? RamStorage
                } else {
                    // Если не нашли в instances, пробуем фабрику
                    val factoryFunction = DiContainer.factoriesOf(scope)[RamStorage::class] as (() -> Any?)?
                    val newInstance = factoryFunction?.invoke()
                        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(RamStorage::class.java))
                    DiContainer.instancesOf(scope).add(newInstance)
                    newInstance as? RamStorage
                }
                resolved ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(RamStorage::class.java))
            }
        }.getOrThrow()
        LogSupport.logger.i(
            message = "Запрошена зависимость с добавлением в контейнер - ${DependencyDelta::class}",
            source = "DI CONTAINER"
        )
        // Example: the instance list is empty and neither place has a DependencyDelta factory. The
        // container attempt throws, recover creates a scope, and nothing is found there either.
        // The ClassNames-based exception then propagates out of invoke, and ConfigLoader and
        // AuthReporter are never looked up.
        val dependencyDeltaInstance = runCatching {
            val diContainer = container.getContainer()
            // Сначала ищем в instances (в т.ч. уже созданные)
            val instanceFromContainer = DiContainer.instancesOf(diContainer).find { it is DependencyDelta }
            val resolved = if (instanceFromContainer != null) {
                instanceFromContainer as? DependencyDelta
            } else {
                // Если не нашли в instances, пробуем фабрику
                val factoryFunction = DiContainer.factoriesOf(diContainer)[DependencyDelta::class] as (() -> Any?)?
                val newInstance = factoryFunction?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.describeMissing(DependencyDelta::class.simpleName))
                DiContainer.instancesOf(diContainer).add(newInstance)
                newInstance as? DependencyDelta
            }
            resolved ?: throw DependencyNotFoundException(DiContainer.describeMissing(DependencyDelta::class.simpleName))
        }.recover {
            // В случае неудачи - пробуем из Scope
            ScopeFactory.createScope(container, container).let { scope ->
                // Сначала ищем в instances (в т.ч. уже созданные)
                val instanceFromScope = DiContainer.instancesOf(scope).find { it is DependencyDelta }
                val resolved = if (instanceFromScope != null) {
                    instanceFromScope as? DependencyDelta
                } else {
                    // Если не нашли в instances, пробуем фабрику
                    val factoryFunction = DiContainer.factoriesOf(scope)[DependencyDelta::class] as (() -> Any?)?
                    val newInstance = factoryFunction?.invoke()
                        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(DependencyDelta::class.java))
                    DiContainer.instancesOf(scope).add(newInstance)
                    newInstance as? DependencyDelta
                }
                resolved ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(DependencyDelta::class.java))
            }
        }.getOrThrow()
        LogSupport.logger.i(
            message = "Запрошена зависимость с добавлением в контейнер - ${ConfigLoader::class}",
            source = "DI CONTAINER"
        )
        // Each lookup calls container.getContainer() again instead of keeping an earlier result.
        // Each fallback also makes its own scope through createScope.
        val configLoaderInstance = runCatching {
            val diContainer = container.getContainer()
            // Сначала ищем в instances (в т.ч. уже созданные)
            val instanceFromContainer = DiContainer.instancesOf(diContainer).find { it is ConfigLoader }
            val resolved = if (instanceFromContainer != null) {
                instanceFromContainer as? ConfigLoader
            } else {
                // Если не нашли в instances, пробуем фабрику
                val factoryFunction = DiContainer.factoriesOf(diContainer)[ConfigLoader::class] as (() -> Any?)?
                val newInstance = factoryFunction?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.describeMissing(ConfigLoader::class.simpleName))
                DiContainer.instancesOf(diContainer).add(newInstance)
                newInstance as? ConfigLoader
            }
            resolved ?: throw DependencyNotFoundException(DiContainer.describeMissing(ConfigLoader::class.simpleName))
        }.recover {
            // В случае неудачи - пробуем из Scope
            ScopeFactory.createScope(container, container).let { scope ->
                // Сначала ищем в instances (в т.ч. уже созданные)
                val instanceFromScope = DiContainer.instancesOf(scope).find { it is ConfigLoader }
                val resolved = if (instanceFromScope != null) {
                    instanceFromScope as? ConfigLoader
                } else {
                    // Если не нашли в instances, пробуем фабрику
                    val factoryFunction = DiContainer.factoriesOf(scope)[ConfigLoader::class] as (() -> Any?)?
                    val newInstance = factoryFunction?.invoke()
                        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ConfigLoader::class.java))
                    DiContainer.instancesOf(scope).add(newInstance)
                    newInstance as? ConfigLoader
                }
                resolved ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ConfigLoader::class.java))
            }
        }.getOrThrow()
        LogSupport.logger.i(
            message = "Запрошена зависимость с добавлением в контейнер - ${AuthReporter::class}",
            source = "DI CONTAINER"
        )
        // AuthReporter is looked up last, so a failure here comes after the other four have
        // already been resolved, and possibly appended to the instance lists.
        val authReporterInstance = runCatching {
            val diContainer = container.getContainer()
            // Сначала ищем в instances (в т.ч. уже созданные)
            val instanceFromContainer = DiContainer.instancesOf(diContainer).find { it is AuthReporter }
            val resolved = if (instanceFromContainer != null) {
                instanceFromContainer as? AuthReporter
            } else {
                // Если не нашли в instances, пробуем фабрику
                val factoryFunction = DiContainer.factoriesOf(diContainer)[AuthReporter::class] as (() -> Any?)?
                val newInstance = factoryFunction?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.describeMissing(AuthReporter::class.simpleName))
                DiContainer.instancesOf(diContainer).add(newInstance)
                newInstance as? AuthReporter
            }
            resolved ?: throw DependencyNotFoundException(DiContainer.describeMissing(AuthReporter::class.simpleName))
        }.recover {
            // В случае неудачи - пробуем из Scope
            ScopeFactory.createScope(container, container).let { scope ->
                // Сначала ищем в instances (в т.ч. уже созданные)
                val instanceFromScope = DiContainer.instancesOf(scope).find { it is AuthReporter }
                val resolved = if (instanceFromScope != null) {
                    instanceFromScope as? AuthReporter
                } else {
                    // Если не нашли в instances, пробуем фабрику
                    val factoryFunction = DiContainer.factoriesOf(scope)[AuthReporter::class] as (() -> Any?)?
                    val newInstance = factoryFunction?.invoke()
                        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(AuthReporter::class.java))
                    DiContainer.instancesOf(scope).add(newInstance)
                    newInstance as? AuthReporter
                }
                resolved ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(AuthReporter::class.java))
            }
        }.getOrThrow()
        // The five objects are passed by name. A new LoginUriHandlerImpl is built on every invoke,
        // even when all five dependencies were taken from the instance lists.
        return LoginUriHandlerImpl(
            authRamStorage = authRamStorageInstance,
            ramStorage = ramStorageInstance,
            dependencyDelta = dependencyDeltaInstance,
            configLoader = configLoaderInstance,
            authReporter = authReporterInstance
        )
    }
}
