/*
 * Supplies an EventHandler on each call, using the same two-stage lookup as for Context. It takes
 * the first stored instance that is an EventHandler, or calls and caches the registered factory.
 * If that fails, it retries in a scope created from the container.
 */
package org.koin.generated.DefaultKy


object DiContextProvider : Function0<EventHandler> {

    /**
     * Получает [EventHandler] из DI-контейнера или резолвит его при необходимости.
     *
     * @return [EventHandler]
     * @throws DependencyNotFoundException если зависимость не найдена
     */
    override fun invoke(): EventHandler {
        val container = ContainerFactory.create()
        LogSupport.log("Запрошена зависимость с добавлением в контейнер - ", EventHandler::class, "DI CONTAINER", null, 12)
        // The first attempt runs inside runCatching. A missing factory, or a stored or created
        // object that is not an EventHandler, throws, and control moves to the onFailure branch.
        return runCatching {
            getContainer(container).run {
                (instancesOf(this).find { it is EventHandler }
                    ?: run {
                        val instance = factoriesOf(this)[EventHandler::class]?.invoke() ?: throw DependencyNotFoundException(
                            describeMissing(EventHandler::class.simpleName)
                        )
                        // Storing the factory result lets a later find on the same instance list
                        // return it without building a new one.
                        instance.also { instancesOf(this).add(it) }
                    }) as? EventHandler
                    ?: throw DependencyNotFoundException(describeMissing(EventHandler::class.simpleName))
            }
        }.onFailure {
            // This is a non-local return from invoke. If the scope lookup also throws, its
            // exception propagates and the first attempt's error is lost.
            return ScopeFactory.createScope(container, container).run {
                (instancesOf(this).find { it is EventHandler }
                    ?: run {
                        val instance = factoriesOf(this)[EventHandler::class]?.invoke()
                            ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(EventHandler::class.java))
                        instance.also { instancesOf(this).add(it) }
                    }) as? EventHandler
                    ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(EventHandler::class.java))
            }

        }.getOrThrow()
    }
}
