/*
 * Resolves an AuthReporter on each call with the same two-stage lookup used by the other
 * providers. The first stage uses the container that DependencyContainer.getContainer gives for a
 * newly requested ContainerFactory container, reusing a cached instance or running and caching a
 * registered factory. The second stage uses a ScopeFactory scope container built from it. The
 * single object exposes this as a function returning Any, so callers must cast the result
 * themselves.
 */
package org.koin.generated.DefaultKy

import logging.LogSupport

// Синглтон экземпляр провайдера
val SingletonDependencyProvider = object: Function0<Any> {
    override fun invoke(): Any {
        // Явное добавление в контейнер для КЛАСС - AuthReporter
        val container = DependencyContainer
        // ContainerFactory.create is called again on every invoke, so the cache searched below is
        // whatever that call returns each time, not something kept by this object.
        val container1 = ContainerFactory.create()
        // Добавление в контейнер, если его там нет
        val clazz = AuthReporter::class
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", clazz, "DI CONTAINER")
        val diContainer = DependencyContainer.getContainer(container1)
        var value = runCatching {
            // 1. Сначала пробуем получить уже созданный экземпляр
            val existing = diContainer.instancesOf.find { it is AuthReporter }
            if (existing != null) {
                return@runCatching existing as AuthReporter
            }

            // 2. Если нет экземпляра, используем фабрику
            val factory = diContainer.factoriesOf[AuthReporter::class]
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(AuthReporter::class.simpleName)
                )

            // 3. Если фабрика зарегистрирована, создаем экземпляр
            val newInstance = factory()
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(AuthReporter::class.simpleName)
                )

            // 4. Сохраняем созданный экземпляр
            diContainer.instancesOf += newInstance

            newInstance as? AuthReporter
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(AuthReporter::class.simpleName)
                )

        }.takeIf { it.isSuccess }?.getOrNull()
                    ?:runCatching {
                        // Reached only when the first stage threw or found nothing usable; an
                        // error here is rethrown to the caller by getOrElse.
                        val container2 = ScopeFactory.create(container1, container1)
                        val found = container2.instancesOf.find { it is AuthReporter }
                            ?: (container2.factoriesOf[AuthReporter::class]?.invoke()?.also { container2.instancesOf += it }
                                ?: throw DependencyNotFoundException(
                                    simpleNameOf(AuthReporter::class.java)
                                ))
                        found as? AuthReporter
                            ?: throw DependencyNotFoundException(
                                simpleNameOf(AuthReporter::class.java)
                            )
                    }.getOrElse { throw it }
        return value
    }
}
