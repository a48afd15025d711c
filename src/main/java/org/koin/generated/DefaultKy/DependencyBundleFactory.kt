/*
 * Builds a RestoreAuthDataUseCase from four dependencies resolved one after another:
 * shared-preferences storage, RAM storage, coroutine scopes and the auth reporter. Each is first
 * looked up in the container from getContainer, which reuses a stored instance or creates one from
 * the registered factory and stores it. Any throwable in that lookup is captured as a failed
 * Result. On failure the same lookup runs against the container from createScopedContainer, and
 * there a missing dependency throws out of invoke.
 */
package org.koin.generated.DefaultKy

/**
 * Resolves the auth dependencies from the container, falling back to a scoped container
 * whenever the direct lookup fails.
 */
class DependencyBundleFactory(private val container: DependencyContainer) : Function0<RestoreAuthDataUseCase> {
  /**
   * The resolution order is fixed. If any fallback lookup throws, the dependencies after it are
   * never resolved and no use case is returned.
   */
  override fun invoke(): RestoreAuthDataUseCase {
    // Logs the requested class under the DI CONTAINER tag before each lookup, whether or not that
    // lookup succeeds.
    LogSupport.logger.i("Запрошена зависимость с добавлением в контейнер - ",
        AuthSharedPreferencesStorage::class, "DI CONTAINER", null, 12)
    // The try/catch around the whole lookup turns every throwable into a failure that triggers the
    // fallback instead of ending invoke. This covers getContainer, the factory and the cast.
    val sharedPrefsStorageResult: Result<AuthSharedPreferencesStorage> = try {
      val diContainer: DIContainer = container.getContainer()
      // A stored instance wins, so the factory is not called when instances already holds an
      // AuthSharedPreferencesStorage. Example: the first invoke finds nothing, calls the factory
      // once and appends its result, and a later invoke finds that same object at this step.
      var sharedPrefsStorageResultObject: Any? = diContainer.instances.firstOrNull { it is AuthSharedPreferencesStorage }
      if (sharedPrefsStorageResultObject == null) {
        val sharedPrefsStorageInstance = diContainer.factories[AuthSharedPreferencesStorage::class]?.invoke()
        if (sharedPrefsStorageInstance != null) {
          sharedPrefsStorageResultObject = sharedPrefsStorageInstance
          // The factory result is appended before the type check below, so it stays in instances
          // even if the cast then fails.
          diContainer.instances.add(sharedPrefsStorageResultObject)
        }
        else {
          // With no stored instance and no registered factory, this throw is caught below and
          // leads to the scoped fallback.
          throw DependencyNotFoundException(DIContainer.describeMissing(AuthSharedPreferencesStorage::class.simpleName))
        }
      }
      val sharedPrefsStorageResultObjectConverted: AuthSharedPreferencesStorage = sharedPrefsStorageResultObject as?
          AuthSharedPreferencesStorage ?: throw DependencyNotFoundException(DIContainer.describeMissing(AuthSharedPreferencesStorage::class.simpleName))
      Result.success(sharedPrefsStorageResultObjectConverted)
    } catch (throwable: Throwable) {
      Result.failure(throwable)
    }
    // The success path uses the value directly. A recorded exception is dropped here without being
    // logged.
    val sharedPrefsStorage: AuthSharedPreferencesStorage = if (sharedPrefsStorageResult.exceptionOrNull() == null) sharedPrefsStorageResult.getOrThrow()
    else {
      // In the fallback, createScopedContainer receives the same container as both arguments and
      // is called anew for each dependency that needs it.
      val diContainer: DIContainer = createScopedContainer(container, container)
      var sharedPrefsStorageResultObject: Any? =
          diContainer.instances.firstOrNull {
          it is AuthSharedPreferencesStorage
      }
      if (sharedPrefsStorageResultObject == null) {
        val sharedPrefsStorageInstance = diContainer.factories[AuthSharedPreferencesStorage::class]?.invoke()
        if (sharedPrefsStorageInstance != null) {
          sharedPrefsStorageResultObject = sharedPrefsStorageInstance
          diContainer.instances.add(sharedPrefsStorageResultObject)
        }
        else {
          // Unlike the first attempt, this throw is not caught, so it leaves invoke. Its message
          // uses simpleNameOf rather than describeMissing.
          throw DependencyNotFoundException(AuthSharedPreferencesStorage::class.java.simpleNameOf())
        }
      }
      sharedPrefsStorageResultObject as? AuthSharedPreferencesStorage ?: throw DependencyNotFoundException(AuthSharedPreferencesStorage::class.java.simpleNameOf())
    }
    LogSupport.logger.i("Запрошена зависимость с добавлением в контейнер - ",
        AuthRamStorage::class, "DI CONTAINER", null, 12)
    // Same two-step lookup as above, this time for AuthRamStorage. It runs only after the
    // preferences storage has been obtained.
    val ramStorageResult: Result<AuthRamStorage> = try {
      val diContainer: DIContainer = container.getContainer()
      var ramStorageResultObject: Any? = diContainer.instances.firstOrNull { it is AuthRamStorage }
      if (ramStorageResultObject == null) {
        val ramStorageInstance = diContainer.factories[AuthRamStorage::class]?.invoke()
        if (ramStorageInstance != null) {
          ramStorageResultObject = ramStorageInstance
          diContainer.instances.add(ramStorageResultObject)
        }
        else {
          throw DependencyNotFoundException(DIContainer.describeMissing(AuthRamStorage::class.simpleName))
        }
      }
      val ramStorageResultObjectConverted: AuthRamStorage = ramStorageResultObject as? AuthRamStorage
          ?: throw DependencyNotFoundException(DIContainer.describeMissing(AuthRamStorage::class.simpleName))
      Result.success(ramStorageResultObjectConverted)
    } catch (throwable: Throwable) {
      Result.failure(throwable)
    }
    val ramStorage: AuthRamStorage = if (ramStorageResult.exceptionOrNull() == null) ramStorageResult.getOrThrow()
    else {
      val diContainer: DIContainer = createScopedContainer(container, container)
      var ramStorageResultObject: Any? =
          diContainer.instances.firstOrNull {
          it is AuthRamStorage
      }
      if (ramStorageResultObject == null) {
        val ramStorageInstance = diContainer.factories[AuthRamStorage::class]?.invoke()
        if (ramStorageInstance != null) {
          ramStorageResultObject = ramStorageInstance
          diContainer.instances.add(ramStorageResultObject)
        }
        else {
          throw DependencyNotFoundException(AuthRamStorage::class.java.simpleNameOf())
        }
      }
      ramStorageResultObject as? AuthRamStorage ?: throw DependencyNotFoundException(AuthRamStorage::class.java.simpleNameOf())
    }
    LogSupport.logger.i("Запрошена зависимость с добавлением в контейнер - ",
        CoroutineScopes::class, "DI CONTAINER", null, 12)
    // Same lookup for CoroutineScopes. A factory result is cached in whichever container produced
    // it, the first one or the scoped one.
    val coroutineScopesResult: Result<CoroutineScopes> = try {
      val diContainer: DIContainer = container.getContainer()
      var coroutineScopesResultObject: Any? = diContainer.instances.firstOrNull { it is CoroutineScopes }
      if (coroutineScopesResultObject == null) {
        val coroutineScopesInstance = diContainer.factories[CoroutineScopes::class]?.invoke()
        if (coroutineScopesInstance != null) {
          coroutineScopesResultObject = coroutineScopesInstance
          diContainer.instances.add(coroutineScopesResultObject)
        }
        else {
          throw DependencyNotFoundException(DIContainer.describeMissing(CoroutineScopes::class.simpleName))
        }
      }
      val coroutineScopesResultObjectConverted: CoroutineScopes = coroutineScopesResultObject as?
          CoroutineScopes ?: throw DependencyNotFoundException(DIContainer.describeMissing(CoroutineScopes::class.simpleName))
      Result.success(coroutineScopesResultObjectConverted)
    } catch (throwable: Throwable) {
      Result.failure(throwable)
    }
    val coroutineScopes: CoroutineScopes = if (coroutineScopesResult.exceptionOrNull() == null) coroutineScopesResult.getOrThrow()
    else {
      val diContainer: DIContainer = createScopedContainer(container, container)
      var coroutineScopesResultObject: Any? =
          diContainer.instances.firstOrNull {
          it is CoroutineScopes
      }
      if (coroutineScopesResultObject == null) {
        val coroutineScopesInstance = diContainer.factories[CoroutineScopes::class]?.invoke()
        if (coroutineScopesInstance != null) {
          coroutineScopesResultObject = coroutineScopesInstance
          diContainer.instances.add(coroutineScopesResultObject)
        }
        else {
          throw DependencyNotFoundException(CoroutineScopes::class.java.simpleNameOf())
        }
      }
      coroutineScopesResultObject as? CoroutineScopes ?: throw DependencyNotFoundException(CoroutineScopes::class.java.simpleNameOf())
    }
    LogSupport.logger.i("Запрошена зависимость с добавлением в контейнер - ",
        AuthReporter::class, "DI CONTAINER", null, 12)
    // AuthReporter, the last dependency, is resolved the same way.
    val authReporterResult: Result<AuthReporter> = try {
      val diContainer: DIContainer = container.getContainer()
      var authReporterResultObject: Any? = diContainer.instances.firstOrNull { it is AuthReporter }
      if (authReporterResultObject == null) {
        val authReporterInstance = diContainer.factories[AuthReporter::class]?.invoke()
        if (authReporterInstance != null) {
          authReporterResultObject = authReporterInstance
          diContainer.instances.add(authReporterResultObject)
        }
        else {
          throw DependencyNotFoundException(DIContainer.describeMissing(AuthReporter::class.simpleName))
        }
      }
      val authReporterResultObjectConverted: AuthReporter = authReporterResultObject as? AuthReporter ?:
          throw DependencyNotFoundException(DIContainer.describeMissing(AuthReporter::class.simpleName))
      Result.success(authReporterResultObjectConverted)
    } catch (throwable: Throwable) {
      Result.failure(throwable)
    }
    val authReporter: AuthReporter = if (authReporterResult.exceptionOrNull() == null) authReporterResult.getOrThrow()
    else {
      val diContainer: DIContainer = createScopedContainer(container, container)
      var authReporterResultObject: Any? =
          diContainer.instances.firstOrNull {
          it is AuthReporter
      }
      if (authReporterResultObject == null) {
        val authReporterInstance = diContainer.factories[AuthReporter::class]?.invoke()
        if (authReporterInstance != null) {
          authReporterResultObject = authReporterInstance
          diContainer.instances.add(authReporterResultObject)
        }
        else {
          throw DependencyNotFoundException(AuthReporter::class.java.simpleNameOf())
        }
      }
      authReporterResultObject as? AuthReporter ?: throw DependencyNotFoundException(AuthReporter::class.java.simpleNameOf())
    }
    // The four values are passed positionally, in the order they were resolved.
    return RestoreAuthDataUseCase(sharedPrefsStorage,ramStorage,coroutineScopes,authReporter)
  }
}
