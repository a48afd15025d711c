package org.koin.generated.DefaultKy

import logging.LogSupport

internal class ServiceHolderFactory(
  private val scope: DependencyContainer
) : () -> UiRamStorageHolder2 {
  /**
   * Resolves UiRamStorage from the shared container, or from a fresh scope if that lookup throws.
   * If the fallback also fails, its exception leaves invoke.
   */
  override fun invoke(): UiRamStorageHolder2 {
    LogSupport.i("""Запрошена зависимость с добавлением в контейнер - """, UiRamStorage::class, "DI CONTAINER")
    // If the container lookup fails, the dependency is resolved from a freshly created scope instead
    val p0: UiRamStorage = runCatching {
      DependencyContainer.getContainer(scope).instanceOrFactoryByType(UiRamStorage::class)
    }.recover {
      ScopeFactory.create(scope, scope).instanceOrFactoryByType(UiRamStorage::class)
    }.getOrThrow()
    return UiRamStorageHolder2(
      uiRamStorage = p0,
    )
  }
}
