/*
 * Resolves a Context from the dependency container on each call, reusing a cached instance or
 * building one from the provider registered for Context::class and caching it. Any failure in that
 * first lookup sends control to a second, identical lookup in a scope built from the same factory,
 * and errors there reach the caller.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import logging.Logger2

public object ContextResolver5 : () -> Context? {
  override operator fun invoke(): Context {
    val factory = ContainerFactory.create()
    Logger2.i("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
      Context::class, "DI CONTAINER", null, 12)
    val result : Result<Context> = runCatching {
      val container = DependencyContainer.getContainer(factory)
      // reuse an instance the container already holds
      var instance : Any? = DiContainer.instancesOf(container).firstOrNull { it is Context }
      // The provider is called only when nothing is cached; a missing provider or a null result
      // throws.
      if (instance == null) {
        val provider = DiContainer.factoriesOf(container).get(Context::class) as Function0<Any?>?
        instance = provider?.invoke()
          ?: throw DependencyNotFoundException(DiContainer.describeMissing(Context::class.simpleName))
        DiContainer.instancesOf(container).add(instance)
      }
      instance as? Context
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(Context::class.simpleName))
    }
    // runCatching catches every Throwable, so a missing provider and a container error both lead
    // here.
    if (result.exceptionOrNull() != null) {
      // fall back to a scope built from the same factory
      val container = ScopeFactory.create(factory, factory)
      var instance : Any? = DiContainer.instancesOf(container).firstOrNull { it is Context }
      if (instance == null) {
        val provider = DiContainer.factoriesOf(container).get(Context::class) as Function0<Any?>?
        instance = provider?.invoke()
          ?: throw DependencyNotFoundException(QualifierProperty.name(Context::class.java))
        DiContainer.instancesOf(container).add(instance)
      }
      return instance as? Context
        ?: throw DependencyNotFoundException(QualifierProperty.name(Context::class.java))
    }
    // Reached only on success, so getOrThrow returns the Context without throwing.
    return result.getOrThrow()
  }

}
