/*
 * Builds a StorageScopeHolder from a RamStorage and a CoroutineScopes, each pulled from a
 * dependency container. Each dependency is first looked up among the container's cached instances.
 * If none matches, the factory registered under its class is invoked, and its result is cached in
 * that instance list so later lookups reuse it. If any step of that path throws, the same lookup
 * is retried against a scope created from the container, and misses there raise
 * DependencyNotFoundException with a different message. RamStorage is resolved before
 * CoroutineScopes, and a failure of either leaves invoke.
 */
package org.koin.generated.DefaultKy


internal class DependencyResolverFactory(
    private val container: DependencyContainer
) : Function0<StorageScopeHolder> {

    override fun invoke(): StorageScopeHolder {
        val container = container

        val ramStorage: RamStorage = run {
            // The request is logged before the lookup, even when an instance is already cached.
            LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", RamStorage::class, "DI CONTAINER")
            // Any Throwable from the container path, including the DependencyNotFoundException
            // thrown below, sends control to the scope fallback in the catch block.
            val dep: RamStorage = try {
                val prop = DependencyContainer.getContainer(container)
                (prop
                    .instancesOf()
                    .firstOrNull { it is RamStorage } ?: run {
                    // On a cache miss, the factory map is read by KClass; a missing factory or a
                    // factory that returns null both end in DependencyNotFoundException.
                    val instance = (prop
                        .factoriesOf()[RamStorage::class] as (() -> Any?)?)
                        ?.invoke()
                        ?: DependencyNotFoundException(
                            DiContainer.describeMissing(RamStorage::class.simpleName)
                        ).let { throw it }
                    // The new instance is appended to the instance list, so the next request finds
                    // it in the firstOrNull scan instead of running the factory again.
                    prop
                        .instancesOf()
                        .add(instance)
                    instance
                }) as? RamStorage
                    ?: DependencyNotFoundException(
                        DiContainer.describeMissing(RamStorage::class.simpleName)
                    ).let { throw it }
            } catch (e: Throwable) {
                // Not resolvable from the container itself: resolve through a scope built on it
                val prop = ScopeFactory.createScope(
                    container,
                    container
                )
                (prop
                    .instancesOf()
                    .firstOrNull { it is RamStorage } ?: run {
                    // This is the same lookup against the scope, but nothing catches its
                    // DependencyNotFoundException, so a miss here propagates out of invoke.
                    val instance = (prop
                        .factoriesOf()[RamStorage::class] as (() -> Any?)?)
                        ?.invoke()
                        ?: DependencyNotFoundException(
                            getMessageWithoutOwner(
                                RamStorage::class.java
                            )
                        ).let { throw it }
                    prop
                        .instancesOf()
                        .add(instance)
                    instance
                }) as? RamStorage
                    ?: DependencyNotFoundException(
                        getMessageWithoutOwner(
                            RamStorage::class.java
                        )
                    ).let { throw it }
            }
            dep
        }

        // This is resolved exactly like RamStorage, only afterwards, so a RamStorage failure stops
        // invoke before CoroutineScopes is looked up.
        val coroutineScopes: CoroutineScopes = run {
            LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER")
            val dep: CoroutineScopes = try {
                val prop = DependencyContainer.getContainer(container)
                (prop
                    .instancesOf()
                    .firstOrNull { it is CoroutineScopes } ?: run {
                    val instance = (prop
                        .factoriesOf()[CoroutineScopes::class] as (() -> Any?)?)
                        ?.invoke()
                        ?: DependencyNotFoundException(
                            DiContainer.describeMissing(CoroutineScopes::class.simpleName)
                        ).let { throw it }
                    prop
                        .instancesOf()
                        .add(instance)
                    instance
                }) as? CoroutineScopes
                    ?: DependencyNotFoundException(
                        DiContainer.describeMissing(CoroutineScopes::class.simpleName)
                    ).let { throw it }
            } catch (e: Throwable) {
                // Not resolvable from the container itself: resolve through a scope built on it
                val prop = ScopeFactory.createScope(
                    container,
                    container
                )
                (prop
                    .instancesOf()
                    .firstOrNull { it is CoroutineScopes } ?: run {
                    val instance = (prop
                        .factoriesOf()[CoroutineScopes::class] as (() -> Any?)?)
                        ?.invoke()
                        ?: DependencyNotFoundException(
                            getMessageWithoutOwner(
                                CoroutineScopes::class.java
                            )
                        ).let { throw it }
                    prop
                        .instancesOf()
                        .add(instance)
                    instance
                }) as? CoroutineScopes
                    ?: DependencyNotFoundException(
                        getMessageWithoutOwner(
                            CoroutineScopes::class.java
                        )
                    ).let { throw it }
            }
            dep
        }

        // Both values may be cached instances shared with other callers of the container, not
        // fresh objects.
        return StorageScopeHolder(
            ramStorage,
            coroutineScopes
        )
    }
}
