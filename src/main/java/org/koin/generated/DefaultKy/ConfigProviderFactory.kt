/*
 * Resolves a ConfigRamStorage from a dependency container. An instance already held is reused;
 * otherwise one is built by the factory registered for the class and cached. The container derived
 * from the root is tried first. Any Throwable there, including a missing factory or a wrong type,
 * switches to a fallback container with the same lookup.
 */
package org.koin.generated.DefaultKy

import logging.DiLogger

internal object ConfigProviderFactory : () -> ConfigRamStorage {
  override fun invoke(): ConfigRamStorage {
    val root = rootDependencyContainer()
    val kClass = ConfigRamStorage::class
    DiLogger.logRequest("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER", null, 12)
    return try {
      val container = DependencyContainer.getContainer(root)
      val instances = DiContainer.instancesOf(container)
      // The first matching instance wins; later duplicates are ignored.
      val existing = instances.firstOrNull { it is ConfigRamStorage }
      val resolved = existing ?: run {
        val factories = DiContainer.factoriesOf(container)
        val factory = factories[kClass]
        val newInstance = factory?.invoke()
          ?: throw DependencyNotFoundException(
            DiContainer.describeMissing(kClass.simpleName),
          )
        // Storing the new instance means later calls reuse it instead of calling the factory
        // again.
        instances.add(newInstance)
        newInstance
      }
      // The factory may return another type; the safe cast turns that into a missing-dependency
      // error.
      resolved as? ConfigRamStorage
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(kClass.simpleName))
    } catch (exception: Throwable) {
      // Не найдено в основном контейнере, пробуем запасной
      val container = fallbackDiContainer(root, root)
      // Errors in this branch are not caught and reach the caller.
      val instances = DiContainer.instancesOf(container)
      val existing = instances.firstOrNull { it is ConfigRamStorage }
      val resolved = existing ?: run {
        val factories = DiContainer.factoriesOf(container)
        val factory = factories[kClass]
        val newInstance = factory?.invoke()
          ?: throw DependencyNotFoundException(missingDependencyMessage(ConfigRamStorage::class.java))
        instances.add(newInstance)
        newInstance
      }
      resolved as? ConfigRamStorage
        ?: throw DependencyNotFoundException(missingDependencyMessage(ConfigRamStorage::class.java))
    }
  }
}
