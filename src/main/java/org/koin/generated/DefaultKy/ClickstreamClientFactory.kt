/*
 * Builds a ClickstreamClient by resolving four dependencies from the container in a fixed order:
 * Context, RamStorage, NetClient, then CoroutineScopes. Each one is resolved the same way. The
 * code first looks in the registry returned by DependencyContainer.getContainer, and if any
 * exception arises there, it retries against the registry from ScopeFactory.create. Inside a
 * registry, an instance already in its instance list wins; otherwise the factory keyed by that
 * class is called and its result is added to the list, so later lookups reuse it.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import logging.LogSupport

/**
 * Acts as a no-argument function that can be called whenever a ClickstreamClient is wanted; each
 * invoke constructs a new client, while its four dependencies may be instances already cached in a
 * registry.
 */
class ClickstreamClientFactory(@JvmField val container: DependencyContainer) : Function0<ClickstreamClient> {
    override fun invoke(): ClickstreamClient {
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", Context::class, "DI CONTAINER", null, 12)
        // Any exception in this block sends the lookup to the fallback registry below: a missing
        // factory, a factory that throws, or a failed cast.
        val context = runCatching {
            val registry = DependencyContainer.getContainer(container)
            val instances = registry.getInstances()
            // The match is an is-check, so the first stored instance of Context or of any subtype
            // is taken, in list order.
            var found = instances.firstOrNull { it is Context }
            if (found == null) {
                // Factories are keyed by the exact KClass, so a factory registered only under a
                // subtype of Context is not found here and the lookup throws.
                found = registry.getFactories()[Context::class]?.let { it() } ?: throw DependencyNotFoundException(DependencyRegistry.describeMissing(Context::class.simpleName))
                // Adding the new object to the registry's own list means later lookups of this
                // type in that registry return it instead of calling the factory again.
                instances.add(found)
            }
            found as? Context ?: throw DependencyNotFoundException(DependencyRegistry.describeMissing(Context::class.simpleName))
        }.getOrElse {
            val registry = ScopeFactory.create(container, container)
            val instances = registry.getInstances()
            var found = instances.firstOrNull { it is Context }
            if (found == null) {
                found = registry.getFactories()[Context::class]?.let { it() } ?: throw DependencyNotFoundException(TypeNames.getSimpleNameOf(Context::class.java))
                instances.add(found)
            }
            found as? Context ?: throw DependencyNotFoundException(TypeNames.getSimpleNameOf(Context::class.java))
        }
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", RamStorage::class, "DI CONTAINER", null, 12)
        val ramStorage = runCatching {
            val registry = DependencyContainer.getContainer(container)
            val instances = registry.getInstances()
            var found = instances.firstOrNull { it is RamStorage }
            if (found == null) {
                found = registry.getFactories()[RamStorage::class]?.let { it() } ?: throw DependencyNotFoundException(DependencyRegistry.describeMissing(RamStorage::class.simpleName))
                instances.add(found)
            }
            found as? RamStorage ?: throw DependencyNotFoundException(DependencyRegistry.describeMissing(RamStorage::class.simpleName))
        }.getOrElse {
            val registry = ScopeFactory.create(container, container)
            val instances = registry.getInstances()
            var found = instances.firstOrNull { it is RamStorage }
            if (found == null) {
                found = registry.getFactories()[RamStorage::class]?.let { it() } ?: throw DependencyNotFoundException(TypeNames.getSimpleNameOf(RamStorage::class.java))
                instances.add(found)
            }
            found as? RamStorage ?: throw DependencyNotFoundException(TypeNames.getSimpleNameOf(RamStorage::class.java))
        }
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", NetClient::class, "DI CONTAINER", null, 12)
        val netClient = runCatching {
            val registry = DependencyContainer.getContainer(container)
            val instances = registry.getInstances()
            var found = instances.firstOrNull { it is NetClient }
            if (found == null) {
                found = registry.getFactories()[NetClient::class]?.let { it() } ?: throw DependencyNotFoundException(DependencyRegistry.describeMissing(NetClient::class.simpleName))
                instances.add(found)
            }
            found as? NetClient ?: throw DependencyNotFoundException(DependencyRegistry.describeMissing(NetClient::class.simpleName))
        }.getOrElse {
            val registry = ScopeFactory.create(container, container)
            val instances = registry.getInstances()
            var found = instances.firstOrNull { it is NetClient }
            if (found == null) {
                found = registry.getFactories()[NetClient::class]?.let { it() } ?: throw DependencyNotFoundException(TypeNames.getSimpleNameOf(NetClient::class.java))
                instances.add(found)
            }
            found as? NetClient ?: throw DependencyNotFoundException(TypeNames.getSimpleNameOf(NetClient::class.java))
        }
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER", null, 12)
        val coroutineScopes = runCatching {
            val registry = DependencyContainer.getContainer(container)
            val instances = registry.getInstances()
            var found = instances.firstOrNull { it is CoroutineScopes }
            if (found == null) {
                found = registry.getFactories()[CoroutineScopes::class]?.let { it() } ?: throw DependencyNotFoundException(DependencyRegistry.describeMissing(CoroutineScopes::class.simpleName))
                instances.add(found)
            }
            found as? CoroutineScopes ?: throw DependencyNotFoundException(DependencyRegistry.describeMissing(CoroutineScopes::class.simpleName))
        }.getOrElse {
            val registry = ScopeFactory.create(container, container)
            val instances = registry.getInstances()
            var found = instances.firstOrNull { it is CoroutineScopes }
            if (found == null) {
                found = registry.getFactories()[CoroutineScopes::class]?.let { it() } ?: throw DependencyNotFoundException(TypeNames.getSimpleNameOf(CoroutineScopes::class.java))
                instances.add(found)
            }
            found as? CoroutineScopes ?: throw DependencyNotFoundException(TypeNames.getSimpleNameOf(CoroutineScopes::class.java))
        }
        // The four values are passed positionally in resolution order; none can be null here,
        // since every miss throws before this point.
        return ClickstreamClient(context, ramStorage, netClient, coroutineScopes)
    }
}
