/*
 * Resolves SidAuthFeatures and wraps it in a SidAuthFeaturesHolder. Each lookup first reuses an
 * instance the container already holds. Failing that, it calls a registered factory and stores the
 * result, so later lookups reuse it. If the owner's own container fails, the same steps run on the
 * container from resolveContainer. DependencyNotFoundException escapes only when that second
 * container also has nothing, or gives a value of another type.
 */
package org.koin.generated.DefaultKy

import org.koin.generated.DefaultKy.LogSupport.logger

class SidAuthFeaturesServiceResolver(
    private val owner: DependencyContainer,
) : () -> SidAuthFeaturesHolder {

    override fun invoke(): SidAuthFeaturesHolder {
        logger.i("Запрошена зависимость с добавлением в контейнер - ${SidAuthFeatures::class}", "DI CONTAINER")
        // runCatching catches every exception, factory errors included, so any failure sends the
        // lookup to the fallback container, not only a missing entry.
        val features = runCatching {
            val container = owner.container
            (container.instancesOf().filterIsInstance<SidAuthFeatures>().firstOrNull()
                ?: (container.factoriesOf()[SidAuthFeatures::class] as (() -> Any?)?)?.invoke()
                    ?.also { container.instancesOf().add(it) }
                ?: throw DependencyNotFoundException(container.describeMissing(SidAuthFeatures::class.simpleName))) as? SidAuthFeatures
                ?: throw DependencyNotFoundException(container.describeMissing(SidAuthFeatures::class.simpleName))
        }.getOrElse {
            // The owner's own container could not provide it, so another container is asked
            val container = owner.resolveContainer(owner)
            (container.instancesOf().filterIsInstance<SidAuthFeatures>().firstOrNull()
                ?: (container.factoriesOf()[SidAuthFeatures::class] as (() -> Any?)?)?.invoke()
                    ?.also { container.instancesOf().add(it) }
                ?: throw DependencyNotFoundException(missingDependencyMessage(SidAuthFeatures::class.java))) as? SidAuthFeatures
                ?: throw DependencyNotFoundException(missingDependencyMessage(SidAuthFeatures::class.java))
        }
        return SidAuthFeaturesHolder(features)
    }
}
