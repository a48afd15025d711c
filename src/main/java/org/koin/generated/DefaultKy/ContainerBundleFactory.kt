/*
 * Builds an AppStorages from five dependencies, resolved one after another:
 * AuthSharedPreferencesStorage, AuthRamStorage, CoroutineScopes, RamStorage and ServiceInstance,
 * passed to the constructor in that order. Each is resolved in two stages. First it is looked up
 * in the container from DependencyContainer.getContainer, where any thrown error is caught and
 * handed to wrapFailure. If exceptionOf then reports a failure, it is looked up again in a scope
 * from ScopeFactory.create, where errors are not caught and leave invoke. Both stages prefer an
 * instance already stored and otherwise run the registered factory and store its result, and one
 * bundle variable carries each stage's outcome.
 */
package org.koin.generated.DefaultKy

import logging.LogSupport
import resultsupport.exceptionOf
import resultsupport.throwIfFailure
import resultsupport.wrapFailure

/**
 * Implements the zero-argument function type, so an instance can be used wherever a () ->
 * AppStorages provider is expected, and every call runs all five lookups again.
 */
internal class ContainerBundleFactory(container : DependencyContainer) : () -> AppStorages {
  /**
   * The root for both stages: it is passed once to DependencyContainer.getContainer and twice to
   * ScopeFactory.create in each fallback.
   */
  @JvmField val dependencyContainer : DependencyContainer  = container

  public override operator fun invoke(): AppStorages {
    // Always null; it is the right side of the elvis in each fallback cast, so an instance of the
    // wrong type leaves bundle null and the throw that follows fires.
    val UNINITIALIZED_VALUE : Any? = null
    LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", AuthSharedPreferencesStorage::class, "DI CONTAINER")
    // Typed Any? because it holds either the resolved instance or whatever wrapFailure returned
    // for a caught throwable, and it is reassigned for each later dependency.
    var bundle : Any? = try {
      val container = DependencyContainer.getContainer(dependencyContainer)
      var instance : Any? = null
      // The scan is linear and stops at the first element that passes the is check, so a subtype
      // also matches and, with duplicates, the earliest stored one is used.
      for(item in container.instancesOf()) {
        if(item is AuthSharedPreferencesStorage) {
          instance = item
          break
        }
      }
      if(instance == null) {
        // The factory is keyed by the exact KClass; a stored value that is not a Function0 fails
        // this cast inside the try, which sends control to the fallback.
        val creator = container.factoriesOf()[AuthSharedPreferencesStorage::class] as Function0<out Any?>?
        instance = creator?.invoke()
        // A missing factory and a factory returning null both end here. Example: no stored
        // instance and no factory entry give null, the exception is caught below and the scope is
        // tried next.
        if(instance == null) throw DependencyNotFoundException(ContainerScope.describeMissing(AuthSharedPreferencesStorage::class.simpleName))
        // Storing the new instance lets a later lookup of this type in the same container find it
        // in the scan instead of running the factory again.
        container.instancesOf().add(instance)
      }
      (instance as? AuthSharedPreferencesStorage) ?: throw DependencyNotFoundException(ContainerScope.describeMissing(AuthSharedPreferencesStorage::class.simpleName))
    } catch (e : Throwable) {
      // Every Throwable from lookup, factory or cast lands here, so a single exceptionOf check
      // below decides between the two stages.
      wrapFailure(e)
    }
    // Lookup in the container failed: resolve through a newly created scope instead
    if(exceptionOf(bundle) != null) {
      // Nothing in this branch is caught, so a failure in the scope too ends invoke with that
      // exception, while instances stored by earlier stages stay stored.
      val scope = ScopeFactory.create(dependencyContainer, dependencyContainer)
      var instance : Any? = null
      for(item in scope.instancesOf()) {
        if(item is AuthSharedPreferencesStorage) {
          instance = item
          break
        }
      }
      if(instance == null) {
        val creator = scope.factoriesOf()[AuthSharedPreferencesStorage::class] as Function0<out Any?>?
        instance = creator?.invoke()
        // Unlike the first stage, the message comes from MissingDependencyMessages with the Java
        // class instead of ContainerScope with the simple name.
        if(instance == null) throw DependencyNotFoundException(MissingDependencyMessages.forClass(AuthSharedPreferencesStorage::class.java))
        scope.instancesOf().add(instance)
      }
      bundle = instance as? AuthSharedPreferencesStorage ?: UNINITIALIZED_VALUE
      if(bundle == null) throw DependencyNotFoundException(MissingDependencyMessages.forClass(AuthSharedPreferencesStorage::class.java))
    } else {
      // Reached only when exceptionOf reported no failure, so bundle holds the value produced
      // inside the try.
      bundle.throwIfFailure()
    }
    // Fixes the first constructor argument before bundle is reused for the next dependency.
    val depend1 = bundle as AuthSharedPreferencesStorage
    LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", AuthRamStorage::class, "DI CONTAINER")
    // Same two stages for AuthRamStorage; overwriting bundle is harmless because depend1 already
    // holds the earlier result.
    bundle = try {
      val container = DependencyContainer.getContainer(dependencyContainer)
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
        container.instancesOf().add(instance)
      }
      (instance as? AuthRamStorage) ?: throw DependencyNotFoundException(ContainerScope.describeMissing(AuthRamStorage::class.simpleName))
    } catch (e : Throwable) {
      wrapFailure(e)
    }
    // ScopeFactory.create is called again here; the scope from an earlier fallback is not kept
    // between stages.
    if(exceptionOf(bundle) != null) {
      val scope = ScopeFactory.create(dependencyContainer, dependencyContainer)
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
    } else {
      bundle.throwIfFailure()
    }
    val depend2 = bundle as AuthRamStorage
    LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER")
    // Third stage, for CoroutineScopes, following the same container-then-scope order.
    bundle = try {
      val container = DependencyContainer.getContainer(dependencyContainer)
      var instance : Any? = null
      for(item in container.instancesOf()) {
        if(item is CoroutineScopes) {
          instance = item
          break
        }
      }
      if(instance == null) {
        val creator = container.factoriesOf()[CoroutineScopes::class] as Function0<out Any?>?
        instance = creator?.invoke()
        if(instance == null) throw DependencyNotFoundException(ContainerScope.describeMissing(CoroutineScopes::class.simpleName))
        container.instancesOf().add(instance)
      }
      (instance as? CoroutineScopes) ?: throw DependencyNotFoundException(ContainerScope.describeMissing(CoroutineScopes::class.simpleName))
    } catch (e : Throwable) {
      wrapFailure(e)
    }
    if(exceptionOf(bundle) != null) {
      val scope = ScopeFactory.create(dependencyContainer, dependencyContainer)
      var instance : Any? = null
      for(item in scope.instancesOf()) {
        if(item is CoroutineScopes) {
          instance = item
          break
        }
      }
      if(instance == null) {
        val creator = scope.factoriesOf()[CoroutineScopes::class] as Function0<out Any?>?
        instance = creator?.invoke()
        if(instance == null) throw DependencyNotFoundException(MissingDependencyMessages.forClass(CoroutineScopes::class.java))
        scope.instancesOf().add(instance)
      }
      bundle = instance as? CoroutineScopes ?: UNINITIALIZED_VALUE
      if(bundle == null) throw DependencyNotFoundException(MissingDependencyMessages.forClass(CoroutineScopes::class.java))
    } else {
      bundle.throwIfFailure()
    }
    val depend3 = bundle as CoroutineScopes
    LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", RamStorage::class, "DI CONTAINER")
    // Fourth stage, for RamStorage; the is check matches by type, so a stored instance of any
    // subtype would be picked.
    bundle = try {
      val container = DependencyContainer.getContainer(dependencyContainer)
      var instance : Any? = null
      for(item in container.instancesOf()) {
        if(item is RamStorage) {
          instance = item
          break
        }
      }
      if(instance == null) {
        val creator = container.factoriesOf()[RamStorage::class] as Function0<out Any?>?
        instance = creator?.invoke()
        if(instance == null) throw DependencyNotFoundException(ContainerScope.describeMissing(RamStorage::class.simpleName))
        container.instancesOf().add(instance)
      }
      (instance as? RamStorage) ?: throw DependencyNotFoundException(ContainerScope.describeMissing(RamStorage::class.simpleName))
    } catch (e : Throwable) {
      wrapFailure(e)
    }
    if(exceptionOf(bundle) != null) {
      val scope = ScopeFactory.create(dependencyContainer, dependencyContainer)
      var instance : Any? = null
      for(item in scope.instancesOf()) {
        if(item is RamStorage) {
          instance = item
          break
        }
      }
      if(instance == null) {
        val creator = scope.factoriesOf()[RamStorage::class] as Function0<out Any?>?
        instance = creator?.invoke()
        if(instance == null) throw DependencyNotFoundException(MissingDependencyMessages.forClass(RamStorage::class.java))
        scope.instancesOf().add(instance)
      }
      bundle = instance as? RamStorage ?: UNINITIALIZED_VALUE
      if(bundle == null) throw DependencyNotFoundException(MissingDependencyMessages.forClass(RamStorage::class.java))
    } else {
      bundle.throwIfFailure()
    }
    val depend4 = bundle as RamStorage
    LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", ServiceInstance::class, "DI CONTAINER")
    // Last stage, for ServiceInstance, same pattern as above.
    bundle = try {
      val container = DependencyContainer.getContainer(dependencyContainer)
      var instance : Any? = null
      for(item in container.instancesOf()) {
        if(item is ServiceInstance) {
          instance = item
          break
        }
      }
      if(instance == null) {
        val creator = container.factoriesOf()[ServiceInstance::class] as Function0<out Any?>?
        instance = creator?.invoke()
        if(instance == null) throw DependencyNotFoundException(ContainerScope.describeMissing(ServiceInstance::class.simpleName))
        container.instancesOf().add(instance)
      }
      (instance as? ServiceInstance) ?: throw DependencyNotFoundException(ContainerScope.describeMissing(ServiceInstance::class.simpleName))
    } catch (e : Throwable) {
      wrapFailure(e)
    }
    if(exceptionOf(bundle) != null) {
      val scope = ScopeFactory.create(dependencyContainer, dependencyContainer)
      var instance : Any? = null
      for(item in scope.instancesOf()) {
        if(item is ServiceInstance) {
          instance = item
          break
        }
      }
      if(instance == null) {
        val creator = scope.factoriesOf()[ServiceInstance::class] as Function0<out Any?>?
        instance = creator?.invoke()
        if(instance == null) throw DependencyNotFoundException(MissingDependencyMessages.forClass(ServiceInstance::class.java))
        scope.instancesOf().add(instance)
      }
      bundle = instance as? ServiceInstance ?: UNINITIALIZED_VALUE
      if(bundle == null) throw DependencyNotFoundException(MissingDependencyMessages.forClass(ServiceInstance::class.java))
    } else {
      bundle.throwIfFailure()
    }
    val depend5 = bundle as ServiceInstance
    // All five lookups finish before construction, so if any stage throws, no AppStorages is
    // built, but instances created by earlier stages remain stored.
    return AppStorages(depend1, depend2, depend3, depend4, depend5)
  }
}
