/*
 * Builds an AppTokenDependencies by resolving a TokenRepository and an AppTokenState from a
 * DependencyContainer, each lookup first trying the container's DI container. Within a DI
 * container, an existing instance of the requested class wins. Otherwise a registered factory
 * builds one, which is added to the instance list so later lookups reuse it.
 */
package org.koin.generated.DefaultKy

import kotlin.reflect.KClass
import kotlin.reflect.safeCast

/**
 * Создает зависимость с поиском через 2 контейнера
 */
public class AppTokenDependenciesProvider(
  private val module: DependencyContainer,
) : () -> AppTokenDependencies {
  override fun invoke(): AppTokenDependencies {
    val tokenRepository = module.resolveWithFallback(TokenRepository::class)
    val appTokenState = module.resolveWithFallback(AppTokenState::class)
    return AppTokenDependencies(tokenRepository, appTokenState)
  }

  private fun <T : Any> DependencyContainer.resolveWithFallback(kClass: KClass<T>): T {
    LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER", null)
    return runCatching {
      getDiContainer().directFromDi(kClass) { DiContainer.describeMissing(kClass.simpleName) }
    }.getOrElse {
      // Any exception from the first lookup, including a missing dependency, leads to a retry
      // against a fallback container built from this container.
      FallbackContainers.create(this, this).directFromDi(kClass) { MissingDependencyMessages.describe(kClass.java) }
    }
  }

  private fun <T : Any> DiContainer.directFromDi(kClass: KClass<T>, missingMessage: () -> String): T {
    val instanceFromContainer = getInstances().firstOrNull { kClass.isInstance(it) }

    return kClass.safeCast(
      instanceFromContainer ?: getFactories()[kClass]?.invoke()?.also {
        getInstances().add(it)
      } ?: throw DependencyNotFoundException(missingMessage())
    ) ?: throw DependencyNotFoundException(missingMessage())
  }
}
