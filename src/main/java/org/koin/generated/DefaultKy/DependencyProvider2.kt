/*
 * Builds a DependencyBundle on demand by resolving six dependencies one after another: coroutine
 * scopes, RAM storage, config storage, a preferences factory, analytics storage and an Android
 * Context. Each one is taken from the main container's instance list if present, otherwise created
 * by that container's factory and cached there. If anything in that attempt throws, the same
 * lookup is repeated on a scope derived from the same container. The resolved values are then
 * passed, in the same order, to the bundle constructor.
 */
package org.koin.generated.DefaultKy

import android.content.Context

/**
 * Implementing Function0 lets an instance be passed wherever a zero-argument provider of
 * DependencyBundle is expected. Every invoke call resolves all six dependencies again, but
 * instances cached in the containers by earlier calls are reused.
 */
class DependencyProvider2(container: DependencyContainer) : Function0<DependencyBundle> {
  @JvmField
  val container: DependencyContainer

  init {
    this.container = container
  }

  // Each dependency is looked up in the main container first; on any failure the fallback container is used.
  override fun invoke(): DependencyBundle {
    // The local copy shadows the property, so both the main lookup and the fallback scope come
    // from this one object.
    val container: DependencyContainer = this.container
    // Reused for all six lookups, so each result is cast to its concrete type right after its
    // lookup.
    var resolved: Any?
    LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER")
    // runCatching catches any Throwable from this block, whether a missing entry, a throwing
    // factory or an object of the wrong type, and passes control to getOrElse.
    resolved = runCatching {
      val it = DependencyContainer.getContainer(container)
      // The order is an existing instance passing the is check, which also matches subtypes with
      // the first match winning; then the factory stored under the exact KClass key, whose result
      // is appended to the instance list so later lookups find it directly; otherwise a
      // DependencyNotFoundException.
      val existing: Any = it.instancesOf().firstOrNull { candidate -> candidate is CoroutineScopes }
        ?: (it.factoriesOf()[CoroutineScopes::class]?.invoke()
          ?: throw DependencyNotFoundException(DiContainer.describeMissing(CoroutineScopes::class.simpleName)))
          .also { created -> it.instancesOf().add(created) }
      // A failed cast yields null, which becomes a DependencyNotFoundException and so also leads
      // to the fallback.
      existing as? CoroutineScopes
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(CoroutineScopes::class.simpleName))
    }.getOrElse {
      // The fallback scope receives the container as both arguments. Its error text comes from
      // MissingDependencyMessages with the Java class rather than from the simple name. An
      // exception here is not caught, so invoke fails and later dependencies are not resolved.
      val fallback = ScopeFactory.scopeOf(container, container)
      val existing: Any = fallback.instancesOf().firstOrNull { candidate -> candidate is CoroutineScopes }
        ?: (fallback.factoriesOf()[CoroutineScopes::class]?.invoke()
          ?: throw DependencyNotFoundException(MissingDependencyMessages.forClass(CoroutineScopes::class.java)))
          .also { created -> fallback.instancesOf().add(created) }
      existing as? CoroutineScopes
        ?: throw DependencyNotFoundException(MissingDependencyMessages.forClass(CoroutineScopes::class.java))
    }
    // This cast cannot fail because both branches produce a CoroutineScopes value.
    val scopes: CoroutineScopes = resolved as CoroutineScopes
    LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", RamStorage::class, "DI CONTAINER")
    // Example: if the main container has neither an instance nor a factory for RamStorage but the
    // fallback has a factory, the first invoke runs that factory and stores the result in the
    // fallback. A second invoke fails in the main container again and then finds the stored
    // instance, so the factory runs only once.
    resolved = runCatching {
      val it = DependencyContainer.getContainer(container)
      val existing: Any = it.instancesOf().firstOrNull { candidate -> candidate is RamStorage }
        ?: (it.factoriesOf()[RamStorage::class]?.invoke()
          ?: throw DependencyNotFoundException(DiContainer.describeMissing(RamStorage::class.simpleName)))
          .also { created -> it.instancesOf().add(created) }
      existing as? RamStorage
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(RamStorage::class.simpleName))
    }.getOrElse {
      val fallback = ScopeFactory.scopeOf(container, container)
      val existing: Any = fallback.instancesOf().firstOrNull { candidate -> candidate is RamStorage }
        ?: (fallback.factoriesOf()[RamStorage::class]?.invoke()
          ?: throw DependencyNotFoundException(MissingDependencyMessages.forClass(RamStorage::class.java)))
          .also { created -> fallback.instancesOf().add(created) }
      existing as? RamStorage
        ?: throw DependencyNotFoundException(MissingDependencyMessages.forClass(RamStorage::class.java))
    }
    val cache: RamStorage = resolved as RamStorage
    LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", ConfigRamStorage::class, "DI CONTAINER")
    // Dependencies resolved before this point are already cached if they were created. A failure
    // here therefore still leaves them stored even though invoke throws.
    resolved = runCatching {
      val it = DependencyContainer.getContainer(container)
      val existing: Any = it.instancesOf().firstOrNull { candidate -> candidate is ConfigRamStorage }
        ?: (it.factoriesOf()[ConfigRamStorage::class]?.invoke()
          ?: throw DependencyNotFoundException(DiContainer.describeMissing(ConfigRamStorage::class.simpleName)))
          .also { created -> it.instancesOf().add(created) }
      existing as? ConfigRamStorage
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(ConfigRamStorage::class.simpleName))
    }.getOrElse {
      val fallback = ScopeFactory.scopeOf(container, container)
      val existing: Any = fallback.instancesOf().firstOrNull { candidate -> candidate is ConfigRamStorage }
        ?: (fallback.factoriesOf()[ConfigRamStorage::class]?.invoke()
          ?: throw DependencyNotFoundException(MissingDependencyMessages.forClass(ConfigRamStorage::class.java)))
          .also { created -> fallback.instancesOf().add(created) }
      existing as? ConfigRamStorage
        ?: throw DependencyNotFoundException(MissingDependencyMessages.forClass(ConfigRamStorage::class.java))
    }
    val config: ConfigRamStorage = resolved as ConfigRamStorage
    LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", PreferencesFactoryContract::class, "DI CONTAINER")
    resolved = runCatching {
      val it = DependencyContainer.getContainer(container)
      val existing: Any = it.instancesOf().firstOrNull { candidate -> candidate is PreferencesFactoryContract }
        ?: (it.factoriesOf()[PreferencesFactoryContract::class]?.invoke()
          ?: throw DependencyNotFoundException(DiContainer.describeMissing(PreferencesFactoryContract::class.simpleName)))
          .also { created -> it.instancesOf().add(created) }
      existing as? PreferencesFactoryContract
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(PreferencesFactoryContract::class.simpleName))
    }.getOrElse {
      val fallback = ScopeFactory.scopeOf(container, container)
      val existing: Any = fallback.instancesOf().firstOrNull { candidate -> candidate is PreferencesFactoryContract }
        ?: (fallback.factoriesOf()[PreferencesFactoryContract::class]?.invoke()
          ?: throw DependencyNotFoundException(MissingDependencyMessages.forClass(PreferencesFactoryContract::class.java)))
          .also { created -> fallback.instancesOf().add(created) }
      existing as? PreferencesFactoryContract
        ?: throw DependencyNotFoundException(MissingDependencyMessages.forClass(PreferencesFactoryContract::class.java))
    }
    val preferences: PreferencesFactoryContract = resolved as PreferencesFactoryContract
    LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", AnalyticsStorage::class, "DI CONTAINER")
    resolved = runCatching {
      val it = DependencyContainer.getContainer(container)
      val existing: Any = it.instancesOf().firstOrNull { candidate -> candidate is AnalyticsStorage }
        ?: (it.factoriesOf()[AnalyticsStorage::class]?.invoke()
          ?: throw DependencyNotFoundException(DiContainer.describeMissing(AnalyticsStorage::class.simpleName)))
          .also { created -> it.instancesOf().add(created) }
      existing as? AnalyticsStorage
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(AnalyticsStorage::class.simpleName))
    }.getOrElse {
      val fallback = ScopeFactory.scopeOf(container, container)
      val existing: Any = fallback.instancesOf().firstOrNull { candidate -> candidate is AnalyticsStorage }
        ?: (fallback.factoriesOf()[AnalyticsStorage::class]?.invoke()
          ?: throw DependencyNotFoundException(MissingDependencyMessages.forClass(AnalyticsStorage::class.java)))
          .also { created -> fallback.instancesOf().add(created) }
      existing as? AnalyticsStorage
        ?: throw DependencyNotFoundException(MissingDependencyMessages.forClass(AnalyticsStorage::class.java))
    }
    val analytics: AnalyticsStorage = resolved as AnalyticsStorage
    LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", Context::class, "DI CONTAINER")
    // Context goes through the same exact-key rule: a factory must be registered under
    // Context::class itself, while a cached instance of any Context subclass matches the is check.
    resolved = runCatching {
      val it = DependencyContainer.getContainer(container)
      val existing: Any = it.instancesOf().firstOrNull { candidate -> candidate is Context }
        ?: (it.factoriesOf()[Context::class]?.invoke()
          ?: throw DependencyNotFoundException(DiContainer.describeMissing(Context::class.simpleName)))
          .also { created -> it.instancesOf().add(created) }
      existing as? Context
        ?: throw DependencyNotFoundException(DiContainer.describeMissing(Context::class.simpleName))
    }.getOrElse {
      val fallback = ScopeFactory.scopeOf(container, container)
      val existing: Any = fallback.instancesOf().firstOrNull { candidate -> candidate is Context }
        ?: (fallback.factoriesOf()[Context::class]?.invoke()
          ?: throw DependencyNotFoundException(MissingDependencyMessages.forClass(Context::class.java)))
          .also { created -> fallback.instancesOf().add(created) }
      existing as? Context
        ?: throw DependencyNotFoundException(MissingDependencyMessages.forClass(Context::class.java))
    }
    val context: Context = resolved as Context
    // The arguments must follow the DependencyBundle constructor's parameter order, and the locals
    // are passed in resolution order.
    return DependencyBundle(scopes, cache, config, preferences, analytics, context)
  }
}
