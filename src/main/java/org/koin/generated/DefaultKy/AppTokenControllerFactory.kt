/*
 * Builds an AppTokenController by resolving seven constructor arguments one after another and
 * passing them by name. Every argument goes through the same two-stage lookup. First, the instance
 * list of the context from DependencyContainer.getContainer is searched, then that context's
 * factory map is tried, and any new object is added to the list. If anything in that stage throws,
 * the same steps run against a scope from ScopeFactory.create. Objects added to an instance list
 * are found by later lookups in that list, so the factory is not called again for them.
 */
package org.koin.generated.DefaultKy

import logging.Logger2

/**
 * Keeps only the container it was given and no state between calls, so every invoke repeats all
 * seven lookups and returns a new controller.
 */
internal class AppTokenControllerFactory(private val container: DependencyContainer) : Function0<AppTokenController> {
  /**
   * Resolution runs in fixed order, p0 through p6. If an argument fails in both stages, the
   * exception escapes invoke and no controller is built, while objects already cached for earlier
   * arguments stay in their lists.
   */
  public override operator fun invoke(): AppTokenController {
    // Each dependency is looked up in the container first; if that fails, it is resolved through a new scope.
    Logger2.info("Запрошена зависимость с добавлением в контейнер - ", CheckAppTokenUseCase::class, "DI CONTAINER")
    // runCatching catches any Throwable from this block and hands control to getOrElse. That
    // includes the DependencyNotFoundException thrown here, a failure inside getContainer or a
    // factory, and a failed cast. getOrElse ignores the caught exception, so its describeMissing
    // message never reaches the caller.
    val p0: CheckAppTokenUseCase = kotlin.runCatching {
      val ctx = DependencyContainer.getContainer(container)
      // The is-check also matches subtypes, so the first cached object that is a
      // CheckAppTokenUseCase is used, and list order decides which one when several qualify.
      var instance = DiContainer.instancesOf(ctx).firstOrNull { it is CheckAppTokenUseCase }
      if (instance == null) {
        // Factories are looked up by the exact class, unlike the is-check above. A missing key
        // gives null, so the factory call on the next line is skipped.
        val factory = DiContainer.factoriesOf(ctx)[CheckAppTokenUseCase::class]
        instance = factory?.invoke()
        // Reached when there is no factory or the factory returned null. This throw is caught by
        // runCatching and starts the fallback.
        if (instance == null) {
          throw DependencyNotFoundException(DiContainer.describeMissing(CheckAppTokenUseCase::class.simpleName))
        }
        // Caching the new object lets the next lookup in this list stop at the firstOrNull step.
        // For example, one call creates and stores the object, and a later call returns the stored
        // one without running the factory.
        DiContainer.instancesOf(ctx).add(instance)
      }
      // An object taken from the list always passes this cast because of the is-check, so only a
      // factory result of another type can reach the throw.
      instance as? CheckAppTokenUseCase ?: throw DependencyNotFoundException(DiContainer.describeMissing(CheckAppTokenUseCase::class.simpleName))
    }.getOrElse {
      // Both arguments are the same container. A scope is created here each time a dependency
      // falls back, and this method never shares it with another dependency's fallback.
      val ctx = ScopeFactory.create(container, container)
      var instance = DiContainer.instancesOf(ctx).firstOrNull { it is CheckAppTokenUseCase }
      if (instance == null) {
        val factory = DiContainer.factoriesOf(ctx)[CheckAppTokenUseCase::class]
        instance = factory?.invoke()
        if (instance == null) {
          // Unlike in the first stage, a throw here is not caught. It leaves invoke with the name
          // from ClassNames.simpleNameOf, and the remaining arguments are never resolved.
          throw DependencyNotFoundException(ClassNames.simpleNameOf(CheckAppTokenUseCase::class.java))
        }
        DiContainer.instancesOf(ctx).add(instance)
      }
      instance as? CheckAppTokenUseCase ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(CheckAppTokenUseCase::class.java))
    }
    Logger2.info("Запрошена зависимость с добавлением в контейнер - ", AppTokenService::class, "DI CONTAINER")
    // Uses the same two-stage lookup as p0. The resulting AppTokenService is passed as
    // updateAppTokenUseCase.
    val p1: AppTokenService = kotlin.runCatching {
      val ctx = DependencyContainer.getContainer(container)
      var instance = DiContainer.instancesOf(ctx).firstOrNull { it is AppTokenService }
      if (instance == null) {
        val factory = DiContainer.factoriesOf(ctx)[AppTokenService::class]
        instance = factory?.invoke()
        if (instance == null) {
          throw DependencyNotFoundException(DiContainer.describeMissing(AppTokenService::class.simpleName))
        }
        DiContainer.instancesOf(ctx).add(instance)
      }
      instance as? AppTokenService ?: throw DependencyNotFoundException(DiContainer.describeMissing(AppTokenService::class.simpleName))
    }.getOrElse {
      // The fallback for AppTokenService gets its own scope and does not use the scope created for
      // p0.
      val ctx = ScopeFactory.create(container, container)
      var instance = DiContainer.instancesOf(ctx).firstOrNull { it is AppTokenService }
      if (instance == null) {
        val factory = DiContainer.factoriesOf(ctx)[AppTokenService::class]
        instance = factory?.invoke()
        if (instance == null) {
          throw DependencyNotFoundException(ClassNames.simpleNameOf(AppTokenService::class.java))
        }
        DiContainer.instancesOf(ctx).add(instance)
      }
      instance as? AppTokenService ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(AppTokenService::class.java))
    }
    Logger2.info("Запрошена зависимость с добавлением в контейнер - ", DeleteAppTokenUseCase::class, "DI CONTAINER")
    val p2: DeleteAppTokenUseCase = kotlin.runCatching {
      val ctx = DependencyContainer.getContainer(container)
      var instance = DiContainer.instancesOf(ctx).firstOrNull { it is DeleteAppTokenUseCase }
      if (instance == null) {
        val factory = DiContainer.factoriesOf(ctx)[DeleteAppTokenUseCase::class]
        instance = factory?.invoke()
        if (instance == null) {
          throw DependencyNotFoundException(DiContainer.describeMissing(DeleteAppTokenUseCase::class.simpleName))
        }
        DiContainer.instancesOf(ctx).add(instance)
      }
      instance as? DeleteAppTokenUseCase ?: throw DependencyNotFoundException(DiContainer.describeMissing(DeleteAppTokenUseCase::class.simpleName))
    }.getOrElse {
      val ctx = ScopeFactory.create(container, container)
      var instance = DiContainer.instancesOf(ctx).firstOrNull { it is DeleteAppTokenUseCase }
      if (instance == null) {
        val factory = DiContainer.factoriesOf(ctx)[DeleteAppTokenUseCase::class]
        instance = factory?.invoke()
        if (instance == null) {
          throw DependencyNotFoundException(ClassNames.simpleNameOf(DeleteAppTokenUseCase::class.java))
        }
        DiContainer.instancesOf(ctx).add(instance)
      }
      instance as? DeleteAppTokenUseCase ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(DeleteAppTokenUseCase::class.java))
    }
    Logger2.info("Запрошена зависимость с добавлением в контейнер - ", AppTokenToTransitUseCase::class, "DI CONTAINER")
    // AppTokenToTransitUseCase goes through the same steps, and any failure in its fallback skips
    // p4 to p6.
    val p3: AppTokenToTransitUseCase = kotlin.runCatching {
      val ctx = DependencyContainer.getContainer(container)
      var instance = DiContainer.instancesOf(ctx).firstOrNull { it is AppTokenToTransitUseCase }
      if (instance == null) {
        val factory = DiContainer.factoriesOf(ctx)[AppTokenToTransitUseCase::class]
        instance = factory?.invoke()
        if (instance == null) {
          throw DependencyNotFoundException(DiContainer.describeMissing(AppTokenToTransitUseCase::class.simpleName))
        }
        DiContainer.instancesOf(ctx).add(instance)
      }
      instance as? AppTokenToTransitUseCase ?: throw DependencyNotFoundException(DiContainer.describeMissing(AppTokenToTransitUseCase::class.simpleName))
    }.getOrElse {
      val ctx = ScopeFactory.create(container, container)
      var instance = DiContainer.instancesOf(ctx).firstOrNull { it is AppTokenToTransitUseCase }
      if (instance == null) {
        val factory = DiContainer.factoriesOf(ctx)[AppTokenToTransitUseCase::class]
        instance = factory?.invoke()
        if (instance == null) {
          throw DependencyNotFoundException(ClassNames.simpleNameOf(AppTokenToTransitUseCase::class.java))
        }
        DiContainer.instancesOf(ctx).add(instance)
      }
      instance as? AppTokenToTransitUseCase ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(AppTokenToTransitUseCase::class.java))
    }
    Logger2.info("Запрошена зависимость с добавлением в контейнер - ", ConfigLoader::class, "DI CONTAINER")
    // The resolved ConfigLoader is passed as configInteractor.
    val p4: ConfigLoader = kotlin.runCatching {
      val ctx = DependencyContainer.getContainer(container)
      var instance = DiContainer.instancesOf(ctx).firstOrNull { it is ConfigLoader }
      if (instance == null) {
        val factory = DiContainer.factoriesOf(ctx)[ConfigLoader::class]
        instance = factory?.invoke()
        if (instance == null) {
          throw DependencyNotFoundException(DiContainer.describeMissing(ConfigLoader::class.simpleName))
        }
        DiContainer.instancesOf(ctx).add(instance)
      }
      instance as? ConfigLoader ?: throw DependencyNotFoundException(DiContainer.describeMissing(ConfigLoader::class.simpleName))
    }.getOrElse {
      val ctx = ScopeFactory.create(container, container)
      var instance = DiContainer.instancesOf(ctx).firstOrNull { it is ConfigLoader }
      if (instance == null) {
        val factory = DiContainer.factoriesOf(ctx)[ConfigLoader::class]
        instance = factory?.invoke()
        if (instance == null) {
          throw DependencyNotFoundException(ClassNames.simpleNameOf(ConfigLoader::class.java))
        }
        DiContainer.instancesOf(ctx).add(instance)
      }
      instance as? ConfigLoader ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(ConfigLoader::class.java))
    }
    Logger2.info("Запрошена зависимость с добавлением в контейнер - ", AppTokenState::class, "DI CONTAINER")
    // AppTokenState resolved here becomes appTokenRamStorage.
    val p5: AppTokenState = kotlin.runCatching {
      val ctx = DependencyContainer.getContainer(container)
      var instance = DiContainer.instancesOf(ctx).firstOrNull { it is AppTokenState }
      if (instance == null) {
        val factory = DiContainer.factoriesOf(ctx)[AppTokenState::class]
        instance = factory?.invoke()
        if (instance == null) {
          throw DependencyNotFoundException(DiContainer.describeMissing(AppTokenState::class.simpleName))
        }
        DiContainer.instancesOf(ctx).add(instance)
      }
      instance as? AppTokenState ?: throw DependencyNotFoundException(DiContainer.describeMissing(AppTokenState::class.simpleName))
    }.getOrElse {
      val ctx = ScopeFactory.create(container, container)
      var instance = DiContainer.instancesOf(ctx).firstOrNull { it is AppTokenState }
      if (instance == null) {
        val factory = DiContainer.factoriesOf(ctx)[AppTokenState::class]
        instance = factory?.invoke()
        if (instance == null) {
          throw DependencyNotFoundException(ClassNames.simpleNameOf(AppTokenState::class.java))
        }
        DiContainer.instancesOf(ctx).add(instance)
      }
      instance as? AppTokenState ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(AppTokenState::class.java))
    }
    Logger2.info("Запрошена зависимость с добавлением в контейнер - ", AppTokenState::class, "DI CONTAINER")
    // Resolves AppTokenState again with the same steps as p5. When both lookups reach the same
    // instance list, the firstOrNull step returns the object p5 found or cached, so the controller
    // receives it twice.
    val p6: AppTokenState = kotlin.runCatching {
      val ctx = DependencyContainer.getContainer(container)
      var instance = DiContainer.instancesOf(ctx).firstOrNull { it is AppTokenState }
      if (instance == null) {
        val factory = DiContainer.factoriesOf(ctx)[AppTokenState::class]
        instance = factory?.invoke()
        if (instance == null) {
          throw DependencyNotFoundException(DiContainer.describeMissing(AppTokenState::class.simpleName))
        }
        DiContainer.instancesOf(ctx).add(instance)
      }
      instance as? AppTokenState ?: throw DependencyNotFoundException(DiContainer.describeMissing(AppTokenState::class.simpleName))
    }.getOrElse {
      // When p6 falls back, it creates one more scope than p5 did, so the two AppTokenState values
      // can come from different scopes.
      val ctx = ScopeFactory.create(container, container)
      var instance = DiContainer.instancesOf(ctx).firstOrNull { it is AppTokenState }
      if (instance == null) {
        val factory = DiContainer.factoriesOf(ctx)[AppTokenState::class]
        instance = factory?.invoke()
        if (instance == null) {
          throw DependencyNotFoundException(ClassNames.simpleNameOf(AppTokenState::class.java))
        }
        DiContainer.instancesOf(ctx).add(instance)
      }
      instance as? AppTokenState ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(AppTokenState::class.java))
    }
    // Reached only after all seven values are resolved. Named arguments fix the mapping: p1 goes
    // to updateAppTokenUseCase, p4 to configInteractor, and p5 and p6 to the two storage
    // parameters.
    return AppTokenController(
      checkAppTokenUseCase=p0,
      updateAppTokenUseCase=p1,
      deleteAppTokenUseCase=p2,
      appTokenToTransitUseCase=p3,
      configInteractor=p4,
      appTokenRamStorage=p5,
      ramStorage=p6,
    )
  }
}
