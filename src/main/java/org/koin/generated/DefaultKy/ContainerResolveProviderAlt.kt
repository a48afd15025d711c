/*
 * Supplies a LoginRedirectHandler built around a LoginRedirectDependency found through a
 * DependencyContainer. Lookup prefers an instance already stored in the container, then falls back
 * to a factory keyed by the class and stores what it builds. When that primary search throws for
 * any reason, the identical search is repeated against a ScopeFactory scope created from the same
 * container.
 */
package org.koin.generated.DefaultKy

import logging.Logger

class ContainerResolveProviderAlt(private val container: DependencyContainer) : () -> LoginRedirectHandler {
  override fun invoke(): LoginRedirectHandler {
    val target = container

    Logger.i("Запрошена зависимость с добавлением в контейнер - ",
        LoginRedirectDependency::class, "DI CONTAINER")
    // Any throwable raised inside runCatching, whether from the container lookup or the not-found
    // checks, sends control to getOrElse.
    return LoginRedirectHandler(runCatching<LoginRedirectDependency> {
        	val instanceContainer = DependencyContainer.getContainer(target)
        	val cachedInstance = DiContainer.instancesOf(instanceContainer)
        		.firstOrNull { instance -> instance is LoginRedirectDependency }

        	// Instances found in the instance list take priority over the factory map, so a
        	// factory runs only when no matching instance is stored.
        	val instance = cachedInstance ?: DiContainer.factoriesOf(instanceContainer)[LoginRedirectDependency::class]
        		?.invoke()
        		?.also { created ->
        			DiContainer.instancesOf(instanceContainer).add(created)
        		}
        		?: throw DependencyNotFoundException(DiContainer.notFoundMessage(LoginRedirectDependency::class.simpleName))

        	instance as? LoginRedirectDependency
        		?: throw DependencyNotFoundException(DiContainer.notFoundMessage(LoginRedirectDependency::class.simpleName))
        }.getOrElse { error -> 
    		val scopedSource = ScopeFactory.create(target, target)
    		// Exceptions from this fallback are not caught and leave invoke to its caller.
    		val scopedExisting = DiContainer.instancesOf(scopedSource)
    			.firstOrNull { instance -> instance is LoginRedirectDependency }
    		val scopedInstance = scopedExisting ?: DiContainer.factoriesOf(scopedSource)[LoginRedirectDependency::class]
    			?.invoke()
    			?.also { built ->
    				DiContainer.instancesOf(scopedSource).add(built)
    			}
    			?: throw DependencyNotFoundException(ClassNames.simpleNameOf(LoginRedirectDependency::class.java))
    		scopedInstance as? LoginRedirectDependency
    			?: throw DependencyNotFoundException(ClassNames.simpleNameOf(LoginRedirectDependency::class.java))
    	})
  }
}
