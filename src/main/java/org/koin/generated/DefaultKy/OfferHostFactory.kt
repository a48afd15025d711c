/*
 * Builds an ElkDataProcessor on each invoke by resolving five dependencies from the held
 * DependencyContainer in a fixed order: CoroutineScopes, ElkRepository, UiRamStorage,
 * ConfigService, ElkEventTracker. Each resolution follows the same path. It logs a debug line and
 * scans the cached instances. Otherwise it calls the registered factory and caches the result, and
 * if any step throws, it repeats the lookup in the container returned by fallbackContainerOf. The
 * mutable instance sets are the shared state, so objects created here persist for later lookups,
 * while the processor itself is constructed anew every call.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

/**
 * Extends Lambda with arity 0 and implements Function0, so an instance can be used wherever a
 * no-argument function returning ElkDataProcessor is expected; container is its only state and is
 * read on every call.
 */
public class OfferHostFactory(
  @JvmField public val `container`: DependencyContainer,
) : Lambda<ElkDataProcessor>(0), Function0<ElkDataProcessor> {
  public override operator fun `invoke`(): ElkDataProcessor {
    val resolve0 = run {
      // Logs before every lookup, whether or not an instance is already cached, so one invoke
      // produces five debug entries under the DI CONTAINER tag.
      LogSupport.d("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER")
      val `it`: DependencyContainer = `container`
      // runCatching catches any Throwable raised inside, including an exception thrown by the
      // factory itself or the not-found exceptions below, and any of them sends control to the
      // fallback branch.
      runCatching {
        val `instances1`: MutableSet<Any> = `it`.`getContainer`().`instancesOf`()
        // Matches with is, so a cached subtype also satisfies the request; with several matching
        // objects, the first in the set's iteration order wins.
        val `found`: Any = `instances1`.firstOrNull { it is CoroutineScopes }
          ?: run {
            val `factories1`: Map<KClass<*>, Function0<*>> = `it`.`getContainer`().`factoriesOf`()
            // Factories are keyed by exact class: a factory registered only under a subtype of
            // CoroutineScopes is not found here, unlike the instance scan above.
            val `factory`: Function0<*>? = `factories1`.get(CoroutineScopes::class)
            // A missing factory and a factory that returns null both end in the same not-found
            // exception.
            val `resolved`: Any = `factory`?.invoke()
              ?: throw DependencyNotFoundException(DiContainer.describeMissing(CoroutineScopes::class.simpleName))
            // Caching the result means the next invoke finds it in the first scan, if it is a
            // CoroutineScopes, and does not call the factory again.
            `instances1`.add(`resolved`)
            `resolved`
          }
        // The cast can only fail for a factory result of another type; for example, a factory
        // under CoroutineScopes::class returning a String is cached, fails here, throws, and the
        // fallback path runs.
        `found` as? CoroutineScopes
          ?: throw DependencyNotFoundException(DiContainer.describeMissing(CoroutineScopes::class.simpleName))
      }.getOrElse {
        // Lookup failed in the own container: retry once in the fallback container
        val `fallback`: DiContainer = fallbackContainerOf(`container`, `container`)
        val `instances2`: MutableSet<Any> = `fallback`.`instancesOf`()
        val `found`: Any = `instances2`.firstOrNull { it is CoroutineScopes }
          ?: run {
            val `factory`: Function0<*>? = `fallback`.`factoriesOf`().get(CoroutineScopes::class)
            val `resolved`: Any = `factory`?.invoke()
              ?: throw DependencyNotFoundException(missingDependencyMessage(CoroutineScopes::class.java))
            `instances2`.add(`resolved`)
            `resolved`
          }
        `found` as? CoroutineScopes
          ?: throw DependencyNotFoundException(missingDependencyMessage(CoroutineScopes::class.java))
      }
    }
    // Resolution is strictly sequential; if a later dependency fails, those resolved before it
    // stay cached in whichever set received them.
    val coroutineScopes: CoroutineScopes = resolve0
    val resolve1 = run {
      LogSupport.d("Запрошена зависимость с добавлением в контейнер - ", ElkRepository::class, "DI CONTAINER")
      val `it`: DependencyContainer = `container`
      runCatching {
        val `instances1`: MutableSet<Any> = `it`.`getContainer`().`instancesOf`()
        val `found`: Any = `instances1`.firstOrNull { it is ElkRepository }
          ?: run {
            val `factories1`: Map<KClass<*>, Function0<*>> = `it`.`getContainer`().`factoriesOf`()
            val `factory`: Function0<*>? = `factories1`.get(ElkRepository::class)
            val `resolved`: Any = `factory`?.invoke()
              ?: throw DependencyNotFoundException(DiContainer.describeMissing(ElkRepository::class.simpleName))
            `instances1`.add(`resolved`)
            `resolved`
          }
        `found` as? ElkRepository
          ?: throw DependencyNotFoundException(DiContainer.describeMissing(ElkRepository::class.simpleName))
      }.getOrElse {
        val `fallback`: DiContainer = fallbackContainerOf(`container`, `container`)
        val `instances2`: MutableSet<Any> = `fallback`.`instancesOf`()
        val `found`: Any = `instances2`.firstOrNull { it is ElkRepository }
          ?: run {
            val `factory`: Function0<*>? = `fallback`.`factoriesOf`().get(ElkRepository::class)
            val `resolved`: Any = `factory`?.invoke()
              ?: throw DependencyNotFoundException(missingDependencyMessage(ElkRepository::class.java))
            `instances2`.add(`resolved`)
            `resolved`
          }
        `found` as? ElkRepository
          ?: throw DependencyNotFoundException(missingDependencyMessage(ElkRepository::class.java))
      }
    }
    val elkRepository: ElkRepository = resolve1
    val resolve2 = run {
      LogSupport.d("Запрошена зависимость с добавлением в контейнер - ", UiRamStorage::class, "DI CONTAINER")
      val `it`: DependencyContainer = `container`
      runCatching {
        val `instances1`: MutableSet<Any> = `it`.`getContainer`().`instancesOf`()
        val `found`: Any = `instances1`.firstOrNull { it is UiRamStorage }
          ?: run {
            val `factories1`: Map<KClass<*>, Function0<*>> = `it`.`getContainer`().`factoriesOf`()
            val `factory`: Function0<*>? = `factories1`.get(UiRamStorage::class)
            val `resolved`: Any = `factory`?.invoke()
              ?: throw DependencyNotFoundException(DiContainer.describeMissing(UiRamStorage::class.simpleName))
            `instances1`.add(`resolved`)
            `resolved`
          }
        `found` as? UiRamStorage
          ?: throw DependencyNotFoundException(DiContainer.describeMissing(UiRamStorage::class.simpleName))
      }.getOrElse {
        val `fallback`: DiContainer = fallbackContainerOf(`container`, `container`)
        val `instances2`: MutableSet<Any> = `fallback`.`instancesOf`()
        val `found`: Any = `instances2`.firstOrNull { it is UiRamStorage }
          ?: run {
            val `factory`: Function0<*>? = `fallback`.`factoriesOf`().get(UiRamStorage::class)
            val `resolved`: Any = `factory`?.invoke()
              ?: throw DependencyNotFoundException(missingDependencyMessage(UiRamStorage::class.java))
            `instances2`.add(`resolved`)
            `resolved`
          }
        `found` as? UiRamStorage
          ?: throw DependencyNotFoundException(missingDependencyMessage(UiRamStorage::class.java))
      }
    }
    val uiRamStorage: UiRamStorage = resolve2
    val resolve3 = run {
      LogSupport.d("Запрошена зависимость с добавлением в контейнер - ", ConfigService::class, "DI CONTAINER")
      val `it`: DependencyContainer = `container`
      runCatching {
        val `instances1`: MutableSet<Any> = `it`.`getContainer`().`instancesOf`()
        val `found`: Any = `instances1`.firstOrNull { it is ConfigService }
          ?: run {
            val `factories1`: Map<KClass<*>, Function0<*>> = `it`.`getContainer`().`factoriesOf`()
            val `factory`: Function0<*>? = `factories1`.get(ConfigService::class)
            val `resolved`: Any = `factory`?.invoke()
              ?: throw DependencyNotFoundException(DiContainer.describeMissing(ConfigService::class.simpleName))
            `instances1`.add(`resolved`)
            `resolved`
          }
        `found` as? ConfigService
          ?: throw DependencyNotFoundException(DiContainer.describeMissing(ConfigService::class.simpleName))
      }.getOrElse {
        val `fallback`: DiContainer = fallbackContainerOf(`container`, `container`)
        val `instances2`: MutableSet<Any> = `fallback`.`instancesOf`()
        val `found`: Any = `instances2`.firstOrNull { it is ConfigService }
          ?: run {
            val `factory`: Function0<*>? = `fallback`.`factoriesOf`().get(ConfigService::class)
            val `resolved`: Any = `factory`?.invoke()
              ?: throw DependencyNotFoundException(missingDependencyMessage(ConfigService::class.java))
            `instances2`.add(`resolved`)
            `resolved`
          }
        `found` as? ConfigService
          ?: throw DependencyNotFoundException(missingDependencyMessage(ConfigService::class.java))
      }
    }
    val configService: ConfigService = resolve3
    // Last of the five resolutions; ElkRepository, UiRamStorage and ConfigService above use the
    // same instance, factory and fallback sequence.
    val resolve4 = run {
      LogSupport.d("Запрошена зависимость с добавлением в контейнер - ", ElkEventTracker::class, "DI CONTAINER")
      val `it`: DependencyContainer = `container`
      runCatching {
        val `instances1`: MutableSet<Any> = `it`.`getContainer`().`instancesOf`()
        val `found`: Any = `instances1`.firstOrNull { it is ElkEventTracker }
          ?: run {
            val `factories1`: Map<KClass<*>, Function0<*>> = `it`.`getContainer`().`factoriesOf`()
            val `factory`: Function0<*>? = `factories1`.get(ElkEventTracker::class)
            val `resolved`: Any = `factory`?.invoke()
              ?: throw DependencyNotFoundException(DiContainer.describeMissing(ElkEventTracker::class.simpleName))
            `instances1`.add(`resolved`)
            `resolved`
          }
        `found` as? ElkEventTracker
          ?: throw DependencyNotFoundException(DiContainer.describeMissing(ElkEventTracker::class.simpleName))
      }.getOrElse {
        val `fallback`: DiContainer = fallbackContainerOf(`container`, `container`)
        val `instances2`: MutableSet<Any> = `fallback`.`instancesOf`()
        val `found`: Any = `instances2`.firstOrNull { it is ElkEventTracker }
          ?: run {
            val `factory`: Function0<*>? = `fallback`.`factoriesOf`().get(ElkEventTracker::class)
            val `resolved`: Any = `factory`?.invoke()
              ?: throw DependencyNotFoundException(missingDependencyMessage(ElkEventTracker::class.java))
            `instances2`.add(`resolved`)
            `resolved`
          }
        `found` as? ElkEventTracker
          ?: throw DependencyNotFoundException(missingDependencyMessage(ElkEventTracker::class.java))
      }
    }
    val elkEventTracker: ElkEventTracker = resolve4
    // Named arguments map each resolved value to its parameter: the ConfigService instance goes to
    // eventStorage and the ElkEventTracker to elkAnalytic.
    val elkDataProcessor: ElkDataProcessor = ElkDataProcessor(
        coroutineScopes = coroutineScopes,
        elkRepository = elkRepository,
        uiRamStorage = uiRamStorage,
        eventStorage = configService,
        elkAnalytic = elkEventTracker
    )
    // The processor is not added to any instance set, so a second invoke builds another one around
    // the already cached dependencies.
    return elkDataProcessor
  }
}
