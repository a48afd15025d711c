/*
 * Resolves a UiRamStorage from the given DependencyContainer and wraps it in a
 * UiRamStorageViewModel. A matching stored instance is reused; otherwise a registered factory
 * builds one and the result is stored. If that first attempt throws, the same lookup runs on a
 * scope that ScopeFactory builds from the container.
 */
package org.koin.generated.DefaultKy

import logging.Logger

class ContainerResolveProvider(private val container: DependencyContainer) : () -> UiRamStorageViewModel {
  override fun invoke(): UiRamStorageViewModel {
    val target = container

    Logger.i("Запрошена зависимость с добавлением в контейнер - ",
        UiRamStorage::class, "DI CONTAINER")
    // runCatching turns any throwable from this block, including its own not-found exceptions,
    // into a switch to the scope path below.
    return UiRamStorageViewModel(runCatching<UiRamStorage> {
        	val dependencyContainer = DependencyContainer.getContainer(target)
        	val foundInstance = DiContainer.instancesOf(dependencyContainer)
        		.firstOrNull { instance -> instance is UiRamStorage }

        	// Storing the factory result means later calls find it in the instance search above
        	// instead of building it again.
        	val builtInstance = foundInstance ?: DiContainer.factoriesOf(dependencyContainer)[UiRamStorage::class]
        		?.invoke()
        		?.also { newInstance ->
        			DiContainer.instancesOf(dependencyContainer).add(newInstance)
        		}
        		?: throw DependencyNotFoundException(DiContainer.notFoundMessage(UiRamStorage::class.simpleName))

        	builtInstance as? UiRamStorage
        		?: throw DependencyNotFoundException(DiContainer.notFoundMessage(UiRamStorage::class.simpleName))
        }.getOrElse { throwable -> 
    		val scopeContainer = ScopeFactory.create(target, target)
    		// The scope path is not wrapped, so a failure here propagates out of invoke and no
    		// view model is created.
    		val foundInScope = DiContainer.instancesOf(scopeContainer)
    			.firstOrNull { instance -> instance is UiRamStorage }
    		val builtInScope = foundInScope ?: DiContainer.factoriesOf(scopeContainer)[UiRamStorage::class]
    			?.invoke()
    			?.also { instance ->
    				DiContainer.instancesOf(scopeContainer).add(instance)
    			}
    			?: throw DependencyNotFoundException(ClassNames.simpleNameOf(UiRamStorage::class.java))
    		builtInScope as? UiRamStorage
    			?: throw DependencyNotFoundException(ClassNames.simpleNameOf(UiRamStorage::class.java))
    	})
  }
}
