/*
 * Assembles an AuthDependencies bundle on each invoke by resolving three parts from the held
 * container scope. Every part goes through the same two-stage lookup: the container returned for
 * scope is searched first, and if that stage throws anything, a sub-scope built from the same
 * container is searched. Parts resolve strictly in order (shared-preferences storage, RAM storage,
 * then reporter), so a failure on an earlier part ends the call before later parts are looked up.
 * Factory-created instances are added to the searched instance list, so later calls reuse them.
 */
package org.koin.generated.DefaultKy

import logging.Logger

/**
 * Сборная зависимость для бизнес-логики авторизации.
 * ---
 * Composite dependency for authorization business logic.
 */
internal class AuthDependenciesProvider(val scope: DependencyContainer) : () -> AuthDependencies {

  override fun invoke(): AuthDependencies {

    // An instance already in the list wins; the factory keyed by this exact class is invoked only
    // when none matches, and its result is appended so the next lookup finds it.
    val sharedPreferencesStorage: AuthSharedPreferencesStorage = run {
        val container = scope

        Logger.i(
            "Запрошена зависимость с добавлением в контейнер - ",
            AuthSharedPreferencesStorage::class,
            "DI CONTAINER",
            null,
            12
        )

      // runCatching catches any throwable, including one thrown by getContainer or by the factory
      // itself, so every failure here leads to the sub-scope retry. Only an exception from the
      // getOrElse branch escapes invoke, and its message is built from the Java class instead of
      // the simpleName.
      runCatching {
        DependencyContainer.getContainer(container).let { container ->
          (container.instancesOf().find { it is AuthSharedPreferencesStorage }
            ?: (container.factoriesOf()[AuthSharedPreferencesStorage::class]?.invoke()
              ?: throw DependencyNotFoundException(DependencyStore.missingMessage(AuthSharedPreferencesStorage::class.simpleName)))
              .also { container.instancesOf().add(it) }) as? AuthSharedPreferencesStorage
        } ?: throw DependencyNotFoundException(DependencyStore.missingMessage(AuthSharedPreferencesStorage::class.simpleName))
      }.getOrElse {
        // not available in the container itself: look it up in a scope built from it
        ScopeFactory
          .create(container, container)
          .let { subScope ->
            (subScope.instancesOf().find { it is AuthSharedPreferencesStorage }
              ?: (subScope.factoriesOf()[AuthSharedPreferencesStorage::class]?.invoke()
                ?: throw DependencyNotFoundException(DependencyErrors.missingMessage(AuthSharedPreferencesStorage::class.java)))
                .also { subScope.instancesOf().add(it) }) as? AuthSharedPreferencesStorage
              ?: throw DependencyNotFoundException(DependencyErrors.missingMessage(AuthSharedPreferencesStorage::class.java))
          }
      }

    }

    // Same lookup for AuthRamStorage; it runs only after the shared-preferences storage has
    // resolved.
    val ramStorage: AuthRamStorage = run {
        val container = scope

        Logger.i(
            "Запрошена зависимость с добавлением в контейнер - ",
            AuthRamStorage::class,
            "DI CONTAINER",
            null,
            12
        )

      runCatching {
        DependencyContainer.getContainer(container).let { container ->
          (container.instancesOf().find { it is AuthRamStorage }
            ?: (container.factoriesOf()[AuthRamStorage::class]?.invoke()
              ?: throw DependencyNotFoundException(DependencyStore.missingMessage(AuthRamStorage::class.simpleName)))
              .also { container.instancesOf().add(it) }) as? AuthRamStorage
        } ?: throw DependencyNotFoundException(DependencyStore.missingMessage(AuthRamStorage::class.simpleName))
      }.getOrElse {
        // not available in the container itself: look it up in a scope built from it
        ScopeFactory
          .create(container, container)
          .let { subScope ->
            (subScope.instancesOf().find { it is AuthRamStorage }
              ?: (subScope.factoriesOf()[AuthRamStorage::class]?.invoke()
                ?: throw DependencyNotFoundException(DependencyErrors.missingMessage(AuthRamStorage::class.java)))
                .also { subScope.instancesOf().add(it) }) as? AuthRamStorage
              ?: throw DependencyNotFoundException(DependencyErrors.missingMessage(AuthRamStorage::class.java))
          }
      }

    }

    // Same lookup for AuthReporter, the last part resolved; its value fills the authAnalytic
    // field.
    val analytic: AuthReporter = run {
        val container = scope

        Logger.i(
            "Запрошена зависимость с добавлением в контейнер - ",
            AuthReporter::class,
            "DI CONTAINER",
            null,
            12
        )

      runCatching {
        DependencyContainer.getContainer(container).let { container ->
          (container.instancesOf().find { it is AuthReporter }
            ?: (container.factoriesOf()[AuthReporter::class]?.invoke()
              ?: throw DependencyNotFoundException(DependencyStore.missingMessage(AuthReporter::class.simpleName)))
              .also { container.instancesOf().add(it) }) as? AuthReporter
        } ?: throw DependencyNotFoundException(DependencyStore.missingMessage(AuthReporter::class.simpleName))
      }.getOrElse {
        // not available in the container itself: look it up in a scope built from it
        ScopeFactory
          .create(container, container)
          .let { subScope ->
            (subScope.instancesOf().find { it is AuthReporter }
              ?: (subScope.factoriesOf()[AuthReporter::class]?.invoke()
                ?: throw DependencyNotFoundException(DependencyErrors.missingMessage(AuthReporter::class.java)))
                .also { subScope.instancesOf().add(it) }) as? AuthReporter
              ?: throw DependencyNotFoundException(DependencyErrors.missingMessage(AuthReporter::class.java))
          }
      }

    }

    // Positional arguments follow the AuthDependencies constructor order: shared preferences, RAM,
    // then the analytic reporter.
    return AuthDependencies(sharedPreferencesStorage, ramStorage, analytic)
  }
}
