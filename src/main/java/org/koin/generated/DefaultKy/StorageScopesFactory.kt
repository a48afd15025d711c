/*
 * Builds a StorageScopes from a RamStorage and a CoroutineScopes taken from the given
 * DependencyContainer, logging each request first. RamStorage is resolved first and
 * CoroutineScopes second, each through getOrCreateInstance on the container. If a lookup throws,
 * it is retried once in a scope that DiInstanceHolder.createScope builds from the same container,
 * passed as both arguments.
 */
package org.koin.generated.DefaultKy

import logging.LogSupport

internal class StorageScopesFactory(
    container: DependencyContainer,
) : () -> StorageScopes {
    public val container: DependencyContainer = container

    public override operator fun invoke(): StorageScopes {
        LogSupport.log("Запрошена зависимость с добавлением в контейнер - ", RamStorage::class, "DI CONTAINER")
        val resolveRamStorage: () -> RamStorage = {
            getOrCreateInstance<RamStorage>(
                this@StorageScopesFactory.container,
                RamStorage::class
            )
        }
        // при неудаче зависимость ищется повторно в новой области контейнера
        val ramStorage: RamStorage = runCatching(resolveRamStorage)
            .getOrElse {
                // Exceptions thrown inside this retry are not caught, so they leave invoke and no
                // StorageScopes is built.
                getOrCreateInstance<RamStorage>(
                    DiInstanceHolder.createScope(
                        this@StorageScopesFactory.container,
                        this@StorageScopesFactory.container
                    ),
                    RamStorage::class
                )
            }
        LogSupport.log("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER")
        val resolveCoroutineScopes: () -> CoroutineScopes = {
            getOrCreateInstance<CoroutineScopes>(
                this@StorageScopesFactory.container,
                CoroutineScopes::class
            )
        }
        // Reached only after RamStorage was obtained from the container or from its retry scope. A
        // new scope is created again here and is not shared with the RamStorage retry.
        val coroutineScopes: CoroutineScopes = runCatching(resolveCoroutineScopes)
            .getOrElse {
                getOrCreateInstance<CoroutineScopes>(
                    DiInstanceHolder.createScope(
                        this@StorageScopesFactory.container,
                        this@StorageScopesFactory.container
                    ),
                    CoroutineScopes::class
                )
            }
        // The constructor takes RamStorage first and CoroutineScopes second.
        return StorageScopes(ramStorage, coroutineScopes)
    }
}
