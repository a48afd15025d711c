/*
 * Returns a RamStorage from the global container. It reuses an instance already held by the main
 * storage, or builds one from the factory registered for that class and caches it. Any failure in
 * that path sends the lookup to the fallback storage. This includes a missing factory, a throwing
 * factory or a result of the wrong type. The same reuse-or-create steps run there, and a failure
 * there throws DependencyNotFoundException.
 */
package org.koin.generated.DefaultKy

import logging.logInfo

object DiContainerResolver : Function0<RamStorage> {
   override operator fun invoke(): RamStorage {
      val container = globalDiContainer()
      logInfo(
         "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
         RamStorage::class,
         "DI CONTAINER"
      )
      // runCatching catches every exception from this block, including ones thrown by the factory
      // itself, so all of them lead to the fallback path.
      val result = runCatching {
         val storage = container.mainStorage
         var instance: Any? = storage.instances.firstOrNull { it is RamStorage }
         if (instance == null) {
            val factory = storage.factories[RamStorage::class]
            instance = factory?.invoke()
               ?: throw DependencyNotFoundException(DependencyStorage.notFoundMessage(RamStorage::class.simpleName))
            // Caching the new object means the next call finds it through firstOrNull instead of
            // calling the factory again.
            storage.instances.add(instance)
         }
         // The safe cast covers a factory whose result is not a RamStorage; such an object is
         // still added to instances before this throws.
         instance as? RamStorage
            ?: throw DependencyNotFoundException(DependencyStorage.notFoundMessage(RamStorage::class.simpleName))
      }
      // The main storage could not provide the dependency, so it is taken from the fallback storage
      if (result.exceptionOrNull() != null) {
         val storage = fallbackStorage(container, container)
         var instance: Any? = storage.instances.firstOrNull { it is RamStorage }
         if (instance == null) {
            val factory = storage.factories[RamStorage::class]
            instance = factory?.invoke()
               ?: throw DependencyNotFoundException(dependencyNotFoundMessage(RamStorage::class.java))
            storage.instances.add(instance)
         }
         return instance as? RamStorage
            ?: throw DependencyNotFoundException(dependencyNotFoundMessage(RamStorage::class.java))
      }
      // Only reached on success, since the failure case has already returned or thrown.
      return result.getOrThrow()
   }
}
