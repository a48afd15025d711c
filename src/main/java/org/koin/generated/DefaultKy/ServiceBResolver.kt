/*
 * invoke logs the request, then runs resolveFirst on the container from
 * DependencyContainer.getContainer. Any Throwable there, including from getContainer, sends it to
 * resolveSecond on a container from ScopeFactory.create, whose exceptions propagate. Both
 * resolvers return the first stored ServiceB instance, or else call the factory registered for
 * ServiceB::class, store its result and return it. They differ only in the exception message.
 */
package org.koin.generated.DefaultKy

import logging.LogSupport

/**
 * Resolves [ServiceB] from the DI container, falling back to a scoped container when that
 * fails, and wraps it in an [AuthFeaturesHolder].
 */
class ServiceBResolver(
    val dependencyContainer: DependencyContainer
) : () -> AuthFeaturesHolder {
    private fun resolveFirst(to: DiContainer): ServiceB {
        val serviceClass = ServiceB::class

        // The first instance that is a ServiceB wins, so the order of instancesOf decides.
        for (obj in DiContainer.instancesOf(to)) {
            if (serviceClass.isInstance(obj)) {
                return (if (obj is ServiceB) obj else null) ?: throw DependencyNotFoundException(
                    DiContainer.missingDependencyMessage(serviceClass.simpleName)
                )
            }
        }

        // A missing factory and a factory returning null both end in DependencyNotFoundException.
        val factory = DiContainer.factoriesOf(to)[serviceClass]
        var any = if (factory != null) factory() else null

        if (any == null) {
            throw DependencyNotFoundException(DiContainer.missingDependencyMessage(serviceClass.simpleName))
        } else {
            // The object is stored before its type is checked, so a later call finds it in the
            // loop instead of calling the factory again.
            DiContainer.instancesOf(to).add(any)
            return (if (any is ServiceB) any else null) ?: throw DependencyNotFoundException(
                DiContainer.missingDependencyMessage(serviceClass.simpleName)
            )
        }
    }
    private fun resolveSecond(to: DiContainer): ServiceB {
        val serviceClass = ServiceB::class

        for (obj in DiContainer.instancesOf(to)) {
            if (serviceClass.isInstance(obj)) {
                return (if (obj is ServiceB) obj else null) ?: throw DependencyNotFoundException(
                    ClassNames.simpleNameOf(ServiceB::class.java)
                )
            }
        }

        val factory = DiContainer.factoriesOf(to)[serviceClass]
        var any = if (factory != null) factory() else null

        if (any == null) {
            throw DependencyNotFoundException(ClassNames.simpleNameOf(ServiceB::class.java))
        } else {
            DiContainer.instancesOf(to).add(any)
            return (if (any is ServiceB) any else null) ?: throw DependencyNotFoundException(
                ClassNames.simpleNameOf(ServiceB::class.java)
            )
        }
    }
    override fun invoke(): AuthFeaturesHolder {
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", ServiceB::class, "DI CONTAINER")

        val runCatching = runCatching {
            val container = DependencyContainer.getContainer(dependencyContainer)
            resolveFirst(container)
        }

        val result = if (runCatching.isFailure) {
            val scopedContainer = ScopeFactory.create(dependencyContainer, dependencyContainer)
            resolveSecond(scopedContainer)
        } else
            runCatching.getOrThrow()
        // Whichever resolver succeeded, its ServiceB is wrapped the same way.
        return AuthFeaturesHolder(result)
    }
}
