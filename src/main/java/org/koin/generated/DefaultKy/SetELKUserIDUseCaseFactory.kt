/*
 * Builds a SetELKUserIDUseCase by resolving its RamStorage and CoroutineScopes dependencies from a
 * DependencyContainer, logging each request first. Each resolver takes an existing instance of the
 * type if one exists. Otherwise it invokes the factory registered for that type and stores the
 * result in the container's instance list, so later lookups reuse it. Any exception in the first
 * attempt moves the lookup to a container created by ScopeFactory, which repeats the same steps. A
 * failure there propagates to the caller.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import logging.DiLogger

class SetELKUserIDUseCaseFactory(val dependencyProvider: DependencyContainer) : Lambda<SetELKUserIDUseCase>(0), Function0<SetELKUserIDUseCase> {
    public override final fun invoke(): SetELKUserIDUseCase {
        DiLogger.info("Запрошена зависимость с добавлением в контейнер - ", RamStorage::class, "DI CONTAINER");
        val generalRamStorage = resolveRamStorage(this.dependencyProvider);
        DiLogger.info("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER");
        val coroutineScopes = resolveCoroutineScopes(this.dependencyProvider);
        return SetELKUserIDUseCase(generalRamStorage, coroutineScopes);
    }

    // Looks the dependency up in the provider's own container first, then in the fallback container
    private fun resolveRamStorage(provider: DependencyContainer): RamStorage {
        return runCatching {
            val container = DependencyContainer.getContainer(provider);
            // The is check also matches subtypes, and firstOrNull picks the earliest one in the
            // list.
            var instance: Any? = DiContainer.instancesOf(container).firstOrNull { it is RamStorage };
            if (instance == null) {
                // A missing factory throws here, and runCatching catches it, which sends
                // resolution to the fallback branch.
                instance = DiContainer.factoriesOf(container)[RamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.describeMissing(RamStorage::class.simpleName));
                // Caching the new instance lets the next lookup find it instead of calling the
                // factory again.
                DiContainer.instancesOf(container).add(instance);
            }
            // A factory result of another type throws here too, and in this block that also leads
            // to the fallback.
            instance as? RamStorage
                ?: throw DependencyNotFoundException(DiContainer.describeMissing(RamStorage::class.simpleName))
        }.getOrElse {
            // Runs for any Throwable from the first block, including a failing getContainer call
            // or a factory error.
            val container = ScopeFactory.create(provider, provider);
            var instance: Any? = DiContainer.instancesOf(container).firstOrNull { it is RamStorage };
            if (instance == null) {
                // In this branch nothing catches the exception, so it reaches the caller of
                // invoke.
                instance = DiContainer.factoriesOf(container)[RamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyNames.simpleNameOf(RamStorage::class.java));
                DiContainer.instancesOf(container).add(instance);
            }
            instance as? RamStorage
                ?: throw DependencyNotFoundException(DependencyNames.simpleNameOf(RamStorage::class.java))
        }
    }

    // Looks the dependency up in the provider's own container first, then in the fallback container
    private fun resolveCoroutineScopes(provider: DependencyContainer): CoroutineScopes {
        return runCatching {
            val container = DependencyContainer.getContainer(provider);
            var instance: Any? = DiContainer.instancesOf(container).firstOrNull { it is CoroutineScopes };
            if (instance == null) {
                instance = DiContainer.factoriesOf(container)[CoroutineScopes::class]?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.describeMissing(CoroutineScopes::class.simpleName));
                DiContainer.instancesOf(container).add(instance);
            }
            instance as? CoroutineScopes
                ?: throw DependencyNotFoundException(DiContainer.describeMissing(CoroutineScopes::class.simpleName))
        }.getOrElse {
            val container = ScopeFactory.create(provider, provider);
            var instance: Any? = DiContainer.instancesOf(container).firstOrNull { it is CoroutineScopes };
            if (instance == null) {
                instance = DiContainer.factoriesOf(container)[CoroutineScopes::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyNames.simpleNameOf(CoroutineScopes::class.java));
                DiContainer.instancesOf(container).add(instance);
            }
            instance as? CoroutineScopes
                ?: throw DependencyNotFoundException(DependencyNames.simpleNameOf(CoroutineScopes::class.java))
        }
    }
}
