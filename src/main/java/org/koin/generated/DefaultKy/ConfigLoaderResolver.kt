/*
 * Resolves a ConfigLoader from the dependency container and logs each request. It reuses an
 * already cached instance if there is one; otherwise it builds one with the registered factory and
 * caches it. If that lookup fails, the same steps run against a scope created from the container.
 */
package org.koin.generated.DefaultKy

object ConfigLoaderResolver : () -> ConfigLoader {
    override fun invoke(): ConfigLoader {
        return ContainerFactory.getContainer().let { container ->
            LogSupport.logger.info(
                "Запрошена зависимость с добавлением в контейнер - ",
                ConfigLoader::class,
                "DI CONTAINER"
            )

            // Try the app container first; on any failure resolve from a scope container instead
            container.runCatching {
                // Any exception here, including DependencyNotFoundException, is caught by
                // runCatching and turned into null, which starts the scope fallback.
                getContainer().run {
                    (instances.filterIsInstance<ConfigLoader>().firstOrNull() ?: run {
                        // A newly built instance is cached, so later calls return it without
                        // running the factory again.
                        factories[ConfigLoader::class]?.invoke()?.also { instance ->
                            instances.add(instance)
                        } ?: throw DependencyNotFoundException(
                            describeMissing(
                                ConfigLoader::class.simpleName
                            )
                        )
                    }) as? ConfigLoader ?: throw DependencyNotFoundException(
                        describeMissing(
                            ConfigLoader::class.simpleName
                        )
                    )
                }
            }.getOrNull() ?: run {
                // Errors in this fallback are not caught and reach the caller.
                createScope(container, container).run {
                    (instances.filterIsInstance<ConfigLoader>().firstOrNull() ?: run {
                        factories[ConfigLoader::class]?.invoke()?.also { instance ->
                            instances.add(instance)
                        } ?: throw DependencyNotFoundException(
                            missingDependencyMessage(ConfigLoader::class.java)
                        )
                    }) as? ConfigLoader ?: throw DependencyNotFoundException(
                        missingDependencyMessage(ConfigLoader::class.java)
                    )
                }
            }
        }
    }
}
