/*
 * Builds a PdfPageRenderer from an OkConnectorHolder and a PdfBitmapExtractor. It logs each
 * request, then resolves the holder before the extractor, so any instance the holder's factory
 * creates is already cached when the extractor is looked up. A lookup failing in the container's
 * own DiContainer is retried in the scope container from ScopeFactory.resolveContainer, with a
 * different message builder.
 */
package org.koin.generated.DefaultKy

import kotlin.reflect.KClass
import kotlin.reflect.cast
import kotlin.reflect.safeCast

internal class ServiceTupleFactory(
    private val container: DependencyContainer,
) : () -> PdfPageRenderer {
    operator override fun invoke(): PdfPageRenderer {
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", OkConnectorHolder::class, "DI CONTAINER", null, 12)
        // The fallback runs on any exception from the first attempt. The first attempt describes a
        // missing type by its simple name, the fallback by its Java class.
        val okConnectorHolder: OkConnectorHolder = runCatching { find(container.container, OkConnectorHolder::class) { DiContainer.describeMissing(it.simpleName) } }.getOrElse { find(ScopeFactory.resolveContainer(container, container), OkConnectorHolder::class) { ClassNames.missingDependencyMessage(it.java) } }
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", PdfBitmapExtractor::class, "DI CONTAINER", null, 12)
        val pdfBitmapExtractor: PdfBitmapExtractor = runCatching { find(container.container, PdfBitmapExtractor::class) { DiContainer.describeMissing(it.simpleName) } }.getOrElse { find(ScopeFactory.resolveContainer(container, container), PdfBitmapExtractor::class) { ClassNames.missingDependencyMessage(it.java) } }
        // Both dependencies are resolved before construction, so a missing one throws
        // DependencyNotFoundException and no renderer is built.
        return PdfPageRenderer(okConnectorHolder, pdfBitmapExtractor)
    }

    // Reuses a cached instance of the type, otherwise creates one through the registered factory and caches it.
    private fun <T : Any> find(container: DiContainer, type: KClass<T>, missingMessage: (KClass<T>) -> String): T {
        // A hit here returns without consulting factories, so a factory runs only while no
        // instance of the type or a subtype is cached.
        val existing = container.instances.firstOrNull { type.isInstance(it) }
        if (existing != null) {
            return type.cast(existing)
        }

        val factory = container.factories[type]
        val created = factory?.invoke()
        if (created != null) {
            // The created instance is cached before the cast check, so later calls for the same
            // type return it from the cache.
            container.instances.add(created)
            return type.safeCast(created) ?: throw DependencyNotFoundException(missingMessage(type))
        }

        throw DependencyNotFoundException(missingMessage(type))
    }
}
