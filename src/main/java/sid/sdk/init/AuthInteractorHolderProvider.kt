/*
 * Returns an AuthInitializer by reusing one already stored in a container's instance list, or else
 * by building one with the factory registered for AuthInitializer and storing it. The first
 * attempt runs inside runCatching against the container that DependencyContainer gives for a new
 * ContainerFactory root. Any failure there triggers the same lookup in a container made by
 * ScopeFactory, and exceptions from that second lookup reach the caller.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.Logger2
import org.koin.generated.DefaultKy.DependencyContainer
import org.koin.generated.DefaultKy.DependencyNotFoundException
import org.koin.generated.DefaultKy.DependencyErrors
import org.koin.generated.DefaultKy.ScopeFactory
import org.koin.generated.DefaultKy.AuthInitializer
import org.koin.generated.DefaultKy.DiContainer
import org.koin.generated.DefaultKy.ContainerFactory

object AuthInteractorHolderProvider : () -> AuthInitializer {
    override fun invoke(): AuthInitializer {
        val root = ContainerFactory.create()
        Logger2.i(
            "Запрошена зависимость с добавлением в контейнер - ",
            AuthInitializer::class,
            "DI CONTAINER",
            null,
            12,
        )
        val result = runCatching {
            val container = DependencyContainer.getContainer(root)
            // Stored instances are searched first, so repeated calls return the same object
            // instead of running the factory again.
            var instance = DiContainer.instancesOf(container).firstOrNull { it is AuthInitializer }
            if (instance == null) {
                val factory = DiContainer.factoriesOf(container)[AuthInitializer::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.describeMissing(AuthInitializer::class.simpleName))
                // Storing the new instance here is what lets the search above find it on the next
                // call.
                DiContainer.instancesOf(container).add(instance)
            }
            // The safe cast turns a result of the wrong type into DependencyNotFoundException,
            // which runCatching captures just like a missing factory.
            instance as? AuthInitializer
                ?: throw DependencyNotFoundException(DiContainer.describeMissing(AuthInitializer::class.simpleName))
        }
        // Lookup in the root container failed: resolve through a derived container instead
        if (result.exceptionOrNull() != null) {
            val container = ScopeFactory.create(root, root)
            var instance = DiContainer.instancesOf(container).firstOrNull { it is AuthInitializer }
            if (instance == null) {
                val factory = DiContainer.factoriesOf(container)[AuthInitializer::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(AuthInitializer::class.java))
                DiContainer.instancesOf(container).add(instance)
            }
            return instance as? AuthInitializer
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(AuthInitializer::class.java))
        }
        // Reached only after the first attempt succeeded, so getOrThrow returns the value.
        return result.getOrThrow()
    }
}
