/*
 * Builds a SessionSource from an Android Context resolved through the held DependencyContainer. It
 * follows the same steps as the other factories: scan cached instances, else call the exact-key
 * factory and cache its result, and on any exception repeat the lookup in the fallback container.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

public class SessionSourceFactory(
  @JvmField public val `container`: DependencyContainer,
) : Lambda<SessionSource>(0), Function0<SessionSource> {
  public override operator fun `invoke`(): SessionSource {
    val resolve0 = run {
      LogSupport.d("Запрошена зависимость с добавлением в контейнер - ", Context::class, "DI CONTAINER")
      val `it`: DependencyContainer = `container`
      runCatching {
        val `instances1`: MutableSet<Any> = `it`.`getContainer`().`instancesOf`()
        // Any cached object that is a Context, such as an Application or Activity, matches; the
        // first one in iteration order is used.
        val `found`: Any = `instances1`.firstOrNull { it is Context }
          ?: run {
            val `factories1`: Map<KClass<*>, Function0<*>> = `it`.`getContainer`().`factoriesOf`()
            val `factory`: Function0<*>? = `factories1`.get(Context::class)
            val `resolved`: Any = `factory`?.invoke()
              ?: throw DependencyNotFoundException(DiContainer.describeMissing(Context::class.simpleName))
            `instances1`.add(`resolved`)
            `resolved`
          }
        `found` as? Context
          ?: throw DependencyNotFoundException(DiContainer.describeMissing(Context::class.simpleName))
      }.getOrElse {
        // Lookup failed in the own container: retry once in the fallback container
        val `fallback`: DiContainer = fallbackContainerOf(`container`, `container`)
        // Exceptions thrown in this branch are not caught, so they leave invoke and no
        // SessionSource is built.
        val `instances2`: MutableSet<Any> = `fallback`.`instancesOf`()
        val `found`: Any = `instances2`.firstOrNull { it is Context }
          ?: run {
            val `factory`: Function0<*>? = `fallback`.`factoriesOf`().get(Context::class)
            val `resolved`: Any = `factory`?.invoke()
              ?: throw DependencyNotFoundException(missingDependencyMessage(Context::class.java))
            `instances2`.add(`resolved`)
            `resolved`
          }
        `found` as? Context
          ?: throw DependencyNotFoundException(missingDependencyMessage(Context::class.java))
      }
    }
    // A new SessionSource wraps the resolved Context on every call; only the Context itself is
    // cached.
    return SessionSource(resolve0)
  }
}
