/*
 * Resolves RamStorage by reusing an instance already in a container, or by building one from its
 * registered factory and storing it so later lookups reuse it. It first searches the container of
 * the holder from ContainerFactory.create(). If that fails for any reason, it repeats the lookup
 * in a scope built from that holder, and a second failure propagates as
 * DependencyNotFoundException.
 */
package org.koin.generated.DefaultKy


public object RamStorageResolver : () -> RamStorage {
  public override operator fun invoke(): RamStorage {
    val holder: DependencyContainer = ContainerFactory.create()
    DiLogger.i("Запрошена зависимость с добавлением в контейнер - ", RamStorage::class,
        "DI CONTAINER")
    val localResult: Result<RamStorage> = kotlin.runCatching {
      val container: DiContainer = holder.container
      val instances: MutableSet<Any> = DiContainer.instancesOf(container)
      // Instances are matched by type, so the first RamStorage in the set is reused. The factory
      // runs only when none exists.
      val existing: Any = instances.firstOrNull { it is RamStorage } ?: run {
        val factory = DiContainer.factoriesOf(container)[RamStorage::class]
        val created: Any = factory?.invoke()
            ?: throw DependencyNotFoundException(DiContainer.describeMissing(RamStorage::class.simpleName))
        instances.add(created)
        created
      }
      // A factory result that is not a RamStorage also fails, which sends control to the scoped
      // retry.
      existing as? RamStorage
          ?: throw DependencyNotFoundException(DiContainer.describeMissing(RamStorage::class.simpleName))
    }
    // The holder's own container could not provide it: retry in a scope built from the holder.
    if (localResult.exceptionOrNull() != null) {
      val scopedContainer: DiContainer = ScopeFactory.create(holder, holder)
      val instances: MutableSet<Any> = DiContainer.instancesOf(scopedContainer)
      val existing: Any = instances.firstOrNull { it is RamStorage } ?: run {
        val factory = DiContainer.factoriesOf(scopedContainer)[RamStorage::class]
        val created: Any = factory?.invoke()
            ?: throw DependencyNotFoundException(DependencyMessages.notFound(RamStorage::class.java))
        instances.add(created)
        created
      }
      return existing as? RamStorage
          ?: throw DependencyNotFoundException(DependencyMessages.notFound(RamStorage::class.java))
    }
    // Reached only when the first attempt succeeded, so getOrThrow returns its value.
    return localResult.getOrThrow()
  }
}
