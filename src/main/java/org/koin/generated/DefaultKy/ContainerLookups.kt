package org.koin.generated.DefaultKy

import kotlin.reflect.KClass

/**
 * The container lookups that the SDK's providers call on the [DependencyContainer] holder: an
 * instance held in the container wins, else the registered factory builds one and it is held; a
 * failed lookup throws [DependencyNotFoundException]. The fallback scope is the shared container
 * ([ScopeFactory]).
 */
fun DependencyContainer.resolveContainer(parent: Any?): DiContainer = ScopeFactory.resolveContainer(this, parent)

fun DependencyContainer.scopeOf(parent: Any?): DiContainer = ScopeFactory.scopeOf(this, parent)

fun DependencyContainer.notFoundMessage(serviceName: String?): String = DiContainer.buildMissingMessage(serviceName)

fun fallbackContainerOf(container: Any?, parent: Any?): DiContainer = ScopeFactory.create(container, parent)

/** From the holder's container, else from the fallback scope. */
fun <T : Any> KClass<T>.orProvide(holder: DependencyContainer): T =
    runCatching { holder.container.resolveFrom(this) }.getOrElse { ScopeFactory.create(holder, holder).resolveFrom(this) }

inline fun <reified T : Any> DependencyContainer.resolveOrCreate(): T = T::class.orProvide(this)

/** From the holder's own container only. */
inline fun <reified T : Any> DependencyContainer.getInstance(): T = container.resolveFrom(T::class)

/** From the fallback scope. */
inline fun <reified T : Any> DependencyContainer.injectDependency(): T = ScopeFactory.create(this, this).resolveFrom(T::class)

/** The holder's own container. */
val DependencyContainer.registry: DiContainer get() = container

/** The root scope of a holder: its own container. */
fun DependencyContainer.rootScope(holder: DependencyContainer): DiContainer = holder.container

/** The fallback scope of a failed lookup (SecondaryDependencyResolver, ClearCachesDataUseCaseFactory): the shared container. */
object ContainerScopes {
    @JvmStatic
    fun resolve(container: Any?, parent: Any?): DiContainer = ScopeFactory.create(container, parent)
}

/** The holder's own container (ELKDataHandlerFactory). */
val DependencyContainer.diContainer: DiContainer get() = container

fun fallbackContainer(container: Any?, parent: Any?): DiContainer = ScopeFactory.create(container, parent)

fun createScopeContainer(container: Any?, parent: Any?): DiContainer = ScopeFactory.createScope(container, parent)

/** A held instance of T, else the registered factory's result, which is then held (DependencyWrapperProvider). */
inline fun <reified T : Any> DiContainer.resolve(): T = resolveFrom(T::class)
