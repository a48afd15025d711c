/*
 * Builds an AuthReporter on demand by resolving a ClickEventTracker, a RamStorage and an
 * AuthRamStorage from the container, in that order. Each lookup logs the request and checks the
 * container's scope for an existing instance of the type. If none is found, it runs the factory
 * registered for that class and stores the result for reuse. If that attempt throws, the lookup is
 * repeated once in a scope from ScopeFactory.create, and failures there propagate to the caller.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.functions.Function0
import logging.Logger

/** Lazy dependency accessor. */
class LazyDependencyProvider(private val scope: DependencyContainer) : Function0<AuthReporter> {
    override fun invoke(): AuthReporter {
        val container = scope
        // Logged before the lookup, so the entry appears even when resolution fails.
        Logger.i("Запрошена зависимость с добавлением в контейнер - ", ClickEventTracker::class, "DI CONTAINER")
        // runCatching captures any throwable here, including one from the factory itself or the
        // missing-factory error, and turns it into a failed result instead of aborting.
        val firstResolved = runCatching {
            val di = DependencyContainer.scopeOf(container)
            // The first stored instance matching the type wins, so an existing one is never
            // replaced.
            var instance = DependencyScope.instancesOf(di).firstOrNull { it is ClickEventTracker }
            if (instance == null) {
                instance = DependencyScope.factoriesOf(di)[ClickEventTracker::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyScope.notFoundMessage(ClickEventTracker::class.simpleName)
                    )
                // Caching the new instance lets the next request for this type skip the factory.
                DependencyScope.instancesOf(di).add(instance)
            }
            // A value of the wrong type is rejected with the same not-found error.
            instance as? ClickEventTracker ?: throw DependencyNotFoundException(
                DependencyScope.notFoundMessage(ClickEventTracker::class.simpleName)
            )
        }
        val firstValue = if (firstResolved.isFailure) {
            // Fallback scope built from the container; unlike the first attempt, errors here are
            // not caught and leave invoke.
            val di1 = ScopeFactory.create(container, container)
            var instance = DependencyScope.instancesOf(di1).firstOrNull { it is ClickEventTracker }
            if (instance == null) {
                // Fallback errors name the class through ClassNames.simpleNameOf rather than
                // notFoundMessage.
                instance = DependencyScope.factoriesOf(di1)[ClickEventTracker::class]?.invoke()
                    ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ClickEventTracker::class.java))
                DependencyScope.instancesOf(di1).add(instance)
            }
            instance as? ClickEventTracker
                ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ClickEventTracker::class.java))
        } else {
            // Success path; getOrThrow cannot throw here because failure was already checked.
            firstResolved.getOrThrow()
        }
        // RamStorage is resolved only after the tracker has been obtained, with the same two-step
        // lookup.
        Logger.i("Запрошена зависимость с добавлением в контейнер - ", RamStorage::class, "DI CONTAINER")
        val secondResolved = runCatching {
            val di = DependencyContainer.scopeOf(container)
            var instance = DependencyScope.instancesOf(di).firstOrNull { it is RamStorage }
            if (instance == null) {
                instance = DependencyScope.factoriesOf(di)[RamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyScope.notFoundMessage(RamStorage::class.simpleName)
                    )
                DependencyScope.instancesOf(di).add(instance)
            }
            instance as? RamStorage ?: throw DependencyNotFoundException(
                DependencyScope.notFoundMessage(RamStorage::class.simpleName)
            )
        }
        val secondValue = if (secondResolved.isFailure) {
            val di1 = ScopeFactory.create(container, container)
            var instance = DependencyScope.instancesOf(di1).firstOrNull { it is RamStorage }
            if (instance == null) {
                instance = DependencyScope.factoriesOf(di1)[RamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(RamStorage::class.java))
                DependencyScope.instancesOf(di1).add(instance)
            }
            instance as? RamStorage
                ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(RamStorage::class.java))
        } else {
            secondResolved.getOrThrow()
        }
        // AuthRamStorage follows the same pattern; any earlier throw means it is never requested.
        Logger.i("Запрошена зависимость с добавлением в контейнер - ", AuthRamStorage::class, "DI CONTAINER")
        val thirdResolved = runCatching {
            val di = DependencyContainer.scopeOf(container)
            var instance = DependencyScope.instancesOf(di).firstOrNull { it is AuthRamStorage }
            if (instance == null) {
                instance = DependencyScope.factoriesOf(di)[AuthRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyScope.notFoundMessage(AuthRamStorage::class.simpleName)
                    )
                DependencyScope.instancesOf(di).add(instance)
            }
            instance as? AuthRamStorage ?: throw DependencyNotFoundException(
                DependencyScope.notFoundMessage(AuthRamStorage::class.simpleName)
            )
        }
        val thirdValue = if (thirdResolved.isFailure) {
            val di1 = ScopeFactory.create(container, container)
            var instance = DependencyScope.instancesOf(di1).firstOrNull { it is AuthRamStorage }
            if (instance == null) {
                instance = DependencyScope.factoriesOf(di1)[AuthRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(AuthRamStorage::class.java))
                DependencyScope.instancesOf(di1).add(instance)
            }
            instance as? AuthRamStorage
                ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(AuthRamStorage::class.java))
        } else {
            thirdResolved.getOrThrow()
        }
        // Argument order matches resolution order: tracker, RAM storage, auth RAM storage.
        return AuthReporter(firstValue, secondValue, thirdValue)
    }
}
