package org.koin.generated.DefaultKy

import logging.LogSupport

/**
 * Класс для разрешения зависимостей (DI).
 * Создает экземпляры сервисов, завязанных в конструкторе
 */
internal class LinkModelBuilderFactory(val container: DependencyContainer) : () -> LinkModelBuilder {

    /**
     * Each dependency is logged before it is resolved, so the last log line names the one being
     * resolved if resolve throws.
     */
    override fun invoke(): LinkModelBuilder {
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", ServiceTwo::class, "DI CONTAINER")
        val param0 = container.resolve(ServiceTwo::class)

        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", ServiceOne::class, "DI CONTAINER")
        val param1 = container.resolve(ServiceOne::class)

        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER")
        val param2 = container.resolve(CoroutineScopes::class)

        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", ConfigLoader::class, "DI CONTAINER")
        val param3 = container.resolve(ConfigLoader::class)

        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", RamStorage::class, "DI CONTAINER")
        val param4 = container.resolve(RamStorage::class)

        // Arguments are positional: param0 to param4 must stay in LinkModelBuilder's constructor order,
        // or types will not match.
        return LinkModelBuilder(param0 as ServiceTwo, param1 as ServiceOne, param2 as CoroutineScopes, param3 as ConfigLoader, param4 as RamStorage,
        )
    }
}
