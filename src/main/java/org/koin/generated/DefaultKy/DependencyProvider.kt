/*
 * Builds a ConfigLoader on demand by resolving its five dependencies from the DI container it was
 * given, then passing them to the ConfigLoader constructor. DependencyProvider implements
 * Function0<ConfigLoader>, so an instance can be called as provider() or passed wherever a () ->
 * ConfigLoader is expected. Each dependency goes through the same two stages. The first uses the
 * container from DependencyContainer.getContainer, reusing a cached instance or running and
 * caching a registered factory. If that stage fails for any reason, the second searches a
 * container from ScopeFactory.create the same way. Dependencies are cached in the container that
 * supplied them, but the ConfigLoader is built anew on every invoke and stored nowhere.
 */
package org.koin.generated.DefaultKy


// Создаёт ConfigLoader из зависимостей контейнера
class DependencyProvider(val container: DependencyContainer): Function0<ConfigLoader> {
    /**
     * Resolves CoroutineScopes, RamStorage, ConfigRamStorage, ConfigManager and DependencyBundle in
     * that order, each with the same two-stage lookup, then builds the ConfigLoader. If a later
     * stage throws, the instances from earlier stages stay cached and nothing is rolled back.
     */
    override fun invoke(): ConfigLoader {
        // Явное добавление в контейнер для КЛАСС - CoroutineScopes
        val container = this.container
        // clazz only feeds the log line below; the lookups name CoroutineScopes::class directly.
        val clazz = CoroutineScopes::class
        // The log runs before the lookup, so it appears on every call, even when a cached instance
        // is returned at once.
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", clazz, "DI CONTAINER")
        val diContainer = DependencyContainer.getContainer(container)
        // runCatching catches every exception inside, including one thrown by the factory itself.
        // takeIf/getOrNull then turns any failure into null, and control moves to the scope
        // fallback instead of propagating. As a result, the describeMissing messages built in this
        // block never reach the caller.
        var value = runCatching {
            // 1. Сначала пробуем получить уже созданный экземпляр
            val existing = diContainer.instancesOf.find { it is CoroutineScopes }
            // find returns the first cached object that is a CoroutineScopes or a subtype, so a
            // cached subclass instance also satisfies this lookup. If instancesOf holds two
            // matches [x, y], x is returned.
            if (existing != null) {
                // The is-check in find guarantees this cast succeeds. return@runCatching leaves
                // only the lambda, yielding a successful Result rather than returning from invoke.
                return@runCatching existing as CoroutineScopes
            }

            // 2. Если нет экземпляра, используем фабрику
            val factory = diContainer.factoriesOf[CoroutineScopes::class]
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(CoroutineScopes::class.simpleName)
                )

            // 3. Если фабрика зарегистрирована, создаем экземпляр
            val newInstance = factory()
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(CoroutineScopes::class.simpleName)
                )

            // 4. Сохраняем созданный экземпляр
            diContainer.instancesOf += newInstance

            // as? yields null when the factory produced another type, and the throw then makes the
            // Result a failure, which sends control to the fallback.
            newInstance as? CoroutineScopes
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(CoroutineScopes::class.simpleName)
                )

        }.takeIf { it.isSuccess }?.getOrNull()
                    ?:runCatching {
                        // The fallback passes the same container as both arguments. Only this
                        // stage's exception escapes: getOrElse { throw it } rethrows whatever was
                        // caught, so a missing dependency surfaces as a
                        // DependencyNotFoundException carrying simpleNameOf's text.
                        val scopeContainer = ScopeFactory.create(container, container)
                        // The order matches stage one: a cached match in the scope container
                        // first, then its registered factory, whose non-null result is appended to
                        // that container's instancesOf. A missing factory and a null factory
                        // result end in the same exception.
                        val found = scopeContainer.instancesOf.find { it is CoroutineScopes }
                            ?: (scopeContainer.factoriesOf[CoroutineScopes::class]?.invoke()?.also { scopeContainer.instancesOf += it }
                                ?: throw DependencyNotFoundException(
                                    simpleNameOf(CoroutineScopes::class.java)
                                ))
                        // found is non-null at this point, so this elvis fires only when the
                        // cached or produced object is not a CoroutineScopes.
                        found as? CoroutineScopes
                            ?: throw DependencyNotFoundException(
                                simpleNameOf(CoroutineScopes::class.java)
                            )
                    }.getOrElse { throw it }
        // value is non-null here, because both stages either produce a CoroutineScopes or throw.
        val coroutineScopes = (value as CoroutineScopes)
        // Явное добавление в контейнер для КЛАСС - RamStorage
        val container1 = container
        // The RamStorage stage runs only after CoroutineScopes resolved; an exception above skips
        // this stage and every later one.
        val clazz1 = RamStorage::class
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", clazz1, "DI CONTAINER")
        val diContainer1 = DependencyContainer.getContainer(container1)
        // As with CoroutineScopes, any exception in this block, a factory crash included, is
        // swallowed and leads to the fallback below.
        var value1 = runCatching {
            // 1. Сначала пробуем получить уже созданный экземпляр
            val existing = diContainer1.instancesOf.find { it is RamStorage }
            if (existing != null) {
                return@runCatching existing as RamStorage
            }

            // 2. Если нет экземпляра, используем фабрику
            val factory = diContainer1.factoriesOf[RamStorage::class]
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(RamStorage::class.simpleName)
                )

            // 3. Если фабрика зарегистрирована, создаем экземпляр
            val newInstance = factory()
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(RamStorage::class.simpleName)
                )

            // 4. Сохраняем созданный экземпляр
            diContainer1.instancesOf += newInstance

            newInstance as? RamStorage
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(RamStorage::class.simpleName)
                )

        }.takeIf { it.isSuccess }?.getOrNull()
                    ?:runCatching {
                        // ScopeFactory.create is called anew for each dependency that reaches its
                        // fallback, so if two dependencies fall back it runs twice.
                        val scopeContainer = ScopeFactory.create(container1, container1)
                        val found = scopeContainer.instancesOf.find { it is RamStorage }
                            ?: (scopeContainer.factoriesOf[RamStorage::class]?.invoke()?.also { scopeContainer.instancesOf += it }
                                ?: throw DependencyNotFoundException(
                                    simpleNameOf(RamStorage::class.java)
                                ))
                        found as? RamStorage
                            ?: throw DependencyNotFoundException(
                                simpleNameOf(RamStorage::class.java)
                            )
                    }.getOrElse { throw it }
        // ramStorage is passed to ConfigLoader as generalRamStorage.
        val ramStorage = (value1 as RamStorage)
        // Явное добавление в контейнер для КЛАСС - ConfigRamStorage
        val container2 = container
        val clazz2 = ConfigRamStorage::class
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", clazz2, "DI CONTAINER")
        val diContainer2 = DependencyContainer.getContainer(container2)
        // This is the same two-stage lookup, here for ConfigRamStorage.
        var value2 = runCatching {
            // 1. Сначала пробуем получить уже созданный экземпляр
            val existing = diContainer2.instancesOf.find { it is ConfigRamStorage }
            if (existing != null) {
                return@runCatching existing as ConfigRamStorage
            }

            // 2. Если нет экземпляра, используем фабрику
            val factory = diContainer2.factoriesOf[ConfigRamStorage::class]
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(ConfigRamStorage::class.simpleName)
                )

            // 3. Если фабрика зарегистрирована, создаем экземпляр
            val newInstance = factory()
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(ConfigRamStorage::class.simpleName)
                )

            // 4. Сохраняем созданный экземпляр
            diContainer2.instancesOf += newInstance

            newInstance as? ConfigRamStorage
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(ConfigRamStorage::class.simpleName)
                )

        }.takeIf { it.isSuccess }?.getOrNull()
                    ?:runCatching {
                        // This is reached only when stage one for ConfigRamStorage failed, for
                        // example when no factory is registered under ConfigRamStorage::class in
                        // the first container.
                        val scopeContainer = ScopeFactory.create(container2, container2)
                        val found = scopeContainer.instancesOf.find { it is ConfigRamStorage }
                            ?: (scopeContainer.factoriesOf[ConfigRamStorage::class]?.invoke()?.also { scopeContainer.instancesOf += it }
                                ?: throw DependencyNotFoundException(
                                    simpleNameOf(ConfigRamStorage::class.java)
                                ))
                        found as? ConfigRamStorage
                            ?: throw DependencyNotFoundException(
                                simpleNameOf(ConfigRamStorage::class.java)
                            )
                    }.getOrElse { throw it }
        // configRamStorage is looked up by its own class key and fills the configRamStorage
        // parameter, separately from ramStorage.
        val configRamStorage = (value2 as ConfigRamStorage)
        // Явное добавление в контейнер для КЛАСС - ConfigManager
        val container3 = container
        val clazz3 = ConfigManager::class
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", clazz3, "DI CONTAINER")
        val diContainer3 = DependencyContainer.getContainer(container3)
        // This is the same two-stage lookup, keyed by ConfigManager::class.
        var value3 = runCatching {
            // 1. Сначала пробуем получить уже созданный экземпляр
            val existing = diContainer3.instancesOf.find { it is ConfigManager }
            if (existing != null) {
                return@runCatching existing as ConfigManager
            }

            // 2. Если нет экземпляра, используем фабрику
            val factory = diContainer3.factoriesOf[ConfigManager::class]
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(ConfigManager::class.simpleName)
                )

            // 3. Если фабрика зарегистрирована, создаем экземпляр
            val newInstance = factory()
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(ConfigManager::class.simpleName)
                )

            // 4. Сохраняем созданный экземпляр
            diContainer3.instancesOf += newInstance

            newInstance as? ConfigManager
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(ConfigManager::class.simpleName)
                )

        }.takeIf { it.isSuccess }?.getOrNull()
                    ?:runCatching {
                        val scopeContainer = ScopeFactory.create(container3, container3)
                        val found = scopeContainer.instancesOf.find { it is ConfigManager }
                            ?: (scopeContainer.factoriesOf[ConfigManager::class]?.invoke()?.also { scopeContainer.instancesOf += it }
                                ?: throw DependencyNotFoundException(
                                    simpleNameOf(ConfigManager::class.java)
                                ))
                        found as? ConfigManager
                            ?: throw DependencyNotFoundException(
                                simpleNameOf(ConfigManager::class.java)
                            )
                    }.getOrElse { throw it }
        // configManager fills ConfigLoader's loadConfigUseCase parameter.
        val configManager = (value3 as ConfigManager)
        // Явное добавление в контейнер для КЛАСС - DependencyBundle
        val container4 = container
        val clazz4 = DependencyBundle::class
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", clazz4, "DI CONTAINER")
        val diContainer4 = DependencyContainer.getContainer(container4)
        // DependencyBundle is the last stage, so an exception escaping its fallback ends invoke
        // without building a ConfigLoader.
        var value4 = runCatching {
            // 1. Сначала пробуем получить уже созданный экземпляр
            val existing = diContainer4.instancesOf.find { it is DependencyBundle }
            if (existing != null) {
                return@runCatching existing as DependencyBundle
            }

            // 2. Если нет экземпляра, используем фабрику
            val factory = diContainer4.factoriesOf[DependencyBundle::class]
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(DependencyBundle::class.simpleName)
                )

            // 3. Если фабрика зарегистрирована, создаем экземпляр
            val newInstance = factory()
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(DependencyBundle::class.simpleName)
                )

            // 4. Сохраняем созданный экземпляр
            diContainer4.instancesOf += newInstance

            newInstance as? DependencyBundle
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(DependencyBundle::class.simpleName)
                )

        }.takeIf { it.isSuccess }?.getOrNull()
                    ?:runCatching {
                        // Like the other fallbacks, this one builds its scope container from
                        // container4, which is the same object as this.container.
                        val scopeContainer = ScopeFactory.create(container4, container4)
                        val found = scopeContainer.instancesOf.find { it is DependencyBundle }
                            ?: (scopeContainer.factoriesOf[DependencyBundle::class]?.invoke()?.also { scopeContainer.instancesOf += it }
                                ?: throw DependencyNotFoundException(
                                    simpleNameOf(DependencyBundle::class.java)
                                ))
                        found as? DependencyBundle
                            ?: throw DependencyNotFoundException(
                                simpleNameOf(DependencyBundle::class.java)
                            )
                    }.getOrElse { throw it }
        val dependencyBundle = (value4 as DependencyBundle)
        // dependencyBundle is passed as checkConfigUseCase.
        return ConfigLoader(
            coroutineScopes = coroutineScopes,
            generalRamStorage = ramStorage,
            configRamStorage = configRamStorage,
            loadConfigUseCase = configManager,
            checkConfigUseCase = dependencyBundle,
        )
    }
}
