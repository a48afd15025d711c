/*
 * Resolves a RamStorage from the dependency container by reusing an instance already in the
 * scope's instances collection, or else by calling the factory registered for RamStorage and
 * adding its result to that collection. The first attempt uses a scope from ScopeFactory.scopeOf.
 * Any Throwable from that attempt, including its own DependencyNotFoundException, sends control to
 * a second attempt that repeats the same steps on a scope from ScopeFactory.create. Only the
 * second attempt's failure reaches the caller.
 */
package org.koin.generated.DefaultKy

import logging.LogSupport

/**
 * Делегат для получения RamStorage из DIContainer
 */
object DiContainerResolver : () -> RamStorage {
    /**
     * The object implements () -> RamStorage, so callers can use it as a plain function.
     */
    override fun invoke(): RamStorage {
        val container = DependencyContainer.getContainer()
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", RamStorage::class, "DI CONTAINER")

        // runCatching catches every Throwable, so an error here never reaches the caller directly.
        return runCatching {
            val scope = ScopeFactory.scopeOf(container, container)
            val instances = DiContainer.instancesOf(scope)

            // Проверяем существующие экземпляры
            val instance = instances.firstOrNull { it is RamStorage }
                ?: run {
                    // Создаем новый экземпляр через factory и сохраняем его в контейнере
                    @Suppress("UNCHECKED_CAST")
                    val factory = DiContainer.factories(scope)[RamStorage::class] as (() -> Any?)?
                    val newInstance = factory?.invoke()
                        ?: throw DependencyNotFoundException(DiContainer.missingDependencyMessage(RamStorage::class.simpleName))
                    // Adding the new instance lets a later lookup on the same collection find it
                    // through firstOrNull instead of calling the factory again.
                    instances.add(newInstance)
                    newInstance
                }
            // The factory is typed to return Any?. A result that is not a RamStorage has already
            // been added to the collection and then fails here.
            instance as? RamStorage
                ?: throw DependencyNotFoundException(DiContainer.missingDependencyMessage(RamStorage::class.simpleName))
        }.getOrElse {
            // Используем fallback, если контейнер недоступен или произошла ошибка
            val fallbackScope = ScopeFactory.create(container, container)
            // Any exception from this block propagates out of invoke.
            val instances = DiContainer.instancesOf(fallbackScope)

            val instance = instances.firstOrNull { it is RamStorage }
                ?: run {
                    @Suppress("UNCHECKED_CAST")
                    val factory = DiContainer.factories(fallbackScope)[RamStorage::class] as (() -> Any?)?
                    val newInstance = factory?.invoke()
                        ?: throw DependencyNotFoundException(MissingDependencyMessages.forClass(RamStorage::class.java))
                    // Like the first attempt, this stores the instance before its type is checked.
                    instances.add(newInstance)
                    newInstance
                }
            // The same type check as the first attempt, but its message comes from
            // MissingDependencyMessages.
            instance as? RamStorage
                ?: throw DependencyNotFoundException(MissingDependencyMessages.forClass(RamStorage::class.java))
        }
    }
}
