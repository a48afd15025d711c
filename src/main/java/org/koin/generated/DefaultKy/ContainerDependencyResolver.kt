package org.koin.generated.DefaultKy

import kotlin.jvm.functions.Function0

/**
 * Provides ConfigService from the given container, wrapped in ConfigServiceHolder.
 */
class ContainerDependencyResolver2(
    val container: DiContainer
) : Function0<ConfigServiceHolder> {
    override fun invoke(): ConfigServiceHolder {
        B9.b.i("Запрошена зависимость с добавлением в контейнер - ", ConfigService::class, "DI CONTAINER", null, 12)

        val clazz = ConfigService::class

        // Falls back to the scope when the container cannot provide the instance.
        val service = runCatching {
            // Any exception here, not only a missing binding, switches to the scope; failures
            // there reach the caller.
            container.getContainer().getOrResolve(clazz)
        }.getOrElse {
            container.getScope().getScopeInstance<ConfigService>(clazz)
        }
        return ConfigServiceHolder(service)
    }
}
