/*
 * Builds a SecureHttpClientFactory by resolving a LogProvider and then a TrustManagerHolder from a
 * DependencyContainer. Each lookup tries the container's own ky scope first. If anything in that
 * attempt throws, it tries again in the scope returned by ScopeResolver.resolve. Either scope
 * returns its stored instance or invokes the registered factory and keeps the result in its
 * instances list, so later lookups reuse it.
 */
package org.koin.generated.DefaultKy

import logging.DiLogger

public class AuthDependencyResolver(
  @JvmField val container: DependencyContainer,
) : Function0<SecureHttpClientFactory> {
  override fun invoke(): SecureHttpClientFactory {
    // Logs the fixed message text along with the class being requested, just before its lookup
    // begins.
    DiLogger.log("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
        LogProvider::class, "DI CONTAINER", null, 12)
    // runCatching turns every failure of the primary lookup into a Result: a missing factory, a
    // throwing factory, a non-function map value, or an object of the wrong type. Any of these
    // leads to the fallback scope.
    val logProviderResult: Result<LogProvider> = runCatching {
      val ky: KyInterface = container.ky
      var instance: Any? = ky.instances.firstOrNull { it is LogProvider }
      if (instance == null) {
        val factory = ky.factories[LogProvider::class] as Function0<*>?
        instance = factory?.invoke() ?:
            throw
            DependencyNotFoundException(KyInterface.describeMissing(LogProvider::class.simpleName))
        ky.instances.add(instance)
      }
      instance as? LogProvider ?:
          throw
          DependencyNotFoundException(KyInterface.describeMissing(LogProvider::class.simpleName))
    }
    // The fallback branch is not caught. If LogProvider is absent from both scopes, the primary
    // exception is discarded and the simpleNameOf one escapes invoke.
    val logProvider: LogProvider = if (logProviderResult.exceptionOrNull() != null) {
      // Not available in the container's own scope: look it up in the fallback scope
      val ky: KyInterface = ScopeResolver.resolve(container, container)
      var instance: Any? = ky.instances.firstOrNull { it is LogProvider }
      if (instance == null) {
        val factory = ky.factories[LogProvider::class] as Function0<*>?
        instance = factory?.invoke() ?:
            throw DependencyNotFoundException(_ConstructorKt.simpleNameOf(LogProvider::class.java))
        ky.instances.add(instance)
      }
      instance as? LogProvider ?:
          throw DependencyNotFoundException(_ConstructorKt.simpleNameOf(LogProvider::class.java))
    } else {
      logProviderResult.getOrThrow()
    }
    DiLogger.log("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
        TrustManagerHolder::class, "DI CONTAINER", null, 12)
    // This lookup runs only after LogProvider has resolved, because a failure above leaves invoke
    // before reaching this line.
    val trustManagerHolderResult: Result<TrustManagerHolder> = runCatching {
      val ky: KyInterface = container.ky
      var instance: Any? = ky.instances.firstOrNull { it is TrustManagerHolder }
      if (instance == null) {
        val factory = ky.factories[TrustManagerHolder::class] as Function0<*>?
        instance = factory?.invoke() ?:
            throw
            DependencyNotFoundException(KyInterface.describeMissing(TrustManagerHolder::class.simpleName))
        ky.instances.add(instance)
      }
      instance as? TrustManagerHolder ?:
          throw
          DependencyNotFoundException(KyInterface.describeMissing(TrustManagerHolder::class.simpleName))
    }
    val trustManagerHolder: TrustManagerHolder = if (trustManagerHolderResult.exceptionOrNull() != null) {
      val ky: KyInterface = ScopeResolver.resolve(container, container)
      var instance: Any? = ky.instances.firstOrNull { it is TrustManagerHolder }
      if (instance == null) {
        val factory = ky.factories[TrustManagerHolder::class] as Function0<*>?
        instance = factory?.invoke() ?:
            throw DependencyNotFoundException(_ConstructorKt.simpleNameOf(TrustManagerHolder::class.java))
        ky.instances.add(instance)
      }
      instance as? TrustManagerHolder ?:
          throw DependencyNotFoundException(_ConstructorKt.simpleNameOf(TrustManagerHolder::class.java))
    } else {
      trustManagerHolderResult.getOrThrow()
    }
    return SecureHttpClientFactory(
      logProvider = logProvider,
      trustHolder = trustManagerHolder
    )
  }
}
