/*
 * Resolves DI dependencies in two ways. ContainerDependencyResolver2 is a Function0 that fetches
 * ConfigService from a DependencyContainer, falls back to that container's scope on any failure,
 * and wraps the service in an EventTrackingStore. The private lazy property resolves a
 * ContainerDependency once. It first looks for an existing instance in the container, then for a
 * registered factory. A factory-built instance is added back to the instance list. If any of this
 * throws, the whole search is repeated on a scope built by ScopeFactory.
 */
package org.koin.generated.DefaultKy


/**
 * Provides ConfigService from the given container, wrapped in EventTrackingStore.
 */
class ContainerDependencyResolver2(
    val container: DependencyContainer
) : Function0<EventTrackingStore> {
    /**
     * Each call logs the request and then resolves ConfigService again; nothing is cached here.
     */
    override fun invoke(): EventTrackingStore {
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", ConfigService::class, "DI CONTAINER", null, 12)

        val clazz = ConfigService::class

        // Falls back to the scope when the container cannot provide the instance.
        val service = runCatching {
            container.getContainer().resolveFrom(clazz)
        }.getOrElse {
            // Reached on any Throwable from the container lookup, not only on a missing binding.
            container.scope.resolveFrom(clazz)
        }
        return EventTrackingStore(service)
    }
}

/**
 * Kotlin's lazy runs this block on first access. If the block throws, the property is not set and
 * the next access runs the search again.
 */
private val container: ContainerDependency by lazy {
		val container = DependencyContainer
		val container2 = ContainerFactory.create() 
		LogSupport.info("Запрошена зависимость с добавлением в контейнер - ", ContainerDependency::class, "DI CONTAINER", null, 12) 
		
		runCatching {
			val instances = DependencyContainer.getContainer(container2)
			// The loop label lets the forEach lambda return a matching element as the value of
			// run, ending the search early.
			val instance = run loop@ {
				DiContainer.instancesOf(instances)
					.forEach { element ->
						if (element is ContainerDependency) {
							return@loop element
						} 
					} 
				
				val factory = DiContainer.factoriesOf(instances)[ContainerDependency::class]
					
				val instance = factory?.invoke() 
				if (instance == null) {
					throw DependencyNotFoundException(DiContainer.describeMissing(ContainerDependency::class.simpleName))
				 
				} else {
					// Adds the new instance to the instance list, so a later search finds it there
					// instead of calling the factory again.
					DiContainer.instancesOf(instances).add(instance) 
					return@loop instance
				}
			}
			instance as? ContainerDependency
				 ?: throw DependencyNotFoundException(DiContainer.describeMissing(ContainerDependency::class.simpleName))
		}
		.getOrElse {
			// This branch also catches the DependencyNotFoundException thrown inside runCatching.
			// So a missing dependency in the container still leads to a scope lookup.
			val instances = ScopeFactory.create(container2, container2) 
			DiContainer.instancesOf(instances)
				.forEach { element ->
					if (element is ContainerDependency) {
						return@getOrElse element
					} 
				} 
			DiContainer.factoriesOf(instances)[ContainerDependency::class]
				?.invoke() 
				?.let { instance -> 
					DiContainer.instancesOf(instances).add(instance) 
					return@getOrElse instance as? ContainerDependency
						?: throw DependencyNotFoundException(DependencyMessages.describeMissing(ContainerDependency::class.java))
				} 
			// Reached only when the scope has neither a matching instance nor a factory that
			// returns non-null.
			throw DependencyNotFoundException(DependencyMessages.describeMissing(ContainerDependency::class.java))
		}
	}
