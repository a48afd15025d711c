/*
 * Resolves an ElkRepository, a CoroutineScopes and a UiRamStorage from a DependencyContainer, in
 * that order, and bundles them into a ResolvedDependency. Each goes through the same two-step
 * lookup: first the container's own ky scope inside runCatching, then, after any failure there,
 * the scope returned by ScopeResolver.resolve. A scope either yields its first stored instance of
 * the type or invokes the factory registered under the class. It appends that result to its
 * instances list, so later calls reuse it.
 */
package org.koin.generated.DefaultKy


public class ElkContentLoaderFactory(
  @JvmField val container: DependencyContainer,
) : Function0<ResolvedDependency> {
  override fun invoke(): ResolvedDependency {
    DiLogger.log("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
        ElkRepository::class, "DI CONTAINER", null, 12)
    val elkRepositoryResult: Result<ElkRepository> = runCatching {
      val ky: KyInterface = container.ky
      // The is test also matches subtypes, so an earlier stored subclass instance is returned
      // instead of building a new one.
      var instance: Any? = ky.instances.firstOrNull { it is ElkRepository }
      if (instance == null) {
        // The map value is cast to a nullable Function0. A null entry makes the elvis throw, and a
        // non-function value throws ClassCastException; runCatching catches both.
        val factory = ky.factories[ElkRepository::class] as Function0<*>?
        instance = factory?.invoke() ?:
            throw DependencyNotFoundException(KyInterface.describeMissing(ElkRepository::class.simpleName))
        // The product is stored before the type check below, so it stays in the scope even when
        // that cast then fails.
        ky.instances.add(instance)
      }
      instance as? ElkRepository ?:
          throw DependencyNotFoundException(KyInterface.describeMissing(ElkRepository::class.simpleName))
    }
    // Choosing on exceptionOrNull sends any failure to the fallback, not just a missing
    // dependency. For example, an ElkRepository factory that throws in the primary scope leads to
    // the fallback scope's own instance or factory.
    val elkRepository: ElkRepository = if (elkRepositoryResult.exceptionOrNull() != null) {
      // Not available in the container's own scope: look it up in the fallback scope
      val ky: KyInterface = ScopeResolver.resolve(container, container)
      var instance: Any? = ky.instances.firstOrNull { it is ElkRepository }
      if (instance == null) {
        val factory = ky.factories[ElkRepository::class] as Function0<*>?
        instance = factory?.invoke() ?:
            throw DependencyNotFoundException(_ConstructorKt.simpleNameOf(ElkRepository::class.java))
        ky.instances.add(instance)
      }
      instance as? ElkRepository ?:
          throw DependencyNotFoundException(_ConstructorKt.simpleNameOf(ElkRepository::class.java))
    } else {
      elkRepositoryResult.getOrThrow()
    }
    DiLogger.log("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
        CoroutineScopes::class, "DI CONTAINER", null, 12)
    val coroutineScopesResult: Result<CoroutineScopes> = runCatching {
      val ky: KyInterface = container.ky
      var instance: Any? = ky.instances.firstOrNull { it is CoroutineScopes }
      if (instance == null) {
        val factory = ky.factories[CoroutineScopes::class] as Function0<*>?
        instance = factory?.invoke() ?:
            throw DependencyNotFoundException(KyInterface.describeMissing(CoroutineScopes::class.simpleName))
        ky.instances.add(instance)
      }
      instance as? CoroutineScopes ?:
          throw DependencyNotFoundException(KyInterface.describeMissing(CoroutineScopes::class.simpleName))
    }
    // The fallback branch is not wrapped in runCatching. If CoroutineScopes is absent from both
    // scopes, the simpleNameOf exception escapes invoke and UiRamStorage is never resolved.
    val coroutineScopes: CoroutineScopes = if (coroutineScopesResult.exceptionOrNull() != null) {
      val ky: KyInterface = ScopeResolver.resolve(container, container)
      var instance: Any? = ky.instances.firstOrNull { it is CoroutineScopes }
      if (instance == null) {
        val factory = ky.factories[CoroutineScopes::class] as Function0<*>?
        instance = factory?.invoke() ?:
            throw DependencyNotFoundException(_ConstructorKt.simpleNameOf(CoroutineScopes::class.java))
        ky.instances.add(instance)
      }
      instance as? CoroutineScopes ?:
          throw DependencyNotFoundException(_ConstructorKt.simpleNameOf(CoroutineScopes::class.java))
    } else {
      coroutineScopesResult.getOrThrow()
    }
    DiLogger.log("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
        UiRamStorage::class, "DI CONTAINER", null, 12)
    val uiRamStorageResult: Result<UiRamStorage> = runCatching {
      val ky: KyInterface = container.ky
      var instance: Any? = ky.instances.firstOrNull { it is UiRamStorage }
      if (instance == null) {
        val factory = ky.factories[UiRamStorage::class] as Function0<*>?
        instance = factory?.invoke() ?:
            throw DependencyNotFoundException(KyInterface.describeMissing(UiRamStorage::class.simpleName))
        ky.instances.add(instance)
      }
      instance as? UiRamStorage ?:
          throw DependencyNotFoundException(KyInterface.describeMissing(UiRamStorage::class.simpleName))
    }
    // The last dependency follows the same pattern, and the ResolvedDependency is built only once
    // all three have resolved.
    val uiRamStorage: UiRamStorage = if (uiRamStorageResult.exceptionOrNull() != null) {
      val ky: KyInterface = ScopeResolver.resolve(container, container)
      var instance: Any? = ky.instances.firstOrNull { it is UiRamStorage }
      if (instance == null) {
        val factory = ky.factories[UiRamStorage::class] as Function0<*>?
        instance = factory?.invoke() ?:
            throw DependencyNotFoundException(_ConstructorKt.simpleNameOf(UiRamStorage::class.java))
        ky.instances.add(instance)
      }
      instance as? UiRamStorage ?:
          throw DependencyNotFoundException(_ConstructorKt.simpleNameOf(UiRamStorage::class.java))
    } else {
      uiRamStorageResult.getOrThrow()
    }
    // Named arguments keep the constructor's parameter order independent of the resolution order
    // above.
    return ResolvedDependency(
      coroutineScopes = coroutineScopes,
      elkRepository = elkRepository,
      uiRamStorage = uiRamStorage
    )
  }
}
