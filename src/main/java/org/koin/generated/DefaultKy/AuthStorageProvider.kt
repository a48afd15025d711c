/*
 * Resolves an AuthStorage on demand from a DI container. Within the container, an instance already
 * held is reused; otherwise the class-keyed factory builds one and the result is stored. If
 * anything in that stage throws, a scope made from the container is searched the same way, and a
 * second failure surfaces as DependencyNotFoundException.
 */
package org.koin.generated.DefaultKy

import logging.Logger

/**
 * Поставщик AuthStorage из DI-контейнера.
 * ---
 * Provides AuthStorage from the DI container.
 */
internal object AuthStorageProvider : () -> AuthStorage {

  override fun invoke(): AuthStorage {

    return run {
        // No scope is held here, so every call asks ContainerFactory.create() for the container to
        // search.
        val container = ContainerFactory.create()

        Logger.i(
            "Запрошена зависимость с добавлением в контейнер - ",
            AuthStorage::class,
            "DI CONTAINER",
            null,
            12
        )

      runCatching {
        DependencyContainer.getContainer(container).let { container ->
          (container.instancesOf().find { it is AuthStorage }
            ?: (container.factoriesOf()[AuthStorage::class]?.invoke()
              ?: throw DependencyNotFoundException(DependencyStore.missingMessage(AuthStorage::class.simpleName)))
              .also { container.instancesOf().add(it) }) as? AuthStorage
        } ?: throw DependencyNotFoundException(DependencyStore.missingMessage(AuthStorage::class.simpleName))
      }.getOrElse {
        // not available in the container itself: look it up in a scope built from it
        ScopeFactory
          .create(container, container)
          .let { subScope ->
            (subScope.instancesOf().find { it is AuthStorage }
              ?: (subScope.factoriesOf()[AuthStorage::class]?.invoke()
                ?: throw DependencyNotFoundException(DependencyErrors.missingMessage(AuthStorage::class.java)))
                .also { subScope.instancesOf().add(it) }) as? AuthStorage
              ?: throw DependencyNotFoundException(DependencyErrors.missingMessage(AuthStorage::class.java))
          }
      }

    }
  }
}
