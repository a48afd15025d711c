/*
 * Builds a ServiceTriple on each call by resolving an OkConnectorHolder, a RamStorage and a
 * UiRamStorage from the DependencyContainer tied to the given scope, logging each request first.
 * The three lookups run in a fixed order, and if a fallback lookup also fails, its exception
 * escapes invoke, so no partial triple is returned.
 */
package org.koin.generated.DefaultKy

import logging.LogSupport

class ContainerTripleFactory(
  private val scope: DependencyContainer
) : () -> ServiceTriple {
  override fun invoke(): ServiceTriple {
    LogSupport.i("""Запрошена зависимость с добавлением в контейнер - """, OkConnectorHolder::class, "DI CONTAINER")
    // If the container lookup fails, the dependency is resolved from a freshly created scope instead
    val p0: OkConnectorHolder = runCatching {
      DependencyContainer.getContainer(scope).instanceOrFactoryByType(OkConnectorHolder::class)
    }.recover {
      ScopeFactory.create(scope, scope).instanceOrFactoryByType(OkConnectorHolder::class)
    }.getOrThrow()
    LogSupport.i("""Запрошена зависимость с добавлением в контейнер - """, RamStorage::class, "DI CONTAINER")
    val p1: RamStorage = runCatching {
      DependencyContainer.getContainer(scope).instanceOrFactoryByType(RamStorage::class)
    }.recover {
      ScopeFactory.create(scope, scope).instanceOrFactoryByType(RamStorage::class)
    }.getOrThrow()
    LogSupport.i("""Запрошена зависимость с добавлением в контейнер - """, UiRamStorage::class, "DI CONTAINER")
    val p2: UiRamStorage = runCatching {
      DependencyContainer.getContainer(scope).instanceOrFactoryByType(UiRamStorage::class)
    }.recover {
      ScopeFactory.create(scope, scope).instanceOrFactoryByType(UiRamStorage::class)
    }.getOrThrow()
    // Named arguments bind each resolved dependency to its constructor parameter, so reordering
    // the lookups above does not change which value goes where.
    return ServiceTriple(
      okhttpConnector = p0,
      ramStorage = p1,
      uiRamStorage = p2,
    )
  }
}
