package org.koin.generated.DefaultKy

/*
 * More names the SDK's resolvers use for the lookups of DiSupport.kt and ContainerLookups.kt: the
 * container of a DependencyContainer, and the fallback scope of a failed lookup (the shared
 * container, as ScopeFactory gives it).
 */

/** The DependencyContainer itself (a singleton). */
val DependencyContainer.instance: DependencyContainer get() = this

/** The container that [holder] keeps its instances and factories in. */
fun DependencyContainer.registryOf(holder: DependencyContainer): DiContainer = getContainer(holder)

fun DependencyContainer.mainScope(holder: DependencyContainer): DiContainer = getContainer(holder)

fun ScopeResolver.resolveScope(container: Any?, parent: Any?): DiContainer = resolve(container, parent)

object RegistryFallback {
    @JvmStatic
    fun registryFor(container: Any?, parent: Any?): DiContainer = ScopeFactory.create(container, parent)
}

fun rootDependencyContainer(): DependencyContainer = ContainerFactory.create()

fun fallbackDiContainer(container: Any?, parent: Any?): DiContainer = ScopeFactory.create(container, parent)

fun createScopedContainer(container: Any?, parent: Any?): DiContainer = ScopeFactory.create(container, parent)

fun createDependenciesDeleteIfPossible(container: Any?, parent: Any?): DiContainer = ScopeFactory.create(container, parent)

/** The missing-dependency message of a lookup that names the class. */
object QualifierProperty {
    @JvmStatic
    fun name(clazz: Class<*>): String = DiContainer.buildMissingMessage(clazz.simpleName)
}

/** The DependencyContainer itself, as ContainerFactory.create() gives it. */
fun DependencyContainer.create(): DependencyContainer = ContainerFactory.create()

/**
 * The T that [holder]'s container has (or its factory makes, then kept); when that lookup fails, the
 * one of the scope [fallback] gives (DependencyResolveLambda, ServiceResolveLambda).
 */
inline fun <reified T : Any> getDependencyResolver(holder: DependencyContainer, fallback: () -> DiContainer): T =
    runCatching { DependencyContainer.getContainer(holder).resolveFrom(T::class) }
        .getOrElse { fallback().resolveFrom(T::class) }

/** The container under the name some resolvers give its missing-dependency message. */
typealias DependencyStore = DiContainer

/** The DI CONTAINER log (ContextResolver4, SidAuthFeaturesServiceResolver: logger.i(message, tag)). */
val logger: LogSupport.Logger get() = LogSupport.Logger

/** The fallback scope's maker under the name StorageScopesFactory uses. */
typealias DiInstanceHolder = ScopeFactory

/** The [clazz] instance of [holder] (a DependencyContainer's container, or a scope), made by its factory if absent. */
fun <T : Any> getOrCreateInstance(holder: Any?, clazz: kotlin.reflect.KClass<T>): T =
    (holder as? DiContainer ?: DependencyContainer.container).resolveFrom(clazz)

/** The container under the name ContextHolderProvider and ContextResolver6 give it. */
typealias ContainerImpl = DiContainer

/** The container's factories, by the class they make. */
val DiContainer.di: MutableMap<kotlin.reflect.KClass<*>, () -> Any> get() = factories

/** The container of [holder] under the name WebLinkStoreFactory uses. */
fun _localHashContainer(holder: DependencyContainer): DiContainer = DependencyContainer.getContainer(holder)

/** The instances [container] holds. */
fun DiContainer.Companion.hashLocalContainer(container: DiContainer): MutableSet<Any> = container.instances

/** The factories [container] holds, by the class they make. */
fun DiContainer.Companion.getContainerFactory(container: DiContainer): MutableMap<kotlin.reflect.KClass<*>, () -> Any> = container.factories

fun DiContainer.Companion.dependencyNotFoundMessage(serviceName: String?): String = buildMissingMessage(serviceName)
