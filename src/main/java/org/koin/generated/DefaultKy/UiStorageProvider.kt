/*
 * Builds a SetCustomFontUseCase around a UiRamStorage taken from a dependency container, and logs
 * each request first. It reuses a UiRamStorage already among the scope's instances. Otherwise it
 * creates one with the factory registered for that class and adds it to the instances, so later
 * calls reuse it. If the first lookup throws, the same steps run on a scope from
 * ScopeFactory.create, and a failure there reaches the caller.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.functions.Function0
import logging.Logger

/** Lazy dependency accessor. */
class UiStorageProvider(private val scope: DependencyContainer) : Function0<SetCustomFontUseCase> {
    override fun invoke(): SetCustomFontUseCase {
        val container = scope
        Logger.i("Запрошена зависимость с добавлением в контейнер - ", UiRamStorage::class, "DI CONTAINER")
        val resolved = runCatching {
            val di = DependencyContainer.scopeOf(container)
            var instance = DependencyScope.instancesOf(di).firstOrNull { it is UiRamStorage }
            if (instance == null) {
                instance = DependencyScope.factoriesOf(di)[UiRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyScope.notFoundMessage(UiRamStorage::class.simpleName)
                    )
                DependencyScope.instancesOf(di).add(instance)
            }
            // The safe cast turns a factory result of another type into
            // DependencyNotFoundException.
            instance as? UiRamStorage ?: throw DependencyNotFoundException(
                DependencyScope.notFoundMessage(UiRamStorage::class.simpleName)
            )
        }
        // runCatching also catches the not-found exceptions thrown above, so each of them leads to
        // the fallback scope.
        val value = if (resolved.isFailure) {
            val di1 = ScopeFactory.create(container, container)
            var instance = DependencyScope.instancesOf(di1).firstOrNull { it is UiRamStorage }
            if (instance == null) {
                instance = DependencyScope.factoriesOf(di1)[UiRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(UiRamStorage::class.java))
                DependencyScope.instancesOf(di1).add(instance)
            }
            instance as? UiRamStorage
                ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(UiRamStorage::class.java))
        } else {
            resolved.getOrThrow()
        }
        return SetCustomFontUseCase(value)
    }
}
