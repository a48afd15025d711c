package org.koin.generated.DefaultKy

import kotlin.reflect.KClass

/*
 * More names the SDK's resolvers (ClickstreamClientFactory, ...) use for the lookups of DiSupport.kt: the
 * instances and factories of a container, and the missing-dependency message of the fallback lookup.
 */

/** The instances [this] container holds. */
fun DiContainer.getInstances(): MutableSet<Any> = instances

/** The factories registered with [this] container, by class. */
fun DiContainer.getFactories(): MutableMap<KClass<*>, () -> Any> = factories

object TypeNames {
    /** The missing-dependency message for [clazz]. */
    @JvmStatic
    fun getSimpleNameOf(clazz: Class<*>): String = DiContainer.buildMissingMessage(clazz.simpleName)
}

/** The instances of [this] container, as ContextProviderLambda asks for them. */
fun DiContainer.instances(): MutableSet<Any> = instances

/** The factories of [this] container, as ContextProviderLambda asks for them. */
fun DiContainer.factories(): MutableMap<KClass<*>, () -> Any> = factories

/** The container a lookup runs against when it is given one: that container itself. */
fun DiContainer.Companion.getContainer(diContainer: DiContainer): DiContainer = diContainer
