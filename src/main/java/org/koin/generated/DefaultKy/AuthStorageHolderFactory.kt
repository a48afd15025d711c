/*
 * Builds an AuthStorageHolder around an AuthRamStorage taken from the dependency registry, and can
 * be called as a zero-argument function. It first looks in the registry's own container. If that
 * throws, it repeats the same lookup in a scope from ScopeFactory.create. Each lookup reuses a
 * cached instance or runs the registered factory and caches the result.
 */
package org.koin.generated.DefaultKy

import logging.LogSupport

internal class AuthStorageHolderFactory(
  val registry: DependencyContainer,
) : Function0<AuthStorageHolder> {
  public override operator fun invoke(): AuthStorageHolder {
    // The log names AuthRamStorage, the dependency being resolved, not the AuthStorageHolder being
    // returned.
    LogSupport.info("Запрошена зависимость с добавлением в контейнер - ", AuthRamStorage::class, "DI CONTAINER")
    return AuthStorageHolder(resolveFromParentOrSelf())
  }

  // Tries the registry's own container first; on any failure resolves from a scope created for the registry.
  private fun resolveFromParentOrSelf(): AuthRamStorage = runCatching {
      val container: DependencyScope = registry.container

      // A factory result is added to instances, so a later call finds it through firstOrNull and
      // does not run the factory again.
      val localInstance: Any = container.instances
          .firstOrNull { it is AuthRamStorage }
          ?: (container.factories[AuthRamStorage::class]?.invoke()
              ?: throw DependencyNotFoundException(DependencyScope.describeMissing(AuthRamStorage::class.simpleName)))
              .also { container.instances.add(it) }
      localInstance as? AuthRamStorage
          ?: throw DependencyNotFoundException(DependencyScope.describeMissing(AuthRamStorage::class.simpleName))
    }
    .getOrElse { resolveSelfScoped() }

  private fun resolveSelfScoped(): AuthRamStorage {
    val scope: DependencyScope = ScopeFactory.create(registry, registry)

    val localInstance: Any = scope.instances
        .firstOrNull { it is AuthRamStorage }
        ?: (scope.factories[AuthRamStorage::class]?.invoke()
            ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(AuthRamStorage::class.java)))
            .also { scope.instances.add(it) }
    // Nothing catches this fallback, so a DependencyNotFoundException here propagates out of
    // invoke.
    return localInstance as? AuthRamStorage
        ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(AuthRamStorage::class.java))
  }
}
