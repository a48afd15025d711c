/*
 * Builds an ElkEventTracker by resolving its four dependencies. Each lookup first searches the
 * container returned by DependencyContainer.getContainer and, if that throws anything, retries in
 * a scope made by ScopeFactory.create. Within a container an instance it already holds wins;
 * otherwise the factory keyed by the class is invoked and its result is cached in the instance
 * list.
 */
package org.koin.generated.DefaultKy

private class ElkEventTrackerFactory (private val container: DependencyContainer) : Function0<ElkEventTracker> {
    override operator fun invoke(): ElkEventTracker {
        val clickEventTracker: ClickEventTracker = resolveDependency(container)
        val ramStorage: RamStorage = resolveDependency(container)
        val authRamStorage: AuthRamStorage = resolveDependency(container)
        val uiRamStorage: UiRamStorage = resolveDependency(container)

        return ElkEventTracker(analyticCollector = clickEventTracker, generalRamStorage = ramStorage, authRamStorage = authRamStorage, uiRamStorage = uiRamStorage)
    }

    private inline fun <reified T : Any> resolveDependency(container: DependencyContainer): T {
        LogSupport.logger.i("Запрошена зависимость с добавлением в контейнер - ", T::class)
        return try {
            resolveIn(DependencyContainer.getContainer(container)) { DiContainer.describeMissing(T::class.simpleName) }
        } catch (e: Throwable) {
            // не нашли в основном контейнере, ищем в созданной области
            resolveIn(ScopeFactory.create(container, container)) { DependencyErrorMessages.notFound(T::class.java) }
        }
    }

    /**
     * The first instance that is a T, subtypes included, is returned; a missing factory, a null
     * result or a failed cast throws DependencyNotFoundException with the lazily built message.
     */
    private inline fun <reified T : Any> resolveIn(di: DiContainer, missingMessage: () -> String): T {
        val instances = DiContainer.instancesOf(di)
        instances.firstOrNull { it is T }?.let { return it as T }

        val factories = DiContainer.factoriesOf(di)
        val factory = factories[T::class] ?: throw DependencyNotFoundException(missingMessage())
        val instance = factory.invoke() ?: throw DependencyNotFoundException(missingMessage())
        instances += instance
        return instance as? T ?: throw DependencyNotFoundException(missingMessage())
    }
}
