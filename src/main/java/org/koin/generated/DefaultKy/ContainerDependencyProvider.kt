/*
 * Builds an AppTokenViewModel around an AppTokenController pulled from a dependency registry. The
 * controller is first looked up in the owner's container registry, and then in a scope made from
 * the owner. Any exception during the first lookup, including the not-found exception, triggers
 * the scope lookup. If both fail, the exception leaves invoke and no ViewModel is created.
 */
package org.koin.generated.DefaultKy


/**
 * Фабрика AppTokenViewModel для DI-контейнера.
 */
class ContainerDependencyProvider(
    val owner: DependencyContainer
) : () -> AppTokenViewModel {
    override fun invoke(): AppTokenViewModel {
        // Логируем запрос зависимости.
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", AppTokenController::class, "DI CONTAINER")

        // Ищем зависимость в реестре владельца; при любой ошибке повторяем поиск в реестре области.
        val dependency = runCatching {
            val registry = DependencyContainer.getContainer(owner)
            // An existing instance wins; otherwise the registered factory is invoked and its
            // result is cached in instances, so later calls reuse it.
            val instance = registry.instances.firstOrNull { it is AppTokenController }
                ?: (registry.factories[AppTokenController::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.missingDependencyMessage(AppTokenController::class.simpleName)
                    )).also { registry.instances.add(it) }
            // A factory result of another type fails this cast and throws, sending control to the
            // scope lookup.
            instance as? AppTokenController
                ?: throw DependencyNotFoundException(
                    DependencyRegistry.missingDependencyMessage(AppTokenController::class.simpleName)
                )
        }.getOrElse {
            // The owner is passed as both arguments.
            val fallback = ScopeFactory.createScope(owner, owner)
            val instance = fallback.instances.firstOrNull { it is AppTokenController }
                ?: (fallback.factories[AppTokenController::class]?.invoke()
                    ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(AppTokenController::class.java)))
                    .also { fallback.instances.add(it) }
            instance as? AppTokenController
                ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(AppTokenController::class.java))
        }

        // Создаем ViewModel с зависимостью
        return AppTokenViewModel(
            dependency
        )
    }
}
