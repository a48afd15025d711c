/*
 * Holds a map from class to factory and a set of created instances. resolve runs the factory on
 * every call. resolveFrom and its aliases first reuse a stored instance, then run the factory and
 * store its result. The many accessors hand out the same live map and set, not copies, so a change
 * through any of them is seen by all. Each missing-service message comes from buildMissingMessage.
 */
package org.koin.generated.DefaultKy

import kotlin.reflect.KClass

class DiContainer {
    /**
     * Keys are matched exactly, so a factory registered under a supertype is not found for a
     * subtype.
     */
    val factories = mutableMapOf<KClass<*>, () -> Any>()
    /**
     * A set: adding an equal object again keeps only one entry.
     */
    val instances = mutableSetOf<Any>()

    /**
     * Stores nothing, so two calls give two factory results. The cast to T is unchecked because of
     * erasure.
     */
    fun <T : Any> resolve(clazz: KClass<T>): T {
        return (factories[clazz]?.invoke()
            ?: throw DependencyNotFoundException(buildMissingMessage(clazz.simpleName))) as T
    }

    val instancesOf: MutableSet<Any> get() = instances

    val factoriesOf: MutableMap<KClass<*>, () -> Any> get() = factories

    fun instancesOf(): MutableSet<Any> = instances

    fun factoriesOf(): MutableMap<KClass<*>, () -> Any> = factories

    fun getAllInstances(): MutableSet<Any> = instances

    /** The missing-service message, asked of the scope that failed (ElkUiViewModelFactory). */
    fun describeMissing(serviceName: String?): String = buildMissingMessage(serviceName)

    fun getAllFactories(): MutableMap<KClass<*>, () -> Any> = factories

    /** A registered instance of [clazz], else the factory's result, which is then kept. */
    fun <T : Any> resolveFrom(clazz: KClass<T>): T {
        // isInstance also matches subclasses. With several matches, the first in insertion order
        // wins.
        val instance = instances.firstOrNull { clazz.isInstance(it) }
            ?: (factories[clazz]?.invoke()
                ?: throw DependencyNotFoundException(buildMissingMessage(clazz.simpleName))).also { instances.add(it) }
        // Unchecked cast; a wrong type only fails later, where the caller uses the value.
        return instance as T
    }

    fun <T : Any> instanceOrFactoryByType(clazz: KClass<T>): T = resolveFrom(clazz)

    inline fun <reified T : Any> get(): T = resolveFrom(T::class)

    inline fun <reified T : Any> getInstance(): T = resolveFrom(T::class)

    companion object {
        // A null name is inserted as the text "null".
        fun buildMissingMessage(serviceName: String?): String {
            return "В начале нужно зарегистрировать такой сервис - $serviceName, перед тем как его вызвать"
        }

        fun describeMissing(serviceName: String?): String = buildMissingMessage(serviceName)

        fun describeMissing(clazz: Class<*>): String = buildMissingMessage(clazz.simpleName)

        fun notFoundMessage(serviceName: String?): String = buildMissingMessage(serviceName)

        fun missingMessage(serviceName: String?): String = buildMissingMessage(serviceName)

        fun missingDependencyMessage(serviceName: String?): String = buildMissingMessage(serviceName)

        fun instancesOf(container: DiContainer): MutableSet<Any> = container.instances

        fun factoriesOf(container: DiContainer): MutableMap<KClass<*>, () -> Any> = container.factories

        fun getInstances(container: DiContainer): MutableSet<Any> = container.instances

        fun getFactories(container: DiContainer): MutableMap<KClass<*>, () -> Any> = container.factories

        fun instances(container: DiContainer): MutableSet<Any> = container.instances

        fun factories(container: DiContainer): MutableMap<KClass<*>, () -> Any> = container.factories
    }
}
