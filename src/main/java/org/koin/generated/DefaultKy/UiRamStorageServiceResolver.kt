/*
 * Supplies UiRamStorage wrapped in a UiRamStorageHolder. It tries the owner's container first: an
 * already held instance wins, or else a registered factory's result is added to the instances for
 * reuse. Any exception there switches to the container returned by resolveContainer, where the
 * same order repeats. A missing or mistyped result in that second container throws
 * DependencyNotFoundException with a message from missingDependencyMessage.
 */
package org.koin.generated.DefaultKy

import org.koin.generated.DefaultKy.LogSupport.logger

class UiRamStorageServiceResolver(
    private val owner: DependencyContainer,
) : () -> UiRamStorageHolder {

    override fun invoke(): UiRamStorageHolder {
        logger.i("Запрошена зависимость с добавлением в контейнер - ${UiRamStorage::class}", "DI CONTAINER")
        // A factory that returns null counts as missing, and a value that is not UiRamStorage
        // fails the as? cast, so both cases fall through to the fallback.
        val storage = runCatching {
            val container = owner.container
            (container.instancesOf().filterIsInstance<UiRamStorage>().firstOrNull()
                ?: (container.factoriesOf()[UiRamStorage::class] as (() -> Any?)?)?.invoke()
                    ?.also { container.instancesOf().add(it) }
                ?: throw DependencyNotFoundException(container.describeMissing(UiRamStorage::class.simpleName))) as? UiRamStorage
                ?: throw DependencyNotFoundException(container.describeMissing(UiRamStorage::class.simpleName))
        }.getOrElse {
            // The owner's own container could not provide it, so another container is asked
            val container = owner.resolveContainer(owner)
            (container.instancesOf().filterIsInstance<UiRamStorage>().firstOrNull()
                ?: (container.factoriesOf()[UiRamStorage::class] as (() -> Any?)?)?.invoke()
                    ?.also { container.instancesOf().add(it) }
                ?: throw DependencyNotFoundException(missingDependencyMessage(UiRamStorage::class.java))) as? UiRamStorage
                ?: throw DependencyNotFoundException(missingDependencyMessage(UiRamStorage::class.java))
        }
        return UiRamStorageHolder(storage)
    }
}
