/*
 * Resolves a SidAuthFeatures and wraps it in a new LoginRedirectHandler each time the provider is
 * invoked. Both lookups check the instance list for an existing SidAuthFeatures, then fall back to
 * a registered factory and store what it builds. Only if the container lookup fails is a scope
 * created and searched the same way.
 */
package org.koin.generated.DefaultKy

import logging.Logger

/**
 * Builds a LoginRedirectHandler from a SidAuthFeatures. The container is tried first, then
 * a scope created from it.
 */
class ContainerResolveProviderAlt(private val container: DependencyContainer) : () -> LoginRedirectHandler {
  override fun invoke(): LoginRedirectHandler {
    val target = container

    Logger.i("Запрошена зависимость с добавлением в контейнер - ",
        SidAuthFeatures::class, "DI CONTAINER")
    // Any exception from the container lookup, including one thrown by a factory, is caught and
    // the error is discarded; the scope lookup then runs.
    return LoginRedirectHandler(runCatching<SidAuthFeatures> {
        	val instanceContainer = DependencyContainer.getContainer(target)
        	val cachedInstance = DiContainer.instancesOf(instanceContainer)
        		.firstOrNull { instance -> instance is SidAuthFeatures }

        	// Storing the factory result makes later calls find it cached instead of building
        	// another.
        	val instance = cachedInstance ?: DiContainer.factoriesOf(instanceContainer)[SidAuthFeatures::class]
        		?.invoke()
        		?.also { created ->
        			DiContainer.instancesOf(instanceContainer).add(created)
        		}
        		?: throw DependencyNotFoundException(DiContainer.notFoundMessage(SidAuthFeatures::class.simpleName))

        	instance as? SidAuthFeatures
        		?: throw DependencyNotFoundException(DiContainer.notFoundMessage(SidAuthFeatures::class.simpleName))
        }.getOrElse { error -> 
    		val scopedSource = ScopeFactory.create(target, target)
    		val scopedExisting = DiContainer.instancesOf(scopedSource)
    			.firstOrNull { instance -> instance is SidAuthFeatures }
    		val scopedInstance = scopedExisting ?: DiContainer.factoriesOf(scopedSource)[SidAuthFeatures::class]
    			?.invoke()
    			?.also { built ->
    				DiContainer.instancesOf(scopedSource).add(built)
    			}
    			?: throw DependencyNotFoundException(ClassNames.simpleNameOf(SidAuthFeatures::class.java))
    		scopedInstance as? SidAuthFeatures
    			?: throw DependencyNotFoundException(ClassNames.simpleNameOf(SidAuthFeatures::class.java))
    	})
  }
}
