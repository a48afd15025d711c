/*
 * Builds a ConfigManager on demand by resolving five dependencies from the held container and
 * passing them to its constructor. For each dependency, in a fixed order, invoke logs the
 * requested type, tries the container's own lookup and, on any Throwable, retries through a scope
 * built from the same container. If both lookups fail for a dependency, that exception ends the
 * call: later dependencies are never requested and no ConfigManager is returned.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

/**
 * Zero-arity function object, so callers get a ConfigManager by invoking it with no arguments, and
 * each call constructs a new ConfigManager.
 */
class ConfigManagerFactory(
    val container: DependencyContainer
) : Lambda<ConfigManager>(0), Function0<ConfigManager> {
    // Each dependency is looked up in the container first; on failure the scope's registry is used instead.
    override fun invoke(): ConfigManager {
        // The log call comes before the lookup, so the entry appears even when resolution then
        // fails.
        LogSupport.Logger.i(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            ConfigLoaderFactory::class,
            "DI CONTAINER",
            null,
            12
        )
        // Resolved as ConfigLoaderFactory but handed to ConfigManager as its configRepository
        // argument.
        val configLoaderFactory = try {
            DependencyContainer.getContainer(container).get<ConfigLoaderFactory>()
        } catch (e: Throwable) {
            // Because the catch takes Throwable, errors as well as exceptions from the first
            // lookup reach this fallback, and an exception thrown here is not caught.
            ScopeFactory.scopeOf(container, container).get<ConfigLoaderFactory>()
        }
        LogSupport.Logger.i(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            ConfigRamStorage::class,
            "DI CONTAINER",
            null,
            12
        )
        // ConfigRamStorage is the type resolved here; ConfigManager receives it as configProvider.
        val configRamStorage = try {
            // The value resolved here is passed on as the configRamStorage argument.
            DependencyContainer.getContainer(container).get<ConfigRamStorage>()
        } catch (e: Throwable) {
            ScopeFactory.scopeOf(container, container).get<ConfigRamStorage>()
        }
        LogSupport.Logger.i(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            PreferencesFactoryContract::class,
            "DI CONTAINER",
            null,
            12
        )
        // Supplies ConfigManager's configInternalStorage argument.
        val preferencesFactoryContract = try {
            DependencyContainer.getContainer(container).get<PreferencesFactoryContract>()
        } catch (e: Throwable) {
            ScopeFactory.scopeOf(container, container).get<PreferencesFactoryContract>()
        }
        LogSupport.Logger.i(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            CoroutineScopes::class,
            "DI CONTAINER",
            null,
            12
        )
        val coroutineScopes = try {
            DependencyContainer.getContainer(container).get<CoroutineScopes>()
        } catch (e: Throwable) {
            ScopeFactory.scopeOf(container, container).get<CoroutineScopes>()
        }
        LogSupport.Logger.i(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            RamStorage::class,
            "DI CONTAINER",
            null,
            12
        )
        // Resolved last, so a failure in any of the four earlier lookups means this one never
        // runs; the result becomes generalRamStorage.
        val ramStorage = try {
            DependencyContainer.getContainer(container).get<RamStorage>()
        } catch (e: Throwable) {
            ScopeFactory.scopeOf(container, container).get<RamStorage>()
        }
        // Named arguments fix which resolved value fills each parameter, whatever order the values
        // were resolved in.
        return ConfigManager(
            configRepository = configLoaderFactory,
            configRamStorage = configRamStorage,
            configInternalStorage = preferencesFactoryContract,
            coroutineScopes = coroutineScopes,
            generalRamStorage = ramStorage
        )
    }
}
