/*
 * Builds an ElkUiViewModel on each invoke by resolving five dependencies from the container, in
 * argument order: UiRamStorage, ElkController, AnalyticDependencies, ElkAnalyticsConfig and
 * CoroutineScopes. Each dependency goes through the same steps: log the request, look it up in the
 * scope from container.getContainer(), and on any failure there repeat the lookup in a scope from
 * createScope(container, container). Within a scope an existing instance wins; otherwise the
 * factory registered under the class is invoked and its result is stored in that scope's instance
 * list, so later resolutions reuse it. A dependency missing from both scopes throws
 * DependencyNotFoundException out of invoke, and the dependencies after it are not resolved.
 */
package org.koin.generated.DefaultKy


/**
 * The container is kept for the object's lifetime and queried afresh on every invoke, so instances
 * added to its scopes between calls are picked up.
 */
internal class ElkUiViewModelFactory(private val container: DependencyContainer) : () -> ElkUiViewModel {
    override fun invoke(): ElkUiViewModel =
        ElkUiViewModel(
            uiRamStorage = run {
                // Logs which type is requested before any lookup, so a failing resolution still
                // leaves its type in the log under the DI CONTAINER tag.
                LogSupport.i(
                "Запрошена зависимость с добавлением в контейнер - ",
                UiRamStorage::class,
                "DI CONTAINER"
                )
                // runCatching traps any Throwable from this block, including an error from
                // getContainer(), a failing factory, or the DependencyNotFoundException thrown
                // below, and hands control to the getOrElse fallback.
                runCatching {
                    val scope = container.getContainer()
                    // filterIsInstance picks matching entries from the scope's instance list; when
                    // several match, the first one is used.
                    val instances = scope.instancesOf().filterIsInstance<UiRamStorage>()
                    // Example: with no stored UiRamStorage but a registered factory, the first
                    // invoke calls the factory and adds the result to instancesOf(); a second
                    // invoke then finds it in the filtered list and does not call the factory
                    // again.
                    val instance =
                        instances.firstOrNull()
                            ?: scope.factoriesOf()[UiRamStorage::class]?.invoke()?.also { created ->
                                scope.instancesOf().add(created)
                            }
                    // The factory result is only loosely typed, so the safe cast turns a result of
                    // another type into null; null from either source leads to the throw with
                    // describeMissing's message.
                    instance?.let { it as? UiRamStorage }
                        ?: throw DependencyNotFoundException(
                            scope.describeMissing(UiRamStorage::class.simpleName)
                        )
                }.getOrElse {
                    // Fallback scope built with the same container for both arguments; the lookup
                    // repeats the primary path exactly, except that the missing-dependency message
                    // comes from missingDependencyMessage.
                    val scope = createScope(container, container)
                    val instances = scope.instancesOf().filterIsInstance<UiRamStorage>()
                    val instance =
                        instances.firstOrNull()
                            ?: scope.factoriesOf()[UiRamStorage::class]?.invoke()?.also { created ->
                                scope.instancesOf().add(created)
                            }
                    // This throw sits outside runCatching, so it leaves invoke and stops
                    // construction of the view model.
                    instance?.let { it as? UiRamStorage }
                        ?: throw DependencyNotFoundException(
                            missingDependencyMessage(UiRamStorage::class.java)
                        )
                }
            },
            elkInteractor = run {
                // elkInteractor receives the ElkController resolved by the same two-scope
                // procedure as uiRamStorage.
                LogSupport.i(
                "Запрошена зависимость с добавлением в контейнер - ",
                ElkController::class,
                "DI CONTAINER"
                )
                runCatching {
                    val scope = container.getContainer()
                    val instances = scope.instancesOf().filterIsInstance<ElkController>()
                    val instance =
                        instances.firstOrNull()
                            ?: scope.factoriesOf()[ElkController::class]?.invoke()?.also { created ->
                                scope.instancesOf().add(created)
                            }
                    instance?.let { it as? ElkController }
                        ?: throw DependencyNotFoundException(
                            scope.describeMissing(ElkController::class.simpleName)
                        )
                }.getOrElse {
                    val scope = createScope(container, container)
                    val instances = scope.instancesOf().filterIsInstance<ElkController>()
                    val instance =
                        instances.firstOrNull()
                            ?: scope.factoriesOf()[ElkController::class]?.invoke()?.also { created ->
                                scope.instancesOf().add(created)
                            }
                    instance?.let { it as? ElkController }
                        ?: throw DependencyNotFoundException(
                            missingDependencyMessage(ElkController::class.java)
                        )
                }
            },
            clickInteractor = run {
                // clickInteractor receives an AnalyticDependencies instance; instances cached by
                // the earlier resolutions stay in their scopes even if this one throws.
                LogSupport.i(
                "Запрошена зависимость с добавлением в контейнер - ",
                AnalyticDependencies::class,
                "DI CONTAINER"
                )
                runCatching {
                    val scope = container.getContainer()
                    val instances = scope.instancesOf().filterIsInstance<AnalyticDependencies>()
                    val instance =
                        instances.firstOrNull()
                            ?: scope.factoriesOf()[AnalyticDependencies::class]?.invoke()?.also { created ->
                                scope.instancesOf().add(created)
                            }
                    instance?.let { it as? AnalyticDependencies }
                        ?: throw DependencyNotFoundException(
                            scope.describeMissing(AnalyticDependencies::class.simpleName)
                        )
                }.getOrElse {
                    val scope = createScope(container, container)
                    val instances = scope.instancesOf().filterIsInstance<AnalyticDependencies>()
                    val instance =
                        instances.firstOrNull()
                            ?: scope.factoriesOf()[AnalyticDependencies::class]?.invoke()?.also { created ->
                                scope.instancesOf().add(created)
                            }
                    instance?.let { it as? AnalyticDependencies }
                        ?: throw DependencyNotFoundException(
                            missingDependencyMessage(AnalyticDependencies::class.java)
                        )
                }
            },
            statusHandler = run {
                // statusHandler receives the ElkAnalyticsConfig found in, or created into, one of
                // the two scopes.
                LogSupport.i(
                "Запрошена зависимость с добавлением в контейнер - ",
                ElkAnalyticsConfig::class,
                "DI CONTAINER"
                )
                runCatching {
                    val scope = container.getContainer()
                    val instances = scope.instancesOf().filterIsInstance<ElkAnalyticsConfig>()
                    val instance =
                        instances.firstOrNull()
                            ?: scope.factoriesOf()[ElkAnalyticsConfig::class]?.invoke()?.also { created ->
                                scope.instancesOf().add(created)
                            }
                    instance?.let { it as? ElkAnalyticsConfig }
                        ?: throw DependencyNotFoundException(
                            scope.describeMissing(ElkAnalyticsConfig::class.simpleName)
                        )
                }.getOrElse {
                    val scope = createScope(container, container)
                    val instances = scope.instancesOf().filterIsInstance<ElkAnalyticsConfig>()
                    val instance =
                        instances.firstOrNull()
                            ?: scope.factoriesOf()[ElkAnalyticsConfig::class]?.invoke()?.also { created ->
                                scope.instancesOf().add(created)
                            }
                    instance?.let { it as? ElkAnalyticsConfig }
                        ?: throw DependencyNotFoundException(
                            missingDependencyMessage(ElkAnalyticsConfig::class.java)
                        )
                }
            },
            coroutineScopes = run {
                // coroutineScopes is resolved last, so it is requested only after the four earlier
                // dependencies have succeeded.
                LogSupport.i(
                "Запрошена зависимость с добавлением в контейнер - ",
                CoroutineScopes::class,
                "DI CONTAINER"
                )
                runCatching {
                    val scope = container.getContainer()
                    val instances = scope.instancesOf().filterIsInstance<CoroutineScopes>()
                    val instance =
                        instances.firstOrNull()
                            ?: scope.factoriesOf()[CoroutineScopes::class]?.invoke()?.also { created ->
                                scope.instancesOf().add(created)
                            }
                    instance?.let { it as? CoroutineScopes }
                        ?: throw DependencyNotFoundException(
                            scope.describeMissing(CoroutineScopes::class.simpleName)
                        )
                }.getOrElse {
                    val scope = createScope(container, container)
                    val instances = scope.instancesOf().filterIsInstance<CoroutineScopes>()
                    val instance =
                        instances.firstOrNull()
                            ?: scope.factoriesOf()[CoroutineScopes::class]?.invoke()?.also { created ->
                                scope.instancesOf().add(created)
                            }
                    instance?.let { it as? CoroutineScopes }
                        ?: throw DependencyNotFoundException(
                            missingDependencyMessage(CoroutineScopes::class.java)
                        )
                }
            },
        )
}
