/*
 * Resolves one AuthRamStorage from the root returned by ContainerFactory.getContainer using the
 * same two stages as ContainerBundleFactory. The first is a lookup in
 * DependencyContainer.getContainer whose errors are caught and wrapped, and on failure the second
 * is a lookup in a scope from ScopeFactory.create whose errors propagate.
 */
package org.koin.generated.DefaultKy

import resultsupport.exceptionOf
import resultsupport.throwIfFailure
import resultsupport.wrapFailure

internal object DependencyProviderLambda : () -> AuthRamStorage {
  public override operator fun invoke(): AuthRamStorage {
    // Fetched on every call; the object itself keeps no state between calls.
    val defaultContainer = ContainerFactory.getContainer()
    val UNINITIALIZED_VALUE : Any? = null
    LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", AuthRamStorage::class, "DI CONTAINER")
    var bundle : Any? = try {
      val container = DependencyContainer.getContainer(defaultContainer)
      var instance : Any? = null
      for(item in container.instancesOf()) {
        if(item is AuthRamStorage) {
          instance = item
          break
        }
      }
      if(instance == null) {
        val creator = container.factoriesOf()[AuthRamStorage::class] as Function0<out Any?>?
        instance = creator?.invoke()
        if(instance == null) throw DependencyNotFoundException(ContainerScope.describeMissing(AuthRamStorage::class.simpleName))
        // Storing the created instance lets later calls return the same one from the scan.
        container.instancesOf().add(instance)
      }
      (instance as? AuthRamStorage) ?: throw DependencyNotFoundException(ContainerScope.describeMissing(AuthRamStorage::class.simpleName))
    } catch (e : Throwable) {
      wrapFailure(e)
    }
    // Lookup in the container failed: resolve through a newly created scope instead
    if(exceptionOf(bundle) != null) {
      val scope = ScopeFactory.create(defaultContainer, defaultContainer)
      var instance : Any? = null
      for(item in scope.instancesOf()) {
        if(item is AuthRamStorage) {
          instance = item
          break
        }
      }
      if(instance == null) {
        val creator = scope.factoriesOf()[AuthRamStorage::class] as Function0<out Any?>?
        instance = creator?.invoke()
        if(instance == null) throw DependencyNotFoundException(MissingDependencyMessages.forClass(AuthRamStorage::class.java))
        scope.instancesOf().add(instance)
      }
      bundle = instance as? AuthRamStorage ?: UNINITIALIZED_VALUE
      if(bundle == null) throw DependencyNotFoundException(MissingDependencyMessages.forClass(AuthRamStorage::class.java))
      // Returns straight from the fallback, so throwIfFailure and the final cast below run only on
      // the first-stage path.
      return bundle as AuthRamStorage
    } else {
      bundle.throwIfFailure()
    }
    return bundle as AuthRamStorage
  }
}
