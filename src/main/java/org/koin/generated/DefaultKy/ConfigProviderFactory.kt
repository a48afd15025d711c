/*
 * Resolves a ConfigProvider2 from the main container of the root, and falls back to a second
 * container if anything in that lookup throws. In each container, a stored instance is reused if
 * there is one; otherwise the factory registered for the class is invoked and its result is added
 * to the instances, so later calls get the same object. If the fallback lookup fails, the
 * DependencyNotFoundException it throws reaches the caller.
 */
package org.koin.generated.DefaultKy

import logging.DiLogger

internal object ConfigProviderFactory : () -> ConfigProvider2 {
  override fun invoke(): ConfigProvider2 {
    val root = rootDependencyContainer()
    val kClass = ConfigProvider2::class
    DiLogger.logRequest("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER", null, 12)
    return try {
      val container = DependencyContainer.getContainer(root)
      val instances = DiContainer.instancesOf(container)
      // The match is by type, so the first stored instance that is a ConfigProvider2 is returned.
      val existing = instances.firstOrNull { it is ConfigProvider2 }
      val resolved = existing ?: run {
        val factories = DiContainer.factoriesOf(container)
        val factory = factories[kClass]
        val newInstance = factory?.invoke()
          ?: throw DependencyNotFoundException(
            DiContainer.describeMissing(kClass.simpleName),
          )
        instances.add(newInstance)
        newInstance
      }
      resolved as? ConfigProvider2
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(kClass.simpleName))
    } catch (exception: Throwable) {
      // Не найдено в основном контейнере, пробуем запасной
      val container = fallbackDiContainer(root, root)
      val instances = DiContainer.instancesOf(container)
      val existing = instances.firstOrNull { it is ConfigProvider2 }
      val resolved = existing ?: run {
        val factories = DiContainer.factoriesOf(container)
        val factory = factories[kClass]
        val newInstance = factory?.invoke()
          ?: throw DependencyNotFoundException(missingDependencyMessage(ConfigProvider2::class.java))
        instances.add(newInstance)
        newInstance
      }
      resolved as? ConfigProvider2
        ?: throw DependencyNotFoundException(missingDependencyMessage(ConfigProvider2::class.java))
    }
  }
}
