package org.koin.generated.DefaultKy

/**
 * Сборная зависимость для бизнес-логики авторизации.
 * ---
 * Composite dependency for authorization business logic.
 */
internal class AuthDependencies(
  val authSharedPreferencesStorage: AuthSharedPreferencesStorage,
  val authRamStorage: AuthRamStorage,
  val authAnalytic: AuthReporter,
)
