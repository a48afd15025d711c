/*
 * Builds an ElkEventHolder around one ElkEventObserver resolved in two steps. The container from
 * getContainer is searched first, reusing a stored observer or creating and storing one from the
 * registered factory, and any throwable there becomes a failed Result. On failure the lookup
 * repeats against the container returned by createScope, which is called with the same container
 * twice. A missing observer in that second lookup throws out of invoke.
 */
package org.koin.generated.DefaultKy

/**
 * Resolves the event observer from the container, falling back to a scoped container
 * when the direct lookup fails.
 */
class ElkEventHolderFactory(private val container: DependencyContainer) : Function0<ElkEventHolder> {
  override fun invoke(): ElkEventHolder {
    LogSupport.logger.i("Запрошена зависимость с добавлением в контейнер - ",
        ElkEventObserver::class, "DI CONTAINER", null, 12)
    val observerResult: Result<ElkEventObserver> = try {
      val diContainer: DIContainer = container.getContainer()
      // If an observer is already in instances, the factory is skipped. Otherwise the factory
      // result is appended so that later calls reuse it.
      var observerResultObject: Any? = diContainer.instances.firstOrNull { it is ElkEventObserver }
      if (observerResultObject == null) {
        val observerInstance = diContainer.factories[ElkEventObserver::class]?.invoke()
        if (observerInstance != null) {
          observerResultObject = observerInstance
          diContainer.instances.add(observerResultObject)
        }
        else {
          throw DependencyNotFoundException(DIContainer.describeMissing(ElkEventObserver::class.simpleName))
        }
      }
      val observerResultObjectConverted: ElkEventObserver = observerResultObject as? ElkEventObserver ?:
          throw DependencyNotFoundException(DIContainer.describeMissing(ElkEventObserver::class.simpleName))
      Result.success(observerResultObjectConverted)
    } catch (throwable: Throwable) {
      Result.failure(throwable)
    }
    val observer: ElkEventObserver = if (observerResult.exceptionOrNull() == null) observerResult.getOrThrow()
    else {
      val diContainer: DIContainer = createScope(container, container)
      var observerResultObject: Any? =
          diContainer.instances.firstOrNull {
          it is ElkEventObserver
      }
      if (observerResultObject == null) {
        val observerInstance = diContainer.factories[ElkEventObserver::class]?.invoke()
        if (observerInstance != null) {
          observerResultObject = observerInstance
          diContainer.instances.add(observerResultObject)
        }
        else {
          // This throw is not caught, so invoke fails instead of returning a holder.
          throw DependencyNotFoundException(ElkEventObserver::class.java.simpleNameOf())
        }
      }
      observerResultObject as? ElkEventObserver ?: throw DependencyNotFoundException(ElkEventObserver::class.java.simpleNameOf())
    }
    return ElkEventHolder(observer)
  }
}
